/*
 * Lists picture files by extension in two public folders, leaving out their subfolders, and
 * returns their full paths sorted by path.
 */
package com.norroro.pint.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The pictures that the device holds, read afresh on each call. */
public class LocalMediaProvider {

    /** The camera's pictures. */
    public static List<String> getAlbumPaths() {
        return list(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"));
    }

    /** The pictures in the Pictures folder. */
    public static List<String> getImagePaths() {
        return list(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    private static List<String> list(File dir) {
        List<String> paths = new ArrayList<>();
        // Names are lower-cased before matching, so IMG.JPG counts; the pattern accepts jpg, jpeg,
        // png, gif and webp endings.
        File[] files = dir.listFiles((folder, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png|gif|webp)"));
        // listFiles gives null for a folder that is missing or can't be read, and the result is
        // then an empty list.
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }
}
