/*
 * Drives GestureLockPanel through GestureLockActivity in setting and modify modes, and through
 * TokenListActivity's lock. Patterns are drawn as strings of dot indices with PatternInput. The
 * checks cover the on-screen message, the stored hash, the fail count and the minimum pattern
 * length.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.Hasher;
import unnamed.PrivacyStore;

/** Gesture lock modes, pattern rules and the fail count. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockJobTest {

    /**
     * The mode is put into the intent before the activity is built; the panel's first prompt in
     * each test depends on it.
     */
    private static GestureLockActivity start(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureLockActivity.class);
        GestureLockActivity.putMode(intent, mode);
        return Robolectric.buildActivity(GestureLockActivity.class, intent).setup().get();
    }

    private static String message(GestureLockPanel panel) {
        return panel.messageView.getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Setting needs two equal draws. After a mismatch the first pattern is kept, so the next
     * matching draw completes the setting.
     */
    @Test
    public void settingNeedsTheSamePatternTwice() {
        GestureLockActivity activity = start(GestureLockPanel.MODE_SETTING);
        GestureLockPanel panel = activity.panel;

        PatternInput.draw(panel.lockView, "0124");
        assertEquals(text(R.string.security_create_password_reenter), message(panel));
        PatternInput.draw(panel.lockView, "0125");
        assertEquals(text(R.string.security_inccorect_reenter), message(panel));
        // A mismatch stores nothing.
        assertFalse(PrivacyStore.hasLockPassword());

        PatternInput.draw(panel.lockView, "0124");
        // checkPassword returns 0 for the stored hash of the drawn pattern, which the test uses as
        // the match result.
        assertEquals(0, PrivacyStore.checkPassword(Hasher.hash("0124")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
    }

    /**
     * Patterns under four dots are rejected with a toast. The prompt returns to its first message
     * and the drawn path is cleared to an empty string.
     */
    @Test
    public void patternUnderFourDotsToastsAndIsNotTaken() {
        GestureLockPanel panel = start(GestureLockPanel.MODE_SETTING).panel;

        PatternInput.draw(panel.lockView, "012");

        assertEquals(text(R.string.security_password_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals(text(R.string.security_create_password_enter), message(panel));
        assertEquals("", panel.lockView.getPassword());
    }

    /**
     * Modify first asks for the current pattern. A wrong one adds to the fail count; the right one
     * moves on to asking for the new pattern twice.
     */
    @Test
    public void modifyAsksForTheCurrentPatternFirst() {
        PrivacyStore.savePassword(Hasher.hash("0124"));
        GestureLockActivity activity = start(GestureLockPanel.MODE_MODIFY);
        GestureLockPanel panel = activity.panel;
        assertEquals(text(R.string.security_enter_current_password), message(panel));

        PatternInput.draw(panel.lockView, "3456");
        // One wrong try gives a fail count of 1.
        assertEquals(1, PrivacyStore.getFailCount());
        PatternInput.draw(panel.lockView, "0124");
        assertEquals(text(R.string.security_enter_new_password), message(panel));
        PatternInput.draw(panel.lockView, "8765");
        PatternInput.draw(panel.lockView, "8765");

        // The new pattern replaces the old one in the store.
        assertEquals(0, PrivacyStore.checkPassword(Hasher.hash("8765")));
        assertEquals(text(R.string.security_modify_success),
                ((TextView) activity.findViewById(R.id.title_success)).getText().toString());
    }

    /**
     * With a pattern stored, the token list opens behind the visible lock panel.
     */
    @Test
    public void tokenListAsksForPatternAndCountsTriesLeft() {
        PrivacyStore.savePassword(Hasher.hash("0124"));
        TokenListActivity activity = Robolectric.buildActivity(TokenListActivity.class).setup().get();
        GestureLockPanel panel = activity.lockPanel;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(text(R.string.security_enter_password), message(panel));

        PatternInput.draw(panel.lockView, "3456");
        assertEquals(1, PrivacyStore.getFailCount());
        // After one wrong try the message shows 9, the tries left out of the ten that lock the
        // list.
        assertTrue(message(panel).contains("9"));
    }
}
