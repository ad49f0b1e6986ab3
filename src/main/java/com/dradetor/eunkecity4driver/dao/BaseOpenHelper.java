/*
 * Opens the database at version 2 and, when the file is first created, builds every table through
 * AppDaoMaster.createAllTables; subclasses must supply onUpgrade.
 */
package com.dradetor.eunkecity4driver.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class BaseOpenHelper extends SQLiteOpenHelper {

    public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 2");
        // ifNotExists is false because onCreate runs only on a brand-new database.
        AppDaoMaster.createAllTables(db, false);
    }

}
