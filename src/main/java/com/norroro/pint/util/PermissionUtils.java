/*
 * Hands a permission request to the picker library's helper, turning the Runnable into its
 * callback by method reference.
 */
package com.norroro.pint.util;

import android.app.Activity;

import com.quexin.pickmedialib.PermissionHelper;

public class PermissionUtils {
    /** Runs onGranted once all the permissions are granted, asking for them when they are not. */
    public static void request(Activity activity, Runnable onGranted, String... permissions) {
        PermissionHelper.request(activity, onGranted::run, permissions);
    }
}
