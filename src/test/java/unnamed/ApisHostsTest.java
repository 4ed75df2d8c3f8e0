/*
 * Checks the order in which Apis.getHosts resolves hosts. With nothing stored, the test-server
 * flag on ErrorHandlerRegistry.instance chooses between the test set and the online set. A saved
 * Hosts object takes priority, but any part it leaves empty is filled from the switched set.
 * Saving null removes the stored hosts, so the flag alone decides again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaroza.security.data.Hosts;
import com.quaroza.security.data.OauthGlobal;
import com.quaroza.security.data.OnlineHosts;
import com.quaroza.security.data.TestHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Apis.hosts: stored hosts first, else the test-server switch picks test or online hosts. */
@RunWith(RobolectricTestRunner.class)
public class ApisHostsTest {

    @Test
    public void storedHostsWinThenTheSwitchPicksTestOrOnline() {
        assertTrue(Apis.getHosts() instanceof OnlineHosts);
        ErrorHandlerRegistry.instance.setTestServerEnabled(true);
        assertTrue(Apis.getHosts() instanceof TestHosts);
        // The registry's portal lookup follows the same switch as getHosts.
        assertEquals(new TestHosts().portal.getUrl("SGP"), ErrorHandlerRegistry.instance.getPortal().getUrl("SGP"));

        Hosts local = new Hosts();
        local.oauthGlobal = new OauthGlobal();
        // Only the part before the semicolon is used as the OAuth URL, as the assert below shows.
        local.oauthGlobal.setGLOBAL("http://localhost:8089;http://unused.example");
        local.oauthGlobal.setCHN("http://localhost:8089/chn");
        Apis.saveHosts(local);

        Hosts hosts = Apis.getHosts();
        assertEquals("http://localhost:8089", hosts.getOauthGlobal().getOauth());
        assertEquals("parts left out come from the switched set",
                new TestHosts().portal.commonUrl, hosts.getPortal().getUrl(null));

        // Null clears the stored hosts; with the switch off again, the online set comes back.
        Apis.saveHosts(null);
        ErrorHandlerRegistry.instance.setTestServerEnabled(false);
        assertTrue(Apis.getHosts() instanceof OnlineHosts);
    }
}
