/*
 * Two readers for the extras that BroadcastHelper sets; a null intent gives false and null. The
 * message is whatever text the sender put in the data extra.
 */
package unnamed;

import android.content.Intent;

/**
 * Reads the outcome carried by an event intent posted through {@link BroadcastHelper#sendEvent}:
 * the success flag and the message (or JSON payload).
 */
public final class ResultHelper {

    private ResultHelper() {
    }

    /** A missing flag counts as failure. */
    public static boolean isSuccess(Intent intent) {
        return intent != null && intent.getBooleanExtra(BroadcastHelper.EXTRA_FLAG, false);
    }

    public static String getMessage(Intent intent) {
        return intent == null ? null : intent.getStringExtra(BroadcastHelper.EXTRA_DATA);
    }
}
