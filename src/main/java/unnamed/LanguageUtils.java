/*
 * Turns the app's language tag into one of three codes for the web pages' lang parameter. It
 * parses the tag as a Locale, then picks the code by language, script and country.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Maps a language tag (as LocaleUtil.getLanguage gives it) to the language code the web pages
 * take in their "lang" parameter.
 */
public class LanguageUtils {

    public static final String LANG_EN = "en_US";
    public static final String LANG_ZH_CN = "zh_CN";
    public static final String LANG_ZH_TW = "zh_TW";

    /**
     * Chinese in a traditional script or region gives zh_TW, any other Chinese zh_CN, everything
     * else en_US. An empty tag means the default locale.
     */
    public static String getLangCode(String lang) {
        // forLanguageTag reads the dash form, so a tag such as "zh_TW" is turned into "zh-TW"
        // before parsing.
        Locale locale = TextUtils.isEmpty(lang)
                ? Locale.getDefault() : Locale.forLanguageTag(lang.replace('_', '-'));
        if (!"zh".equals(locale.getLanguage())) {
            return LANG_EN;
        }
        String script = locale.getScript();
        String country = locale.getCountry();
        // For example, "zh-Hant" and "zh-HK" give zh_TW, while "zh-CN" and a bare "zh" give zh_CN.
        if ("Hant".equals(script) || "TW".equals(country) || "HK".equals(country)
                || "MO".equals(country)) {
            return LANG_ZH_TW;
        }
        return LANG_ZH_CN;
    }
}
