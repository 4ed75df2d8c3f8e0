/*
 * Static helpers that read strings, booleans, drawables and colors from the application context,
 * plus helpers that resolve theme attributes against a given context's theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.quaroza.base.app.BaseApp;

/**
 * Resource lookups. The static forms read the application's resources, so they follow the locale
 * the application context carries.
 */
public final class ResUtil {

    private ResUtil() {
    }

    public static Context getContext() {
        return BaseApp.getInstance();
    }

    /**
     * Without args the raw string; with args it is formatted like {@link Context#getString(int, Object...)}.
     */
    public static String getString(int resId, Object... args) {
        // With no args the string is not formatted, so a literal "%" in it is returned as is.
        if (args == null || args.length == 0) {
            return getContext().getString(resId);
        }
        return getContext().getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        // Always formats with the locale of the application's configuration, so numbers follow the
        // app language. Even with no args, "%%" still becomes "%".
        return String.format(getContext().getResources().getConfiguration().locale,
                getContext().getString(resId), args);
    }

    /**
     * Formats the string, then reads HTML tags in the result as styling.
     */
    public static CharSequence formatText(int resId, Object... args) {
        // The arguments are inserted before HTML parsing, so any tags inside them are parsed as
        // well.
        return Html.fromHtml(formatString(resId, args), Html.FROM_HTML_MODE_LEGACY);
    }

    public static boolean getBoolean(int resId) {
        return getContext().getResources().getBoolean(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Id 0 gives null, so callers can use it to clear an image.
     */
    public static Drawable getDrawable(int resId) {
        if (resId == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(getContext(), resId);
    }

    /**
     * The theme value of attr with references resolved; an attribute the theme lacks leaves the
     * value empty (type TYPE_NULL, data 0).
     */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value;
    }

    public static int resolveAttrColor(Context context, int attr) {
        TypedValue value = resolveAttribute(context, attr);
        // The attribute points at a color resource, such as a color state list, whose default
        // color is read through ContextCompat.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        // A literal color in the theme is held directly in data; an unresolved attribute gives 0,
        // which is transparent.
        return value.data;
    }

    /**
     * The resource id behind attr, or 0 when the theme holds a plain value or nothing.
     */
    public static int resolveAttrResId(Context context, int attr) {
        return resolveAttribute(context, attr).resourceId;
    }

    public static int resolveAttrResource(Context context, int attr) {
        // Returns the same result as resolveAttrResId.
        return resolveAttrResId(context, attr);
    }
}
