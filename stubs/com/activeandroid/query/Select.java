/*
 * Stand-in for ActiveAndroid (com.activeandroid), a library no registry here serves: a small
 * working replacement on Android's SQLite with only the members this app calls.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/** {@code new Select().from(Type.class)...execute()}: all columns of the matching rows. */
public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
