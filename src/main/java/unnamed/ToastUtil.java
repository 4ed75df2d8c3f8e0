/*
 * Shows short toasts on the application context from any thread, and skips them while the app is
 * flagged as being in the background.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.quaroza.base.app.BaseApp;

/**
 * Short toasts on the application context. Calls from other threads are posted to the main
 * thread. While the app is marked as in the background, toasts are dropped.
 */
public final class ToastUtil {

    /**
     * Volatile because one thread writes the flag and whichever thread calls show reads it.
     */
    private static volatile boolean inBackground;

    private ToastUtil() {
    }

    public static void setInBackground(boolean background) {
        inBackground = background;
    }

    public static void show(int resId) {
        show(ResUtil.getString(resId));
    }

    public static void showToast(int resId) {
        show(resId);
    }

    /**
     * Null or empty text shows nothing.
     */
    public static void show(final String text) {
        if (TextUtils.isEmpty(text) || inBackground || BaseApp.getInstance() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            // The posted call goes through show again, so the background flag is checked once more
            // on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        }
    }
}
