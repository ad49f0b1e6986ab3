/*
 * Maps Bank objects to rows of the BANK table for greenDAO. bindValues writes an entity's fields
 * into an insert or update statement, and the readEntity methods turn a cursor row back into an
 * entity. The key methods keep the Long id in step with SQLite's row id. Column positions are
 * fixed by Properties and must agree across createTable, bindValues and readEntity.
 */
package com.dradetor.eunkecity4driver.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO access to the table "BANK": the banks by card-number prefix that SyncBanksTask stores.
 */
public class BankDao extends AbstractDao<Bank, Long> {

    public static final String TABLENAME = "BANK";

    /**
     * The columns, read by DaoConfig.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets readEntity uses; the statement bind indexes are
         * one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BankName = new Property(1, String.class, "bankName", false, "BANK_NAME");
        public final static Property CardType = new Property(2, Integer.class, "cardType", false, "CARD_TYPE");
        public final static Property Pattern = new Property(3, String.class, "pattern", false, "PATTERN");
    }

    public BankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, the added IF NOT EXISTS makes a second call on an existing table
        // do nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"BANK\" (\"_id\" INTEGER PRIMARY KEY, \"BANK_NAME\" TEXT, \"CARD_TYPE\" INTEGER, \"PATTERN\" TEXT);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Bank entity) {
        // The statement is reused, so old bindings are cleared first. A null field is then left
        // unbound and stored as NULL; for example, a Bank with no card type gets NULL in
        // CARD_TYPE.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(2, bankName);
        }
        Integer cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindLong(3, cardType);
        }
        String pattern = entity.getPattern();
        if (pattern != null) {
            stmt.bindString(4, pattern);
        }
    }

    @Override
    protected Bank readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code works when
        // other columns come first.
        return new Bank(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected void readEntity(Cursor cursor, Bank entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBankName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCardType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPattern(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Long updateKeyAfterInsert(Bank entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the row id, so the row id becomes the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Bank entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
