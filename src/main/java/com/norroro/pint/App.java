/*
 * Holds the running Application in a static field and builds from it the two folder paths that
 * pictures are written to.
 */
package com.norroro.pint;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static getters return this field, so they give null until this line has run.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    /** The app's own folder for the pictures it makes, ending in the separator. */
    public String getImageDir() {
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator;
    }

    /** The public folder that downloaded pictures go to. */
    public String getSaveDir() {
        // Unlike getImageDir, this path ends in the folder name, not in a separator.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Pint";
    }
}
