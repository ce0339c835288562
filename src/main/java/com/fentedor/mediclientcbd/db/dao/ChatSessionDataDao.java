package com.fentedor.mediclientcbd.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.data.chat.ChatSessionData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_SESSION_DATA".
 */
public class ChatSessionDataDao extends AbstractDao<ChatSessionData, Long> {

    public static final String TABLENAME = "CHAT_SESSION_DATA";

    /**
     * Properties of entity ChatSessionData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "text");
        public final static Property Sender = new Property(2, String.class, "sender", false, "sender");
        public final static Property Time = new Property(3, long.class, "time", false, "time");
        public final static Property SessionId = new Property(4, String.class, "sessionId", false, "sessionId");
        public final static Property Type = new Property(5, int.class, "type", false, "type");
        public final static Property Status = new Property(6, int.class, "status", false, "status");
        public final static Property Nickname = new Property(7, String.class, "nickname", false, "nickname");
        public final static Property Portrait = new Property(8, String.class, "portrait", false, "portrait");
        public final static Property ChatType = new Property(9, int.class, "chatType", false, "chatType");
        public final static Property IsExistGroup = new Property(10, boolean.class, "isExistGroup", false, "isExistGroup");
        public final static Property IsStick = new Property(11, boolean.class, "isStick", false, "isStick");
        public final static Property GoodsTag = new Property(12, String.class, "goodsTag", false, "goodsTag");
        public final static Property HasAt = new Property(13, boolean.class, "hasAt", false, "hasAt");
        public final static Property UnreadCount = new Property(14, int.class, "unreadCount", false, "unreadCount");
        public final static Property IsUpdatePortrait = new Property(15, boolean.class, "isUpdatePortrait", false, "isUpdatePortrait");
    }

    public ChatSessionDataDao(DaoConfig config) {
        super(config);
    }

    public ChatSessionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_SESSION_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"text\" TEXT," + // 1: text
                "\"sender\" TEXT," + // 2: sender
                "\"time\" INTEGER NOT NULL," + // 3: time
                "\"sessionId\" TEXT," + // 4: sessionId
                "\"type\" INTEGER NOT NULL," + // 5: type
                "\"status\" INTEGER NOT NULL," + // 6: status
                "\"nickname\" TEXT," + // 7: nickname
                "\"portrait\" TEXT," + // 8: portrait
                "\"chatType\" INTEGER NOT NULL," + // 9: chatType
                "\"isExistGroup\" INTEGER NOT NULL," + // 10: isExistGroup
                "\"isStick\" INTEGER NOT NULL," + // 11: isStick
                "\"goodsTag\" TEXT," + // 12: goodsTag
                "\"hasAt\" INTEGER NOT NULL," + // 13: hasAt
                "\"unreadCount\" INTEGER NOT NULL," + // 14: unreadCount
                "\"isUpdatePortrait\" INTEGER NOT NULL);"); // 15: isUpdatePortrait
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_SESSION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatSessionData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(3, sender);
        }
        stmt.bindLong(4, entity.getTime());
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getStatus());
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(9, portrait);
        }
        stmt.bindLong(10, entity.getChatType());
        stmt.bindLong(11, entity.getIsExistGroup() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsStick() ? 1L : 0L);
        String goodsTag = entity.getGoodsTag();
        if (goodsTag != null) {
            stmt.bindString(13, goodsTag);
        }
        stmt.bindLong(14, entity.getHasAt() ? 1L : 0L);
        stmt.bindLong(15, entity.getUnreadCount());
        stmt.bindLong(16, entity.getIsUpdatePortrait() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatSessionData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(3, sender);
        }
        stmt.bindLong(4, entity.getTime());
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getStatus());
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(9, portrait);
        }
        stmt.bindLong(10, entity.getChatType());
        stmt.bindLong(11, entity.getIsExistGroup() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsStick() ? 1L : 0L);
        String goodsTag = entity.getGoodsTag();
        if (goodsTag != null) {
            stmt.bindString(13, goodsTag);
        }
        stmt.bindLong(14, entity.getHasAt() ? 1L : 0L);
        stmt.bindLong(15, entity.getUnreadCount());
        stmt.bindLong(16, entity.getIsUpdatePortrait() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatSessionData readEntity(Cursor cursor, int offset) {
        ChatSessionData entity = new ChatSessionData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sender
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sessionId
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // portrait
            cursor.getInt(offset + 9), // chatType
            cursor.getShort(offset + 10) != 0, // isExistGroup
            cursor.getShort(offset + 11) != 0, // isStick
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // goodsTag
            cursor.getShort(offset + 13) != 0, // hasAt
            cursor.getInt(offset + 14), // unreadCount
            cursor.getShort(offset + 15) != 0 // isUpdatePortrait
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatSessionData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSender(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setSessionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setNickname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPortrait(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChatType(cursor.getInt(offset + 9));
        entity.setIsExistGroup(cursor.getShort(offset + 10) != 0);
        entity.setIsStick(cursor.getShort(offset + 11) != 0);
        entity.setGoodsTag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHasAt(cursor.getShort(offset + 13) != 0);
        entity.setUnreadCount(cursor.getInt(offset + 14));
        entity.setIsUpdatePortrait(cursor.getShort(offset + 15) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatSessionData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatSessionData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChatSessionData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
