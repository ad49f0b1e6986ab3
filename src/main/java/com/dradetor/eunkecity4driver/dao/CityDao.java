/*
 * Maps City objects to rows of the CITY table and back: createTable makes the four-column table,
 * bindValues writes an entity into a statement, and the two readEntity methods rebuild an entity
 * from a cursor row. The table has no primary key, so every key method returns null. The column
 * order is shared by Properties, the CREATE TABLE text, the bind positions and the cursor offsets,
 * and it must stay the same in all four.
 */
package com.dradetor.eunkecity4driver.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO access to the table "CITY": the cities that the city picker lists.
 */
public class CityDao extends AbstractDao<City, Void> {

    /**
     * The SQL in createTable spells the table name out again, so both must change together.
     */
    public static final String TABLENAME = "CITY";

    /**
     * The columns, read by DaoConfig.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal. readEntity reads the column at offset plus
         * this number, and bindValues binds it at this number plus one.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Branch = new Property(2, String.class, "branch", false, "BRANCH");
        /**
         * Declared as Boolean so that an unset flag can be stored as NULL instead of false.
         */
        public final static Property DefaultFlag = new Property(3, Boolean.class, "defaultFlag", false, "DEFAULT_FLAG");
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, a database that already has the table is left as it is. With false,
     * SQLite rejects the statement there.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (\"NAME\" TEXT, \"CODE\" TEXT, \"BRANCH\" TEXT, \"DEFAULT_FLAG\" INTEGER);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, City entity) {
        // Clearing first means any field skipped below because it is null is bound as NULL, not as
        // a value left over from an earlier use of the statement.
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
        String branch = entity.getBranch();
        if (branch != null) {
            stmt.bindString(3, branch);
        }
        Boolean defaultFlag = entity.getDefaultFlag();
        if (defaultFlag != null) {
            // Stored in the INTEGER column as 1 for true and 0 for false.
            stmt.bindLong(4, defaultFlag ? 1L : 0L);
        }
    }

    @Override
    protected City readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column gives a null field.
        // DEFAULT_FLAG reads as true for any nonzero value, so a stored 2 would also come back
        // true.
        return new City(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected void readEntity(Cursor cursor, City entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranch(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDefaultFlag(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is no key to read.
        return null;
    }

    @Override
    protected Void updateKeyAfterInsert(City entity, long rowId) {
        // No primary key: the row id is not kept.
        return null;
    }

    @Override
    protected Void getKey(City entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
