/*
 * Seeds both picture folders, opens the home tab and draws the window into a bitmap for each of
 * the five pager pages. The screen qualifier in @Config fixes the device size, so the images keep
 * the same dimensions from run to run.
 */
package com.norroro.pint;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norroro.pint.fragment.HomeFragment;
import com.ozhuia.aalfhi.ounp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/**
 * The start: runs MainActivity in Robolectric, on a device that holds a few pictures, and saves a
 * PNG of each tab as target/tab1.png to target/tab5.png.
 */
@Config(qualifiers = "w360dp-h640dp")
public class Start extends AppHost {
    @Test
    public void start() throws Exception {
        // Write access is granted before start so the tabs load local pictures rather than showing
        // the permission prompt seen in Tab2Test.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            picture(Environment.DIRECTORY_DCIM, "Camera/" + i + ".png", 120, 90, colors[i]);
            // colors[2 - i] reverses the order, so the same file index holds a different color in
            // each folder.
            picture(Environment.DIRECTORY_PICTURES, i + ".png", 120, 90, colors[2 - i]);
        }
        start(HomeFragment.class);
        ViewPager pager = main.findViewById(R.id.pager);
        View screen = main.getWindow().getDecorView();
        for (int i = 0; i < 5; i++) {
            // Switching without smooth scrolling and then idling lets each page settle before it
            // is drawn.
            pager.setCurrentItem(i, false);
            idle();
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            // The relative path resolves against the working directory, so a target folder must
            // exist there.
            try (FileOutputStream out = new FileOutputStream("target/tab" + (i + 1) + ".png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
