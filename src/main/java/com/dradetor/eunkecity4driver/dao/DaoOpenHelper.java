/*
 * Version-2 open helper: a fresh database gets all tables, and an upgrade from any older version
 * only adds tables that are missing, leaving existing tables and their rows untouched.
 */
package com.dradetor.eunkecity4driver.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DaoOpenHelper extends BaseOpenHelper {

    public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    // 升级后的处理, 暂为空
    private void onUpgradeComplete(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVer, int newVer) {
        AppDaoMaster.createAllTables(sqLiteDatabase, true);
        onUpgradeComplete(sqLiteDatabase);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AppDaoMaster.createAllTables(db, false);
    }

}
