package com.quexin.pickmedialib;

import android.app.Activity;

import d.c.a.d_2;
import d.c.a.j;

import java.util.List;

/**
 * Stand-in for the media picker library (no registry serves it): asks for permissions through the
 * d.c.a stand-in and calls back once all are granted.
 */
public class PermissionHelper {
    public interface Callback {
        void onGranted();
    }

    public static void request(Activity activity, Callback callback, String... permissions) {
        j.k(activity).f(permissions).g(new d_2() {
            @Override
            public void a(List<String> denied, boolean never) {
            }

            @Override
            public void b(List<String> granted, boolean all) {
                if (all) {
                    callback.onGranted();
                }
            }
        });
    }
}
