/*
 * Extends the generated greenDAO development helper so that schema upgrades go through
 * MigrationHelper instead of the inherited upgrade path.
 */
package com.fentedor.mediclientcbd.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fentedor.mediclientcbd.db.dao.ChatMessageDataDao;
import com.fentedor.mediclientcbd.db.dao.ChatSessionDataDao;
import com.fentedor.mediclientcbd.db.dao.ContactsDataDao;
import com.fentedor.mediclientcbd.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DBOpenHelper extends DaoMaster.DevOpenHelper {

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 所有表的更新操作都要写到这里
     * @param db 数据库
     * @param oldVersion 老版本
     * @param newVersion 新版本
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Passes the DAO classes for chat messages, chat sessions and contacts, plus a listener
        // through which MigrationHelper calls DaoMaster to drop and recreate all tables,
        // forwarding its boolean unchanged. oldVersion and newVersion are not passed on.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database database, boolean b) {
                DaoMaster.createAllTables(database, b);
            }

            @Override
            public void onDropAllTables(Database database, boolean b) {
                DaoMaster.dropAllTables(database, b);
            }
        }, ChatMessageDataDao.class, ChatSessionDataDao.class, ContactsDataDao.class);
    }
}
