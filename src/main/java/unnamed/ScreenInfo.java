/*
 * Static display values shared across the app; each one is 0 until it is filled.
 */
package unnamed;

import android.content.Context;

/**
 * Snapshot of the display metrics, filled by ScreenMetricsUtils.updateScreenMetrics.
 */
public final class ScreenInfo {

    public static float density;
    public static int densityDpi;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenWidthDp;
    public static int screenHeightDp;

    private ScreenInfo() {
    }

    /**
     * Uses the context's live density, not the stored field: 300 px at density 2.0 gives 150 dp.
     */
    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
