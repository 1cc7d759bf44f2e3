/*
 * Turns the result of the request set up in ImageSaver into a download. Both a, and b called with
 * all false, report failure on the UI thread with a toast. b with all true builds a target path in
 * the app's save directory and either reports it right away or starts an OkHttp download whose
 * DownloadCallback writes the file.
 */
package com.norroro.pint.util;

import android.app.Activity;
import android.widget.Toast;

import com.norroro.pint.App;

import d.c.a.d_2;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultHandler implements d_2 {
    final Activity activity;
    final ImageDownloadCallback listener;
    final String sourceUrl;

    PermissionResultHandler(Activity activity, ImageDownloadCallback listener, String sourceUrl) {
        this.activity = activity;
        this.listener = listener;
        this.sourceUrl = sourceUrl;
    }

    // 权限被拒绝
    @Override
    public void a(List<String> permissions, boolean never) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                listener.onFailure();
                Toast.makeText(App.getContext(), "无法访问本地文件夹", Toast.LENGTH_LONG).show();
            }
        });
    }

    // 权限已授予
    @Override
    public void b(List<String> permissions, boolean all) {
        if (all) {
            App app = App.getContext();
            Intrinsics.checkNotNullExpressionValue(app, "App.getContext()");
            String dirPath = app.getSaveDir();
            File file = new File(dirPath);
            // If mkdirs fails, the FileOutputStream in DownloadCallback throws and the download is
            // reported as a failure.
            if (!file.exists()) {
                file.mkdirs();
            }
            String path = file.getPath();
            // The name is the current time in milliseconds with a fixed .png extension, e.g.
            // saveDir/12345.png when the clock reads 12345.
            final String filePath = path + File.separator + System.currentTimeMillis() + ".png";
            // If that exact file already exists, it is reported as saved without downloading.
            if (new File(filePath).exists()) {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        listener.onSuccess(filePath);
                    }
                });
            } else {
                // Builds a new client for each download; the request is a plain GET and runs
                // asynchronously.
                new OkHttpClient().newCall(new Request.Builder().url(this.sourceUrl).build()).enqueue(new DownloadCallback(this, filePath));
            }
        } else {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    listener.onFailure();
                    Toast.makeText(App.getContext(), "无法访问本地文件夹", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
