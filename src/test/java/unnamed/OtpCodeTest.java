/*
 * Checks OtpGenerator on TimeConfig against two RFC 6238 SHA-1 vectors by moving the app's clock
 * with a correction instead of mocking time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import net.tushar.util.otp.OtpGenerator;

import org.junit.Test;

/** The code generator on the app's clock against the RFC 6238 appendix B vectors (SHA-1). */
public class OtpCodeTest {
    /** Base32 of the RFC seed "12345678901234567890". */
    private static final String RFC_SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";

    private static String codeAt(long unixSeconds) {
        // A fresh TimeConfig for each call, so corrections never add up.
        TimeConfig clock = new TimeConfig();
        // The correction moves the app's clock to the vector's time. Both times start a step
        // early enough that a few seconds of test time stay within the same 30 s step.
        clock.setCorrection((int) (unixSeconds - System.currentTimeMillis() / 1000));
        return new OtpGenerator(clock).computePin(RFC_SECRET);
    }

    @Test
    public void rfc6238Sha1VectorsTruncatedToSixDigits() {
        assertEquals("005924", codeAt(1234567890L)); // 89005924, zero-padded
        assertEquals("279037", codeAt(2000000000L)); // 69279037
    }
}
