/*
 * Runs ResetPasswordActivity against a StandInSignInServer that issues verification codes and,
 * after enough sends, asks for an image captcha. Tokens are saved before the activity is built, so
 * its account spinner fills from them. await, borrowed from PrivacyLinkJobTest, idles the main
 * looper until network replies arrive. The first test picks an account, sends a code, fails once
 * with an altered code, then commits the real code read from the server and expects
 * GestureLockActivity in reset mode. The second test uses up the sends allowed before a captcha,
 * then answers the captcha dialog to get a new code.
 */
package com.quaroza.security.ui;

import static com.quaroza.security.ui.PrivacyLinkJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SpinnerAdapter;

import com.quaroza.security.R;
import com.quaroza.security.data.TokenItem;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import signin.StandInSignInServer;
import unnamed.ResUtil;

/**
 * Reset the pattern with a code the stand-in sign-in server sends for the chosen account.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {

    private StandInSignInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server on a free port, so issued codes and send counts start from
        // zero.
        server = new StandInSignInServer(0);
        server.start();
        PrivacyLinkJobTest.pointAppAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void codeForTheChosenAccountOpensTheLockInResetMode() throws Exception {
        new TokenItem("JBSWY3DPEHPK3PXP", "+65 8000 0001", "uuid-first", null).save();
        new TokenItem("KRSXG5CTMVRXEZLU", "+65 8000 0002", "uuid-second", "Work").save();
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();

        // accounts listed newest first, alias before phone number
        await(() -> activity.accountSpinner.getAdapter() != null);
        SpinnerAdapter accounts = activity.accountSpinner.getAdapter();
        // The token saved second, with alias Work, comes first. The first token has a null alias,
        // so its phone number stands in its place.
        assertEquals(2, accounts.getCount());
        assertEquals("Work", accounts.getItem(0));
        assertEquals("+65 8000 0001", accounts.getItem(1));

        // Position 1 is the uuid-first account, so the server issues the code under that uuid.
        activity.accountSpinner.setSelection(1);
        activity.smsButton.performClick();
        // Right after the click, before any reply arrives, both send controls are disabled and the
        // SMS button shows the resend countdown starting at 60.
        assertFalse(activity.smsButton.isEnabled());
        assertFalse(activity.voiceAuthView.isEnabled());
        assertEquals(ResUtil.getString(R.string.btn_resend_pin, 60), activity.smsButton.getText().toString());
        await(() -> activity.sendResultView.getText().length() > 0);
        assertEquals(activity.getString(R.string.security_sent_sms_authentication) + "+65 8000 0001",
                activity.sendResultView.getText().toString());
        String code = server.issuedCode("uuid-first");
        assertNotNull(code);

        // Only the first digit is changed, to 9 or to 0 if it already is 9. This keeps the length
        // and always differs; for example, 123456 becomes 923456 and 912345 becomes 012345.
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        activity.codeEdit.setText(wrong);
        activity.commitButton.performClick();
        await(() -> "The verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));

        activity.codeEdit.setText(code);
        activity.commitButton.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GestureLockActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison with MODE_RESET.
        assertEquals(GestureLockPanel.MODE_RESET, next.getIntExtra("extra_mode", -1));
    }

    @Test
    public void tooManySendsAskForTheImageCaptchaThenSend() throws Exception {
        new TokenItem("JBSWY3DPEHPK3PXP", "+65 8000 0001", "uuid-first", null).save();
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        await(() -> activity.accountSpinner.getAdapter() != null);
        // Makes exactly SENDS_BEFORE_CAPTCHA sends. sendResultView is cleared before each one, so
        // await waits for the new reply and not the text left from the previous send.
        for (int i = 0; i < StandInSignInServer.SENDS_BEFORE_CAPTCHA; i++) {
            activity.sendResultView.setText("");
            activity.sendVerificationCode();
            await(() -> activity.sendResultView.getText().length() > 0);
        }
        // Keeps the last issued code so the send after the captcha can be shown to issue a
        // different one.
        String lastCode = server.issuedCode("uuid-first");

        activity.sendResultView.setText("");
        activity.sendVerificationCode();
        // Waits for an AlertDialog that contains captcha_input specifically, since other dialogs
        // may be the latest one shown.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.captcha_input) != null);
        AlertDialog captcha = (AlertDialog) ShadowDialog.getLatestDialog();
        // the image comes from the server's url
        await(() -> captcha.findViewById(R.id.captcha_status).getVisibility() == View.GONE);
        ((EditText) captcha.findViewById(R.id.captcha_input)).setText(server.lastCaptchaAnswer());
        // The answer comes from the server's lastCaptchaAnswer(). The positive button submits it,
        // and the activity then retries the send.
        captcha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> activity.sendResultView.getText().length() > 0);
        // A new code was issued after the captcha, so it differs from the last one sent before it.
        assertNotEquals(lastCode, server.issuedCode("uuid-first"));
    }
}
