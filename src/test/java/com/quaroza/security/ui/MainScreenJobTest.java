/*
 * Covers MainActivity's entry points with Robolectric in native graphics mode, so views are
 * measured and bitmaps hold real pixels. Each test sets up its state first: a saved TokenItem, a
 * faked install of the main app, a minimum version in PrivacyStore, or an OTP_Verify extra. It
 * then builds the activity and checks the intent it starts, the latest dialog's text, or view
 * visibility. The helpers read shared Robolectric state: the shadow package manager and
 * ShadowDialog's latest dialog.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.quaroza.mydialogs.CommonDialogTitle;
import com.quaroza.security.R;
import com.quaroza.security.data.TokenItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrivacyStore;
import unnamed.ResUtil;
import unnamed.ViewIds;

/**
 * The main screen skips to the token list once something is linked, binds through the main
 * app (install / update / open by version), tells an OTP check that nothing is linked, and shows
 * the key panel over a blurred picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenJobTest {

    /**
     * The package the bind button looks for. Installs of it are faked through the shadow package
     * manager.
     */
    private static final String MAIN_APP = "com.quaroza.stock";

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Registers a PackageInfo so the activity finds the main app. setLongVersionCode sets the
     * version the activity compares with the minimum stored in PrivacyStore.
     */
    private static void installMainApp(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = MAIN_APP;
        info.setLongVersionCode(versionCode);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Asserts that the dialog is showing before reading tiger_message. If no dialog exists at all,
     * the test fails here on the null dialog.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tiger_message)).getText().toString();
    }

    @Test
    public void aSavedTokenGoesStraightToTheTokenList() {
        // One saved token is enough to skip the main screen. During setup the activity starts
        // TokenListActivity and finishes itself.
        new TokenItem("JBSWY3DPEHPK3PXP", "13800000000", "uuid-1", "").save();

        MainActivity activity = start();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TokenListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindWithoutTheMainAppShowsTheInstallDialog() {
        MainActivity activity = start();

        activity.findViewById(R.id.attach_tiger).performClick();

        assertEquals(activity.getString(R.string.security_dialog_msg_install), dialogMessage());
    }

    @Test
    public void bindWithAnOldMainAppAsksForAnUpdateAndANewOneOpensIt() {
        // A minimum of 50 with version 49 installed is one short, so the update dialog shows and
        // nothing starts. Installing 50 meets the minimum exactly, and the same click then opens
        // an activity in the main app's package.
        PrivacyStore.setMinimumVersion(50);
        installMainApp(49);
        MainActivity activity = start();

        activity.findViewById(R.id.attach_tiger).performClick();
        assertEquals(activity.getString(R.string.security_dialog_msg_update), dialogMessage());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        installMainApp(50);
        activity.findViewById(R.id.attach_tiger).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAIN_APP, next.getComponent().getPackageName());
    }

    @Test
    public void settingsIconOpensSettings() {
        MainActivity activity = start();

        activity.getIconRight().performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otpVerifyShowsTheNoLinkedAccountDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // With this extra set and no token saved, the dialog titled security_no_link_account
        // appears during setup, with no click needed.
        intent.putExtra("OTP_Verify", true);

        Robolectric.buildActivity(MainActivity.class, intent).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CommonDialogTitle title = dialog.findViewById(ViewIds.dialog_common_title);
        assertEquals(ResUtil.getString(R.string.security_no_link_account), title.getTitleText().getText().toString());
    }

    @Test
    public void keyButtonShowsThePanelOverABlurredPicture() {
        MainActivity activity = start();
        View key = activity.findViewById(R.id.attach_key);
        // Native graphics gives the button a real laid-out width. A zero width would make the
        // later width check meaningless.
        int width = key.getWidth();
        assertTrue(width > 0);

        key.performClick();

        // The click swaps the views: the panel becomes visible and the key button becomes GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.attach_qr_panel).getVisibility());
        assertEquals(View.GONE, key.getVisibility());
        BitmapDrawable drawable = (BitmapDrawable) activity.blurImage.getDrawable();
        assertNotNull(drawable);
        // The expected width uses integer division. For example, a 300 px button gives a 20 px
        // bitmap, and a 310 px button also gives 20 px.
        Bitmap blurred = drawable.getBitmap();
        // drawn at 1/15 of the button's size
        assertEquals(width / 15, blurred.getWidth());
    }
}
