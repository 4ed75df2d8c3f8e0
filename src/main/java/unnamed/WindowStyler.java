/*
 * Static helpers for activity windows and fragments: a transparent edge-to-edge status bar,
 * class-name log tags, and placing a fragment in a container.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Window set-up for full-window screens, log tags and fragment placement.
 */
public final class WindowStyler {

    private WindowStyler() {
    }

    /**
     * Lets the content draw behind a transparent status bar. Call before setContentView.
     */
    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Replaces the whole flag set instead of merging it, so light status or navigation icon
        // flags set earlier are cleared.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static String getTag(Object owner) {
        // Uses only the simple name, so same-named classes in different packages share a tag.
        return owner.getClass().getSimpleName();
    }

    /**
     * Puts fragment into the container, replacing whatever the container held.
     */
    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        // Not added to the back stack; commit runs later and throws if the activity state is
        // already saved.
        fm.beginTransaction().replace(containerId, fragment).commit();
    }
}
