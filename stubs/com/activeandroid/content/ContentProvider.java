/*
 * Stand-in for ActiveAndroid (com.activeandroid), a library no registry here serves: a small
 * working replacement on Android's SQLite with only the members this app calls.
 */
package com.activeandroid.content;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Configuration;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.List;

/**
 * Read-only provider over the model tables of getConfiguration(): on its authority,
 * {@code content://<authority>/<table>} lists a table and {@code content://<authority>/<table>/<id>}
 * gives one row (table names match ignoring case). Writes are refused.
 */
public abstract class ContentProvider extends android.content.ContentProvider {
    private String[] authorities = new String[0];

    public abstract Configuration getConfiguration();

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        if (info != null && info.authority != null) {
            authorities = info.authority.split(";");
        }
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        ActiveAndroid.initialize(getConfiguration());
        return true;
    }

    private boolean ownsAuthority(String authority) {
        for (String a : authorities) {
            if (a.equals(authority)) {
                return true;
            }
        }
        return false;
    }

    /** The table the uri names, or null when the uri is not one of this provider's. */
    private TableInfo tableOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (!ownsAuthority(uri.getAuthority()) || segments.isEmpty() || segments.size() > 2) {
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
        if (info == null) {
            return null;
        }
        String kind = uri.getPathSegments().size() == 2 ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/";
        return kind + "vnd." + uri.getAuthority() + "." + info.getTableName().toLowerCase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        TableInfo info = tableOf(uri);
        if (info == null) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        String where = selection;
        String[] args = selectionArgs;
        if (uri.getPathSegments().size() == 2) {
            long id = ContentUris.parseId(uri);
            where = info.getIdName() + "=?" + (selection != null ? " AND (" + selection + ")" : "");
            int extra = selectionArgs != null ? selectionArgs.length : 0;
            args = new String[extra + 1];
            args[0] = String.valueOf(id);
            if (extra > 0) {
                System.arraycopy(selectionArgs, 0, args, 1, extra);
            }
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(info.getTableName());
        // Rejects selections that try to close the WHERE clause and run more SQL.
        builder.setStrict(true);
        Cursor cursor = builder.query(Cache.openDatabase(), projection, where, args, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read-only provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only provider");
    }
}
