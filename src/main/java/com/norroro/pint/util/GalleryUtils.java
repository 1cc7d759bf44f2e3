/*
 * Asks the media scanner to index one path, with no MIME type and no callback; the scan runs after
 * the call has returned.
 */
package com.norroro.pint.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class GalleryUtils {
    /** Tells the system's media scanner about a new file, so the gallery shows it. */
    public static void notifyGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
