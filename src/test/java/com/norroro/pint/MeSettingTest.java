/*
 * Checks the me and setting tabs: which screen each row opens, the feedback form's empty and
 * filled submits, the report panel's show, check and hide cycle, and the identity step behind the
 * name row. Screens are compared by the whole text of their window, which shown() gathers.
 * assertOpensPrivacy ties a row to the string resource the privacy screen must display.
 */
package com.norroro.pint;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norroro.pint.activty.AboutActivity;
import com.norroro.pint.activty.Authentication;
import com.norroro.pint.activty.CheckIdCardActivity;
import com.norroro.pint.activty.FeedbackActivity;
import com.norroro.pint.activty.PrivacyActivity;
import com.norroro.pint.fragment.MeFragment;
import com.norroro.pint.fragment.SettingFragment;
import com.ozhuia.aalfhi.ounp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MeSettingTest extends AppHost {

    /**
     * Returns all text under the activity's decor view, so a check passes wherever in the layout
     * the text appears.
     */
    private static String shown(Activity screen) {
        return text(screen.getWindow().getDecorView());
    }

    private void assertOpensPrivacy(View tab, int id, int text) {
        click(tab, id);
        // The expected text is read from the resource through main, so the check follows the
        // resource rather than a copied literal.
        assertTrue(shown(next(main, PrivacyActivity.class)).contains(main.getString(text)));
    }

    @Test
    public void meOpensAboutFeedbackAgreementAndPolicy() {
        View me = start(MeFragment.class);
        click(me, R.id.about);
        assertTrue(shown(next(main, AboutActivity.class)).contains("Pint\n版本 1.0"));
        assertOpensPrivacy(me, R.id.userRule, R.string.user_agreement);
        assertOpensPrivacy(me, R.id.policy, R.string.privacy_policy);

        click(me, R.id.feedback);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        // An empty submit must raise a prompt dialog and leave the screen open; a filled one shows
        // a toast and finishes the screen.
        submit(feedback);
        assertTrue(dialogText().contains("请输入反馈内容"));
        assertFalse(feedback.isFinishing());
        submit(feedback, "很好用");
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingReportPanelSlidesInChecksTheReportAndClearsOnTheWayOut() {
        View setting = start(SettingFragment.class);
        // The user label is expected to be a fixed prefix followed by one to three digits.
        assertTrue(((TextView) setting.findViewById(R.id.tv_person)).getText().toString().matches("用户\\d{1,3}"));
        View report = setting.findViewById(R.id.report);
        EditText[] fields = {setting.findViewById(R.id.et_report), setting.findViewById(R.id.et_name), setting.findViewById(R.id.et_phone)};
        click(setting, R.id.topbar_right_btn);
        assertEquals(View.VISIBLE, report.getVisibility());

        // Confirming with the fields empty shows a prompt and keeps the panel visible.
        click(setting, R.id.qib_true);
        assertTrue(dialogText().contains("请填写举报内容"));
        assertEquals(View.VISIBLE, report.getVisibility());

        for (EditText field : fields) {
            field.setText("x");
        }
        click(setting, R.id.qib_true);
        assertEquals("举报内容已提交", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by two seconds gives any delayed hiding time to finish before
        // the visibility is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, report.getVisibility());
        for (EditText field : fields) {
            assertEquals("", field.getText().toString());
            // The fields are filled again so the cancel path below is shown to clear them too.
            field.setText("x");
        }

        // The panel also opens from this text view, and the cancel button hides it and empties the
        // fields just as a successful submit does.
        click(setting, R.id.qtv_report);
        assertEquals(View.VISIBLE, report.getVisibility());
        click(setting, R.id.qib_false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, report.getVisibility());
        for (EditText field : fields) {
            assertEquals("", field.getText().toString());
        }
    }

    @Test
    public void settingNameAsksForAnIdentityOnceThenShowsItAndOpensTheLinks() {
        View setting = start(SettingFragment.class);
        click(setting, R.id.name);
        Authentication authentication = next(main, Authentication.class);
        submit(authentication, "李四", "110101199001011234");
        // The check screen is started from the identity screen and shows the name just given.
        assertTrue(shown(next(authentication, CheckIdCardActivity.class)).contains("李四"));
        // A second tap skips the identity screen and shows the stored identity directly, checked
        // here by its number.
        click(setting, R.id.name);
        assertTrue(shown(next(main, CheckIdCardActivity.class)).contains("110101199001011234"));

        // In this tab R.id.policy leads to the user agreement and R.id.layoutPrivacy to the
        // privacy policy, whereas on MeFragment R.id.policy leads to the privacy policy.
        assertOpensPrivacy(setting, R.id.policy, R.string.user_agreement);
        assertOpensPrivacy(setting, R.id.layoutPrivacy, R.string.privacy_policy);
        click(setting, R.id.layoutAbout);
        next(main, AboutActivity.class);
        click(setting, R.id.feedback);
        next(main, FeedbackActivity.class);
    }
}
