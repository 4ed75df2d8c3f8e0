/*
 * Checks BasicActivity's back rule on MainActivity. Instead of waiting, the test moves the shared
 * lastBackPressTime field back in time: a first press toasts, a press more than 3 s later toasts
 * again, and a press within 3 s finishes the activity and marks the app's exit as pending.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaroza.base.app.BaseApp;
import com.quaroza.base.app.BasicActivity;
import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ResUtil;

/**
 * Back on the task root toasts first and exits only on a second press within 3 s.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubleBackExitJobTest {

    @Test
    public void secondBackWithinThreeSecondsExits() {
        // the press time is process-wide, so an earlier test's press must not count
        BasicActivity.lastBackPressTime = 0;
        // Built after the reset, so no earlier press time affects the first press.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String tip = ResUtil.getString(R.string.msg_double_tap_exit);

        // First press: shows the double-tap tip and keeps the activity open.
        activity.onBackPressed();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // a press more than 3 s later only toasts again (the rule reads the wall clock, so the
        // earlier press is moved back instead of waiting)
        BasicActivity.lastBackPressTime -= 4000;
        // The gap is now about 4 s, over the limit, so this press only counts as a new first press
        // and shows a second toast.
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // Trace: the previous press stored roughly the current time, and subtracting 2000 makes
        // the gap about 2 s, under 3 s.
        BasicActivity.lastBackPressTime -= 2000;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Exiting shows no new toast, so the count stays at 2.
        assertEquals(2, ShadowToast.shownToastCount());
        // exitPending on the BaseApp instance records that the app is exiting.
        assertTrue(BaseApp.getInstance().exitPending);
    }
}
