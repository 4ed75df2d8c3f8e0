/*
 * Opens AboutActivity under two locations set through FeatureFlags. It checks the version text,
 * which page each item sends to InnerBrowserActivity through extra_url and extra_title, and which
 * items are visible in each region.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FeatureFlags;

/**
 * The about screen shows the version and opens the agreement pages in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

    /**
     * Clicks the view and consumes the activity it started, so each call sees only its own click's
     * start.
     */
    private static Intent click(AboutActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndOpensAgreements() {
        // Set before the activity is built, since visibility and page addresses are checked right
        // after setup.
        FeatureFlags.setLocation("CHN");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // manifest versionName
        assertEquals("Version 1.0.0",
                ((TextView) activity.findViewById(R.id.version_text)).getText().toString());

        // Under CHN the agreement item opens page 23 on the CN host, titled User Agreement.
        Intent agreement = click(activity, R.id.pref_item_agreement);
        assertEquals(InnerBrowserActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://cn.portal.example/agreement/23", agreement.getStringExtra("extra_url"));
        assertEquals("User Agreement", agreement.getStringExtra("extra_title"));

        // Under CHN the privacy page path carries the location code instead of a number.
        Intent privacy = click(activity, R.id.pref_item_privacy);
        assertEquals("https://cn.portal.example/agreement/CHN-TigerToken",
                privacy.getStringExtra("extra_url"));

        // the three extra items are shown in the region where FeatureFlags.isEnabled()
        Intent thirdSdk = click(activity, R.id.pref_item_third_sdk);
        // The third-party item uses page 102; the summary and collection list items below use 100
        // and 101.
        assertEquals(InnerBrowserActivity.class.getName(), thirdSdk.getComponent().getClassName());
        assertEquals("https://cn.portal.example/agreement/102", thirdSdk.getStringExtra("extra_url"));
        assertEquals("Third-party libraries", thirdSdk.getStringExtra("extra_title"));
        assertEquals("https://cn.portal.example/agreement/100",
                click(activity, R.id.pref_item_privacy_summary).getStringExtra("extra_url"));
        assertEquals("https://cn.portal.example/agreement/101",
                click(activity, R.id.pref_item_collection_list).getStringExtra("extra_url"));
    }

    @Test
    public void extraItemsHiddenOutsideThatRegion() {
        // Under SGP the privacy item stays visible while the extra items are GONE.
        FeatureFlags.setLocation("SGP");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pref_item_privacy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pref_item_third_sdk).getVisibility());
        assertEquals(View.GONE,
                activity.findViewById(R.id.pref_item_privacy_summary).getVisibility());

        Intent privacy = click(activity, R.id.pref_item_privacy);
        // Outside CHN the privacy page comes from the SG host and has a numeric id.
        assertEquals("https://sg.portal.example/agreement/104", privacy.getStringExtra("extra_url"));
        // The privacy click started exactly one activity, already consumed.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
