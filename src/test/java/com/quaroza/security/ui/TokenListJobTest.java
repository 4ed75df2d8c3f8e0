/*
 * Runs the token list screen end to end from a launch intent that carries an otpauth key. The
 * first visit asks for a new pattern twice; later visits check the stored pattern hash. Only after
 * that is the key parsed, saved and shown. setUp forces AsyncTasks to run inline so database work
 * finishes before the asserts. The first test cross-checks the shown code against an independent
 * RFC 6238 computation; the others cover replacement by uuid, a malformed secret and the tips
 * chosen by the from marker.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.activeandroid.query.Select;
import com.quaroza.security.R;
import com.quaroza.security.data.TokenItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Hasher;
import unnamed.PrefsHelper;
import unnamed.PrivacyStore;

/** Adding a key from the intent, the alias screen, the live codes and the source tips. */
@RunWith(RobolectricTestRunner.class)
public class TokenListJobTest {
    private static final String SECRET = "JBFHX9CSUMMI2IFV"; // bytes "Hello!\u00de\u00ad\u00be\u00ef"
    /**
     * These are the raw key bytes fed to the reference HMAC, and they must stay in step with
     * SECRET.
     */
    private static final byte[] SECRET_BYTES = {'H', 'e', 'l', 'l', 'o', '!', (byte) 0xde, (byte) 0xad, (byte) 0xbe, (byte) 0xef};

    @Before
    public void setUp() {
        // Replaces the AsyncTask executor with one that runs each task on the calling thread, so
        // saves and loads started by the activity complete synchronously.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Builds the launch intent through TokenListActivity.putSecurityKey, so the key travels under
     * whatever extra the activity reads. It then creates, starts and resumes the activity.
     */
    private static TokenListActivity open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TokenListActivity.class);
        TokenListActivity.putSecurityKey(intent, key);
        return Robolectric.buildActivity(TokenListActivity.class, intent).setup().get();
    }

    /** RFC 6238 (HMAC-SHA1, 30 s, 6 digits) written out here, independent of the app. */
    private static String rfcCode(long millis) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET_BYTES, "RAW"));
        // The counter is the number of whole 30 s steps since the epoch, written as 8 big-endian
        // bytes; for example, 59000 ms gives step 1.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30000).array());
        // Dynamic truncation: the low 4 bits of the last byte of the 20-byte SHA-1 output pick an
        // offset from 0 to 15, and four bytes are read from there.
        int o = h[19] & 0xf;
        // The top bit is masked off so the 31-bit value is non-negative; the other three bytes are
        // masked with 0xff to undo sign extension.
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        // Keeps the last six decimal digits and pads with zeros; for example, 5924 becomes 005924.
        return String.format("%06d", bin % 1000000);
    }

    @Test
    public void keyIsSavedNamedAndListedWithItsCurrentCode() throws Exception {
        // A one-hour clock correction in seconds. The expected codes below add the same 3600 s, so
        // both sides use the corrected time.
        PrefsHelper.putInt("time_correction", 3600);
        TokenListActivity activity = open("otpauth://totp/alice?secret=" + SECRET + "&uuid=u-1");
        // No pattern yet: the list first asks to set one.
        PatternInput.draw(activity.lockPanel.lockView, "0124");
        // The second draw of the same sequence confirms the new pattern.
        PatternInput.draw(activity.lockPanel.lockView, "0124");

        View success = activity.findViewById(R.id.layout_success);
        assertEquals(View.VISIBLE, success.getVisibility());
        assertEquals("alice", ((TextView) success.findViewById(R.id.account)).getText().toString());
        // The token is stored before the alias is confirmed.
        assertEquals(1, TokenItem.getRecordCount());

        activity.aliasEdit.setText("Work");
        // Corrected time is sampled before and after the confirm; if a 30 s step boundary falls
        // between the two samples, either code is accepted.
        long before = System.currentTimeMillis() + 3600_000L;
        success.findViewById(R.id.confirm).performClick();
        // Runs whatever the confirm click posted to the main looper before the list is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        long after = System.currentTimeMillis() + 3600_000L;

        // Only one row exists, so the first row of an unfiltered select is the saved token.
        TokenItem saved = new Select().from(TokenItem.class).<TokenItem>execute().get(0);
        assertEquals("Work", saved.alias);
        RecyclerView list = activity.tokenListFragment.tokenList;
        assertTrue(activity.tokenListFragment.isVisible());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Work", ((TextView) row.itemView.findViewById(R.id.token_name)).getText().toString());
        String code = ((TextView) row.itemView.findViewById(R.id.token_code)).getText().toString();
        // The shown code is the assertion message, so a failure reports it.
        assertTrue(code, code.equals(rfcCode(before)) || code.equals(rfcCode(after)));
    }

    @Test
    public void sameUuidReplacesTheStoredToken() {
        // Two stored tokens with different uuids; only u-1 should be replaced.
        new TokenItem(SECRET, "alice", "u-1", "Old").save();
        new TokenItem(SECRET, "bob", "u-2", null).save();
        // The hash of pattern 0124 is already stored, so one draw unlocks, instead of the
        // set-and-confirm pair.
        PrivacyStore.savePassword(Hasher.hash("0124"));
        // Same uuid u-1, but with a new account and a new secret.
        TokenListActivity activity = open("otpauth://totp/alice2?secret=GEZDGNBVGY3TQOJQ&uuid=u-1");
        PatternInput.draw(activity.lockPanel.lockView, "0124");

        List<TokenItem> items = new Select().from(TokenItem.class).where("uuid=?", "u-1").execute();
        assertEquals(1, items.size());
        assertEquals("alice2", items.get(0).phoneNumber);
        assertEquals("GEZDGNBVGY3TQOJQ", items.get(0).secretKey);
        // Two rows in total: the replacement added no third row, and u-2 was left alone.
        assertEquals(2, TokenItem.getRecordCount());
    }

    @Test
    public void malformedKeyToastsAndOpensTheMainScreen() {
        PrivacyStore.savePassword(Hasher.hash("0124"));
        // The secret holds digits outside the Base32 alphabet (A to Z, 2 to 7).
        TokenListActivity activity = open("otpauth://totp/alice?secret=JBSW1890&uuid=u-1");
        PatternInput.draw(activity.lockPanel.lockView, "0124");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.security_invalid_argument),
                ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Nothing is stored for a rejected key.
        assertEquals(0, TokenItem.getRecordCount());
    }

    @Test
    public void tipFollowsTheSourceMarker() {
        PrivacyStore.savePassword(Hasher.hash("0124"));
        String key = "otpauth://totp/alice?secret=" + SECRET + "&uuid=u-1";
        // Each source marker is paired by index with its expected tip message; 0 means no tip.
        String[] sources = {"&from=tigerApp", "&from=web", "&from=recovery"};
        int[] messages = {R.string.security_two_step_open_msg, R.string.security_two_step_web_msg, 0};
        for (int i = 0; i < sources.length; i++) {
            // A new activity each round, unlocked with the stored pattern.
            TokenListActivity activity = open(key + sources[i]);
            PatternInput.draw(activity.lockPanel.lockView, "0124");
            TokenListFragment fragment = activity.tokenListFragment;
            if (messages[i] == 0) {
                // An unrecognised marker hides the tip layout and shows the add button instead.
                assertEquals(View.GONE, fragment.continueOpenLayout.getVisibility());
                assertEquals(View.VISIBLE, fragment.addTokenButton.getVisibility());
                continue;
            }
            assertEquals(View.VISIBLE, fragment.continueOpenLayout.getVisibility());
            assertEquals(activity.getString(messages[i]),
                    ((TextView) fragment.continueOpenLayout.findViewById(R.id.open_msg)).getText().toString());
            // The go_away control is shown only for the first marker.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE,
                    fragment.continueOpenLayout.findViewById(R.id.go_away).getVisibility());
        }
    }
}
