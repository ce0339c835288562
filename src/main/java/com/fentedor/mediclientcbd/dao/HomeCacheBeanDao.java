/*
 * Maps HomeCacheBean objects to the home table. The table holds a nullable config version, a
 * haveNewVersion flag stored as 0 or 1, and the patient home page config text, kept in a column
 * named Data. The bindValues overloads write the three fields to bind positions 1 to 3, skipping
 * null strings. The readEntity overloads read the same three columns back in that order. The table
 * has no primary key, so the key methods return null or false and rows cannot be looked up,
 * updated or deleted by key through this DAO.
 */
package com.fentedor.mediclientcbd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.bean.HomeCacheBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "home".
*/
public class HomeCacheBeanDao extends AbstractDao<HomeCacheBean, Void> {

    /**
     * Table name used when creating, dropping and querying.
     */
    public static final String TABLENAME = "home";

    /**
     * Properties of entity HomeCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset used in readEntity: 0 for configVersion, 1 for
         * haveNewVersion and 2 for the config data.
         */
        public final static Property ConfigVersion = new Property(0, String.class, "configVersion", false, "configVersion");
        public final static Property HaveNewVersion = new Property(1, boolean.class, "haveNewVersion", false, "haveNewVersion");
        /**
         * The property name and the column name differ here. Queries built from this Property use
         * the column Data.
         */
        public final static Property PatientHomePageConfigData = new Property(2, String.class, "patientHomePageConfigData", false, "Data");
    }


    public HomeCacheBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HomeCacheBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // haveNewVersion is NOT NULL, matching the read code, which compares it with zero without
        // a null check. The two TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"home\" (" + //
                "\"configVersion\" TEXT," + // 0: configVersion
                "\"haveNewVersion\" INTEGER NOT NULL ," + // 1: haveNewVersion
                "\"Data\" TEXT);"); // 2: patientHomePageConfigData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"home\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeCacheBean entity) {
        // Clearing first makes a null configVersion or null config text stay unbound, so it is
        // stored as NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String configVersion = entity.getConfigVersion();
        if (configVersion != null) {
            stmt.bindString(1, configVersion);
        }
        // The boolean is always bound: true as 1 and false as 0.
        stmt.bindLong(2, entity.getHaveNewVersion() ? 1L: 0L);
 
        // The config text can be long. No length limit is applied before binding.
        String patientHomePageConfigData = entity.getPatientHomePageConfigData();
        if (patientHomePageConfigData != null) {
            stmt.bindString(3, patientHomePageConfigData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeCacheBean entity) {
        stmt.clearBindings();
 
        String configVersion = entity.getConfigVersion();
        if (configVersion != null) {
            stmt.bindString(1, configVersion);
        }
        stmt.bindLong(2, entity.getHaveNewVersion() ? 1L: 0L);
 
        String patientHomePageConfigData = entity.getPatientHomePageConfigData();
        if (patientHomePageConfigData != null) {
            stmt.bindString(3, patientHomePageConfigData);
        }
    }

    /**
     * There is no key column, so there is no key to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public HomeCacheBean readEntity(Cursor cursor, int offset) {
        // The argument order must match the constructor's field order and the column order in
        // createTable. The flag reads true for any nonzero value.
        HomeCacheBean entity = new HomeCacheBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // configVersion
            cursor.getShort(offset + 1) != 0, // haveNewVersion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // patientHomePageConfigData
        );
        return entity;
    }
     
    /**
     * Overwrites all three fields of an existing object, including setting the strings to null
     * when their columns are NULL.
     */
    @Override
    public void readEntity(Cursor cursor, HomeCacheBean entity, int offset) {
        entity.setConfigVersion(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHaveNewVersion(cursor.getShort(offset + 1) != 0);
        entity.setPatientHomePageConfigData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * There is no key field to fill, so the row id from the insert is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(HomeCacheBean entity, long rowId) {
        return null;
    }
    
    /**
     * Returns null for every entity, because the table has no key.
     */
    @Override
    public Void getKey(HomeCacheBean entity) {
        return null;
    }

    /**
     * Without a primary key, no entity is ever known to the table by key.
     */
    @Override
    public boolean hasKey(HomeCacheBean entity) {
        // Without a primary key no entity is ever known to the table by key.
        return false;
    }

    /**
     * Allows existing entity objects to be changed in place through the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
