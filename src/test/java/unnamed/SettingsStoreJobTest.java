/*
 * Checks the persisted settings stores. Values written through PrivacyStore and Apis, plus a saved
 * TokenItem, are read back after a new Application instance is attached to the existing base
 * context and created, which stands for an app restart. The other tests cover the pattern check's
 * failure counter and how the recorded init state falls back to defaults when nothing, or broken
 * JSON, has been recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaroza.base.app.BaseApp;
import com.quaroza.security.data.Hosts;
import com.quaroza.security.data.InitState;
import com.quaroza.security.data.TokenItem;
import com.quaroza.security.ui.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stored settings survive a new Application instance (a restart of the app). */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreJobTest {

    /**
     * Attaches the running app's base context, so the new instance reads the same stored data,
     * then runs onCreate as the system would.
     */
    private static Application restartApp() {
        Application app = new Application();
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    @Test
    public void settingsSurviveRestart() {
        PrivacyStore.savePassword("hash-of-pattern");
        // Two failed checks leave a fail count of 2, which must survive the restart.
        PrivacyStore.checkPassword("wrong-hash");
        PrivacyStore.checkPassword("wrong-hash");
        PrivacyStore.setPrivacyDialogRequired(false);
        Hosts local = new Hosts();
        local.oauth = "http://localhost:8089";
        Apis.saveHosts(local);
        InitState state = new InitState();
        state.locationConfig = new InitState.LocationConfig();
        state.locationConfig.location = FeatureFlags.CHN_LOCATION;
        // The init state is recorded as its toString text, which the restart parses back to
        // restore the location.
        PrivacyStore.record(state.toString());
        new TokenItem("AAAA", "111", "u1", null).save();
        // Clears the location in memory, so only the recorded state can restore the China region.
        FeatureFlags.setLocation("");

        Application app = restartApp();

        assertTrue(BaseApp.getInstance() == app);
        assertTrue(PrivacyStore.hasLockPassword());
        assertEquals(2, PrivacyStore.getFailCount());
        assertFalse(PrivacyStore.isPrivacyDialogRequired());
        assertEquals("http://localhost:8089", Apis.getHosts().getOauth());
        assertTrue("location comes back from the recorded init state", FeatureFlags.isChinaRegion());
        assertEquals(1, TokenItem.getRecordCount());
    }

    @Test
    public void patternCheckCountsFailuresAndAMatchClearsThem() {
        assertFalse(PrivacyStore.hasLockPassword());
        // With no pattern stored, checkPassword returns a count of 1 for any input.
        assertEquals("no pattern stored: nothing matches", 1, PrivacyStore.checkPassword(""));

        PrivacyStore.savePassword("good");
        assertEquals(0, PrivacyStore.getFailCount());
        for (int i = 1; i <= 10; i++) {
            // Each mismatch returns the running fail count, from 1 up to 10.
            assertEquals(i, PrivacyStore.checkPassword("bad"));
        }
        // A match returns 0 and clears the count.
        assertEquals(0, PrivacyStore.checkPassword("good"));
        assertEquals(0, PrivacyStore.getFailCount());
    }

    @Test
    public void initStateDefaultsUntilRecordedAndIgnoresBrokenJson() {
        // Before any record there is no cached session, yet getConfig still returns a default with
        // an empty location.
        assertNull(PrivacyStore.getCachedSession());
        assertEquals("", PrivacyStore.getConfig().locationConfig.location);

        PrivacyStore.record("{\"location_config\":{\"location\":\"SGP\"}}");
        assertEquals("SGP", PrivacyStore.getCachedSession().locationConfig.location);

        PrivacyStore.record("{not json");
        // Unparsable JSON clears the cached session instead of keeping the earlier SGP state.
        assertNull(PrivacyStore.getCachedSession());
        assertEquals("", PrivacyStore.getConfig().locationConfig.location);
    }
}
