/*
 * Stand-in for net.tushar.util.otp.OtpGenerator, a time-based one-time password library that no
 * package registry serves. This is a small working replacement with only the members the app
 * calls: RFC 6238 TOTP codes (HMAC-SHA1, 30 second steps, 6 digits) from a base32 secret, with the
 * clock taken from the app's TimeConfig (system time plus the stored time correction).
 */
package net.tushar.util.otp;

import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.TimeConfig;

public class OtpGenerator {
    public static final int TIME_STEP_SECONDS = 30;
    public static final int DIGITS = 6;
    private static final int[] POWERS = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final TimeConfig clock;

    public OtpGenerator(TimeConfig clock) {
        this.clock = clock;
    }

    public TimeConfig getClock() {
        return clock;
    }

    /**
     * The current code for a base32 secret, zero-padded to 6 digits.
     *
     * @throws IllegalArgumentException when the secret is not base32
     */
    public String computePin(String secret) {
        long counter = clock.currentTimeMillis() / 1000 / TIME_STEP_SECONDS;
        return computeHotp(decodeBase32(secret), counter, DIGITS);
    }

    /**
     * Seconds until the current code changes, 1 to 30.
     */
    public int getSecondsRemaining() {
        long seconds = Math.floorMod(clock.currentTimeMillis() / 1000, (long) TIME_STEP_SECONDS);
        return (int) (TIME_STEP_SECONDS - seconds);
    }

    /** RFC 4226 HOTP with HMAC-SHA1 and dynamic truncation. */
    static String computeHotp(byte[] key, long counter, int digits) {
        byte[] message = new byte[8];
        for (int i = 7; i >= 0; i--) {
            message[i] = (byte) (counter & 0xff);
            counter >>>= 8;
        }
        byte[] hash;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "RAW"));
            hash = mac.doFinal(message);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        int offset = hash[hash.length - 1] & 0xf;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        String code = Integer.toString(binary % POWERS[digits]);
        StringBuilder sb = new StringBuilder(digits);
        for (int i = code.length(); i < digits; i++) sb.append('0');
        return sb.append(code).toString();
    }

    /** RFC 4648 base32 without padding; spaces, dashes and '=' are ignored, case-insensitive. */
    static byte[] decodeBase32(String text) {
        String s = text.replaceAll("[\\s\\-=]", "").toUpperCase(Locale.US);
        if (s.isEmpty()) throw new IllegalArgumentException("empty secret");
        byte[] out = new byte[s.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (int i = 0; i < s.length(); i++) {
            int v = BASE32.indexOf(s.charAt(i));
            if (v < 0) throw new IllegalArgumentException("not base32: " + s.charAt(i));
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return out;
    }
}
