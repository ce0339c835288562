/*
 * Maps DebugSettingBean objects to the debug_setting table: an autoincrement _id key, a nullable
 * apiUrl, and an isSelApi flag stored as the integer 0 or 1. The bindValues overloads write id,
 * apiUrl and the flag to bind positions 1 to 3. The readEntity overloads read the same three
 * columns back. After an insert, the row id SQLite assigns is copied into the entity's id, so
 * hasKey and getKey then reflect it.
 */
package com.fentedor.mediclientcbd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.bean.DebugSettingBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "debug_setting".
*/
public class DebugSettingBeanDao extends AbstractDao<DebugSettingBean, Long> {

    public static final String TABLENAME = "debug_setting";

    /**
     * Properties of entity DebugSettingBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key flag is true, and the column is named _id even though the field is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ApiUrl = new Property(1, String.class, "apiUrl", false, "apiUrl");
        /**
         * Declared as the primitive boolean, so it is never null and is always bound.
         */
        public final static Property IsSelApi = new Property(2, boolean.class, "isSelApi", false, "isSelApi");
    }


    public DebugSettingBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DebugSettingBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign an ever-increasing id when none is
        // given. NOT NULL on isSelApi matches the read code, which does no null check for that
        // column.
        db.execSQL("CREATE TABLE " + constraint + "\"debug_setting\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"apiUrl\" TEXT," + // 1: apiUrl
                "\"isSelApi\" INTEGER NOT NULL );"); // 2: isSelApi
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"debug_setting\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DebugSettingBean entity) {
        // Clearing first leaves parameters for null fields unbound, so a null id is inserted as
        // NULL and SQLite picks the next id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String apiUrl = entity.getApiUrl();
        if (apiUrl != null) {
            stmt.bindString(2, apiUrl);
        }
        // The flag is stored as an integer: true becomes 1 and false becomes 0.
        stmt.bindLong(3, entity.getIsSelApi() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DebugSettingBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String apiUrl = entity.getApiUrl();
        if (apiUrl != null) {
            stmt.bindString(2, apiUrl);
        }
        stmt.bindLong(3, entity.getIsSelApi() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id value, otherwise the id as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DebugSettingBean readEntity(Cursor cursor, int offset) {
        // isSelApi is read as a short compared with zero, so any nonzero value counts as true: 1
        // gives true and 0 gives false.
        DebugSettingBean entity = new DebugSettingBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // apiUrl
            cursor.getShort(offset + 2) != 0 // isSelApi
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DebugSettingBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApiUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsSelApi(cursor.getShort(offset + 2) != 0);
     }
    
    /**
     * Writes the assigned row id back into the entity. For example, inserting an entity with a
     * null id that SQLite stores as row 7 sets its id to 7 and returns 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(DebugSettingBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(DebugSettingBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
     */
    @Override
    public boolean hasKey(DebugSettingBean entity) {
        return entity.getId() != null;
    }

    /**
     * Allows existing entity objects to be refreshed in place through the three-argument
     * readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
