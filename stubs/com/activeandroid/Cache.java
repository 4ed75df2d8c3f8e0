/*
 * Stand-in for ActiveAndroid (com.activeandroid), a library no registry here serves: a small
 * working replacement on Android's SQLite with only the members this app calls.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/** Holds the open database and the table of each model class. */
public final class Cache {
    private static final Map<Class<? extends Model>, TableInfo> TABLES = new HashMap<>();
    private static Context context;
    private static SQLiteOpenHelper helper;

    private Cache() {
    }

    /**
     * Opens the database of the configuration and creates its tables. A second call for the same
     * application keeps the open database; a call for another application (a new process or a new
     * test) closes the old one first.
     */
    public static synchronized void initialize(final Configuration configuration) {
        Context appContext = configuration.getContext();
        if (helper != null) {
            // ActiveAndroid returns at once when already initialized; this stub re-creates tables
            // here and reopens the database for another context.
            if (context == appContext) {
                createTables(helper.getWritableDatabase(), configuration);
                return;
            }
            dispose();
        }
        context = appContext;
        helper = new SQLiteOpenHelper(appContext, configuration.getDatabaseName(), null,
                configuration.getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, configuration);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // ActiveAndroid runs the migration scripts in assets on upgrade; this stub only
                // creates tables that are missing.
                createTables(db, configuration);
            }
        };
        createTables(helper.getWritableDatabase(), configuration);
    }

    private static void createTables(SQLiteDatabase db, Configuration configuration) {
        for (Class<? extends Model> type : configuration.getModelClasses()) {
            db.execSQL(getTableInfo(type).createTableSql());
        }
    }

    public static synchronized void dispose() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        context = null;
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        return helper.getWritableDatabase();
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = TABLES.get(type);
        if (info == null) {
            info = new TableInfo(type);
            TABLES.put(type, info);
        }
        return info;
    }
}
