/*
 * Decodes each picture passed in, sizes one canvas to the widest width and the summed heights,
 * draws the pictures onto it in list order and saves the result as PNG.
 */
package com.norroro.pint.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.norroro.pint.base.BaseActivity;
import com.quexin.pickmedialib.MediaModel;

import java.util.ArrayList;
import java.util.List;

/** Joins the pictures of extra "models" into one, one under another. */
public class ImageConcatActivity extends BaseActivity {
    @Override
    protected void init() {
        topBar.setTitle("拼接");
        List<Bitmap> bitmaps = new ArrayList<>();
        int width = 0;
        int height = 0;
        for (MediaModel model : getIntent().<MediaModel>getParcelableArrayListExtra("models")) {
            Bitmap bitmap = BitmapFactory.decodeFile(model.getPath());
            bitmaps.add(bitmap);
            width = Math.max(width, bitmap.getWidth());
            // Example: pictures of 100x50 and 80x70 give a 100x120 canvas, and the narrower one
            // leaves transparent space on its right.
            height += bitmap.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            // top grows by each height in turn, so each picture starts where the one before it
            // ended, left-aligned at x = 0.
            canvas.drawBitmap(bitmap, 0, top, null);
            top += bitmap.getHeight();
        }
        saveImage(result, Bitmap.CompressFormat.PNG, 100);
    }
}
