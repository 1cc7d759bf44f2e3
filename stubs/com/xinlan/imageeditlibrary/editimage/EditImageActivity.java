package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for an image editor library that no registry serves (a whole editor would outgrow its
 * callers): shows the picture and the mode it was opened in; save writes the picture to the out
 * path as PNG.
 */
public class EditImageActivity extends Activity {

    public static void x(Activity activity, String inPath, String outPath, int requestCode, int mode) {
        activity.startActivityForResult(new Intent(activity, EditImageActivity.class).putExtra("in", inPath)
                .putExtra("out", outPath).putExtra("mode", mode), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("in"));
        String outPath = getIntent().getStringExtra("out");
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        Button save = new Button(this);
        save.setText("保存（模式 " + getIntent().getIntExtra("mode", 0) + "）");
        // The picture is written exactly as it was decoded, because this stub has no editing
        // tools; the library's editor saves the picture with the user's edits applied.
        save.setOnClickListener(v -> {
            try (FileOutputStream out = new FileOutputStream(outPath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                setResult(RESULT_OK, new Intent().putExtra("out", outPath));
                finish();
            } catch (IOException e) {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(save);
        root.addView(image);
        setContentView(root);
    }
}
