/*
 * Test base that runs the app under Robolectric with native graphics. start builds MainActivity
 * and brings one tab to the front, and other helpers act as a user would: clicking, filling forms,
 * answering the media picker and permission prompts. Most helpers then run the main looper so that
 * posted work is done before the test reads anything back, such as the next started screen, the
 * dialog text or the newest file in the image dir.
 */
package com.norroro.pint;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ozhuia.aalfhi.ounp.R;
import com.quexin.pickmedialib.PickerActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** The app as MainActivity hosts it, and what a user does to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHost {
    protected MainActivity main;

    /** Starts the app and shows the tab of the fragment type; returns that tab's view. */
    protected View start(Class<? extends Fragment> tab) {
        // setup takes the activity through create, start, resume and visible.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int page = 0; page < 5; page++) {
            // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
            // id>:<position>, so this tag finds the fragment at that page.
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
            if (tab.isInstance(fragment)) {
                ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page);
                idle();
                return fragment.requireView();
            }
        }
        // Reached only when no page holds a fragment of that type.
        throw new AssertionError(tab);
    }

    protected static void idle() {
        // Runs the main-looper tasks that are due now; the paused looper otherwise leaves posted
        // work waiting.
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Starts the screen that the activity asked for last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // peek leaves the intent queued, so the failure message can show what was actually
        // started.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getName() + ", got " + intent);
        }
        // Taken off the queue only after the check, so a later call sees the next start.
        shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the picker that the activity opened with the given rows checked; false when it did not close. */
    protected static boolean pick(Activity from, int... rows) {
        // Read without being removed, so the request stays queued if the picker does not close.
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, request.intent).setup().get();
        // The list is found as the child at index 1 of the parent of the picker's first view, and
        // each given row is checked in it.
        for (int row : rows) {
            ((ListView) ((ViewGroup) firstChild(picker).getParent()).getChildAt(1)).setItemChecked(row, true);
        }
        // Clicking the first view confirms the choice; whether the picker then finishes decides
        // the return value.
        firstChild(picker).performClick();
        if (!picker.isFinishing()) {
            return false;
        }
        shadowOf(from).getNextStartedActivityForResult();
        // Feeds the picker's result code and intent back as the system would, which reaches the
        // caller's registered launcher callback.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return true;
    }

    /** Fills edit1 and edit2 of a form screen with the words given and clicks its button. */
    protected static void submit(Activity form, String... words) {
        int[] fields = {R.id.edit1, R.id.edit2};
        // At most two words: the first goes to edit1, the second to edit2, and a field without a
        // word keeps its text.
        for (int i = 0; i < words.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(words[i]);
        }
        click(form.getWindow().getDecorView(), R.id.button);
    }

    /** The first view of a stand-in's screen: its button. */
    protected static View firstChild(Activity activity) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** Answers the last permission request as the user would. */
    protected void answerPermission(boolean grant) {
        // Only main's requests are read and answered.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The application shadow is granted first, so later permission checks agree with the
        // results passed in.
        if (grant) {
            grant(request.requestedPermissions);
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The words of the dialog on top, "" when none shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog, or no dialog, yields no text.
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
    }

    protected static String text(View view) {
        if (view instanceof TextView) {
            // Each TextView adds its text and one space, so nested texts come out in layout order,
            // kept apart; other views add nothing.
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** A picture of one colour in a public folder of the device, e.g. DCIM/Camera. */
    protected static String picture(String folder, String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        // The parent folder is created so that a path such as DCIM/Camera works on a fresh device.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The file that the app wrote last into its image dir. */
    protected static File written() {
        File[] files = new File(App.getInstance().getImageDir()).listFiles();
        // newImageFile names files by millisecond time, so name order is time order and the last
        // file is the newest; the dir must hold at least one file.
        Arrays.sort(files);
        return files[files.length - 1];
    }
}
