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
 * the button calls onButtonClick, and picked media go to onPicked.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected QMUITopBarLayout topBar;
    protected TextView text;
    protected ImageView image;
    protected EditText edit1;
    protected EditText edit2;
    protected Button button;

    private final ActivityResultLauncher<PickerMediaParameter> picker = registerForActivityResult(new PickerMediaContract(), result -> {
        if (result.isPicked()) {
            onPicked(result.getResultData());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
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

    protected void onButtonClick() {
    }

    protected void pick(boolean video, int minCount, int maxCount) {
        PickerMediaParameter parameter = new PickerMediaParameter();
        if (video) {
            parameter.video();
        } else {
            parameter.picture();
        }
        parameter.setMinCount(minCount);
        parameter.setMaxCount(maxCount);
        picker.launch(parameter);
    }

    protected void onPicked(ArrayList<MediaModel> medias) {
    }

    /** Writes the picture into App's image dir and shows it; returns the file. */
    protected File saveImage(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        String extension = format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png";
        File file = new File(App.getInstance().getImageDir() + System.currentTimeMillis() + extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            image.setImageBitmap(bitmap);
            text.setText("已保存：" + file.getPath());
        } catch (IOException e) {
            BaseFragment.showTip(image, "保存失败");
        }
        return file;
    }
}
