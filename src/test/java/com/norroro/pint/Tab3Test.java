/*
 * Checks the third tab's two picture grids and the preview they open. startWithPictures() seeds
 * two pictures under DCIM/Camera and three under Pictures, and keeps their paths in order in
 * pictures so a grid position can be matched to a path. tap() clicks a grid item, and clickText()
 * clicks dialog buttons by their text.
 */
package com.norroro.pint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.PreviewActivity;

import com.norroro.pint.fragment.Tab3Frament;
import com.ozhuia.aalfhi.ounp.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class Tab3Test extends AppHost {
    private String[] pictures;

    private View startWithPictures() throws Exception {
        // The first two paths belong to list1 and the last three to list2, each in the order the
        // grids list them.
        pictures = new String[]{picture(Environment.DIRECTORY_DCIM, "Camera/a.png", 10, 10, Color.RED),
                picture(Environment.DIRECTORY_DCIM, "Camera/b.png", 10, 10, Color.GREEN),
                picture(Environment.DIRECTORY_PICTURES, "c.png", 10, 10, Color.BLUE),
                picture(Environment.DIRECTORY_PICTURES, "d.png", 10, 10, Color.BLACK),
                picture(Environment.DIRECTORY_PICTURES, "e.png", 10, 10, Color.WHITE)};
        return start(Tab3Frament.class);
    }

    private static void tap(View tab, int list, int position) {
        ((RecyclerView) tab.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void clickText(View view, String text) {
        // Every TextView with exactly this text is clicked, not only the first, and the walk
        // continues into the children of each ViewGroup.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickText(((ViewGroup) view).getChildAt(i), text);
        }
        // Runs once per visited view, after its children, so work posted by a click runs before
        // the caller checks.
        idle();
    }

    @Test
    public void bothGridsShowTheirFolderInTwoAndThreeSpacedColumns() throws Exception {
        View tab = startWithPictures();
        int[][] grids = {{R.id.list1, 2, 2}, {R.id.list2, 3, 3}};
        for (int[] grid : grids) {
            RecyclerView list = tab.findViewById(grid[0]);
            assertEquals(grid[1], list.getAdapter().getItemCount());
            assertEquals(grid[2], ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            // The first item sits flush at the left edge and the next starts 15 dp after it, so
            // the spacing sits between items and not before the first.
            assertEquals(0, list.getChildAt(0).getLeft());
            assertEquals(QMUIDisplayHelper.dp2px(main, 15), list.getChildAt(1).getLeft() - list.getChildAt(0).getRight());
        }
    }

    @Test
    public void aTapWithStorageOpensThePreviewAtThatPictureAndSaveCopiesIt() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Position 1 of list2 is d.png, the fourth seeded picture, hence pictures[3] below.
        tap(startWithPictures(), R.id.list2, 1);
        PreviewActivity preview = next(main, PreviewActivity.class);
        assertEquals(pictures[3], preview.getIntent().getStringExtra("path"));
        // In PreviewActivity the save button is the first view added to the root, so this click
        // saves.
        firstChild(preview).performClick();
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "d.png");
        // Saving copies the file under its own name into Downloads, byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(pictures[3]).toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void aTapWithoutStorageAsksInADialogAndOpensThePreviewOnceGranted() throws Exception {
        View tab = startWithPictures();
        tap(tab, R.id.list1, 1);
        // Without the permission a tap opens a prompt dialog with two buttons instead of the
        // preview.
        assertTrue(dialogText().startsWith("提示："));
        assertTrue(dialogText().contains("未授予储存权限，无法保存图片 取消 去授权"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        // Empty dialog text is taken as the dialog having closed, and cancelling starts no
        // preview.
        assertEquals("", dialogText());
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        tap(tab, R.id.list1, 1);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去授权");
        assertEquals("", dialogText());
        // After the second button is clicked, granting the permission opens the preview on the
        // tapped item, position 1 of list1, which is the second Camera picture.
        answerPermission(true);
        assertEquals(pictures[1], next(main, PreviewActivity.class).getIntent().getStringExtra("path"));
    }
}
