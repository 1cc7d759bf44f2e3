/*
 * Covers the second tab's picture grid and its two tool buttons. It checks loading gated by the
 * storage permission, a picture deleted after loading, deletion through the details screen, and
 * the picture and video compression screens. Pictures are seeded into the Pictures folder, and a
 * video into Movies, before the fragment starts. grid() reaches the grid's adapter so tests can
 * count its items.
 */
package com.norroro.pint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norroro.pint.activty.PicCompressionActivity;
import com.norroro.pint.activty.PictureDetailsActivity;
import com.norroro.pint.activty.VidCompressionActivity;
import com.norroro.pint.fragment.Tab2Fragment;
import com.ozhuia.aalfhi.ounp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Random;

public class Tab2Test extends AppHost {
    private static final String PICTURES = Environment.DIRECTORY_PICTURES;

    private static RecyclerView.Adapter<?> grid(View tab) {
        return ((RecyclerView) tab.findViewById(R.id.recycler_tab2)).getAdapter();
    }

    @Test
    public void withoutStorageTheEmptyViewAsksForItAndTheGridLoadsOnceGranted() throws Exception {
        picture(PICTURES, "a.png", 10, 10, Color.RED);
        picture(PICTURES, "b.png", 10, 10, Color.GREEN);
        View tab = start(Tab2Fragment.class);
        View empty = tab.findViewById(R.id.empty_view);
        // Without the permission the grid stays empty and the empty view offers a button to
        // request it.
        assertTrue(text(empty).contains("未授予储存权限，无法获取本地图片 去授权"));
        assertEquals(0, grid(tab).getItemCount());
        // The button belongs to the QMUI empty view, hence its id comes from com.qmuiteam.qmui.R
        // rather than the app's R.
        empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button).performClick();
        answerPermission(true);
        // Once granted, the grid loads both pictures in three columns and the empty view is
        // hidden.
        assertEquals(2, grid(tab).getItemCount());
        assertEquals(3, ((GridLayoutManager) ((RecyclerView) tab.findViewById(R.id.recycler_tab2)).getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void withStorageAnEmptyDeviceShowsNoData() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View tab = start(Tab2Fragment.class);
        // With the permission but no pictures, the empty view shows its no-data text instead of
        // the permission prompt.
        assertTrue(text(tab.findViewById(R.id.empty_view)).contains("暂无数据"));
    }

    @Test
    public void aTapRemovesAGonePictureAndOpensDetailsWhoseDeleteRemovesFileAndItem() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File gone = new File(picture(PICTURES, "a.png", 10, 10, Color.RED));
        File kept = new File(picture(PICTURES, "b.png", 10, 10, Color.GREEN));
        View tab = start(Tab2Fragment.class);
        RecyclerView recycler = tab.findViewById(R.id.recycler_tab2);
        // The file is removed after the grid has loaded, so position 0 still shows it.
        assertTrue(gone.delete());
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Tapping a picture whose file is gone shows a toast and drops the item, leaving only
        // b.png.
        assertEquals("图片好像删除了！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid(tab).getItemCount());
        click(tab, R.id.qib_op1);
        next(main, PicCompressionActivity.class);
        // After next() has taken the compression screen no other started activity remains, so the
        // tap on the missing picture opened no screen.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The request is peeked before next() so its intent is kept for delivering the result by
        // hand below.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        PictureDetailsActivity details = next(main, PictureDetailsActivity.class);
        click(details.getWindow().getDecorView(), R.id.button);
        assertFalse(kept.exists());
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // details screen's result code is delivered to main explicitly, and the grid then drops
        // the deleted picture.
        shadowOf(main).receiveResult(request.intent, shadowOf(details).getResultCode(), null);
        idle();
        assertEquals(0, grid(tab).getItemCount());
    }

    @Test
    public void qibOp1WritesASmallerJpegCopy() throws Exception {
        Bitmap noise = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int i = 0; i < 64 * 64; i++) {
            // Random(1) makes the noise the same on every run; OR-ing Color.BLACK sets the alpha
            // byte to 0xFF, so every pixel is opaque.
            noise.setPixel(i % 64, i / 64, random.nextInt() | Color.BLACK);
        }
        // picture() supplies a path in Pictures, and its 1×1 content is overwritten with the 64×64
        // noise below.
        File source = new File(picture(PICTURES, "noise.png", 1, 1, Color.BLACK));
        try (FileOutputStream out = new FileOutputStream(source)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(start(Tab2Fragment.class), R.id.qib_op1);
        PicCompressionActivity compression = next(main, PicCompressionActivity.class);
        click(compression.getWindow().getDecorView(), R.id.button);
        assertTrue(pick(compression, 0));
        File compressed = written();
        assertTrue(compressed.getName().endsWith(".jpg"));
        // Noise compresses poorly as a lossless PNG, so the JPEG copy is expected to be smaller
        // than the source.
        assertTrue(compressed.length() > 0 && compressed.length() < source.length());
    }

    @Test
    public void qibOp2ShowsTheVideosRatesAndWritesACopy() throws Exception {
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "small.mp4");
        video.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/small.mp4")) {
            // Files.copy without REPLACE_EXISTING throws if small.mp4 already exists in Movies.
            Files.copy(in, video.toPath());
        }
        click(start(Tab2Fragment.class), R.id.qib_op2);
        Activity compression = next(main, VidCompressionActivity.class);
        click(compression.getWindow().getDecorView(), R.id.button);
        assertTrue(pick(compression, 0));
        // The screen shows the rates of small.mp4, matching the values PublicCallsTest reads
        // through RxFFmpegMediaInfo.
        assertTrue(text(compression.findViewById(R.id.text)).startsWith("帧率：25.0 fps\n码率：22.368 kb/s"));
        // Equal length shows the written file is a full copy of the video.
        assertEquals(video.length(), written().length());
    }
}
