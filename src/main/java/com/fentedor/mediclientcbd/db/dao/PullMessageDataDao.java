package com.fentedor.mediclientcbd.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.data.chat.PullMessageData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PULL_MESSAGE_DATA".
 */
public class PullMessageDataDao extends AbstractDao<PullMessageData, Long> {

    public static final String TABLENAME = "PULL_MESSAGE_DATA";

    /**
     * Properties of entity PullMessageData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "memberId");
        public final static Property IsPull = new Property(2, boolean.class, "isPull", false, "isPull");
    }

    public PullMessageDataDao(DaoConfig config) {
        super(config);
    }

    public PullMessageDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PULL_MESSAGE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"memberId\" TEXT," + // 1: memberId
                "\"isPull\" INTEGER NOT NULL);"); // 2: isPull
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PULL_MESSAGE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PullMessageData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
        stmt.bindLong(3, entity.getIsPull() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PullMessageData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
        stmt.bindLong(3, entity.getIsPull() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PullMessageData readEntity(Cursor cursor, int offset) {
        PullMessageData entity = new PullMessageData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.getShort(offset + 2) != 0 // isPull
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PullMessageData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsPull(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(PullMessageData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PullMessageData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PullMessageData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
