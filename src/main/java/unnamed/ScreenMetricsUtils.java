/*
 * Copies the context's display metrics into ScreenInfo's static fields: density, density dpi,
 * pixel width and height, and their dp equivalents from ScreenInfo.pxToDp. A null context leaves
 * every field unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenMetricsUtils {

    public static void updateScreenMetrics(final Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ScreenInfo.density = displayMetrics.density;
        ScreenInfo.densityDpi = displayMetrics.densityDpi;
        int widthPixels = displayMetrics.widthPixels;
        ScreenInfo.screenWidth = widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        ScreenInfo.screenHeight = heightPixels;
        ScreenInfo.screenWidthDp = ScreenInfo.pxToDp(context, widthPixels);
        ScreenInfo.screenHeightDp = ScreenInfo.pxToDp(context, heightPixels);
    }
}
