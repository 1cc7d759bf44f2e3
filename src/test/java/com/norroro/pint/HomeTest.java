/*
 * Drives the home tab's entry points through Robolectric. Each test seeds pictures into the DCIM
 * folder, starts HomeFragment, taps a menu and picks pictures by index, then checks the file the
 * chosen screen writes. The editor menus are checked through the intent they start for a result
 * and through the saved file. The GIF, beauty and joining menus are checked through their decoded
 * output. The beauty flow is also checked through the identity screen, which must come before it
 * only on the first visit.
 */
package com.norroro.pint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.norroro.pint.activty.Authentication;
import com.norroro.pint.activty.ImageConcatActivity;
import com.norroro.pint.activty.ImageProcessActivity;
import com.norroro.pint.activty.Img2GifActivity;
import com.norroro.pint.fragment.HomeFragment;
import com.ozhuia.aalfhi.ounp.R;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class HomeTest extends AppHost {
    private static final String DCIM = Environment.DIRECTORY_DCIM;

    @Test
    public void eachEditMenuOpensTheEditorInItsModeAndSaveWritesTheOutPath() throws Exception {
        picture(DCIM, "a.png", 40, 30, Color.RED);
        View home = start(HomeFragment.class);
        // Each pair is a menu view id and the "mode" extra the editor intent must carry for it;
        // the same home view and the same 40×30 picture serve every round.
        int[][] menus = {{R.id.ivFilter, 2}, {R.id.menu1, 5}, {R.id.menu4, 1}, {R.id.menu5, 3}, {R.id.menu6, 4}};
        for (int[] menu : menus) {
            click(home, menu[0]);
            // Index 0 is the only picture on the device, so the pick must succeed for every menu.
            assertTrue(pick(main, 0));
            Intent edit = shadowOf(main).peekNextStartedActivityForResult().intent;
            assertEquals(menu[1], edit.getIntExtra("mode", -1));
            assertTrue(edit.getStringExtra("out").startsWith(App.getInstance().getImageDir()));
            EditImageActivity editor = next(main, EditImageActivity.class);
            // Clicking the editor's first child is taken as its save action; the check below reads
            // the path named by "out", so the file must exist there by then.
            firstChild(editor).performClick();
            // Height 30 matches the source picture, so the saved file holds the picked picture.
            assertEquals(30, BitmapFactory.decodeFile(edit.getStringExtra("out")).getHeight());
        }
    }

    @Test
    public void menu3WritesThePickedPicturesAsOneGifOfAFrameEach() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Red levels 0, 80 and 160 give three distinct pictures.
            picture(DCIM, i + ".png", 20, 20, Color.rgb(80 * i, 0, 0));
        }
        click(start(HomeFragment.class), R.id.menu3);
        Img2GifActivity gif = next(main, Img2GifActivity.class);
        click(gif.getWindow().getDecorView(), R.id.button);
        assertTrue(pick(gif, 0, 1, 2));
        byte[] bytes = Files.readAllBytes(written().toPath());
        assertEquals("GIF89a", new String(bytes, 0, 6));
        int frames = 0;
        // Counts Graphic Control Extension blocks (introducer 0x21, label 0xF9, block size 4),
        // taken as one per frame, so three picked pictures must give three.
        for (int i = 0; i + 2 < bytes.length; i++) {
            frames += bytes[i] == 0x21 && bytes[i + 1] == (byte) 0xF9 && bytes[i + 2] == 4 ? 1 : 0;
        }
        assertEquals(3, frames);
    }

    @Test
    public void beautyAsksForAnIdentityOnceThenWritesABrighterCopy() throws Exception {
        String source = picture(DCIM, "a.png", 20, 20, Color.rgb(100, 60, 40));
        View home = start(HomeFragment.class);
        click(home, R.id.ivBeauty);
        Authentication authentication = next(main, Authentication.class);
        // With no fields filled the screen shows a prompt dialog and stays open instead of moving
        // on.
        submit(authentication);
        assertTrue(dialogText().contains("请填写姓名和身份证号"));
        assertFalse(authentication.isFinishing());
        submit(authentication, "张三", "110101199001011234");
        // Once the identity is accepted, the processing screen is started from the identity
        // screen, not from main.
        ImageProcessActivity process = next(authentication, ImageProcessActivity.class);
        click(process.getWindow().getDecorView(), R.id.button);
        assertTrue(pick(process, 0));
        int before = BitmapFactory.decodeFile(source).getPixel(5, 5);
        int after = BitmapFactory.decodeFile(written().getPath()).getPixel(5, 5);
        // One pixel's red channel is compared before and after, so the source red of 100 must
        // rise.
        assertTrue(Color.red(after) > Color.red(before));

        // A second tap goes straight to processing: the identity given above is kept, so it is
        // asked for only once.
        click(home, R.id.ivBeauty);
        next(main, ImageProcessActivity.class);
    }

    @Test
    public void koutuJoinsTwoToFivePicturesOneUnderAnother() throws Exception {
        for (int i = 0; i < 6; i++) {
            // Six 30-pixel-wide pictures with heights 10, 20, …, 60.
            picture(DCIM, i + ".png", 30, 10 * (i + 1), Color.BLUE);
        }
        click(start(HomeFragment.class), R.id.ivKoutu);
        // One picture and six pictures are both refused; the join accepts two to five.
        assertFalse(pick(main, 0));
        assertFalse(pick(main, 0, 1, 2, 3, 4, 5));
        assertTrue(pick(main, 0, 1, 2));
        next(main, ImageConcatActivity.class);
        Bitmap joined = BitmapFactory.decodeFile(written().getPath());
        assertEquals(30, joined.getWidth());
        // Indices 0, 1 and 2 have heights 10, 20 and 30, so stacking them one under another gives
        // 30×60.
        assertEquals(60, joined.getHeight());
    }
}
