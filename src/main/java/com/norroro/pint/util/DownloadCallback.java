/*
 * Streams an OkHttp response into a local file and reports the outcome to the listener held by
 * PermissionResultHandler. PermissionResultHandler creates it with the target path and enqueues
 * it, so these methods run on an OkHttp background thread. Each report is moved to the UI thread
 * through the handler's activity as a NotifySuccessRunnable or NotifyFailureRunnable.
 */
package com.norroro.pint.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes a successful response's body to filePath, then notifies the gallery and posts success to
 * the UI thread. An error status posts failure and writes nothing.
 */
public final class DownloadCallback implements Callback {
    /**
     * Supplies the activity used for runOnUiThread and, through the runnables, the listener that
     * gets the report.
     */
    final PermissionResultHandler handler;
    final String filePath;

    DownloadCallback(PermissionResultHandler handler, String filePath) {
        this.handler = handler;
        this.filePath = filePath;
    }

    /**
     * Called when the request itself fails, e.g. with no network; this path opens no file.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        this.handler.activity.runOnUiThread(new NotifyFailureRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream inputStream = null;
        Integer count = null;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        byte[] buffer = new byte[2048];
        File file = new File(this.filePath);
        FileOutputStream fileOutputStream = null;
        try {
            ResponseBody body = response.body();
            inputStream = body != null ? body.byteStream() : null;
            // This check runs before the output file is opened, so an error status creates no
            // file; the thrown IOException is caught below and reported as a failure.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            fileOutputStream = new FileOutputStream(file);
            // Copies at most 2048 bytes per read until read returns -1; e.g. a 5000-byte body
            // needs at least three writes, such as 2048, 2048 and 904.
            do {
                count = inputStream != null ? Integer.valueOf(inputStream.read(buffer)) : null;
                int length = count != null ? count.intValue() : 0;
                if (count != null && count.intValue() == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, length);
            } while (true);
            fileOutputStream.flush();
            // Success is posted only after the data is flushed and the gallery is told the path;
            // the streams are closed after that.
            GalleryUtils.notifyGallery(this.handler.activity, this.filePath);
            this.handler.activity.runOnUiThread(new NotifySuccessRunnable(this));
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                fileOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            // Any exception while reading or writing, including the error status above, posts a
            // failure and closes whichever streams were opened.
            e3.printStackTrace();
            this.handler.activity.runOnUiThread(new NotifyFailureRunnable(this));
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions still close both streams before they propagate.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            throw th;
        }
    }

}
