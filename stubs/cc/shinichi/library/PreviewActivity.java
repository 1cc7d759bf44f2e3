package cc.shinichi.library;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for an image preview library that no registry serves: shows one picture; save copies
 * it into the Download folder.
 */
public class PreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File picture = new File(getIntent().getStringExtra("path"));
        ImageView image = new ImageView(this);
        image.setImageBitmap(BitmapFactory.decodeFile(picture.getPath()));
        if (getIntent().getBooleanExtra("close", false)) {
            image.setOnClickListener(v -> finish());
        }
        Button save = new Button(this);
        save.setText("保存");
        save.setVisibility(getIntent().getBooleanExtra("save", false) ? View.VISIBLE : View.GONE);
        save.setOnClickListener(v -> {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File copy = new File(dir, picture.getName());
            try {
                dir.mkdirs();
                Files.copy(picture.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Toast.makeText(this, "已保存：" + copy, Toast.LENGTH_SHORT).show();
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
