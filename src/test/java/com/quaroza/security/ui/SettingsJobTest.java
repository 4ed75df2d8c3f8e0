/*
 * Drives the settings screen under Robolectric. Each test builds the activity, clicks an item and
 * inspects the intent that the shadow activity records as the next started activity. The first
 * test sets the region before building the screen, so the help link resolves to that region's
 * portal host; it also checks the items that must stay inert. The second test stores a password
 * hash first, which enables the modify item. All state is set before the activity is built.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.FeatureFlags;
import unnamed.PrivacyStore;

/**
 * The settings screen opens the help centre on the portal and the other settings screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Clicks the view with the given id and returns the intent that the click started.
     * getNextStartedActivity consumes the intent, so each call sees only what the latest click
     * started, or null if it started nothing.
     */
    private static Intent clickAndGetNext(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void itemsOpenTheirScreens() {
        // The region is set before the screen is built because the expected help URL below depends
        // on it.
        FeatureFlags.setLocation("SGP");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("Settings",
                ((TextView) activity.findViewById(R.id.fab_title)).getText().toString());

        // help centre: the fixed page's path on the portal host of the current region
        Intent help = clickAndGetNext(activity, R.id.help_center);
        assertEquals(InnerBrowserActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://sg.portal.example/help-center", help.getStringExtra("extra_url"));
        assertEquals("Help Center", help.getStringExtra("extra_title"));

        assertEquals(AboutActivity.class.getName(),
                clickAndGetNext(activity, R.id.security_about).getComponent().getClassName());
        assertEquals(SelectLanguageActivity.class.getName(),
                clickAndGetNext(activity, R.id.language_setting).getComponent().getClassName());
        assertEquals(PermissionManagementActivity.class.getName(),
                clickAndGetNext(activity, R.id.system_permission_management)
                        .getComponent().getClassName());

        // no pattern yet: the modify item is disabled; test options stay hidden outside test mode
        assertFalse(activity.findViewById(R.id.modify_password).isEnabled());
        // The test-option row stays GONE because test mode is never turned on here.
        assertEquals(View.GONE, activity.findViewById(R.id.test_option).getVisibility());
        // Every intent from the clicks above was consumed one at a time, so null here shows that
        // no click started a second activity.
        assertTrue(shadow.getNextStartedActivity() == null);
    }

    @Test
    public void modifyPatternOpensGestureLockInModifyMode() {
        // Any stored hash enables the modify item; its value is never compared in this test.
        PrivacyStore.savePassword("hash");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.modify_password).isEnabled());
        Intent next = clickAndGetNext(activity, R.id.modify_password);
        assertEquals(GestureLockActivity.class.getName(), next.getComponent().getClassName());
        // The screen passes 3 in extra_mode for this entry. The -1 default makes a missing extra
        // fail rather than pass.
        assertEquals(3, next.getIntExtra("extra_mode", -1));
    }
}
