/*
 * Writes a caught throwable to logcat with its message (or class name) and stack trace; null is
 * ignored.
 */
package unnamed;

import android.util.Log;

/** Logs errors that are caught and not otherwise reported. */
public final class ErrorLog {

    public static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    public static void log(Throwable e) {
        if (e != null) {
            Log.e(TAG, Hasher.getErrorMsg(e), e);
        }
    }
}
