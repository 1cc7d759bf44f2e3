/*
 * Re-encodes one picked picture as JPEG at quality 50 through saveImage, then adds the sizes of
 * the original and the new file under the saved path.
 */
package com.norroro.pint.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;

import com.norroro.pint.base.BaseActivity;
import com.quexin.pickmedialib.MediaModel;

import java.io.File;
import java.util.ArrayList;

/** A JPEG copy of a picked picture at quality 50, with both sizes. */
public class PicCompressionActivity extends BaseActivity {
    @Override
    protected void init() {
        topBar.setTitle("图片压缩");
        showPickButton(false, 1, 1);
    }

    @Override
    protected void onPicked(ArrayList<MediaModel> medias) {
        File source = new File(medias.get(0).getPath());
        File compressed = saveImage(BitmapFactory.decodeFile(source.getPath()), Bitmap.CompressFormat.JPEG, 50);
        // append keeps the line that saveImage wrote; if no file was written, its length reads as
        // 0.
        text.append("\n原图：" + Formatter.formatFileSize(this, source.length())
                + "\n压缩后：" + Formatter.formatFileSize(this, compressed.length()));
    }
}
