/*
 * Exercises the test-options screen. Its server switch changes the portal URL that the host lookup
 * returns. Its minimum-version item opens an input dialog whose value is stored only when it
 * parses as a number. The second test shows that the associate switch writes its state to the
 * store and that a newly built screen reads it back to set the item's checked state.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.quaroza.base.widget.PrefItemView;
import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Apis;
import unnamed.FeatureFlags;
import unnamed.PrivacyStore;

/**
 * The test-server switch changes the hosts the app uses; the minimum-version dialog keeps
 * the stored value when the input is not a number.
 */
@RunWith(RobolectricTestRunner.class)
public class TestOptionJobTest {

    /**
     * Returns the portal URL for the current portal key, taken from whichever host set Apis
     * currently returns; the tests use it to observe the switch.
     */
    private static String portal() {
        return Apis.getHosts().getPortal().getUrl(FeatureFlags.getPortalKey());
    }

    /**
     * Opens the minimum-version dialog, types into its EditText (the dialog's custom view) and
     * presses OK. It then idles the looper so that work posted by the click has run before the
     * caller reads the store.
     */
    private static void enterMinimumVersion(TestOptionSettingActivity activity, String text) {
        activity.findViewById(R.id.minimum_version).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
        input.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switchChangesHostsAndBadVersionIsIgnored() {
        TestOptionSettingActivity activity =
                Robolectric.buildActivity(TestOptionSettingActivity.class).setup().get();
        PrefItemView testServer = activity.findViewById(R.id.pref_item_switch_test_server);
        assertFalse(testServer.isChecked());
        // With the switch off, the online host set is in effect.
        assertEquals("https://cn.portal.example", portal());

        testServer.performClick();
        assertTrue(testServer.isChecked());
        assertEquals("https://dev.staging.example", portal());

        // Seeds a known value so that an ignored input shows up as no change.
        PrivacyStore.setMinimumVersion(7);
        // The text 12a does not parse as a number, so the seeded 7 is kept.
        enterMinimumVersion(activity, "12a");
        assertEquals(7, PrivacyStore.getMinimumVersion());
        enterMinimumVersion(activity, "42");
        assertEquals(42, PrivacyStore.getMinimumVersion());
    }

    @Test
    public void associateSwitchIsStoredAndSeedsTheItem() {
        TestOptionSettingActivity activity =
                Robolectric.buildActivity(TestOptionSettingActivity.class).setup().get();
        // One click turns the associate switch on from its default off state.
        activity.findViewById(R.id.pref_item_associate).performClick();
        assertTrue(PrivacyStore.isAssociate());
        TestOptionSettingActivity again =
                Robolectric.buildActivity(TestOptionSettingActivity.class).setup().get();
        assertTrue(((PrefItemView) again.findViewById(R.id.pref_item_associate)).isChecked());
    }
}
