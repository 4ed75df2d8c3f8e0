/*
 * Keeps the app's language choice as an index into a fixed locale list in the preferences, and
 * pushes the chosen locale into Locale.getDefault and resource configurations. setLanguageIndex
 * stores the choice and applies it at once, and setupLocale applies it to the application.
 * isLocaleChanged is called with the locale a screen was built in; it re-applies the choice to
 * that context and reports whether the screen is stale. Index 0 resolves through the device
 * configuration, so following the system keeps tracking it even after the app's resources were
 * changed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.quaroza.base.app.BaseApp;
import com.quaroza.security.R;

import java.util.Locale;

/**
 * The app's language choice. Index 0 follows the system language; the other indexes name a fixed
 * locale. The index is stored in the preference {@value #KEY_LANGUAGE_INDEX}, so it survives a
 * restart, and is applied to a context's resources (and the application's) by setupLocale and
 * isLocaleChanged.
 */
public class LocaleUtil {

    public static final String KEY_LANGUAGE_INDEX = "language_index";

    /** null = follow the system. The order is the order of the language list. */
    private static final Locale[] LOCALES = {null, Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE};

    public static int getLanguageIndex() {
        int index = PrefsHelper.getInt(KEY_LANGUAGE_INDEX, 0);
        // A stored value outside the list, such as 5, reads as 0, which means following the
        // system.
        return index >= 0 && index < LOCALES.length ? index : 0;
    }

    /**
     * Stores the choice and applies it to the application at once; open activities pick it up
     * through isLocaleChanged. An index outside the list is ignored.
     */
    public static void setLanguageIndex(int index) {
        if (index < 0 || index >= LOCALES.length) {
            return;
        }
        PrefsHelper.putInt(KEY_LANGUAGE_INDEX, index);
        setupLocale();
    }

    /** The list entries: "follow system" in the current language, then each language in itself. */
    public static String[] getLanguageNames() {
        String[] names = new String[LOCALES.length];
        names[0] = ResUtil.getString(R.string.text_language_follow_system);
        for (int i = 1; i < LOCALES.length; i++) {
            // Each name is shown in its own language, so the English entry reads "English"
            // whatever the current locale is.
            names[i] = LOCALES[i].getDisplayLanguage(LOCALES[i]);
        }
        return names;
    }

    public static String getLanguageName() {
        return getLanguageNames()[getLanguageIndex()];
    }

    public static Locale getSystemLocale() {
        // Resources.getSystem carries the device configuration, which applyLocale never touches,
        // so this gives the real system language.
        Configuration conf = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !conf.getLocales().isEmpty()) {
            return conf.getLocales().get(0);
        }
        return conf.locale != null ? conf.locale : Locale.getDefault();
    }

    /** The locale the app shows: the chosen one, or the system's when following the system. */
    public static Locale getLocale() {
        Locale locale = LOCALES[getLanguageIndex()];
        return locale != null ? locale : getSystemLocale();
    }

    /** Language tag of the locale the app shows, for example "en" or "zh-CN". */
    public static String getLanguage() {
        return getLocale().toLanguageTag();
    }

    /** Applies the chosen locale to the application's resources and the default locale. */
    public static void setupLocale() {
        Locale locale = getLocale();
        Locale.setDefault(locale);
        applyLocale(BaseApp.getInstance(), locale);
    }

    /**
     * Brings the context's resources (and the application's) to the chosen locale, and tells
     * whether the given locale, the one a screen was built in, differs from it.
     */
    public static boolean isLocaleChanged(Context context, Locale locale) {
        Locale target = getLocale();
        if (!target.equals(Locale.getDefault())) {
            Locale.setDefault(target);
        }
        applyLocale(context, target);
        Context app = context.getApplicationContext();
        // The application context is updated too, so the static ResUtil lookups match the screen.
        if (app != null && app != context) {
            applyLocale(app, target);
        }
        // Example: when following the system, with the device in French and a screen built in
        // English, this returns true.
        return !target.equals(locale);
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Context context, Locale locale) {
        if (context == null) {
            return;
        }
        Resources res = context.getResources();
        Configuration current = res.getConfiguration();
        // Returns early when the locale already matches, so calling this on every screen start
        // triggers no update in that case.
        if (locale.equals(current.locale)) {
            return;
        }
        // A copy of the current configuration is used, so everything except the locale stays as it
        // was.
        Configuration conf = new Configuration(current);
        conf.setLocale(locale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
