/*
 * Shows the home screen with a banner ad and sends each tool button through an interstitial ad
 * before acting. A click stores the view id in clickedViewId and shows the ad. When the ad
 * finishes, startPendingAction either opens a screen directly or launches the media picker with
 * that id as the request code. The launcher registered in onAttach then uses the returned request
 * code to open the concatenation screen or the image editor in a chosen mode.
 */
package com.norroro.pint.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroro.pint.App;
import com.norroro.pint.activty.Authentication;
import com.norroro.pint.activty.ImageConcatActivity;
import com.norroro.pint.activty.ImageProcessActivity;
import com.norroro.pint.activty.Img2GifActivity;
import com.norroro.pint.ad.AdFragment;
import com.norroro.pint.util.PreferenceStore;
import com.ozhuia.aalfhi.ounp.R;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.util.ArrayList;

public class HomeFragment extends AdFragment {

    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Registered in onAttach so it exists before any click can launch it; the activity-result API
     * requires registration before the fragment is created.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickMediaLauncher;
    /**
     * Remembers which button was pressed across the interstitial ad, since the action only runs
     * later in onAdFinished.
     */
    private int clickedViewId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        super.init();
        showBannerAd(fl);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        pickMediaLauncher = registerForActivityResult(new PickerMediaContract(), (PickerMediaResult picked) -> {
            if (picked.isPicked()) {
                ArrayList<MediaModel> imgs = picked.getResultData();
                // Only the first picked image goes to the editor, which writes a PNG named by the
                // current time in milliseconds into the app image directory.
                String imagePath = imgs.get(0).getPath();
                String outPath = App.getInstance().getImageDir() + System.currentTimeMillis() + ".png";
                // The request code is the clicked view id set in startPendingAction, so these
                // comparisons use the same R.id values as the buttons.
                if (picked.getRequestCode() == R.id.ivKoutu) {// 抠图
                    Intent intent = new Intent(mContext, ImageConcatActivity.class);
                    // Concatenation receives the full list of picked images, 2 to 5 as set when
                    // the picker was launched.
                    intent.putParcelableArrayListExtra("models", picked.getResultData());
                    startActivity(intent);
                } else {
                    // Maps the button to an editor mode number; an id not listed keeps mode 0.
                    int mode = 0;
                    switch (picked.getRequestCode()) {
                        case R.id.menu1:
                            mode = 5;
                            break;
                        case R.id.menu4:
                            mode = 1;
                            break;
                        case R.id.menu5:
                            mode = 3;
                            break;
                        case R.id.menu6:
                            mode = 4;
                            break;
                        case R.id.ivFilter:// 滤镜
                            mode = 2;
                            break;
                    }
                    EditImageActivity.x(mActivity, imagePath, outPath, 100, mode);
                }
            }
        });
    }

    /**
     * No ids are given here; the listeners for eight views are wired in HomeFragment_ViewBinding.
     */
    @OnClick()
    public void onViewClick(View view) {
        clickedViewId = view.getId();
        showInterstitialAd();
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        // Posted to the view's queue so the pending action runs after the current ad callback
        // returns, not inside it.
        fl.post(() -> startPendingAction());
    }

    private void startPendingAction() {
        PickerMediaParameter pickMediaRequest;
        if (clickedViewId == R.id.menu3) {// 图片转GIF
            Intent intent = new Intent(mActivity, Img2GifActivity.class);
            startActivity(intent);
        } else if (clickedViewId == R.id.ivBeauty) {// 美化
            PreferenceStore preferenceStore = new PreferenceStore(getContext(), "status");
            String name = preferenceStore.getString("name", "");
            String id = preferenceStore.getString("id", "");
            // Both name and id must be stored in the "status" preferences. Otherwise
            // Authentication opens with 0 and nothing else happens.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                Authentication.start(mContext, 0);
                return;
            }
            Intent intent = new Intent(mContext, ImageProcessActivity.class);
            startActivity(intent);
        } else {
            if (clickedViewId == R.id.ivKoutu) {// 拼接或抠图
                pickMediaRequest = new PickerMediaParameter();
                pickMediaRequest.picture();
                // Concatenation asks for 2 to 5 pictures; the other tools use the picker's default
                // counts.
                pickMediaRequest.setMaxCount(5);
                pickMediaRequest.setMinCount(2);
            } else {
                pickMediaRequest = new PickerMediaParameter();
                pickMediaRequest.picture();
            }
            pickMediaRequest.setRequestCode(clickedViewId);
            pickMediaLauncher.launch(pickMediaRequest);
        }
    }

}
