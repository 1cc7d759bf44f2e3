/*
 * Entry point for saving a remote image. downloadImage checks its arguments and hands the
 * activity, URL and listener to a PermissionResultHandler, which performs the download and reports
 * back.
 */
package com.norroro.pint.util;

import android.Manifest;
import android.app.Activity;

import d.c.a.j;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSaver {
    /**
     * Shared instance through which callers reach downloadImage.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** 网络文件下载到本地文件夹 */
        public final void downloadImage(Activity activity, String sourceUrl, ImageDownloadCallback listener) {
            // Each check throws a NullPointerException that names the parameter when it is null.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
            Intrinsics.checkNotNullParameter(listener, "listener");
            j permissionRequest = j.k(activity);
            permissionRequest.f(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            permissionRequest.g(new PermissionResultHandler(activity, listener, sourceUrl));
        }
    }
}
