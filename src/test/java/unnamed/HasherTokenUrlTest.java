/*
 * Pins down Hasher's token URL parsing. parseTokenUrl returns a matcher with account, secret and
 * uuid as groups 1 to 3, whatever the parameter order. It throws IllegalArgumentException for
 * null, another scheme or type, and a missing or misnamed parameter. isValidTokenUri is stricter:
 * a URL that parses can still fail it when a part is empty or the secret is not Base32.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;

/** Rules of the token URL: otpauth://totp/ACCOUNT?secret=BASE32&uuid=UUID[&more]. */
@RunWith(RobolectricTestRunner.class)
public class HasherTokenUrlTest {

    @Test
    public void parametersInAnyOrderWithExtrasGiveThreeGroupsInOrder() {
        // The parameters are out of order, an extra one is present, and the secret is lower case
        // with a space.
        Matcher m = Hasher.parseTokenUrl("otpauth://totp/alice?from=recovery&uuid=u-1&secret=jbsw y3dp");
        assertEquals(3, m.groupCount());
        assertEquals("alice", m.group(1));
        assertEquals("jbsw y3dp", m.group(2));
        assertEquals("u-1", m.group(3));
        // normalize upper-cases the secret and drops the space; the same group is also reachable
        // by the name secret.
        assertEquals("JBSWY3DP", SecretUtil.normalize(m.group("secret")));
    }

    @Test
    public void nullWrongSchemeOrMissingParameterIsRejected() {
        String[] bad = {
                null,
                "https://totp/alice?secret=JBSWY3DP&uuid=u-1",
                "otpauth://hotp/alice?secret=JBSWY3DP&uuid=u-1",
                "otpauth://totp/alice?secret=JBSWY3DP",
                "otpauth://totp/alice?mysecret=JBSWY3DP&uuid=u-1",
        };
        for (String url : bad) {
            try {
                Hasher.parseTokenUrl(url);
                fail("accepted " + url);
            } catch (IllegalArgumentException expected) {
                // Whatever parseTokenUrl rejects, isValidTokenUri must reject too.
                assertFalse(Hasher.isValidTokenUri(url));
            }
        }
    }

    @Test
    public void emptyPartsOrNonBase32SecretParseButAreNotValid() {
        assertTrue(Hasher.isValidTokenUri("otpauth://totp/alice?secret=JBSWY3DP&uuid=u-1"));
        assertFalse(Hasher.isValidTokenUri("otpauth://totp/?secret=JBSWY3DP&uuid=u-1"));
        assertFalse(Hasher.isValidTokenUri("otpauth://totp/alice?secret=&uuid=u-1"));
        // The digits 1, 8, 9 and 0 are outside the Base32 alphabet.
        assertFalse(Hasher.isValidTokenUri("otpauth://totp/alice?secret=JBSW1890&uuid=u-1"));
        assertFalse(Hasher.isValidTokenUri("otpauth://totp/alice?secret=JBSWY3DP&uuid="));
    }
}
