/*
 * Taps the privacy link in the StartupActivity dialog and follows the device init it sets off over
 * real HTTP. Each test starts a StandInSignInServer on a free port, writes its address into the
 * stored hosts, and resets AuthModel.instance; tearDown stops the server and resets again. Replies
 * arrive on network threads, so await keeps idling the main looper until the browser start or a
 * toast appears. The tests cover a successful init that is cached and reused, a server that is
 * down, and a gateway that answers 500 with a body lacking isSucc.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.quaroza.security.R;
import com.quaroza.security.data.Hosts;
import com.quaroza.security.data.OauthGlobal;
import com.quaroza.security.model.AuthModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import signin.StandInSignInServer;
import unnamed.Apis;
import unnamed.LoadingHelper;
import unnamed.PrivacyStore;
import unnamed.ResUtil;
import unnamed.ViewIds;

/**
 * The privacy link in the start dialog first runs the device init against the stand-in
 * sign-in server, then opens the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyLinkJobTest {

    /**
     * A new server for each test, created in setUp and stopped in tearDown.
     */
    private StandInSignInServer server;

    /** Points the app's oauth hosts at the stand-in, as a tester does through the stored hosts. */
    public static void pointAppAt(StandInSignInServer server) {
        pointAppAt(server.baseUrl());
    }

    /**
     * GLOBAL and CHN get the same base URL, so the init reaches this server whichever region the
     * app chooses.
     */
    private static void pointAppAt(String baseUrl) {
        Hosts hosts = new Hosts();
        hosts.oauthGlobal = new OauthGlobal();
        hosts.oauthGlobal.setGLOBAL(baseUrl);
        hosts.oauthGlobal.setCHN(baseUrl);
        Apis.saveHosts(hosts);
    }

    /** Runs main-thread work until the condition holds (network replies arrive on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // A 10 second deadline: on expiry the assert fails with "timed out" instead of hanging.
        // Each pass sleeps 10 ms, then idles the looper so callbacks posted from network threads
        // run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl then reports the port actually bound.
        server = new StandInSignInServer(0);
        server.start();
        pointAppAt(server);
        // Resetting here and in tearDown keeps an earlier test's session from satisfying this
        // test's init.
        AuthModel.instance.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        AuthModel.instance.reset();
    }

    /**
     * Picks the span whose covered text equals dialog_link_privacy_policy, because the dialog text
     * may hold other links. Throws AssertionError when none matches.
     */
    private static ClickableSpan privacyLink(TextView content) {
        Spanned text = (Spanned) content.getText();
        String link = ResUtil.getString(R.string.dialog_link_privacy_policy);
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link)) {
                return span;
            }
        }
        throw new AssertionError("no privacy link");
    }

    @Test
    public void linkInitsOnceThenOpensBrowserAndReusesTheInit() throws Exception {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(ViewIds.dialog_common_content);
        ClickableSpan link = privacyLink(content);

        link.onClick(content);
        // peek leaves the intent queued, so the getNextStartedActivity call after it can read and
        // consume it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(InnerBrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The first tap makes exactly one init request and leaves a cached session.
        assertEquals(1, server.getInitRequests());
        assertNotNull(PrivacyStore.getCachedSession());

        link.onClick(content);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(InnerBrowserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second tap opens the browser again, but the count stays at 1 because the cached
        // session is reused.
        assertEquals(1, server.getInitRequests());
    }

    @Test
    public void serverDownToastsTheErrorAndOpensNothing() throws Exception {
        // Stopping the server before the activity is built makes the init's connection fail.
        server.stop();
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(ViewIds.dialog_common_content);

        privacyLink(content).onClick(content);
        await(() -> !TextUtils.isEmpty(ShadowToast.getTextOfLatestToast()));

        // No browser starts, and no session is cached after a failed init.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(PrivacyStore.getCachedSession());
    }

    @Test
    public void errorBodyWithoutIsSuccToastsInvalidResponseAndALaterTapOpens() throws Exception {
        // A separate loopback server on a free port. It answers every path with status 500 and a
        // JSON body that has no isSucc field.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] body = "{\"status\":500,\"error\":\"Internal Server Error\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
        pointAppAt("http://127.0.0.1:" + gateway.getAddress().getPort());
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(ViewIds.dialog_common_content);
        try {
            privacyLink(content).onClick(content);
            await(() -> !TextUtils.isEmpty(ShadowToast.getTextOfLatestToast()));
        } finally {
            gateway.stop(0);
        }
        // The toast text must match exactly, and the loading indicator must be hidden again after
        // the failure.
        assertEquals("[c]Invalid response:500}", ShadowToast.getTextOfLatestToast());
        assertFalse(LoadingHelper.isShowing());

        // Pointing the hosts back at the working server makes a later tap on the same dialog open
        // the browser. This shows the failed init left nothing that blocks a retry.
        pointAppAt(server);
        privacyLink(content).onClick(content);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(InnerBrowserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
