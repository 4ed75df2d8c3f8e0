/*
 * Writes debug lines to logcat; a null message prints as the word "null".
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message == null ? "null" : message);
    }
}
