/*
 * Changes the window's status bar colour or the decor view's system UI flags, then calls back the
 * activity if it implements StatusBarHost, so it reacts after the change is applied.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status and navigation bar colour and icon style. Activities that implement StatusBarHost hear
 * about each change.
 */
public final class StatusBarUtil {

    /**
     * Implemented by an activity that wants a callback after each colour or style change made
     * here.
     */
    public interface StatusBarHost {
        void onStatusUpdate();
    }

    private StatusBarUtil() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window paints the bar colour itself only when it draws system bar backgrounds and
        // the status bar is not translucent, so both flags are set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
        notifyHost(activity);
    }

    /**
     * lightStatusBar asks for dark status icons (on a light bar), lightNavigationBar the same for
     * the navigation bar; fullScreen lets the content draw under the status bar.
     */
    public static void setStatusBarStyle(Activity activity, boolean lightStatusBar, boolean fullScreen,
                                         boolean lightNavigationBar) {
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags, so bits this method does not own stay as they were.
        int flags = decor.getSystemUiVisibility();
        flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, lightStatusBar);
        flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, lightNavigationBar);
        flags = set(flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, fullScreen);
        decor.setSystemUiVisibility(flags);
        notifyHost(activity);
    }

    /**
     * Sets or clears every bit of bits: flags 0b0110, bits 0b0010 and on false give 0b0100.
     */
    private static int set(int flags, int bits, boolean on) {
        return on ? flags | bits : flags & ~bits;
    }

    private static void notifyHost(Activity activity) {
        if (activity instanceof StatusBarHost) {
            ((StatusBarHost) activity).onStatusUpdate();
        }
    }
}
