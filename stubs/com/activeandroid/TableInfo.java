/*
 * Stand-in for ActiveAndroid (com.activeandroid), a library no registry here serves: a small
 * working replacement on Android's SQLite with only the members this app calls.
 */
package com.activeandroid;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Table of a Model class: named after the class, row id column "Id", one column per @Column field. */
public final class TableInfo {
    public static final String ID_NAME = "Id";

    private final Class<? extends Model> type;
    private final String tableName;
    private final Map<Field, String> columns = new LinkedHashMap<>();

    TableInfo(Class<? extends Model> type) {
        this.type = type;
        // Always the simple class name, with id column Id; ActiveAndroid takes both from the
        // @Table annotation when a class has one.
        this.tableName = type.getSimpleName();
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(c);
        }
        Collections.reverse(hierarchy);
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                columns.put(field, column.name().isEmpty() ? field.getName() : column.name());
            }
        }
    }

    public Class<? extends Model> getType() {
        return type;
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdName() {
        return ID_NAME;
    }

    Map<Field, String> getColumns() {
        return columns;
    }

    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (").append(ID_NAME).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> e : columns.entrySet()) {
            sql.append(", ").append(e.getValue()).append(' ').append(sqlType(e.getKey().getType()));
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class
                || t == byte.class || t == Byte.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }
}
