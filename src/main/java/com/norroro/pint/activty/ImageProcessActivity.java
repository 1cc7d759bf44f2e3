/*
 * Waits for one picked picture, redraws it through a colour matrix onto a new ARGB bitmap of the
 * same size, and saves that as PNG.
 */
package com.norroro.pint.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.norroro.pint.base.BaseActivity;
import com.quexin.pickmedialib.MediaModel;

import java.util.ArrayList;

/** Beauty: a brighter, more saturated copy of a picked picture. */
public class ImageProcessActivity extends BaseActivity {
    @Override
    protected void init() {
        topBar.setTitle("美化");
        showPickButton(false, 1, 1);
    }

    @Override
    protected void onPicked(ArrayList<MediaModel> medias) {
        Bitmap source = BitmapFactory.decodeFile(medias.get(0).getPath());
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation is set first; postConcat then applies the brightness matrix after it, to the
        // colours that are already saturated.
        matrix.setSaturation(1.3f);
        // The fifth column adds 20 to red, green and blue on the 0-255 scale, clamped, so a
        // channel at 240 becomes 255; alpha passes through unchanged.
        matrix.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 20, 0, 1, 0, 0, 20, 0, 0, 1, 0, 20, 0, 0, 0, 1, 0}));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        saveImage(result, Bitmap.CompressFormat.PNG, 100);
    }
}
