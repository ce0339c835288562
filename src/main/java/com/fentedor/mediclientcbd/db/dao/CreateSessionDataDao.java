package com.fentedor.mediclientcbd.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.data.chat.CreateSessionData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CREATE_SESSION_DATA".
 */
public class CreateSessionDataDao extends AbstractDao<CreateSessionData, Long> {

    public static final String TABLENAME = "CREATE_SESSION_DATA";

    /**
     * Properties of entity CreateSessionData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "sessionId");
        public final static Property Fid = new Property(2, String.class, "fid", false, "fid");
        public final static Property GoodsId = new Property(3, String.class, "goodsId", false, "goodsId");
    }

    public CreateSessionDataDao(DaoConfig config) {
        super(config);
    }

    public CreateSessionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CREATE_SESSION_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"sessionId\" TEXT," + // 1: sessionId
                "\"fid\" TEXT," + // 2: fid
                "\"goodsId\" TEXT);"); // 3: goodsId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CREATE_SESSION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CreateSessionData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(3, fid);
        }
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(4, goodsId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CreateSessionData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(3, fid);
        }
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(4, goodsId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CreateSessionData readEntity(Cursor cursor, int offset) {
        CreateSessionData entity = new CreateSessionData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // goodsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CreateSessionData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CreateSessionData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CreateSessionData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CreateSessionData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
