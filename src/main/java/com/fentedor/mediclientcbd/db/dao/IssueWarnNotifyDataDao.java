package com.fentedor.mediclientcbd.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.data.chat.IssueWarnNotifyData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ISSUE_WARN_NOTIFY_DATA".
 */
public class IssueWarnNotifyDataDao extends AbstractDao<IssueWarnNotifyData, Long> {

    public static final String TABLENAME = "ISSUE_WARN_NOTIFY_DATA";

    /**
     * Properties of entity IssueWarnNotifyData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IssueId = new Property(1, String.class, "issueId", false, "issueId");
        public final static Property StartTime = new Property(2, long.class, "startTime", false, "startTime");
        public final static Property StartDate = new Property(3, String.class, "startDate", false, "startDate");
        public final static Property ForwardTime = new Property(4, String.class, "forwardTime", false, "forwardTime");
        public final static Property Frequency = new Property(5, int.class, "frequency", false, "frequency");
        public final static Property Content = new Property(6, String.class, "content", false, "content");
    }

    public IssueWarnNotifyDataDao(DaoConfig config) {
        super(config);
    }

    public IssueWarnNotifyDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ISSUE_WARN_NOTIFY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"issueId\" TEXT," + // 1: issueId
                "\"startTime\" INTEGER NOT NULL," + // 2: startTime
                "\"startDate\" TEXT," + // 3: startDate
                "\"forwardTime\" TEXT," + // 4: forwardTime
                "\"frequency\" INTEGER NOT NULL," + // 5: frequency
                "\"content\" TEXT);"); // 6: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ISSUE_WARN_NOTIFY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IssueWarnNotifyData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String issueId = entity.getIssueId();
        if (issueId != null) {
            stmt.bindString(2, issueId);
        }
        stmt.bindLong(3, entity.getStartTime());
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(4, startDate);
        }
        String forwardTime = entity.getForwardTime();
        if (forwardTime != null) {
            stmt.bindString(5, forwardTime);
        }
        stmt.bindLong(6, entity.getFrequency());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IssueWarnNotifyData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String issueId = entity.getIssueId();
        if (issueId != null) {
            stmt.bindString(2, issueId);
        }
        stmt.bindLong(3, entity.getStartTime());
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(4, startDate);
        }
        String forwardTime = entity.getForwardTime();
        if (forwardTime != null) {
            stmt.bindString(5, forwardTime);
        }
        stmt.bindLong(6, entity.getFrequency());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IssueWarnNotifyData readEntity(Cursor cursor, int offset) {
        IssueWarnNotifyData entity = new IssueWarnNotifyData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // issueId
            cursor.getLong(offset + 2), // startTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // startDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // forwardTime
            cursor.getInt(offset + 5), // frequency
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IssueWarnNotifyData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIssueId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartTime(cursor.getLong(offset + 2));
        entity.setStartDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setForwardTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrequency(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(IssueWarnNotifyData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IssueWarnNotifyData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(IssueWarnNotifyData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
