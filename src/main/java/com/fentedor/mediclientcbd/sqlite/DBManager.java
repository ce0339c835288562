/*
 * Lazily created single holder of the greenDAO database. The constructor opens the writable
 * database through a DevOpenHelper, wraps it in a DaoMaster and opens one shared DaoSession. The
 * getters hand that session out, and getNewSession replaces it, so later getSession calls return
 * the new one.
 */
package com.fentedor.mediclientcbd.sqlite;

import android.database.sqlite.SQLiteDatabase;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.dao.DaoMaster;
import com.fentedor.mediclientcbd.dao.DaoSession;

/**
 * @description 数据库管理类
 */
public class DBManager {
    /**
     * Volatile so that a thread reading this field outside the lock sees a fully built manager.
     */
    private static volatile DBManager mInstance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper devOpenHelper;

    public static final String DATABASE_NAME = "medmedusa.db";

    public static DBManager getInstance() {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                // Checked again inside the lock so that two threads passing the first check
                // together build only one instance.
                if (mInstance == null) {
                    mInstance = new DBManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Public, so calling it directly creates a helper, master and session independent of the one
     * getInstance returns.
     */
    public DBManager() {
        devOpenHelper = new DaoMaster.DevOpenHelper(ClientApp.getApp(), DATABASE_NAME, null);
        mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public SQLiteDatabase getReadableDatabase() {
        if (devOpenHelper == null) {
            devOpenHelper = new DaoMaster.DevOpenHelper(ClientApp.getApp(), DATABASE_NAME, null);
        }
        SQLiteDatabase db = devOpenHelper.getReadableDatabase();
        return db;
    }

    public SQLiteDatabase getWritableDatabase() {
        if (devOpenHelper == null) {
            devOpenHelper = new DaoMaster.DevOpenHelper(ClientApp.getApp(), DATABASE_NAME, null);
        }
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        return db;
    }

    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    public DaoSession getNewSession() {
        // Overwrites the shared session, so code still holding the old one keeps using it while
        // getSession now returns this one.
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

}
