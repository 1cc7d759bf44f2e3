/*
 * Runs on the UI thread after a download completes and passes the DownloadCallback's target path
 * to onSuccess.
 */
package com.norroro.pint.util;

final class NotifySuccessRunnable implements Runnable {
    final DownloadCallback callback;

    NotifySuccessRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.handler.listener.onSuccess(this.callback.filePath);
    }
}
