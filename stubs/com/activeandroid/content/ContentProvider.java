/*
 * Stand-in for ActiveAndroid (com.activeandroid), a library no registry here serves: a small
 * working replacement on Android's SQLite with only the members this app calls.
 */
package com.activeandroid.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Configuration;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.List;

/**
 * Provider over the model tables of getConfiguration(): {@code content://<authority>/<table>} lists
 * a table (table names match ignoring case). The app only queries it; writes are not supported.
 */
public abstract class ContentProvider extends android.content.ContentProvider {

    /**
     * Abstract here; ActiveAndroid's provider supplies a default Configuration built from its
     * context.
     */
    public abstract Configuration getConfiguration();

    @Override
    public boolean onCreate() {
        ActiveAndroid.initialize(getConfiguration());
        return true;
    }

    /** The table the uri names, or null when no model table has that name. */
    private TableInfo tableOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Only table paths match here; ActiveAndroid's provider also matches table/id for one row.
        if (segments.size() != 1) {
            return null;
        }
        for (Class<? extends Model> type : getConfiguration().getModelClasses()) {
            TableInfo info = Cache.getTableInfo(type);
            if (info.getTableName().equalsIgnoreCase(segments.get(0))) {
                return info;
            }
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        TableInfo info = tableOf(uri);
        return info == null ? null
                : "vnd.android.cursor.dir/vnd." + uri.getAuthority() + "." + info.getTableName().toLowerCase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        TableInfo info = tableOf(uri);
        if (info == null) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        Cursor cursor = Cache.openDatabase().query(info.getTableName(), projection, selection, selectionArgs,
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes throw here; ActiveAndroid's provider inserts, updates and deletes rows and
        // notifies observers.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
