/*
 * Named getters and setters over the shared preferences file, each key with its own default; most
 * are a one-line read or write through PrefsHelper. The lock pattern pairs a stored hash with a
 * fail counter, which savePassword and checkPassword keep in step. The device init state is stored
 * as JSON and parsed lazily: record writes the text and drops the parsed copy, and
 * getCachedSession parses again only when the stored text has changed.
 */
package unnamed;

import android.text.TextUtils;

import com.quaroza.base.app.BaseApp;
import com.quaroza.security.R;
import com.quaroza.security.data.InitState;

/**
 * Stored user settings, kept in the preferences file of PrefsHelper so they outlive the process:
 * the privacy-dialog flag, the gesture pattern hash and its fail count, the linked account, the QR
 * and header tips, the associate flag, the main app's minimum version and package, and the device
 * init state.
 */
public final class PrivacyStore {
    public static final String KEY_PRIVACY_DIALOG = "privacy_dialog_required";
    public static final String KEY_LOCK_PASSWORD = "lock_password_hash";
    public static final String KEY_FAIL_COUNT = "lock_fail_count";
    public static final String KEY_LINKED_ACCOUNT = "linked_account";
    public static final String KEY_SHOW_QR_TIP = "show_qr_tip";
    public static final String KEY_HEADER_TIP = "header_tip_visible";
    public static final String KEY_ASSOCIATE = "associate";
    public static final String KEY_MIN_MAIN_APP_VERSION = "min_main_app_version";
    public static final String KEY_MAIN_APP_PACKAGE = "main_app_package";
    public static final String KEY_INIT_STATE = "init_state";

    /** Lowest main-app version code that can bind, until the test options change it. */
    public static final int DEFAULT_MIN_MAIN_APP_VERSION = 1;

    /**
     * The last JSON text parsed and the state parsed from it; both change together under the class
     * lock.
     */
    private static String cachedJson;
    private static InitState cachedState;

    private PrivacyStore() {
    }

    public static boolean isPrivacyDialogRequired() {
        // The default is true, so a fresh install shows the privacy dialog until it is turned off.
        return PrefsHelper.getBoolean(KEY_PRIVACY_DIALOG, true);
    }

    public static void setPrivacyDialogRequired(boolean required) {
        PrefsHelper.putBoolean(KEY_PRIVACY_DIALOG, required);
    }

    /** Stores the pattern hash and clears the fail count. */
    public static void savePassword(String passwordHash) {
        // A single edit, so the new hash and the zeroed count are applied together.
        PrefsHelper.getPrefs().edit()
                .putString(KEY_LOCK_PASSWORD, passwordHash)
                .putInt(KEY_FAIL_COUNT, 0)
                .apply();
    }

    /**
     * 0 when the hash matches the stored one (the fail count is cleared); otherwise the fail count
     * goes up by one and is returned.
     */
    public static int checkPassword(String passwordHash) {
        String stored = PrefsHelper.getString(KEY_LOCK_PASSWORD, null);
        // With no stored hash nothing matches, so every check counts as a failure until a pattern
        // is saved.
        if (!TextUtils.isEmpty(stored) && stored.equals(passwordHash)) {
            PrefsHelper.putInt(KEY_FAIL_COUNT, 0);
            return 0;
        }
        // Example: after two earlier failures, a wrong hash gives 3. Success always returns 0, so
        // callers can treat any nonzero value as the fail count.
        int failCount = getFailCount() + 1;
        PrefsHelper.putInt(KEY_FAIL_COUNT, failCount);
        return failCount;
    }

    public static int getFailCount() {
        return PrefsHelper.getInt(KEY_FAIL_COUNT, 0);
    }

    public static boolean hasLockPassword() {
        return !TextUtils.isEmpty(PrefsHelper.getString(KEY_LOCK_PASSWORD, null));
    }

    public static void setLinkedAccount(String account) {
        PrefsHelper.putString(KEY_LINKED_ACCOUNT, account);
    }

    public static boolean shouldShowQrTip() {
        // The QR and header tips default to shown, and the associate flag defaults to off.
        return PrefsHelper.getBoolean(KEY_SHOW_QR_TIP, true);
    }

    public static void setShowQrTip(boolean show) {
        PrefsHelper.putBoolean(KEY_SHOW_QR_TIP, show);
    }

    public static boolean isHeaderTipVisible() {
        return PrefsHelper.getBoolean(KEY_HEADER_TIP, true);
    }

    public static void setHeaderTipVisible(boolean visible) {
        PrefsHelper.putBoolean(KEY_HEADER_TIP, visible);
    }

    public static boolean isAssociate() {
        return PrefsHelper.getBoolean(KEY_ASSOCIATE, false);
    }

    public static void setAssociate(boolean associate) {
        PrefsHelper.putBoolean(KEY_ASSOCIATE, associate);
    }

    public static int getMinimumVersion() {
        return PrefsHelper.getInt(KEY_MIN_MAIN_APP_VERSION, DEFAULT_MIN_MAIN_APP_VERSION);
    }

    public static void setMinimumVersion(int version) {
        PrefsHelper.putInt(KEY_MIN_MAIN_APP_VERSION, version);
    }

    /** The main-app package chosen before, or an empty string. */
    public static String getSavedMainAppPackage() {
        return PrefsHelper.getString(KEY_MAIN_APP_PACKAGE, "");
    }

    public static String getDefaultMainAppPackage() {
        return BaseApp.getInstance().getString(R.string.security_main_app_package);
    }

    /** Keeps the device init state (its JSON) for later starts. */
    public static synchronized void record(String initStateJson) {
        PrefsHelper.putString(KEY_INIT_STATE, initStateJson);
        // Dropping both cached fields forces the next read to parse the new text.
        cachedJson = null;
        cachedState = null;
    }

    /** The recorded init state, or null when none was recorded (or it does not parse). */
    public static synchronized InitState getCachedSession() {
        String json = PrefsHelper.getString(KEY_INIT_STATE, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Parsing runs only when the stored text differs from the last text parsed. Whatever
        // fromJson returned, even null, is reused until the text changes.
        if (!json.equals(cachedJson)) {
            cachedState = InitState.fromJson(json);
            cachedJson = json;
        }
        return cachedState;
    }

    /** The recorded init state, else a default one. */
    public static InitState getConfig() {
        InitState state = getCachedSession();
        // Without a recorded state, a fresh default InitState is built on each call, and changes
        // made to it are not stored.
        return state != null ? state : new InitState();
    }
}
