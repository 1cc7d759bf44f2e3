/*
 * Reads the picked pictures in order, scales each to one frame size taken from the first, and
 * streams them as GIF frames into a new file in the image dir. The first bitmap is decoded once
 * and used both as frame 0 and as the preview shown after encoding.
 */
package com.norroro.pint.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norroro.pint.base.BaseActivity;
import com.norroro.pint.base.BaseFragment;
import com.quexin.pickmedialib.MediaModel;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Picked pictures as the frames of one looping GIF, each scaled to the first one's size (at most 320 wide). */
public class Img2GifActivity extends BaseActivity {
    @Override
    protected void init() {
        topBar.setTitle("图片转GIF");
        showPickButton(false, 2, 9);
    }

    @Override
    protected void onPicked(ArrayList<MediaModel> medias) {
        File file = newImageFile(".gif");
        Bitmap first = BitmapFactory.decodeFile(medias.get(0).getPath());
        int width = Math.min(first.getWidth(), 320);
        // The height keeps the first picture's aspect ratio by integer division, so 1000x750 gives
        // 320x240, while a picture narrower than 320 keeps its own size.
        int height = first.getHeight() * width / first.getWidth();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The last argument is the loop count; 0 makes the GIF repeat without end.
            GifEncoder encoder = new GifEncoder(out, width, height, 0);
            // One pixel buffer serves every frame, because every scaled frame has the same width
            // and height.
            int[] pixels = new int[width * height];
            for (int i = 0; i < medias.size(); i++) {
                Bitmap source = i == 0 ? first : BitmapFactory.decodeFile(medias.get(i).getPath());
                Bitmap frame = Bitmap.createScaledBitmap(source, width, height, true);
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                encoder.addImage(pixels, width, new ImageOptions().setDelay(500, TimeUnit.MILLISECONDS));
            }
            encoder.finishEncoding();
            image.setImageBitmap(first);
            text.setText("已保存：" + file.getPath());
        } catch (IOException e) {
            BaseFragment.showTip(image, "保存失败");
        }
    }
}
