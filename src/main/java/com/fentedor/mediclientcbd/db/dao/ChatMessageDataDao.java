package com.fentedor.mediclientcbd.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_MESSAGE_DATA".
 */
public class ChatMessageDataDao extends AbstractDao<ChatMessageData, Long> {

    public static final String TABLENAME = "CHAT_MESSAGE_DATA";

    /**
     * Properties of entity ChatMessageData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "uid");
        public final static Property Mid = new Property(2, long.class, "mid", false, "mid");
        public final static Property Text = new Property(3, String.class, "text", false, "text");
        public final static Property Attach = new Property(4, String.class, "attach", false, "attach");
        public final static Property LocalAttach = new Property(5, String.class, "localAttach", false, "localAttach");
        public final static Property Medialen = new Property(6, String.class, "medialen", false, "medialen");
        public final static Property Sender = new Property(7, String.class, "sender", false, "sender");
        public final static Property Time = new Property(8, long.class, "time", false, "time");
        public final static Property SessionId = new Property(9, String.class, "sessionId", false, "sessionId");
        public final static Property Type = new Property(10, int.class, "type", false, "type");
        public final static Property Thumbnail = new Property(11, String.class, "thumbnail", false, "thumbnail");
        public final static Property Status = new Property(12, int.class, "status", false, "status");
        public final static Property RedpackId = new Property(13, String.class, "redpackId", false, "redpackId");
        public final static Property RedpacketStatus = new Property(14, String.class, "redpacketStatus", false, "redpacketStatus");
        public final static Property IsAudioUnread = new Property(15, boolean.class, "isAudioUnread", false, "isAudioUnread");
        public final static Property GoodsId = new Property(16, String.class, "goodsId", false, "goodsId");
        public final static Property Extend = new Property(17, String.class, "extend", false, "extend");
        public final static Property Tag = new Property(18, String.class, "tag", false, "tag");
        public final static Property ReadMessageStatus = new Property(19, int.class, "readMessageStatus", false, "readMessageStatus");
    }

    public ChatMessageDataDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"uid\" TEXT," + // 1: uid
                "\"mid\" INTEGER NOT NULL," + // 2: mid
                "\"text\" TEXT," + // 3: text
                "\"attach\" TEXT," + // 4: attach
                "\"localAttach\" TEXT," + // 5: localAttach
                "\"medialen\" TEXT," + // 6: medialen
                "\"sender\" TEXT," + // 7: sender
                "\"time\" INTEGER NOT NULL," + // 8: time
                "\"sessionId\" TEXT," + // 9: sessionId
                "\"type\" INTEGER NOT NULL," + // 10: type
                "\"thumbnail\" TEXT," + // 11: thumbnail
                "\"status\" INTEGER NOT NULL," + // 12: status
                "\"redpackId\" TEXT," + // 13: redpackId
                "\"redpacketStatus\" TEXT," + // 14: redpacketStatus
                "\"isAudioUnread\" INTEGER NOT NULL," + // 15: isAudioUnread
                "\"goodsId\" TEXT," + // 16: goodsId
                "\"extend\" TEXT," + // 17: extend
                "\"tag\" TEXT," + // 18: tag
                "\"readMessageStatus\" INTEGER NOT NULL);"); // 19: readMessageStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getMid());
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(5, attach);
        }
        String localAttach = entity.getLocalAttach();
        if (localAttach != null) {
            stmt.bindString(6, localAttach);
        }
        String medialen = entity.getMedialen();
        if (medialen != null) {
            stmt.bindString(7, medialen);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(8, sender);
        }
        stmt.bindLong(9, entity.getTime());
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(10, sessionId);
        }
        stmt.bindLong(11, entity.getType());
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(12, thumbnail);
        }
        stmt.bindLong(13, entity.getStatus());
        String redpackId = entity.getRedpackId();
        if (redpackId != null) {
            stmt.bindString(14, redpackId);
        }
        String redpacketStatus = entity.getRedpacketStatus();
        if (redpacketStatus != null) {
            stmt.bindString(15, redpacketStatus);
        }
        stmt.bindLong(16, entity.getIsAudioUnread() ? 1L : 0L);
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(17, goodsId);
        }
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(18, extend);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(19, tag);
        }
        stmt.bindLong(20, entity.getReadMessageStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getMid());
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(5, attach);
        }
        String localAttach = entity.getLocalAttach();
        if (localAttach != null) {
            stmt.bindString(6, localAttach);
        }
        String medialen = entity.getMedialen();
        if (medialen != null) {
            stmt.bindString(7, medialen);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(8, sender);
        }
        stmt.bindLong(9, entity.getTime());
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(10, sessionId);
        }
        stmt.bindLong(11, entity.getType());
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(12, thumbnail);
        }
        stmt.bindLong(13, entity.getStatus());
        String redpackId = entity.getRedpackId();
        if (redpackId != null) {
            stmt.bindString(14, redpackId);
        }
        String redpacketStatus = entity.getRedpacketStatus();
        if (redpacketStatus != null) {
            stmt.bindString(15, redpacketStatus);
        }
        stmt.bindLong(16, entity.getIsAudioUnread() ? 1L : 0L);
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(17, goodsId);
        }
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(18, extend);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(19, tag);
        }
        stmt.bindLong(20, entity.getReadMessageStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMessageData readEntity(Cursor cursor, int offset) {
        ChatMessageData entity = new ChatMessageData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.getLong(offset + 2), // mid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // attach
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localAttach
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // medialen
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sender
            cursor.getLong(offset + 8), // time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sessionId
            cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // thumbnail
            cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // redpackId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // redpacketStatus
            cursor.getShort(offset + 15) != 0, // isAudioUnread
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // goodsId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // extend
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tag
            cursor.getInt(offset + 19) // readMessageStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessageData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMid(cursor.getLong(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAttach(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocalAttach(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMedialen(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSender(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.getLong(offset + 8));
        entity.setSessionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setThumbnail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setRedpackId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRedpacketStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsAudioUnread(cursor.getShort(offset + 15) != 0);
        entity.setGoodsId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExtend(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReadMessageStatus(cursor.getInt(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessageData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChatMessageData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
