/*
 * Runs on the UI thread after a failed download; it notifies the listener first, then shows a long
 * toast through the application context.
 */
package com.norroro.pint.util;

import android.widget.Toast;

import com.norroro.pint.App;

final class NotifyFailureRunnable implements Runnable {
    final DownloadCallback callback;

    NotifyFailureRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.handler.listener.onFailure();
        Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
    }
}
