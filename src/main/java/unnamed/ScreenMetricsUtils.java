package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenMetricsUtils {

    /**
     * Copies a snapshot of the display metrics into the static ScreenInfo fields. A null context
     * leaves earlier values in place. Later display changes are not seen until this is called
     * again.
     */
    public static void updateScreenMetrics(final Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ScreenInfo.density = displayMetrics.density;
        ScreenInfo.densityDpi = displayMetrics.densityDpi;
        int i = displayMetrics.widthPixels;
        ScreenInfo.screenWidth = i;
        int i2 = displayMetrics.heightPixels;
        ScreenInfo.screenHeight = i2;
        ScreenInfo.screenWidthDp = ScreenInfo.pxToDp(context, i);
        ScreenInfo.screenHeightDp = ScreenInfo.pxToDp(context, i2);
    }
}
