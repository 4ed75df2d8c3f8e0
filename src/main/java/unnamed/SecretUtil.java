/*
 * Normalizes a base32 secret entered by the user with one regex removal and one validity check.
 */
package unnamed;

import java.util.Locale;

/**
 * Cleans up a base32 secret as typed or scanned: spaces, dashes and '=' padding go, letters are
 * upper-cased. A secret with any other character than A-Z and 2-7 left normalizes to "" so callers
 * can reject it with one empty check.
 */
public class SecretUtil {
    private SecretUtil() {
    }

    public static String normalize(String secret) {
        if (secret == null) return "";
        // Locale.US keeps "i" from becoming a dotted capital under a Turkish default. Example: "ab
        // cd-ef==" gives "ABCDEF".
        String cleaned = secret.replaceAll("[\\s\\-=]", "").toUpperCase(Locale.US);
        if (!cleaned.matches("[A-Z2-7]*")) return "";
        return cleaned;
    }
}
