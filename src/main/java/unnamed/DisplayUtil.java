/*
 * Converts dp and sp to pixels through TypedValue.applyDimension, using either a context's display
 * metrics or the system ones.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Unit conversions. The forms without a context use the system display metrics.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    private static DisplayMetrics systemMetrics() {
        // Resources.getSystem() needs no context, which lets the context-free forms run from
        // anywhere.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, systemMetrics());
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // At density 2.75, 10 dp is 27.5 px, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static float spToPx(Context context, float sp) {
        // Scaled pixels follow the font scale as well as the density, and the result is not
        // rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Same as {@link #dpToPx(float)}.
     */
    public static float toPx(float dp) {
        return dpToPx(dp);
    }
}
