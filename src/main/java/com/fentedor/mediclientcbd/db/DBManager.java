/*
 * Keeps one process-wide holder for the greenDAO master, session and open helper of a per-name
 * SQLite database. init must run before the getters, which return null until then. It opens the
 * database for writing and derives a session from the master. closeDataBase clears the session and
 * then closes the helper, nulling both, after which init can be called again.
 */
package com.fentedor.mediclientcbd.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.zallalio.common.log.MaxLog;
import com.fentedor.mediclientcbd.db.dao.DaoMaster;
import com.fentedor.mediclientcbd.db.dao.DaoSession;

public class DBManager {
    /**
     * This prefix goes before the name given to init, so init(context, "42") opens a database
     * named medidoctor_42.
     */
    private static final String DATABASE_NAME = "medidoctor_";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DBManager instance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper mDevOpenHelper;

    public void closeDataBase() {
        if (mDevOpenHelper != null) {
            MaxLog.d("TAG", "关闭了数据库" + mDevOpenHelper.getDatabaseName());
        }
        // The session is cleared before the helper closes, dropping its cached entities while the
        // database is still open.
        closeDaoSession();
        closeHelper();
    }
    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    /**
     * 完成对数据库的初始化
     *
     * @param context 上下文对象
     */
    public void init(Context context, String dbname) {
        //创建数据库
        mDevOpenHelper = new DBOpenHelper(context, DATABASE_NAME + dbname, null);
        //mDaoMaster所有表的管理包括建库等操作
        mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDatabase());
        //mDaoSession是mDaoMaster的子管理器
        mDaoSession = mDaoMaster.newSession();
        MaxLog.d("TAG", "打开了数据库：" + mDevOpenHelper.getDatabaseName());
    }

    /**
     * 关闭Session
     */
    private void closeDaoSession() {
        if (null != mDaoSession) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }


    /**
     * 关闭Helper
     */
    private void closeHelper() {
        SQLiteOpenHelper helper = mDevOpenHelper;
        if (null != helper) {
            helper.close();
            mDevOpenHelper = null;
        }
    }



    /**
     * 获取mDaoMaster
     *
     * @return mDaoMaster对象
     */
    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    /**
     * 获取mDaoSession
     *
     * @return mDaoSession对象
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 获取mDevOpenHelper
     *
     * @return mDevOpenHelper对象
     */
    public DaoMaster.DevOpenHelper getDevOpenHelper() {
        return mDevOpenHelper;
    }

}
