/*
 * Maps AddServiceData objects to and from the serviceGroup table, which has two nullable TEXT
 * columns: group, and seq, which must be unique. The bindValues overloads write an entity's fields
 * into a prepared statement. The readEntity overloads read them back from a cursor in the same
 * column order. The table has no primary key, so every key method returns null or false and rows
 * cannot be loaded or updated by key. attachEntity passes the session on to each entity that the
 * base DAO tracks.
 */
package com.fentedor.mediclientcbd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.bean.AddServiceData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "serviceGroup".
*/
public class AddServiceDataDao extends AbstractDao<AddServiceData, Void> {

    /**
     * Table name used by createTable, dropTable and the base DAO's queries.
     */
    public static final String TABLENAME = "serviceGroup";

    /**
     * Properties of entity AddServiceData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: 0 for group and 1 for seq. It matches the cursor
         * offset in readEntity and is one less than the bind index in bindValues.
         */
        public final static Property Group = new Property(0, String.class, "group", false, "group");
        public final static Property Seq = new Property(1, String.class, "seq", false, "seq");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;


    public AddServiceDataDao(DaoConfig config) {
        super(config);
    }
    
    public AddServiceDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column names are quoted because GROUP is an SQL keyword. The UNIQUE constraint on
        // seq makes SQLite reject a second row with the same seq, although it allows several rows
        // whose seq is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"serviceGroup\" (" + //
                "\"group\" TEXT," + // 0: group
                "\"seq\" TEXT UNIQUE );"); // 1: seq
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"serviceGroup\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddServiceData entity) {
        // The statement is reused across entities. Clearing it first means a null field is left
        // unbound, which stores NULL, rather than carrying over the previous entity's value.
        stmt.clearBindings();
 
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(1, group);
        }
 
        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(2, seq);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddServiceData entity) {
        stmt.clearBindings();
 
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(1, group);
        }
 
        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(2, seq);
        }
    }

    @Override    
    protected final void attachEntity(AddServiceData entity) {
        super.attachEntity(entity);
        // Gives the entity the session this DAO was built with.
        entity.__setDaoSession(daoSession);
    }

    /**
     * There is no key column, so there is no key to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AddServiceData readEntity(Cursor cursor, int offset) {
        // Column positions must match the order in createTable. The offset lets the same code read
        // a row whose columns start later in a wider cursor, for example offset 3 reads columns 3
        // and 4.
        AddServiceData entity = new AddServiceData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // group
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // seq
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AddServiceData entity, int offset) {
        entity.setGroup(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSeq(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * There is no key field to fill, so the row id SQLite assigned is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(AddServiceData entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(AddServiceData entity) {
        return null;
    }

    @Override
    public boolean hasKey(AddServiceData entity) {
        // Without a primary key no entity is ever known to the table by key.
        return false;
    }

    /**
     * Allows existing entity objects to be changed in place, which is what the three-argument
     * readEntity does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
