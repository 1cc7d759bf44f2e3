package com.norroro.pint.util;

/**
 * Receives the outcome of ImageSaver.downloadImage; onSuccess gets the full path of the saved
 * file.
 */
public interface ImageDownloadCallback {
    void onSuccess(String filename);
    void onFailure();
}
