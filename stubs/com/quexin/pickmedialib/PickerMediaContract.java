package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for the media picker library (no registry serves it): opens PickerActivity and hands
 * back what was picked with the parameter's request code.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter parameter) {
        requestCode = parameter.requestCode;
        return new Intent(context, PickerActivity.class).putExtra("video", parameter.video)
                .putExtra("min", parameter.minCount).putExtra("max", parameter.maxCount);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        boolean picked = resultCode == Activity.RESULT_OK && intent != null;
        return new PickerMediaResult(requestCode, picked ? intent.getParcelableArrayListExtra("data") : null);
    }
}
