/*
 * Persists token records (secret key, phone number, uuid, alias) as an ActiveAndroid model and
 * adds static helpers that act on the whole table: delete all rows, the id column name, and a raw
 * COUNT(*) row count. Each helper resolves the table through ActiveAndroid's Cache, so the model
 * must be registered in the active configuration first.
 */
package com.quaroza.security.data;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Delete;

public class TokenItem extends Model
{
    public int id  = 1;
    @Column
    public String secretKey;

    @Column
    public String phoneNumber;
    @Column
    public String uuid;
    @Column
    public String alias;
    public TokenItem()
    {
        super();
    }

    public TokenItem(String secretKey, String phoneNumber, String uuid, String alias)
    {
        super();
        this.secretKey = secretKey;
        this.phoneNumber = phoneNumber;
        this.uuid = uuid;
        this.alias = alias;
    }

    public static final void deleteAll()
    {
        new Delete().from(TokenItem.class).execute();
    }

    public static String getIdName()
    {
        return Cache.getTableInfo(TokenItem.class).getIdName();
    }

    public static final int getRecordCount()
    {
        TableInfo tableInfo = Cache.getTableInfo(TokenItem.class);
        // COUNT(*) returns one row even for an empty table, and try-with-resources closes the
        // cursor.
        try(Cursor cursor = Cache.openDatabase().rawQuery("SELECT COUNT(*) FROM " + tableInfo.getTableName(), null))
        {
            int count;
            if(cursor != null)
            {
                boolean hasRow = cursor.moveToNext();
                count = 0;
                if(hasRow)
                {
                    count = cursor.getInt(0);
                }
                return count;
            }
            return 0;
        }
        catch(Exception e)
        {
            // Errors are printed and reported as 0, which looks the same as an empty table.
            e.printStackTrace();
        }
        return 0;
    }

}
