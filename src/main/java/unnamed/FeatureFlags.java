/*
 * Decides region-specific behaviour from a location code kept in memory and in preferences, plus a
 * debug check on the application flags. Reads prefer the in-memory value and fall back to the
 * stored one. A location saved in an earlier process therefore still applies until setLocation or
 * saveLocation gives a new one.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.quaroza.base.app.BaseApp;

/**
 * Region and build switches. The region (a location code such as "CHN") comes from the device
 * init answer: saveLocation keeps it in the preference {@value #KEY_LOCATION}, setLocation only
 * for this process; an empty location falls back to the saved one.
 */
public final class FeatureFlags {
    public static final String AUS_LOCATION = "AUS";
    public static final String CHN_LOCATION = "CHN";
    /** Region key of RegionUri used when no location is known. */
    public static final String COMMON_PORTAL_KEY = "COMMON";
    public static final String KEY_LOCATION = "location";

    /** When true, models take their service from ServiceLocator rather than building it. */
    public static boolean allowServiceOverride = false;

    private static String location = "";

    private FeatureFlags() {
    }

    public static void setLocation(String newLocation) {
        // null is stored as empty, so the later isEmpty and equalsIgnoreCase checks never see
        // null.
        location = newLocation == null ? "" : newLocation;
    }

    public static void saveLocation(String newLocation) {
        setLocation(newLocation);
        // Writes the normalized value, so saving null stores an empty string.
        PrefsHelper.putString(KEY_LOCATION, location);
    }

    private static String getLocation() {
        // Every read without an in-memory value goes to preferences again; the stored value is not
        // cached.
        if (!TextUtils.isEmpty(location)) {
            return location;
        }
        return PrefsHelper.getString(KEY_LOCATION, "");
    }

    /** The current location code, empty when none is known. */
    public static String getEnvironment() {
        return getLocation();
    }

    /** The RegionUri key for portal pages: the location code, else COMMON. */
    public static String getPortalKey() {
        String current = getLocation();
        return TextUtils.isEmpty(current) ? COMMON_PORTAL_KEY : current;
    }

    public static boolean isChinaRegion() {
        // Case is ignored, so a stored "chn" also counts.
        return CHN_LOCATION.equalsIgnoreCase(getLocation());
    }

    /** The extra privacy items (summary, collection list, third-party SDKs) apply in China. */
    public static boolean isEnabled() {
        return isChinaRegion();
    }

    /** True for a debuggable build. */
    public static boolean isDebugMode() {
        BaseApp app = BaseApp.getInstance();
        // Returns false when there is no application instance.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
