/*
 * Drives InnerBrowserActivity through Robolectric to check how it treats the URL it is started
 * with and the links it is asked to load. Each test builds the activity from an intent that
 * carries a URL and a title. It then reads back what the shadow WebView last loaded, which
 * activity the screen started, and whether the screen finished itself. The tel: and mailto: checks
 * call the WebViewClient directly, because the shadow WebView never follows links on its own.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app browser loads pages with the app's language, hands require_browser=1 pages to
 * an outside browser, and leaves tel:/mailto: links to the phone and mail apps.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerBrowserJobTest {

    /**
     * Builds the intent with the activity's own extra helpers. setup() then runs the whole
     * create/start/resume lifecycle, so by the time the test gets the activity, onCreate has
     * already loaded the URL or handed it off.
     */
    private static InnerBrowserActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerBrowserActivity.class);
        InnerBrowserActivity.putUrlExtra(intent, url);
        InnerBrowserActivity.putTitleExtra(intent, "Help");
        return Robolectric.buildActivity(InnerBrowserActivity.class, intent).setup().get();
    }

    @Test
    public void loadsWithLangAndHandsOffPhoneAndMailLinks() {
        InnerBrowserActivity activity = open("https://cn.portal.example/help?id=3");
        assertEquals("Help", ((TextView) activity.findViewById(R.id.fab_title)).getText().toString());
        // The URL already has a query, so lang is joined with & and not with a second ?. The
        // existing id parameter is kept in front of it.
        assertEquals("https://cn.portal.example/help?id=3&lang=en_US",
                shadowOf(activity.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Returning true means the WebView does not load the link itself. The activity starts
        // another app instead, which the shadow records as the next started activity.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:help@mail.example"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:help@mail.example", mail.getDataString());
        // Handing a link to another app leaves the browser screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneAndMailLinksWithoutAnAppToOpenThemAreIgnored() {
        InnerBrowserActivity activity = open("https://cn.portal.example/help?id=3");
        // checkActivities(true) makes the shadow reject start requests that no installed activity
        // can handle. The links must still be reported as handled, and the screen must neither
        // throw nor finish.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:10086"));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:help@mail.example"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void langAlreadyInUrlIsKept() {
        // A lang parameter that is already present is neither overwritten nor appended a second
        // time.
        InnerBrowserActivity activity = open("https://cn.portal.example/help?lang=zh_TW");
        assertEquals("https://cn.portal.example/help?lang=zh_TW",
                shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void requireBrowserLeavesForOutsideBrowser() {
        String url = "https://cn.portal.example/download?require_browser=1";
        InnerBrowserActivity activity = open(url);
        // A require_browser=1 page is never loaded in the WebView. During setup the activity
        // starts ACTION_VIEW for the unchanged URL and finishes, so getLastLoadedUrl stays null.
        assertTrue(activity.isFinishing());
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(url, outside.getDataString());
        assertEquals(null, shadowOf(activity.webView).getLastLoadedUrl());
    }
}
