/*
 * Carries one policy record: an int id and seven text fields, each with its own getter and setter.
 * An instance is nested as the obj of PolicyInfoModel.
 */
package com.norroro.pint.entity;

public final class PolicyInfoObjModel {
    /**
     * Zero until setId is called.
     */
    private int id;

    /**
     * Every String field starts as an empty string, so its getter returns non-null until a setter
     * stores null.
     */
    private String privUid = "";

    private String privContent = "";

    private String channelId = "";

    private String channelName = "";

    private String channelType = "";

    private String pageUrl = "";

    private String createDate = "";

    public PolicyInfoObjModel() {
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    @Override
    public String toString() {
        // Only pageUrl is printed and the other seven fields, id included, are left out.
        // PolicyInfoModel.toString therefore shows just this URL for obj.
        return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
    }

}
