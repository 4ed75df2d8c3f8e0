/*
 * Robolectric test that takes a BasicActivity subclass through pause and resume while sending
 * DEVICE_INIT events. It checks that only events sent while the activity is resumed arrive, and
 * that a task added to the activity is cancelled.
 */
package com.quaroza.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.quaroza.security.utils.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastHelper;
import unnamed.ResultHelper;

/**
 * Pause drops an activity's event receivers and tasks; each resume adds the receivers again
 * through registerEventReceivers.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicActivityEventsTest {

    public static class EventActivity extends BasicActivity {
        final List<String> messages = new ArrayList<>();

        @Override
        public void registerEventReceivers() {
            super.registerEventReceivers();
            // The receiver records each event as its success flag, a colon and its message, so the
            // assertion checks both order and content.
            registerEvent(Event.DEVICE_INIT, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    messages.add(ResultHelper.isSuccess(intent) + ":" + ResultHelper.getMessage(intent));
                }
            });
        }
    }

    private static void send(boolean flag, String message) {
        BroadcastHelper.sendEvent(Event.DEVICE_INIT, flag, message);
        // Delivery is queued on the main looper, so idling it delivers the event before the next
        // step.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void receiversFollowResumeAndPause() {
        ActivityController<EventActivity> controller = Robolectric.buildActivity(EventActivity.class).setup();
        EventActivity activity = controller.get();
        // An empty task; the test only checks whether it was cancelled.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }
        };
        activity.addTask(task);

        send(false, "first");
        controller.pause();
        // Sent while paused, so it is expected to be missing from the list.
        send(true, "while paused");
        controller.resume();
        send(true, "again");

        // Only the events sent before the pause and after the resume appear, in the order they
        // were sent.
        assertEquals("[false:first, true:again]", activity.messages.toString());
        assertTrue(task.isCancelled());
    }
}
