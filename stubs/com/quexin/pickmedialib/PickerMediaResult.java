package com.quexin.pickmedialib;

import java.util.ArrayList;

/**
 * Stand-in for the media picker library (no registry serves it): the picked files and the request
 * code they were asked for with.
 */
public class PickerMediaResult {
    private final int requestCode;
    private final ArrayList<MediaModel> resultData;

    PickerMediaResult(int requestCode, ArrayList<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicked() {
        return resultData != null && !resultData.isEmpty();
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
