/*
 * Shows one of two text resources under a matching title, chosen by the type extra.
 */
package com.norroro.pint.activty;

import android.content.Context;
import android.content.Intent;

import com.norroro.pint.base.BaseActivity;
import com.ozhuia.aalfhi.ounp.R;

public class PrivacyActivity extends BaseActivity {

    /** type: 0 shows the privacy policy, 1 the user agreement. */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected void init() {
        // Only 1 selects the agreement; a missing extra or any other value falls back to the
        // privacy policy.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        topBar.setTitle(agreement ? "用户协议" : "隐私政策");
        text.setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
    }
}
