/*
 * Holds a response made of a numeric code, a message and a nested PolicyInfoObjModel, each read
 * and written through plain getters and setters.
 */
package com.norroro.pint.entity;

public final class PolicyInfoModel {

    private int code;
    private String msg = "";
    /**
     * Starts as an empty object, so getObj() returns non-null until setObj is given null.
     */
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public PolicyInfoModel() {

    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final PolicyInfoObjModel getObj() {
        return obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ')';
    }
}
