/*
 * Uses the form layout as a one-field feedback screen; a non-empty entry shows a toast and closes
 * the screen, and the text is used for nothing else.
 */
package com.norroro.pint.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norroro.pint.base.BaseActivity;
import com.norroro.pint.base.BaseFragment;
import com.ozhuia.aalfhi.ounp.R;

public class FeedbackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_form;
    }

    @Override
    protected void init() {
        topBar.setTitle("意见反馈");
        edit1.setHint("请输入反馈内容");
        // With edit2 hidden, edit1 is the only input that the check below reads.
        edit2.setVisibility(View.GONE);
    }

    @Override
    protected void onButtonClick() {
        if (TextUtils.isEmpty(edit1.getText().toString())) {
            BaseFragment.showTip(button, "请输入反馈内容");
            return;
        }
        Toast.makeText(this, "反馈已提交", Toast.LENGTH_SHORT).show();
        finish();
    }
}
