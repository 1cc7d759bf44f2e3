/*
 * Drives the settings page: init titles the top bar, shows a random user label and adds a
 * right-hand report button. viewClick handles the rows wired in SettingFragment_ViewBinding. The
 * report panel slides up from the bottom when either report control is pressed. It slides down on
 * cancel or on a non-empty submit, and its three text fields are cleared each time it closes.
 */
package com.norroro.pint.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroro.pint.activty.AboutActivity;
import com.norroro.pint.activty.Authentication;
import com.norroro.pint.activty.CheckIdCardActivity;
import com.norroro.pint.activty.FeedbackActivity;
import com.norroro.pint.activty.PrivacyActivity;
import com.norroro.pint.ad.AdFragment;
import com.norroro.pint.util.PreferenceStore;
import com.ozhuia.aalfhi.ounp.R;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Random;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.report)
    ConstraintLayout report;
    @BindView(R.id.et_report)
    EditText et_report;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        topBar.setTitle("我的");
        // Shows a label from 用户0 to 用户999, chosen anew each time init runs.
        tv_person.setText("用户" + randomInt(0, 1000));

        // The right button is created here rather than bound, and does the same slide-in as
        // qtv_report.
        topBar.addRightTextButton("举报", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QMUIViewHelper.slideIn(report, 1000, null, true, QMUIDirection.BOTTOM_TO_TOP);
            }
        });
    }

    /**
     * Returns a value in [min, max). max must be greater than min, or nextInt throws.
     */
    public static int randomInt(int min, int max) {
        // nextInt(max - min) gives 0 to max - min - 1, which is then shifted by min, so
        // randomInt(5, 10) yields 5 to 9.
        return new Random().nextInt(max - min) + min;
    }

    @OnClick
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.name:
                // Same "status" check as in HomeFragment, but Authentication gets 1 here.
                PreferenceStore store = new PreferenceStore(getContext(), "status");
                String name = store.getString("name", "");
                String id = store.getString("id", "");
                if(TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                    Authentication.start(mContext, 1);
                    return;
                }
                intent = new Intent(mContext, CheckIdCardActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                // policy passes 1 and layoutPrivacy passes 0.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.qtv_report://点击举报
                QMUIViewHelper.slideIn(report, 1000, null, true, QMUIDirection.BOTTOM_TO_TOP);
                break;
            case R.id.qib_false://取消举报
                // Cancel hides the panel and empties all three fields, so a reopened panel starts
                // blank.
                QMUIViewHelper.slideOut(report, 1000, null, true, QMUIDirection.TOP_TO_BOTTOM);
                et_report.setText("");
                et_name.setText("");
                et_phone.setText("");
                break;
            case R.id.qib_true://确定举报
                //判断是否有举报内容，如果没有，弹框提醒
                if (TextUtils.isEmpty(et_report.getText().toString())) {
                    // Only the report text is required; name and phone may stay empty.
                    showTip(topBar, "请填写举报内容");
                } else {
                    // Submitting shows the toast, then hides the panel and clears the fields
                    // exactly as cancel does.
                    Toast.makeText(mContext, "举报内容已提交", Toast.LENGTH_SHORT).show();
                    QMUIViewHelper.slideOut(report, 1000, null, true, QMUIDirection.TOP_TO_BOTTOM);
                    et_report.setText("");
                    et_name.setText("");
                    et_phone.setText("");
                }
                break;

        }
    }

}
