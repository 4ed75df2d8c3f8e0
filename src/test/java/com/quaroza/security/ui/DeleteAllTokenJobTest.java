/*
 * Saves two tokens and a hashed pattern, then draws a wrong pattern ten times on the token list to
 * trigger the lockout dialog. From there it goes through the delete-all screen: the checkbox
 * enables the button, and the button clears tokens, pattern and fail count, then returns to
 * MainActivity. Finally it reopens the token list with a scanned key, sets a new pattern and
 * checks the key is stored again.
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

import com.quaroza.security.R;
import com.quaroza.security.data.TokenItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Hasher;
import unnamed.PrivacyStore;

/**
 * Ten wrong patterns lock the token list; the lockout dialog leads to the delete-all screen,
 * whose risk box gates the button that removes every token with the pattern and its fail count.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAllTokenJobTest {

    @Test
    public void lockoutLeadsToDeleteAllWhichUnlocksTheApp() {
        // Two rows, so the deletion is seen to remove every token, not just one.
        new TokenItem("JBFHX9CSUMMI2IFV", "alice", "u-1", null).save();
        new TokenItem("GEZDGNBVGY3TQOJQ", "bob", "u-2", "work").save();
        // Patterns are strings of dot indices, and the store holds them only through Hasher.hash.
        PrivacyStore.savePassword(Hasher.hash("0124"));
        TokenListActivity list = Robolectric.buildActivity(TokenListActivity.class).setup().get();
        // Every wrong draw adds one to the fail count; after the tenth the lockout dialog is
        // showing.
        for (int i = 1; i <= 10; i++) {
            PatternInput.draw(list.lockPanel.lockView, "3456");
        }
        assertEquals(10, PrivacyStore.getFailCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The reset button both closes the dialog and starts the delete-all screen.
        dialog.findViewById(R.id.reset_token).performClick();
        assertFalse(dialog.isShowing());

        Intent deleteAll = shadowOf(list).getNextStartedActivity();
        assertEquals(DeleteAllTokenActivity.class.getName(), deleteAll.getComponent().getClassName());
        DeleteAllTokenActivity activity = Robolectric.buildActivity(DeleteAllTokenActivity.class, deleteAll).setup().get();
        // The confirm button stays disabled until the risk checkbox is ticked.
        assertFalse(activity.confirmButton.isEnabled());
        activity.agreeCheck.performClick();
        assertTrue(activity.confirmButton.isEnabled());
        // Deletes all tokens, clears the pattern, resets the fail count to 0, starts MainActivity
        // and finishes this screen.
        activity.confirmButton.performClick();

        assertEquals(0, TokenItem.getRecordCount());
        assertFalse(PrivacyStore.hasLockPassword());
        assertEquals(0, PrivacyStore.getFailCount());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.attach_qr_code));
        // With no pattern and no tokens, the main screen starts nothing by itself.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Reopens the token list as a scan result would, with an otpauth key in
        // extra_security_key.
        Intent relink = new Intent(main, TokenListActivity.class)
                .putExtra("extra_security_key", "otpauth://totp/alice?secret=JBFHX9CSUMMI2IFV&uuid=u-1");
        GestureLockPanel panel = Robolectric.buildActivity(TokenListActivity.class, relink).setup().get().lockPanel;
        // With the pattern cleared, the panel asks to create one instead of asking for the old
        // one.
        assertEquals(main.getString(R.string.security_create_password_enter), panel.messageView.getText().toString());
        PatternInput.draw(panel.lockView, "8765");
        PatternInput.draw(panel.lockView, "8765");
        // Drawing the same new pattern twice sets it, after which the scanned key is saved as the
        // only row.
        assertEquals(1, TokenItem.getRecordCount());
    }
}
