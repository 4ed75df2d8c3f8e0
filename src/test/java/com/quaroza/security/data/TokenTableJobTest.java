/*
 * Uses the TokenItem table through ActiveAndroid queries. Adding a key replaces any row with the
 * same uuid, the list is ordered newest first by id, and deleteAll empties the table. Rows survive
 * closing and reopening the database with the configuration TokenProvider builds.
 */
package com.quaroza.security.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The token table behind the token list and the pattern reset, opened by the
 * Application at start.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenTableJobTest {

    /** What TokenListActivity.addSecurityKey does for a key. */
    private static TokenItem addKey(String secret, String account, String uuid) {
        // Deleting by uuid first keeps at most one row per uuid; adding the same uuid again
        // replaces the row instead of duplicating it.
        new Delete().from(TokenItem.class).where("uuid=?", uuid).execute();
        TokenItem item = new TokenItem(secret, account, uuid, null);
        item.save();
        return item;
    }

    private static List<TokenItem> newestFirst() {
        // Newest first relies on later saves getting larger ids.
        return new Select().from(TokenItem.class).orderBy(TokenItem.getIdName() + " DESC").execute();
    }

    @Test
    public void saveReplaceByUuidListNewestFirstCountAndDeleteAll() {
        addKey("AAAA", "111", "u1");
        addKey("BBBB", "222", "u2");
        // Trace: rows u1 and u2 exist. Adding u1 again deletes the first row and inserts a new one
        // with a larger id, so the list becomes u1 (CCCC), then u2.
        TokenItem again = addKey("CCCC", "333", "u1");
        again.alias = "renamed";
        // A second save of an already saved item updates its row. The count stays 2 and the id is
        // unchanged, which the id check below confirms.
        again.save();

        List<TokenItem> tokens = newestFirst();
        assertEquals(2, tokens.size());
        assertEquals(2, TokenItem.getRecordCount());
        assertEquals("u1", tokens.get(0).uuid);
        assertEquals("CCCC", tokens.get(0).secretKey);
        assertEquals("renamed", tokens.get(0).alias);
        assertEquals("u2", tokens.get(1).uuid);
        assertEquals(again.getId(), tokens.get(0).getId());

        TokenItem.deleteAll();
        assertEquals(0, TokenItem.getRecordCount());
        assertTrue(new Select().from(TokenItem.class).execute().isEmpty());
    }

    @Test
    public void tokensOutliveReopeningTheDatabase() {
        addKey("AAAA", "111", "u1");
        // After dispose the count reads 0 instead of throwing.
        ActiveAndroid.dispose();
        assertEquals("a closed database counts as empty", 0, TokenItem.getRecordCount());

        // Reopening with the provider's configuration finds the row written before dispose, so the
        // data lives in the database file, not in memory.
        ActiveAndroid.initialize(TokenProvider.createConfiguration(RuntimeEnvironment.getApplication()));
        assertEquals(1, TokenItem.getRecordCount());
        assertEquals("111", newestFirst().get(0).phoneNumber);
    }
}
