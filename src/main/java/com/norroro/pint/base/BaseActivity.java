/*
 * Base for the single-purpose screens. onCreate sets the layout, binds the views and then calls
 * init, where a subclass sets its title and either shows a button or sets up the media picker. A
 * finished pick comes back through onPicked, and newImageFile and saveImage write the output into
 * App's image dir and show it.
 */
package com.norroro.pint.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norroro.pint.App;
import com.ozhuia.aalfhi.ounp.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A screen of layout activity_show (or activity_form): the views that its layout has are bound,
 * the button calls onButtonClick, which picks media for onPicked unless a screen overrides it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * These views are bound by BaseActivity_ViewBinding; all but button stay null when the layout
     * lacks them.
     */
    protected QMUITopBarLayout topBar;
    protected TextView text;
    protected ImageView image;
    protected EditText edit1;
    protected EditText edit2;
    protected Button button;

    /**
     * Null until showPickButton runs; the default onButtonClick launches the picker with whatever
     * it holds then.
     */
    private PickerMediaParameter pickOnClick;
    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as the
     * activity result API requires; a pick that is cancelled calls nothing.
     */
    private final ActivityResultLauncher<PickerMediaParameter> picker = registerForActivityResult(new PickerMediaContract(), result -> {
        if (result.isPicked()) {
            onPicked(result.getResultData());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes before init so that subclasses can use the view fields inside it.
        ButterKnife.bind(this);
        init();
    }

    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    protected abstract void init();

    protected void showButton(String label) {
        button.setText(label);
        button.setVisibility(View.VISIBLE);
    }

    /** The button picks pictures, or a video, between minCount and maxCount, for onPicked. */
    protected void showPickButton(boolean video, int minCount, int maxCount) {
        pickOnClick = new PickerMediaParameter();
        if (video) {
            pickOnClick.video();
        } else {
            pickOnClick.picture();
        }
        pickOnClick.setMinCount(minCount);
        pickOnClick.setMaxCount(maxCount);
        showButton(video ? "选择视频" : "选择图片");
    }

    protected void onButtonClick() {
        picker.launch(pickOnClick);
    }

    protected void onPicked(ArrayList<MediaModel> medias) {
    }

    /** A new file in App's image dir, named by the time. */
    protected static File newImageFile(String extension) {
        // The name is System.currentTimeMillis followed by the extension; getImageDir already ends
        // in a separator, so none is added here.
        return new File(App.getInstance().getImageDir() + System.currentTimeMillis() + extension);
    }

    /** Writes the picture into App's image dir and shows it; returns the file. */
    protected File saveImage(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // Only JPEG gets .jpg; PNG and every other format get .png.
        File file = newImageFile(format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            // The preview and path are set only after compress has returned inside the try, so a
            // file that cannot be opened shows the tip instead.
            image.setImageBitmap(bitmap);
            text.setText("已保存：" + file.getPath());
        } catch (IOException e) {
            BaseFragment.showTip(image, "保存失败");
        }
        // The file is returned whether or not the write succeeded.
        return file;
    }
}
