package com.quexin.pickmedialib;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the media picker library (no registry serves it): finds the pictures and videos
 * in the public folders of the device's storage.
 */
public class MediaUtils {
    public interface Callback {
        void onLoaded(ArrayList<MediaModel> medias);
    }

    public static void loadImages(Activity activity, Callback callback) {
        callback.onLoaded(scan(false));
    }

    static ArrayList<MediaModel> scan(boolean video) {
        ArrayList<MediaModel> medias = new ArrayList<>();
        String extensions = video ? "mp4|3gp|mkv|webm" : "jpe?g|png|gif|webp|bmp";
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS}) {
            scan(Environment.getExternalStoragePublicDirectory(dir), extensions, medias);
        }
        return medias;
    }

    private static void scan(File dir, String extensions, ArrayList<MediaModel> medias) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, extensions, medias);
            } else if (file.getName().toLowerCase().matches(".*\\.(" + extensions + ")")) {
                medias.add(new MediaModel(file.getPath()));
            }
        }
    }
}
