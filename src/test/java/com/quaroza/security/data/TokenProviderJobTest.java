/*
 * Registers TokenProvider under the manifest's authority and saves two TokenItem rows through the
 * model. It then reads them back through a ContentResolver, the way another app would, checking
 * column order, row order and a null alias.
 */
package com.quaroza.security.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another app reads the token table through the manifest's provider authority. */
@RunWith(RobolectricTestRunner.class)
public class TokenProviderJobTest {
    private static final String AUTHORITY = "com.quaroza.security.tokens";
    private static final Uri TOKENS = Uri.parse("content://" + AUTHORITY + "/tokenitem");

    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Must run before any query; otherwise the resolver has no provider for this authority.
        Robolectric.setupContentProvider(TokenProvider.class, AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void queryOnAuthorityReturnsSavedTokens() {
        new TokenItem("JBSWY3DPEHPK3PXP", "13800000001", "uuid-1", "work").save();
        new TokenItem("GEZDGNBVGY3TQOJQ", "13800000002", "uuid-2", null).save();

        // The projection fixes the cursor indexes: 0 is phoneNumber, 1 is uuid, 2 is alias.
        // Ascending id returns rows in save order. try-with-resources closes the cursor even if an
        // assertion fails.
        try (Cursor cursor = resolver.query(TOKENS, new String[]{"phoneNumber", "uuid", "alias"},
                null, null, TokenItem.getIdName() + " ASC")) {
            assertEquals(2, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals("13800000001", cursor.getString(0));
            assertEquals("uuid-1", cursor.getString(1));
            assertEquals("work", cursor.getString(2));
            assertTrue(cursor.moveToNext());
            assertEquals("uuid-2", cursor.getString(1));
            // A null alias comes back as SQL NULL, not as an empty string.
            assertTrue(cursor.isNull(2));
        }
    }
}
