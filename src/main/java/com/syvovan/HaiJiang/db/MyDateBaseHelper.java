/*
 * Opens the HaiJiang.db SQLite file at version 1 and creates HOMETABLE, whose rows carry a user
 * id, class id, JSON text and flag.
 */
package com.syvovan.HaiJiang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDateBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "HaiJiang.db";
    private static final int DB_VERSION = 1;
    public static final String HOME_TABLE = "HOMETABLE";

    public MyDateBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Id is the integer primary key, so inserts that omit it get a row id from SQLite; no
        // other column is unique, so repeated UID, CLASSID and FLAG combinations are allowed.
        String sql = "CREATE TABLE IF NOT EXISTS "+HOME_TABLE+" (" +
                "Id integer primary key, " +
                "UID integer," +
                "CLASSID integer," +
                "GSONINFO text," +
                "FLAG text)";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
