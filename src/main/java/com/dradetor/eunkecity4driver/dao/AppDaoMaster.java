/*
 * Registers the three DAO classes with a greenDAO master at schema version 2 and builds DaoSession
 * objects from the same database and DAO config map. createAllTables is static, so the open
 * helpers can call it without a master instance.
 */
package com.dradetor.eunkecity4driver.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class AppDaoMaster extends AbstractDaoMaster {
    @Override
    public AbstractDaoSession newSession() {
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }


    /**
     * Creates the tables in the listed order; with ifNotExists true, tables that already exist are
     * left as they are.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        HistoryPoiDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        BankDao.createTable(db, ifNotExists);
    }

    public AppDaoMaster(SQLiteDatabase db) {
        super(db, 2);
        registerDaoClass(HistoryPoiDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(BankDao.class);
    }

    public DaoSession createSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession createSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
