package com.fentedor.mediclientcbd.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.data.chat.ChatAutoReplyData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_AUTO_REPLY_DATA".
 */
public class ChatAutoReplyDataDao extends AbstractDao<ChatAutoReplyData, Long> {

    public static final String TABLENAME = "CHAT_AUTO_REPLY_DATA";

    /**
     * Properties of entity ChatAutoReplyData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AutoReply = new Property(1, boolean.class, "autoReply", false, "autoReply");
        public final static Property SessionId = new Property(2, String.class, "sessionId", false, "sessionId");
    }

    public ChatAutoReplyDataDao(DaoConfig config) {
        super(config);
    }

    public ChatAutoReplyDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_AUTO_REPLY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"autoReply\" INTEGER NOT NULL," + // 1: autoReply
                "\"sessionId\" TEXT);"); // 2: sessionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_AUTO_REPLY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatAutoReplyData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAutoReply() ? 1L : 0L);
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatAutoReplyData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAutoReply() ? 1L : 0L);
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatAutoReplyData readEntity(Cursor cursor, int offset) {
        ChatAutoReplyData entity = new ChatAutoReplyData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // autoReply
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sessionId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatAutoReplyData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAutoReply(cursor.getShort(offset + 1) != 0);
        entity.setSessionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatAutoReplyData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatAutoReplyData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChatAutoReplyData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
