/*
 * Checks the launcher's privacy flow through Robolectric's dialog shadow. The first launch shows
 * the privacy dialog and starts nothing until a button is clicked. Agree (button1) stores the
 * choice, starts the main screen and finishes the launcher once the main looper has idled for 500
 * ms, and a second launch shows no new dialog. Disagree (button2) finishes without starting
 * anything and leaves the dialog required, so the next launch shows a fresh one.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.quaroza.mydialogs.CommonDialogTitle;
import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.CommonDialog;
import unnamed.PrivacyStore;
import unnamed.ResUtil;
import unnamed.ViewIds;

/**
 * The launcher screen asks for the privacy choice once, then goes straight to the main screen;
 * Disagree quits.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupJobTest {

    /**
     * Pops the next started intent and checks that it targets the main screen and carries an
     * OTP_Verify extra. Only the presence of the extra is checked, not its value.
     */
    private static void assertOpensMain(StartupActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("OTP_Verify"));
    }

    @Test
    public void agreeIsStoredOpensMainAndSkipsTheDialogNextTime() {
        StartupActivity first = Robolectric.buildActivity(StartupActivity.class).setup().get();

        // getLatestDialog returns the last dialog shown in this test, which is how later asserts
        // tell whether a new dialog appeared.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
        CommonDialogTitle title = dialog.findViewById(ViewIds.dialog_common_title);
        assertEquals(ResUtil.getString(R.string.dialog_title_privacy_policy), title.getTitleText().getText().toString());
        // both links are clickable in the message
        TextView content = dialog.findViewById(ViewIds.dialog_common_content);
        Spanned text = (Spanned) content.getText();
        // Exactly two clickable spans in the message, one for each link.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
        // the back key does not close it, and nothing opens before a choice
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // android.R.id.button1 is the positive button, here Agree.
        dialog.findViewById(android.R.id.button1).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(PrivacyStore.isPrivacyDialogRequired());
        assertOpensMain(first);
        // Advances the main looper by 500 ms so that a finish posted with a delay up to that long
        // has run before isFinishing is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(first.isFinishing());

        StartupActivity second = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Getting the first dialog back means the second launch showed none, because the stored
        // choice is read.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertOpensMain(second);
    }

    @Test
    public void disagreeQuitsAndAsksAgainNextTime() {
        StartupActivity first = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // android.R.id.button2 is the negative button, here Disagree.
        dialog.findViewById(android.R.id.button2).performClick();

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(first).getNextStartedActivity());
        assertTrue(first.isFinishing());
        // Disagree stores nothing, so the dialog is still required.
        assertTrue(PrivacyStore.isPrivacyDialogRequired());
        // A third launch; only the dialog it shows matters, so the activity is not kept.
        Robolectric.buildActivity(StartupActivity.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        // A different instance that is showing proves that a new dialog was opened rather than the
        // old one reused.
        assertTrue(again != dialog && again.isShowing());
    }
}
