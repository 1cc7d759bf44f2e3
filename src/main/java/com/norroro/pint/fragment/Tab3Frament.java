/*
 * Shows a banner ad above two grids, albums in two columns and images in three, both filled from
 * LocalMediaProvider. A tap in either grid stores that grid's path list and the tapped index, then
 * calls showAdThenAction. onDeferredAction, posted to fl, passes the stored list and index to
 * saveImage when permission is present. Otherwise it opens a dialog that requests
 * MANAGE_EXTERNAL_STORAGE and calls saveImage once that is granted.
 */
package com.norroro.pint.fragment;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.a;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norroro.pint.ad.AdFragment;
import com.norroro.pint.adapter.Tab3Adapter1;
import com.norroro.pint.adapter.Tab3Adapter2;
import com.norroro.pint.decoration.GridSpaceItemDecoration;
import com.norroro.pint.util.LocalMediaProvider;
import com.norroro.pint.util.PermissionUtils;
import com.ozhuia.aalfhi.ounp.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.j;

import java.util.List;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;

    private Tab3Adapter1 albumAdapter;
    private Tab3Adapter2 imageAdapter;              // 图片Adapter

    private List<String> selectedPaths;             // 保存被点击图片的路径

    /**
     * Index into selectedPaths; the two click handlers always set both together.
     */
    private int selectedPosition;                   // 保存被点击选项图片的索引

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        super.initViews();
        showBannerAd(fl);

        setupAlbumList();
        setupImageList();
    }

    private void setupAlbumList() {
        albumAdapter = new Tab3Adapter1();

        GridLayoutManager manager1 = new GridLayoutManager(mContext, 2);
        list1.setLayoutManager(manager1);
        // Spacing is given in dp and converted to pixels for the screen density, e.g. 22 dp
        // becomes 44 px at density 2.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 22), QMUIDisplayHelper.dp2px(mContext, 15)));
        list1.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener((adapter, view, position) -> {
            onAlbumClick(adapter, view, position);
        });

        albumAdapter.setList(LocalMediaProvider.getAlbumPaths());
    }

    private void setupImageList() {
        imageAdapter = new Tab3Adapter2();

        GridLayoutManager manager2 = new GridLayoutManager(mContext, 3);
        list2.setLayoutManager(manager2);
        list2.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 22), QMUIDisplayHelper.dp2px(mContext, 15)));
        list2.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            onImageClick(adapter, view, position);
        });

        imageAdapter.setList(LocalMediaProvider.getImagePaths());
    }

    /**
     * The path list is fetched again at click time, so position picks the right path only if
     * getAlbumPaths returns the order the grid was filled with.
     */
    private void onAlbumClick(BaseQuickAdapter adapter, View view, int position) {
        this.selectedPaths = LocalMediaProvider.getAlbumPaths();
        this.selectedPosition = position;
        showAdThenAction();
    }

    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        this.selectedPaths = LocalMediaProvider.getImagePaths();
        this.selectedPosition = position;
        showAdThenAction();
    }

    /**
     * Calls the AdFragment implementation first, then posts the permission check and save to fl's
     * message queue.
     */
    @Override
    protected void onDeferredAction() {
        super.onDeferredAction();
        fl.post(new Runnable() {
            @Override
            public void run() {
                if (hasStoragePermission()) {
                    saveImage();
                } else {
                    new QMUIDialog.MessageDialogBuilder(mActivity)
                            .setTitle("提示：")
                            .setMessage("未授予储存权限，无法保存图片")
                            .addAction("取消", (dialog, which) -> dialog.dismiss())
                            .addAction("去授权", (dialog, which) -> {
                                requestPermissionFromDialog(dialog, which);
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Passes the context, selectedPosition and selectedPaths into the chain started by a.l(),
     * which ends in K(); it uses whatever the last click stored.
     */
    private void saveImage() {
        a.l()
                .F(requireContext())
                .H(selectedPosition)
                .G(selectedPaths)
                .I(true)
                .J(true)
                .K();
    }

    /**
     * True when the check passes for either MANAGE_EXTERNAL_STORAGE or WRITE_EXTERNAL_STORAGE, so
     * one of them is enough to skip the dialog.
     */
    private boolean hasStoragePermission() {
        return j.c(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || j.c(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The dialog is dismissed before the request is made, only MANAGE_EXTERNAL_STORAGE is asked
     * for, and saveImage runs from the grant callback.
     */
    private void requestPermissionFromDialog(QMUIDialog dialog, int which) {
        dialog.dismiss();
        // 申请权限
        PermissionUtils.request(mActivity, () -> saveImage(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }
}
