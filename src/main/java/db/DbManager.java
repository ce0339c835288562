package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import holder.AppHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's small record store: one SQLite table per record class, made on first use, reached
 * through getDao(class). It opens the database with the context that AppHolder holds.
 */
public final class DbManager {

    private static final String DB_NAME = "app_records.db";
    private static DbManager instance;

    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, DbDao<?>> daos = new HashMap<>();

    private DbManager(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made per record class by DbDao.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            Context context = AppHolder.getInstance().getContext();
            if (context == null) {
                throw new IllegalStateException("AppHolder is not initialised");
            }
            instance = new DbManager(context);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> DbDao<T> getDao(Class<T> type) {
        DbDao<T> dao = (DbDao<T>) daos.get(type);
        if (dao == null) {
            dao = new DbDao<>(helper.getWritableDatabase(), type);
            daos.put(type, dao);
        }
        return dao;
    }
}
