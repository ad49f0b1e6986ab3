/*
 * Maps HistoryPoi objects to rows of the HISTORY_POI table and back: createTable makes the
 * six-column table, bindValues fills an insert or update statement, and the readEntity pair
 * rebuilds or refills an entity from a cursor row. No column is a primary key, so readKey, getKey
 * and updateKeyAfterInsert all return null. Properties, the CREATE TABLE text, the bind positions
 * and the cursor offsets all share the same column order, name through timestamp, and must change
 * together.
 */
package com.dradetor.eunkecity4driver.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO access to the table "HISTORY_POI": the places used before.
 */
public class HistoryPoiDao extends AbstractDao<HistoryPoi, Void> {

    public static final String TABLENAME = "HISTORY_POI";

    /**
     * The columns, read by DaoConfig.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. The cursor reads this column at offset plus this
         * number, and bindValues binds it at this number plus one.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        /**
         * Latitude and longitude go to REAL columns and the timestamp to INTEGER. The boxed types
         * let each of them be NULL.
         */
        public final static Property Latitude = new Property(3, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Timestamp = new Property(5, Long.class, "timestamp", false, "TIMESTAMP");
    }

    public HistoryPoiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, an existing table is kept. With false, SQLite rejects the statement
     * if the table already exists.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_POI\" (\"NAME\" TEXT, \"ADDRESS\" TEXT, \"CITY\" TEXT, \"LATITUDE\" REAL, \"LONGITUDE\" REAL, \"TIMESTAMP\" INTEGER);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryPoi entity) {
        // Clearing first makes every field skipped below, because it is null, go in as NULL
        // instead of a value left from an earlier use of the statement.
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            // bindDouble takes a primitive, so the null check above is what keeps a missing
            // coordinate from throwing on unboxing.
            stmt.bindDouble(4, latitude);
        }
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(5, longitude);
        }
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // Position 6 is the sixth column, TIMESTAMP.
            stmt.bindLong(6, timestamp);
        }
    }

    @Override
    protected HistoryPoi readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order: name, address, city, latitude,
        // longitude, timestamp. With offset 0, the timestamp is cursor column 5. Each column is
        // checked with isNull so that NULL stays null instead of becoming 0 or 0.0.
        return new HistoryPoi(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected void readEntity(Cursor cursor, HistoryPoi entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setTimestamp(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }

    @Override
    protected Void updateKeyAfterInsert(HistoryPoi entity, long rowId) {
        // No primary key: the row id is not kept.
        return null;
    }

    @Override
    protected Void getKey(HistoryPoi entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
