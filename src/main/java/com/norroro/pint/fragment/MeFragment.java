/*
 * Shows a profile page with a titled top bar and four rows that open the about, feedback or one of
 * two PrivacyActivity pages. The clicks reach onViewClick through MeFragment_ViewBinding.
 */
package com.norroro.pint.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroro.pint.activty.AboutActivity;
import com.norroro.pint.activty.FeedbackActivity;
import com.norroro.pint.activty.PrivacyActivity;
import com.norroro.pint.base.BaseFragment;
import com.ozhuia.aalfhi.ounp.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MeFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的");
    }

    /**
     * Ids not listed do nothing. getActivity() is dereferenced, so this works only while the
     * fragment is attached.
     */
    @OnClick()
    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.about:
                intent = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.userRule:
                // userRule passes 1 and policy passes 0. R.id.policy passes 1 in SettingFragment.
                PrivacyActivity.start(getActivity(), 1);
                break;
            case R.id.policy:
                PrivacyActivity.start(getActivity(), 0);
                break;
        }
    }

}
