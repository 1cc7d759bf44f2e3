/*
 * Base for the tab fragments: onCreateView inflates the subclass's layout, binds it, stores the
 * context and the activity, then calls init and initViews in that order before it returns the
 * view.
 */
package com.norroro.pint.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected FragmentActivity mActivity;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Set after binding but before init, so both hooks can use mContext and mActivity.
        mContext = getContext();
        mActivity = getActivity();
        init();
        initViews();
        return view;
    }

    protected void init() {
    }

    protected void initViews() {
    }

    /** Shows a short tip over the view's screen; a post on the view closes it again. */
    public static void showTip(View view, String tip) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(view.getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(tip).create();
        dialog.show();
        // The tip stays for 1500 ms, and this post is the only call that closes it; the dialog
        // uses the view's context, so the view must belong to a live screen.
        view.postDelayed(dialog::dismiss, 1500);
    }

    protected void showMessage(String message) {
        // Uses mContext, which onCreateView sets, so it works only after that has run.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
