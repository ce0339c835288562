package com.fentedor.mediclientcbd.db;

import static org.junit.Assert.assertEquals;

import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.db.dao.ChatSessionDataDao;
import com.fentedor.mediclientcbd.db.dao.DaoMaster;
import com.fentedor.mediclientcbd.db.dao.DaoSession;
import com.fentedor.mediclientcbd.db.dao.SearchDoctorDataDao;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app's local database (db.dao through DBOpenHelper, as DBManager opens it): search history keeps
 * one row per text with the newest time first, and a schema upgrade keeps the chat sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    private DBOpenHelper open(String name) {
        return new DBOpenHelper(RuntimeEnvironment.getApplication(), name, null);
    }

    @Test
    public void searchHistoryKeepsOneRowPerTextNewestFirst() {
        DBOpenHelper helper = open("medidoctor_search");
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();
        SearchDoctorDataDao dao = session.getSearchDoctorDataDao();
        dao.insertOrReplace(new SearchDoctorData(null, "头痛", "doctor", 1000L));
        dao.insertOrReplace(new SearchDoctorData(null, "发烧", "doctor", 2000L));
        dao.insertOrReplace(new SearchDoctorData(null, "头痛", "doctor", 3000L));

        List<SearchDoctorData> list = dao.queryBuilder().orderDesc(SearchDoctorDataDao.Properties.Time).list();
        assertEquals(2, list.size());
        assertEquals("头痛", list.get(0).getContent());
        assertEquals(3000L, list.get(0).getTime());
        assertEquals("发烧", list.get(1).getContent());
        helper.close();
    }

    @Test
    public void upgradeKeepsTheChatSessions() {
        DBOpenHelper helper = open("medidoctor_upgrade");
        Database db = helper.getWritableDb();
        ChatSessionDataDao dao = new DaoMaster(db).newSession().getChatSessionDataDao();
        ChatSessionData first = new ChatSessionData();
        first.setSessionId("s-1");
        first.setUnreadCount(3);
        ChatSessionData second = new ChatSessionData();
        second.setSessionId("s-2");
        dao.insert(first);
        dao.insert(second);

        helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION - 1, DaoMaster.SCHEMA_VERSION);

        List<ChatSessionData> kept = new DaoMaster(db).newSession().getChatSessionDataDao()
                .queryBuilder().orderAsc(ChatSessionDataDao.Properties.SessionId).list();
        assertEquals(2, kept.size());
        assertEquals("s-1", kept.get(0).getSessionId());
        assertEquals(3, kept.get(0).getUnreadCount());
        assertEquals("s-2", kept.get(1).getSessionId());
        helper.close();
    }

    @Test
    public void upgradeKeepsTheChatSessionsOfATableWithoutTheNewNumberColumns() {
        DBOpenHelper helper = open("medidoctor_upgrade_old_table");
        Database db = helper.getWritableDb();
        db.execSQL("DROP TABLE \"CHAT_SESSION_DATA\"");
        db.execSQL("CREATE TABLE \"CHAT_SESSION_DATA\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"sessionId\" TEXT,\"unreadCount\" INTEGER NOT NULL)");
        db.execSQL("INSERT INTO \"CHAT_SESSION_DATA\" (\"sessionId\",\"unreadCount\") VALUES (?,?)", new Object[]{"s-1", 3});

        helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION - 1, DaoMaster.SCHEMA_VERSION);

        List<ChatSessionData> kept = new DaoMaster(db).newSession().getChatSessionDataDao().loadAll();
        assertEquals(1, kept.size());
        assertEquals("s-1", kept.get(0).getSessionId());
        assertEquals(3, kept.get(0).getUnreadCount());
        helper.close();
    }
}
