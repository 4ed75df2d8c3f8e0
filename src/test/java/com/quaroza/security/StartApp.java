/*
 * Starts StandInSignInServer, points the app at it, resolves the manifest's launcher intent and
 * builds that activity, printing every visible text. If a dialog is showing, it prints the dialog,
 * clicks its first clickable span, and waits for and prints the browser intent. It then presses
 * the positive button. Whatever activity the launcher starts next is built and printed the same
 * way. The server is stopped in all cases.
 */
package com.quaroza.security;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaroza.security.ui.PrivacyLinkJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import signin.StandInSignInServer;
import unnamed.ViewIds;

/**
 * The README's start command (not part of the test run: `mvn -B test -Dtest=StartApp`): starts the
 * stand-in sign-in server, starts the launcher activity that the manifest declares, and prints what
 * the first screens show: the privacy dialog, its privacy link, and the main screen after Agree.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInSignInServer server = new StandInSignInServer(0);
        server.start();
        try {
            // Done before any activity is built, so the first screens already talk to this server.
            PrivacyLinkJobTest.pointAppAt(server);
            Context context = RuntimeEnvironment.getApplication();
            // Returns null when no activity declares the launcher category, which the assertion
            // turns into a clear message.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no launcher activity in the manifest", launch);
            Activity startup = show(launch);

            // The latest dialog may be null or already dismissed, so both are checked before it is
            // inspected.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[dialog]");
                print(dialog.getWindow().getDecorView(), "  ");
                TextView content = dialog.findViewById(ViewIds.dialog_common_content);
                Spanned text = (Spanned) content.getText();
                // The privacy link is taken to be the first clickable span in the dialog text.
                ClickableSpan privacy = text.getSpans(0, text.length(), ClickableSpan.class)[0];
                System.out.println("[click] privacy link");
                privacy.onClick(content);
                // The link's activity start can arrive later, so this polls with peek, which
                // leaves the intent queued for the next line to consume.
                PrivacyLinkJobTest.await(() -> shadowOf(startup).peekNextStartedActivity() != null);
                Intent browser = shadowOf(startup).getNextStartedActivity();
                System.out.println("  opens " + browser.getComponent().getShortClassName() + " " + browser.getExtras());
                System.out.println("[click] " + ((TextView) dialog.findViewById(android.R.id.button1)).getText());
                // button1 is the dialog's positive button, which the printed label shows.
                dialog.findViewById(android.R.id.button1).performClick();
            }
            // Reads what the launcher activity started after the dialog was answered. When nothing
            // was started, or there was no dialog and nothing followed, nothing more is shown.
            Intent next = shadowOf(startup).getNextStartedActivity();
            if (next != null) {
                show(next);
            }
        } finally {
            // Runs even when an assertion or click throws, so the server never outlives the run.
            server.stop();
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the component named in the intent is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before printing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("[screen] " + type.getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    /** Prints the text of every shown TextView (buttons included) under the view. */
    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are left out of the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed down unchanged, so nested views print flat at one level.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
