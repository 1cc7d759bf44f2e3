/*
 * Lists local images in a three-column grid and routes taps to other screens. The first time the
 * page becomes visible it either loads images through MediaUtils or shows a button that requests
 * storage permission. A grid tap or one of two buttons records the choice in fields, and
 * onDeferredAction reads and then clears them to open the details screen or a compression screen.
 * A RESULT_OK from the details screen removes the tapped row, and each change to the list ends in
 * updateEmptyState.
 */
package com.norroro.pint.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norroro.pint.activty.PicCompressionActivity;
import com.norroro.pint.activty.PictureDetailsActivity;
import com.norroro.pint.activty.VidCompressionActivity;
import com.norroro.pint.ad.AdFragment;
import com.norroro.pint.adapter.Tab2Adapter;
import com.ozhuia.aalfhi.ounp.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.PermissionHelper;

import d.c.a.j;

import java.io.File;
import java.util.ArrayList;

/**
 * Silences the lint warning for the switch on R.id values in onDeferredAction, since those ids are
 * not compile-time constants in library modules.
 */
@SuppressLint("NonConstantResourceId")
public class Tab2Fragment extends AdFragment {

    @BindView(R.id.recycler_tab2)
    RecyclerView recyclerTab2;

    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    private Tab2Adapter adapter;

    private boolean permissionRequested = false;    // 是否申请了访问存储权限的标志
    private MediaModel selectedMedia;               // 保存被点击媒体信息
    /**
     * Must still index the same row when onDetailsResult runs, because that method removes the row
     * at this index.
     */
    private int clickedPosition = 0;                // 保存被点击的索引
    private int clickedViewId = -1;                 // 保存被点击的id

    private ActivityResultLauncher<Intent> resultLauncher;  // 跳转返回处理器

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {

        adapter = new Tab2Adapter();

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        recyclerTab2.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);

        recyclerTab2.setLayoutManager(gridLayoutManager);
        recyclerTab2.setAdapter(adapter);
        // 修改emptyView标题颜色
        emptyView.setTitleColor(Color.WHITE);
    }

    /**
     * The launcher must be registered before the fragment is created, and onAttach meets that;
     * results arrive in onDetailsResult.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDetailsResult);
    }

    @OnClick({R.id.qib_op1, R.id.qib_op2})
    public void onViewClick(View view) {
        clickedViewId = view.getId();
        onDeferredAction();
    }

    /**
     * Posting to emptyView runs the work on a later pass of the UI message queue. Both branches
     * can fire: a non-null selectedMedia opens details for a result, and a matching clickedViewId
     * starts a compression screen. Both fields are cleared afterward, so a repeat call does
     * nothing until a new tap; e.g. a tap on qib_op1 with no selected media only starts
     * PicCompressionActivity.
     */
    @Override
    protected void onDeferredAction() {
        emptyView.post(new Runnable() {
            @Override
            public void run() {
                if (selectedMedia != null) {
                    Intent intent = new Intent(requireContext(), PictureDetailsActivity.class);
                    intent.putExtra("MediaModel", selectedMedia);
                    resultLauncher.launch(intent);
                }
                switch (clickedViewId) {
                    case R.id.qib_op1:
                        startActivity(new Intent(requireContext(), PicCompressionActivity.class));
                        break;
                    case R.id.qib_op2:
                        startActivity(new Intent(requireContext(), VidCompressionActivity.class));
                        break;
                }
                selectedMedia = null;
                clickedViewId = -1;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // permissionRequested limits this block to the first time the page is shown as visible in
        // this fragment instance; showing the page again does not re-check.
        if (isVisibleToUser && !permissionRequested) {
            permissionRequested = true;
            if (j.c(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadLocalImages();
            } else {
                // The button requests the permission through PermissionHelper, and images load
                // only from onGranted.
                emptyView.show(false, "", "未授予储存权限，无法获取本地图片", "去授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionHelper.request(requireActivity(), new PermissionHelper.Callback() {
                            @Override
                            public void onGranted() {
                                loadLocalImages();
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
            }
        }
    }

    /**
     * An item whose file no longer exists is removed from the grid and the selection is cleared,
     * so no screen opens; otherwise the position is kept for onDetailsResult.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedMedia = this.adapter.getItem(position);
        if (!new File(selectedMedia.getPath()).exists()) {
            selectedMedia = null;
            showMessage("图片好像删除了！");
            this.adapter.removeAt(position);
            updateEmptyState();
        } else {
            clickedPosition = position;
            onDeferredAction();
        }
    }

    /**
     * medias is a new list on each loadLocalImages call, so setList replaces the grid with only
     * this load's results.
     */
    private void appendMedia(ArrayList medias, ArrayList localMedias) {
        medias.addAll(localMedias);
        this.adapter.setList(medias);
        updateEmptyState();
    }

    /**
     * Any result code other than RESULT_OK leaves the list unchanged.
     */
    private void onDetailsResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            adapter.removeAt(clickedPosition);
            updateEmptyState();
        }
    }

    private void loadLocalImages() {
        emptyView.hide();
        final ArrayList medias = new ArrayList();
        MediaUtils.loadImages(requireActivity(), localMedias -> appendMedia(medias, localMedias));
    }

    private void updateEmptyState() {
        // With items, the grid is made visible and the empty view hidden; with zero items, the
        // empty view shows the no-data title and gets null detail, button text and listener.
        if (this.adapter.getItemCount() > 0) {
            emptyView.hide();
            recyclerTab2.setVisibility(View.VISIBLE);
        } else {
            emptyView.show(false, "暂无数据", null, null, null);
        }
    }
}
