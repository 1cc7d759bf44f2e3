package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Stand-in for the media picker library (no registry serves it): a plain list of the device's
 * pictures or videos; OK returns the checked ones when there are between min and max of them.
 */
public class PickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int min = getIntent().getIntExtra("min", 1);
        int max = getIntent().getIntExtra("max", 1);
        ArrayList<MediaModel> all = MediaUtils.scan(getIntent().getBooleanExtra("video", false));
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, all));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            ArrayList<MediaModel> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < all.size(); i++) {
                if (checked.get(i)) {
                    picked.add(all.get(i));
                }
            }
            if (picked.size() < min || picked.size() > max) {
                Toast.makeText(this, "请选择" + min + "到" + max + "项", Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("data", picked));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ok);
        root.addView(list);
        setContentView(root);
    }
}
