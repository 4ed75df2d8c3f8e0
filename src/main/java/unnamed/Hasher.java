/*
 * Static helpers for SHA-256 hex hashing of a string, a readable message for a throwable, and
 * parsing of token URLs with TOKEN_URL. Validation goes through parseTokenUrl, whose exception
 * isValidTokenUri turns into false. The secret counts as present only after SecretUtil.normalize.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pattern hashing, error texts and the token URL.
 * <p>
 * Token URL form: {@code otpauth://totp/<account>?secret=<base32>&uuid=<uuid>[&<more>]}, for example
 * {@code otpauth://totp/13800000000?secret=JBSWY3DPEHPK3PXP&uuid=2f1c...&from=tigerApp}. The query
 * parameters may come in any order; extra ones (such as the source marker {@code from=recovery})
 * are allowed.
 */
public class Hasher {
    /**
     * Three capturing groups in the order account (1), secret (2), uuid (3); the callers rely on
     * the count and the order.
     */
    public static final Pattern TOKEN_URL = Pattern.compile(
            "^otpauth://totp/(?<account>[^?/]*)\\?"
                    + "(?=(?:[^#]*&)?secret=(?<secret>[^&#]*))"
                    + "(?=(?:[^#]*&)?uuid=(?<uuid>[^&#]*))"
                    + "[^#]*$", Pattern.CASE_INSENSITIVE);

    private Hasher() {
    }

    /**
     * SHA-256 of the pattern's digit string, as lower-case hex. Only this hash is stored.
     */
    public static String hash(String text) {
        try {
            // Every Java platform is required to support SHA-256, so the catch below is not
            // expected to run.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // UTF-8 fixes the bytes, so the same text hashes the same on every device.
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte gives two hex digits, high nibble first. Byte 0x3A gives "3a", and -1
                // gives "ff" because the mask drops the sign bits. The 32 digest bytes give 64
                // characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The throwable's message, or its class name when it has none.
     */
    public static String getErrorMsg(Throwable e) {
        if (e == null) return "";
        String message = e.getLocalizedMessage();
        // For example, an IOException without a message reads "IOException".
        return TextUtils.isEmpty(message) ? e.getClass().getSimpleName() : message;
    }

    /**
     * Matches the token URL; the returned matcher has already matched, so group(1..3) can be read.
     *
     * @throws IllegalArgumentException when the text is null or not a token URL
     */
    public static Matcher parseTokenUrl(String url) {
        if (url == null) throw new IllegalArgumentException("token url is null");
        // Surrounding whitespace is trimmed before matching. Matching ignores case, and the
        // lookaheads accept secret and uuid in either order, each preceded by the '?' or an '&'.
        Matcher matcher = TOKEN_URL.matcher(url.trim());
        if (!matcher.matches()) throw new IllegalArgumentException("not a token url");
        return matcher;
    }

    /**
     * True for a token URL whose account, secret (after normalizing) and uuid are all present.
     */
    public static boolean isValidTokenUri(String url) {
        try {
            Matcher matcher = parseTokenUrl(url);
            // The pattern accepts an empty account, secret or uuid, for example a path with
            // nothing before '?' and "secret=&uuid=" as the query, so each group is checked for
            // emptiness here.
            return !TextUtils.isEmpty(matcher.group("account"))
                    && !TextUtils.isEmpty(SecretUtil.normalize(matcher.group("secret")))
                    && !TextUtils.isEmpty(matcher.group("uuid"));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
