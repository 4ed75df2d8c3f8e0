/*
 * Stand-in for ActiveAndroid (com.activeandroid), a library no registry here serves: a small
 * working replacement on Android's SQLite with only the members this app calls.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The FROM part of a Select or Delete. where() clauses are joined with AND; their values are
 * bound as parameters, never written into the SQL text.
 */
public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        if (values != null) {
            for (Object value : values) {
                args.add(toArg(value));
            }
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    private static String toArg(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return value.toString();
    }

    private String tableName() {
        return Cache.getTableInfo(type).getTableName();
    }

    private String whereSql() {
        return where.length() > 0 ? " WHERE " + where : "";
    }

    private String[] argArray() {
        return args.toArray(new String[0]);
    }

    /**
     * A Select returns the rows as model objects, in orderBy order; a Delete removes the rows and
     * returns an empty list.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> result = new ArrayList<>();
        if (delete) {
            Cache.openDatabase().delete(tableName(), where.length() > 0 ? where.toString() : null, argArray());
            // ActiveAndroid returns null for a Delete and notifies observers; this stub returns an
            // empty list and notifies nobody.
            return result;
        }
        String sql = "SELECT * FROM " + tableName() + whereSql()
                + (orderBy != null ? " ORDER BY " + orderBy : "");
        try (Cursor cursor = Cache.openDatabase().rawQuery(sql, argArray())) {
            while (cursor.moveToNext()) {
                T item;
                try {
                    // Each row gets a new object here; ActiveAndroid reuses a cached object with
                    // the same id.
                    item = (T) type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No default constructor: " + type, e);
                }
                item.loadFromCursor(cursor);
                result.add(item);
            }
        }
        return result;
    }
}
