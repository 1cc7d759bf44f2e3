/*
 * Does the view lookups that ButterKnife.bind makes for BaseActivity, taking the six shared views
 * from the inflated layout; only the button is required, so a layout without one fails while the
 * screen opens.
 */
package com.norroro.pint.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ozhuia.aalfhi.ounp.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds what the screen's layout has of topbar, text, image, edit1, edit2 and button, and routes
 * the button's clicks to onButtonClick.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        target.topBar = Utils.findOptionalViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.text = Utils.findOptionalViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.edit1 = Utils.findOptionalViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        target.edit2 = Utils.findOptionalViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        // The debouncing listener drops further clicks until a post on the main thread enables it
        // again, so a quick double tap calls onButtonClick once.
        target.button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
