package com.fentedor.mediclientcbd.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of schema version 1: knows the DAOs ChatMessageDataDao, ChatSessionDataDao, ContactsDataDao, ChatAutoReplyDataDao, CreateSessionDataDao, IssueWarnNotifyDataDao, PullMessageDataDao, SearchDoctorDataDao.
 * Opened per account by db.DBManager (through db.DBOpenHelper, which migrates the rows on upgrade).
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ChatMessageDataDao.createTable(db, ifNotExists);
        ChatSessionDataDao.createTable(db, ifNotExists);
        ContactsDataDao.createTable(db, ifNotExists);
        ChatAutoReplyDataDao.createTable(db, ifNotExists);
        CreateSessionDataDao.createTable(db, ifNotExists);
        IssueWarnNotifyDataDao.createTable(db, ifNotExists);
        PullMessageDataDao.createTable(db, ifNotExists);
        SearchDoctorDataDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatMessageDataDao.dropTable(db, ifExists);
        ChatSessionDataDao.dropTable(db, ifExists);
        ContactsDataDao.dropTable(db, ifExists);
        ChatAutoReplyDataDao.dropTable(db, ifExists);
        CreateSessionDataDao.dropTable(db, ifExists);
        IssueWarnNotifyDataDao.dropTable(db, ifExists);
        PullMessageDataDao.dropTable(db, ifExists);
        SearchDoctorDataDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all tables and creates them again; for development only.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatMessageDataDao.class);
        registerDaoClass(ChatSessionDataDao.class);
        registerDaoClass(ContactsDataDao.class);
        registerDaoClass(ChatAutoReplyDataDao.class);
        registerDaoClass(CreateSessionDataDao.class);
        registerDaoClass(IssueWarnNotifyDataDao.class);
        registerDaoClass(PullMessageDataDao.class);
        registerDaoClass(SearchDoctorDataDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls createAllTables when the database is created.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade; for development only.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
