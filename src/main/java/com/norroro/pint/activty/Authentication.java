/*
 * Takes a name and an ID number on the form layout, saves both, then replaces itself with the
 * screen that the next extra picks.
 */
package com.norroro.pint.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norroro.pint.base.BaseActivity;
import com.norroro.pint.base.BaseFragment;
import com.norroro.pint.util.PreferenceStore;
import com.ozhuia.aalfhi.ounp.R;

/** Name and ID number, stored in PreferenceStore "status"; then on to where the user was going. */
public class Authentication extends BaseActivity {

    /** next: 0 goes on to ImageProcessActivity, 1 to CheckIdCardActivity. */
    public static void start(Context context, int next) {
        context.startActivity(new Intent(context, Authentication.class).putExtra("next", next));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_form;
    }

    @Override
    protected void init() {
        topBar.setTitle("实名认证");
    }

    @Override
    protected void onButtonClick() {
        String name = edit1.getText().toString();
        String id = edit2.getText().toString();
        // Both fields are required; if either is empty a tip shows, nothing is saved and the
        // screen stays open.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
            BaseFragment.showTip(button, "请填写姓名和身份证号");
            return;
        }
        PreferenceStore store = new PreferenceStore(this, "status");
        store.putString("name", name);
        store.putString("id", id);
        // A missing extra reads as 0, so a start without start() goes on to ImageProcessActivity;
        // any value other than 0 picks CheckIdCardActivity.
        boolean process = getIntent().getIntExtra("next", 0) == 0;
        startActivity(new Intent(this, process ? ImageProcessActivity.class : CheckIdCardActivity.class));
        // finish takes the form off the back stack, so going back from the next screen skips it.
        finish();
    }
}
