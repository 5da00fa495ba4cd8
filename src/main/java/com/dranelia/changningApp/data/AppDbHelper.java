/*
 * Defines a SQLite schema at version 2 with two tables, mrcc and user, and creates both when a
 * database file is first opened.
 */
package com.dranelia.changningApp.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AppDbHelper extends SQLiteOpenHelper {
    public AppDbHelper(Context context, String name) {
        // The file name comes from the caller. TableStore passes the table name, so each table
        // name gets its own file, and each file holds both tables.
        super(context, name, null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table mrcc(id int,seq varchar(50),name varchar(50))");
        db.execSQL("create table  user(id int,Bid varchar(50),B_UserNo varchar(200),B_pass varchar(200),B_Name varchar(200),B_Tel varchar(50),B_Sex varchar(50),B_Cash varchar(200),B_date varchar(50),E_date varchar(50),is_UserNo int)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables and recreates them empty, so stored rows are lost.
        db.execSQL("DROP TABLE IF EXISTS user");
        db.execSQL("DROP TABLE IF EXISTS mrcc");
        onCreate(db);
    }
}
