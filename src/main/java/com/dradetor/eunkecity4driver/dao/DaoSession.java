/*
 * Builds one DAO per table from the shared configuration map and registers each DAO against its
 * entity class. Each DAO gets a cloned config with an identity scope of the requested type, so two
 * sessions built from the same map keep separate scopes.
 */
package com.dradetor.eunkecity4driver.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one session. DaoFactory finds each by its getter's name, "get" + the DAO's class
 * name.
 */
public class DaoSession extends AbstractDaoSession {
    private final HistoryPoiDao historyPoiDao;
    private final CityDao cityDao;
    private final BankDao bankDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        historyPoiDao = new HistoryPoiDao(config(daoConfigMap, HistoryPoiDao.class, type), this);
        cityDao = new CityDao(config(daoConfigMap, CityDao.class, type), this);
        bankDao = new BankDao(config(daoConfigMap, BankDao.class, type), this);
        // Maps each entity class to its DAO within this session.
        registerDao(HistoryPoi.class, historyPoiDao);
        registerDao(City.class, cityDao);
        registerDao(Bank.class, bankDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the map's entry untouched. If a DAO class is missing from the map, get
        // returns null and this line throws NullPointerException.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public HistoryPoiDao getHistoryPoiDao() {
        return historyPoiDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public BankDao getBankDao() {
        return bankDao;
    }
}
