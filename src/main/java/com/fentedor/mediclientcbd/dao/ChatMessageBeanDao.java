package com.fentedor.mediclientcbd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "chat".
 */
public class ChatMessageBeanDao extends AbstractDao<ChatMessageBean, Long> {

    public static final String TABLENAME = "chat";

    /**
     * Properties of entity ChatMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Created = new Property(0, Long.class, "created", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "id");
        public final static Property FromUser = new Property(2, String.class, "fromUser", false, "fromUser");
        public final static Property ToUser = new Property(3, String.class, "toUser", false, "toUser");
        public final static Property ServeId = new Property(4, String.class, "serveId", false, "serveId");
        public final static Property SessionId = new Property(5, String.class, "sessionId", false, "sessionId");
        public final static Property Type = new Property(6, int.class, "type", false, "type");
        public final static Property Status = new Property(7, int.class, "status", false, "status");
        public final static Property Content = new Property(8, String.class, "content", false, "content");
        public final static Property Attach = new Property(9, String.class, "attach", false, "attach");
        public final static Property Medialen = new Property(10, String.class, "medialen", false, "medialen");
        public final static Property Ext = new Property(11, String.class, "ext", false, "ext");
        public final static Property Portrait = new Property(12, String.class, "portrait", false, "portrait");
        public final static Property PortraitLink = new Property(13, String.class, "portraitLink", false, "portraitLink");
        public final static Property GroupNick = new Property(14, String.class, "groupNick", false, "groupNick");
        public final static Property ChatType = new Property(15, int.class, "chatType", false, "chatType");
        public final static Property AcceptVoiceIsRead = new Property(16, int.class, "acceptVoiceIsRead", false, "voiceStatus");
        public final static Property LocalAudioAddress = new Property(17, String.class, "localAudioAddress", false, "localAudioAddress");
        public final static Property LocalImageAddress = new Property(18, String.class, "localImageAddress", false, "localImageAddress");
    }

    public ChatMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"chat\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: created
                "\"id\" TEXT UNIQUE," + // 1: id
                "\"fromUser\" TEXT," + // 2: fromUser
                "\"toUser\" TEXT," + // 3: toUser
                "\"serveId\" TEXT," + // 4: serveId
                "\"sessionId\" TEXT," + // 5: sessionId
                "\"type\" INTEGER NOT NULL," + // 6: type
                "\"status\" INTEGER NOT NULL," + // 7: status
                "\"content\" TEXT," + // 8: content
                "\"attach\" TEXT," + // 9: attach
                "\"medialen\" TEXT," + // 10: medialen
                "\"ext\" TEXT," + // 11: ext
                "\"portrait\" TEXT," + // 12: portrait
                "\"portraitLink\" TEXT," + // 13: portraitLink
                "\"groupNick\" TEXT," + // 14: groupNick
                "\"chatType\" INTEGER NOT NULL," + // 15: chatType
                "\"voiceStatus\" INTEGER NOT NULL," + // 16: acceptVoiceIsRead
                "\"localAudioAddress\" TEXT," + // 17: localAudioAddress
                "\"localImageAddress\" TEXT);"); // 18: localImageAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"chat\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageBean entity) {
        stmt.clearBindings();
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(1, created);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(3, fromUser);
        }
        String toUser = entity.getToUser();
        if (toUser != null) {
            stmt.bindString(4, toUser);
        }
        String serveId = entity.getServeId();
        if (serveId != null) {
            stmt.bindString(5, serveId);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(6, sessionId);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getStatus());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(10, attach);
        }
        String medialen = entity.getMedialen();
        if (medialen != null) {
            stmt.bindString(11, medialen);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(12, ext);
        }
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(13, portrait);
        }
        String portraitLink = entity.getPortraitLink();
        if (portraitLink != null) {
            stmt.bindString(14, portraitLink);
        }
        String groupNick = entity.getGroupNick();
        if (groupNick != null) {
            stmt.bindString(15, groupNick);
        }
        stmt.bindLong(16, entity.getChatType());
        stmt.bindLong(17, entity.getAcceptVoiceIsRead());
        String localAudioAddress = entity.getLocalAudioAddress();
        if (localAudioAddress != null) {
            stmt.bindString(18, localAudioAddress);
        }
        String localImageAddress = entity.getLocalImageAddress();
        if (localImageAddress != null) {
            stmt.bindString(19, localImageAddress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageBean entity) {
        stmt.clearBindings();
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(1, created);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(3, fromUser);
        }
        String toUser = entity.getToUser();
        if (toUser != null) {
            stmt.bindString(4, toUser);
        }
        String serveId = entity.getServeId();
        if (serveId != null) {
            stmt.bindString(5, serveId);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(6, sessionId);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getStatus());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(10, attach);
        }
        String medialen = entity.getMedialen();
        if (medialen != null) {
            stmt.bindString(11, medialen);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(12, ext);
        }
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(13, portrait);
        }
        String portraitLink = entity.getPortraitLink();
        if (portraitLink != null) {
            stmt.bindString(14, portraitLink);
        }
        String groupNick = entity.getGroupNick();
        if (groupNick != null) {
            stmt.bindString(15, groupNick);
        }
        stmt.bindLong(16, entity.getChatType());
        stmt.bindLong(17, entity.getAcceptVoiceIsRead());
        String localAudioAddress = entity.getLocalAudioAddress();
        if (localAudioAddress != null) {
            stmt.bindString(18, localAudioAddress);
        }
        String localImageAddress = entity.getLocalImageAddress();
        if (localImageAddress != null) {
            stmt.bindString(19, localImageAddress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMessageBean readEntity(Cursor cursor, int offset) {
        ChatMessageBean entity = new ChatMessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // created
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fromUser
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // toUser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // serveId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sessionId
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // attach
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // medialen
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ext
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // portrait
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // portraitLink
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // groupNick
            cursor.getInt(offset + 15), // chatType
            cursor.getInt(offset + 16), // acceptVoiceIsRead
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // localAudioAddress
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // localImageAddress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessageBean entity, int offset) {
        entity.setCreated(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFromUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSessionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAttach(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMedialen(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExt(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPortrait(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPortraitLink(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGroupNick(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChatType(cursor.getInt(offset + 15));
        entity.setAcceptVoiceIsRead(cursor.getInt(offset + 16));
        entity.setLocalAudioAddress(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLocalImageAddress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageBean entity, long rowId) {
        entity.setCreated(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessageBean entity) {
        return entity != null ? entity.getCreated() : null;
    }

    @Override
    public boolean hasKey(ChatMessageBean entity) {
        return entity.getCreated() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
