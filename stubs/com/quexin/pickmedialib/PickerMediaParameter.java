package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library (no registry serves it): what to pick and how many.
 */
public class PickerMediaParameter {
    boolean video;
    int minCount = 1;
    int maxCount = 1;
    int requestCode;

    public void picture() {
        video = false;
    }

    public void video() {
        video = true;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
