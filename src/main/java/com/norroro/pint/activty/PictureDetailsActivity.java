/*
 * Opens the picture of the MediaModel it is passed and shows it with its path and a delete button;
 * the file is kept in a field so that the button acts on the same file that was shown.
 */
package com.norroro.pint.activty;

import android.graphics.BitmapFactory;

import com.norroro.pint.base.BaseActivity;
import com.norroro.pint.base.BaseFragment;
import com.quexin.pickmedialib.MediaModel;

import java.io.File;

/** Shows extra "MediaModel"; delete removes its file and answers RESULT_OK. */
public class PictureDetailsActivity extends BaseActivity {
    private File file;

    @Override
    protected void init() {
        topBar.setTitle("图片详情");
        showButton("删除");
        file = new File(getIntent().<MediaModel>getParcelableExtra("MediaModel").getPath());
        image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        text.setText(file.getPath());
    }

    @Override
    protected void onButtonClick() {
        if (file.delete()) {
            setResult(RESULT_OK);
            finish();
        } else {
            // On failure the screen stays open and no result is set, so the caller gets the
            // default cancelled result.
            BaseFragment.showTip(button, "删除失败");
        }
    }
}
