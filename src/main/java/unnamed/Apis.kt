/*
 * Works out the server hosts anew on every read of hosts, with no cache. It first builds the
 * built-in set for the current test-server switch. It then overlays the JSON stored in the
 * preferences, filling each null field of the stored set from the built-in one. saveHosts writes
 * or clears that preference, and the next read picks up the change.
 */
package unnamed

import android.text.TextUtils
import com.quaroza.security.data.Hosts
import com.quaroza.security.data.OnlineHosts
import com.quaroza.security.data.TestHosts

/**
 * The server hosts the app talks to. A hosts JSON stored in the preference [KEY_HOSTS] (written
 * by [saveHosts] through Hosts.toJson) wins; parts it leaves out come from the built-in set.
 * Without it, the test-server switch picks TestHosts or OnlineHosts.
 */
object Apis {
    const val KEY_HOSTS = "hosts_json"

    @JvmStatic
    val hosts: Hosts
        get() {
            // The built-in set is chosen on each read, so flipping the test-server switch changes
            // the fallback at once.
            val builtIn: Hosts =
                if (ErrorHandlerRegistry.instance.isTestServerEnabled) TestHosts() else OnlineHosts()
            val json = PrefsHelper.getString(KEY_HOSTS, null)
            if (TextUtils.isEmpty(json)) {
                return builtIn
            }
            // When fromJson returns null, the whole built-in set is used instead.
            val stored = Hosts().fromJson(json) ?: return builtIn
            // Only these four fields are filled in. For example, a stored JSON holding only portal
            // gets oauth, oauthGlobal and tigerTrade from the built-in set.
            if (stored.oauth == null) stored.oauth = builtIn.oauth
            if (stored.oauthGlobal == null) stored.oauthGlobal = builtIn.oauthGlobal
            if (stored.portal == null) stored.portal = builtIn.portal
            if (stored.tigerTrade == null) stored.tigerTrade = builtIn.tigerTrade
            return stored
        }

    /** Stores the hosts to use from now on; null goes back to the built-in sets. */
    @JvmStatic
    fun saveHosts(hosts: Hosts?) {
        if (hosts == null) {
            PrefsHelper.remove(KEY_HOSTS)
        } else {
            PrefsHelper.putString(KEY_HOSTS, hosts.toJson())
        }
    }
}
