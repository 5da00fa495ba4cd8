/*
 * Wraps single SQLite operations on a named table. Each method opens the table through a new
 * AppDbHelper whose file name is the table name itself.
 */
package com.dranelia.changningApp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class TableStore {
    public static long insertRow(Context context, String tableName, ContentValues values) {
        AppDbHelper helper = new AppDbHelper(context, tableName);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Returns the new row id, or -1 when the insert fails.
        long id = db.insert(tableName, null, values);
        db.close();
        return id;
    }

    public static Cursor queryAll(Context context, String tableName) {
        AppDbHelper helper = new AppDbHelper(context, tableName);
        SQLiteDatabase db = helper.getWritableDatabase();
        // The database is left open because the returned Cursor reads from it. Rows come newest id
        // first. The table name is placed into the SQL text, so it must be mrcc or user.
        return db.rawQuery("select * from " + tableName + " order by id desc ", null);
    }

    public static void clearTable(Context context, String tableName) {
        AppDbHelper helper = new AppDbHelper(context, tableName);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", (String) null);
        // A null where clause deletes every row but keeps the table.
        db.delete(tableName, null, null);
        db.close();
    }
}
