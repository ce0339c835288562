package com.fentedor.mediclientcbd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "chatUser".
 */
public class ChatUserBeanDao extends AbstractDao<ChatUserBean, Void> {

    public static final String TABLENAME = "chatUser";

    /**
     * Properties of entity ChatUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", false, "id");
        public final static Property Portrait = new Property(1, String.class, "portrait", false, "portrait");
        public final static Property Realname = new Property(2, String.class, "realname", false, "realname");
        public final static Property MemberId = new Property(3, String.class, "memberId", false, "memberId");
        public final static Property PatientPortrait = new Property(4, String.class, "patientPortrait", false, "patientPortrait");
    }

    public ChatUserBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"chatUser\" (" + //
                "\"id\" INTEGER NOT NULL," + // 0: id
                "\"portrait\" TEXT," + // 1: portrait
                "\"realname\" TEXT," + // 2: realname
                "\"memberId\" TEXT," + // 3: memberId
                "\"patientPortrait\" TEXT);"); // 4: patientPortrait
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"chatUser\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatUserBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(2, portrait);
        }
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(3, realname);
        }
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(4, memberId);
        }
        String patientPortrait = entity.getPatientPortrait();
        if (patientPortrait != null) {
            stmt.bindString(5, patientPortrait);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatUserBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(2, portrait);
        }
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(3, realname);
        }
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(4, memberId);
        }
        String patientPortrait = entity.getPatientPortrait();
        if (patientPortrait != null) {
            stmt.bindString(5, patientPortrait);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ChatUserBean readEntity(Cursor cursor, int offset) {
        ChatUserBean entity = new ChatUserBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // portrait
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // realname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // memberId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // patientPortrait
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatUserBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setPortrait(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemberId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPatientPortrait(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Void updateKeyAfterInsert(ChatUserBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(ChatUserBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ChatUserBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
