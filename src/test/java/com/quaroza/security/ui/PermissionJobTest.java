/*
 * Checks PermissionManagementActivity against the shadow application's grant list. With only
 * CAMERA granted, only the camera item shows. After the grants change to WRITE_EXTERNAL_STORAGE, a
 * pause and resume swaps which item is visible. Between the two states the test taps the single
 * clickable span in the settings text and expects the app-details settings screen for this
 * package.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Permission items follow the granted permissions; the link opens the app's system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobTest {

    @Test
    public void itemsFollowGrantsAndLinkOpensAppSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PermissionManagementActivity> controller =
                Robolectric.buildActivity(PermissionManagementActivity.class).setup();
        PermissionManagementActivity activity = controller.get();
        // Visibility is read right after setup, so the activity checks the grants while it is
        // created or resumed.
        assertEquals(View.VISIBLE, activity.getCameraItem().getVisibility());
        assertEquals(View.GONE, activity.getPhotoItem().getVisibility());

        // the user changes the grants in system settings and comes back
        TextView link = activity.getSettingsLinkText();
        Spanned text = (Spanned) link.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // There must be exactly one clickable span, and it must cover only the link words, not the
        // whole sentence.
        assertEquals(1, spans.length);
        assertEquals("Go to system settings", text.subSequence(text.getSpanStart(spans[0]),
                text.getSpanEnd(spans[0])).toString());
        // Calling the span's onClick acts as a tap would. The resulting intent is read from the
        // shadow.
        spans[0].onClick(link);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.quaroza.security", settings.getDataString());

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The refresh happens on resume. The same activity object is checked again without being
        // recreated.
        controller.pause().resume();
        assertEquals(View.GONE, activity.getCameraItem().getVisibility());
        assertEquals(View.VISIBLE, activity.getPhotoItem().getVisibility());
    }
}
