/*
 * Gives typed access to a single private preferences file. The file is always reached through the
 * application instance, so any caller can use it without a context. Every read fetches the file
 * again, and writes use apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaroza.base.app.BaseApp;

/**
 * The app's one preferences file, {@value #PREFS_NAME}, read through the running application.
 */
public final class PrefsHelper {
    public static final String PREFS_NAME = "security_prefs";

    private PrefsHelper() {
    }

    public static SharedPreferences getPrefs() {
        Context context = BaseApp.getInstance();
        if (context == null) {
            // Before the application exists there is no context, so this fails loudly instead of
            // returning null.
            throw new IllegalStateException("The application is not created yet");
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk later, so a following get
        // already sees the new value.
        getPrefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        getPrefs().edit().remove(key).apply();
    }
}
