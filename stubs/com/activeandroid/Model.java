/*
 * Stand-in for ActiveAndroid (com.activeandroid), a library no registry here serves: a small
 * working replacement on Android's SQLite with only the members this app calls.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * A row of the table of its class. save() inserts a new row or updates the row this object was
 * loaded from or saved to; delete() removes it. Values go to SQLite as parameters.
 */
public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        for (Map.Entry<Field, String> column : info.getColumns().entrySet()) {
            putValue(values, column.getValue(), readField(column.getKey()));
        }
        if (mId == null) {
            // insertOrThrow throws when the insert fails, whereas ActiveAndroid's save uses
            // insert, which returns -1.
            mId = Cache.openDatabase().insertOrThrow(info.getTableName(), null, values);
        } else {
            int updated = Cache.openDatabase().update(info.getTableName(), values,
                    info.getIdName() + "=?", new String[]{String.valueOf(mId)});
            // A missing row is inserted again under the old id here; ActiveAndroid's save only
            // updates.
            if (updated == 0) {
                values.put(info.getIdName(), mId);
                mId = Cache.openDatabase().insertOrThrow(info.getTableName(), null, values);
            }
        }
        // No content change is notified here, unlike ActiveAndroid, which notifies the resolver
        // after each save.
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = Cache.getTableInfo(getClass());
        Cache.openDatabase().delete(info.getTableName(), info.getIdName() + "=?",
                new String[]{String.valueOf(mId)});
        mId = null;
    }

    /** Fills this object from the cursor's current row (columns the cursor lacks are left alone). */
    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = Cache.getTableInfo(getClass());
        int idIndex = cursor.getColumnIndex(info.getIdName());
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        for (Map.Entry<Field, String> column : info.getColumns().entrySet()) {
            int index = cursor.getColumnIndex(column.getValue());
            if (index >= 0) {
                writeField(column.getKey(), cursor, index);
            }
        }
    }

    private Object readField(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            // Other types, a referenced Model included, are stored as toString() text here;
            // ActiveAndroid stores a referenced Model as its id.
            values.put(key, value.toString());
        }
    }

    private void writeField(Field field, Cursor cursor, int index) {
        Class<?> t = field.getType();
        boolean isNull = cursor.isNull(index);
        try {
            if (t == String.class) {
                field.set(this, isNull ? null : cursor.getString(index));
            } else if (t == int.class) {
                field.setInt(this, cursor.getInt(index));
            } else if (t == long.class) {
                field.setLong(this, cursor.getLong(index));
            } else if (t == short.class) {
                field.setShort(this, cursor.getShort(index));
            } else if (t == boolean.class) {
                field.setBoolean(this, cursor.getInt(index) != 0);
            } else if (t == float.class) {
                field.setFloat(this, cursor.getFloat(index));
            } else if (t == double.class) {
                field.setDouble(this, cursor.getDouble(index));
            } else if (t == Integer.class) {
                field.set(this, isNull ? null : cursor.getInt(index));
            } else if (t == Long.class) {
                field.set(this, isNull ? null : cursor.getLong(index));
            } else if (t == Boolean.class) {
                field.set(this, isNull ? null : cursor.getInt(index) != 0);
            } else if (t == Float.class) {
                field.set(this, isNull ? null : cursor.getFloat(index));
            } else if (t == Double.class) {
                field.set(this, isNull ? null : cursor.getDouble(index));
            } else if (t == byte[].class) {
                field.set(this, isNull ? null : cursor.getBlob(index));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
