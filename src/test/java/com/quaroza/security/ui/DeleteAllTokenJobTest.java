package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quaroza.security.data.TokenItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8: the risk box gates the delete button, which removes every token. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAllTokenJobTest {

    @Test
    public void riskBoxGatesDeletionOfEveryToken() {
        new TokenItem("JBSWY3DPEHPK3PXP", "alice", "u-1", null).save();
        new TokenItem("GEZDGNBVGY3TQOJQ", "bob", "u-2", "work").save();
        DeleteAllTokenActivity activity = Robolectric.buildActivity(DeleteAllTokenActivity.class).setup().get();

        assertFalse(activity.confirmButton.isEnabled());
        assertEquals(2, TokenItem.getRecordCount());

        activity.agreeCheck.performClick();
        assertTrue(activity.confirmButton.isEnabled());
        activity.confirmButton.performClick();

        assertEquals(0, TokenItem.getRecordCount());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
