/*
 * Static helpers that read and write contacts, chat sessions, chat messages, order and goods
 * sessions, warning records, search history and auto-reply flags through greenDAO. Every method
 * fetches its DAO from the DBManager singleton's DaoSession on each call, so the class holds no
 * state of its own; what methods share is the database and the DAOs' entity cache. All reads run
 * synchronously on the caller's thread except the callback form of getContactList, which, like
 * contact insertion, goes through an AsyncSession. Every chat message list read passes through
 * changeMessageStatus before it is returned.
 */
package com.fentedor.mediclientcbd.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.cache.callback.OnGetContactCallback;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.chat.ChatAutoReplyData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.data.chat.CreateSessionData;
import com.fentedor.mediclientcbd.data.chat.IssueWarnNotifyData;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.db.dao.ChatAutoReplyDataDao;
import com.fentedor.mediclientcbd.db.dao.ChatMessageDataDao;
import com.fentedor.mediclientcbd.db.dao.ChatSessionDataDao;
import com.fentedor.mediclientcbd.db.dao.ContactsDataDao;
import com.fentedor.mediclientcbd.db.dao.CreateSessionDataDao;
import com.fentedor.mediclientcbd.db.dao.IssueWarnNotifyDataDao;
import com.fentedor.mediclientcbd.db.dao.SearchDoctorDataDao;
import com.fentedor.mediclientcbd.util.ChatUtil;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DbOperation {

    /**
     * 删除会话
     * @param item
     * @return
     */
    public static boolean deleteChatSession(ChatSessionData item) {
        if (item == null) {
            return false;
        }

        // delete removes the row by the entity's primary key, and deleting a key that has no row
        // is not an error. So true only means the call returned normally, not that a row existed.
        // Any exception is swallowed and turned into false.
        try {
            DBManager.getInstance()
                    .getDaoSession()
                    .getChatSessionDataDao()
                    .delete(item);
            return true;
        } catch (Exception ex) {
        }
        return false;
    }


    /**
     * 插入联系人列表，异步方式
     * @param list
     */
    public static void insertContactList(final List<ContactsData> list) {
        // The table is cleared synchronously here, before any insert is queued, so readers can
        // briefly see no contacts. Each contact is then written in its own async transaction, and
        // the method returns before those writes finish. With a null list the loop's exception is
        // caught after deleteAll has already run, which leaves the table empty.
        try {
            final ContactsDataDao dataDao = DBManager.getInstance().getDaoSession().getContactsDataDao();
            AsyncSession asyncSession =  DBManager.getInstance().getDaoSession().startAsyncSession();
            dataDao.deleteAll();
            if (asyncSession != null) {
                for (final ContactsData contactsData : list) {
                    asyncSession.runInTx(new Runnable() {
                        @Override
                        public void run() {
                            // hasKey only checks whether the entity carries a primary key, not
                            // whether a row exists: the table was just emptied, so a keyed contact
                            // is written back (an update alone would find no row).
                            if (dataDao.hasKey(contactsData)) {
                                dataDao.insertOrReplace(contactsData);
                            } else {
                                dataDao.insert(contactsData);
                            }
                        }
                    });
                }
            }
        }catch (Exception ex) {
        }
    }

    /**
     * 获取联系人列表
     * @return
     */
    public static List<ContactsData> getContactList() {
        // detachAll drops the DAO's cached entities, so list() builds fresh objects from the rows
        // instead of returning instances that may have been changed in memory.
        org.greenrobot.greendao.AbstractDao dao =  DBManager.getInstance().getDaoSession().getContactsDataDao();
        dao.detachAll();
        return (List<ContactsData>)dao.queryBuilder().list();
    }

    /**
     * 异步的方式获取联系人
     * @param callback 获取联系人结果
     */
    public static void getContactList(final OnGetContactCallback callback) {
        // A fresh AsyncSession is started on each call, so its listener only ever sees this one
        // loadAll operation.
        AsyncSession asyncSession =  DBManager.getInstance().getDaoSession().startAsyncSession();
        if (asyncSession != null) {
            //指定在主线程中执行
            asyncSession.setListenerMainThread(new AsyncOperationListener() {

                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    // getResult holds the list that loadAll built from every ContactsData row.
                    if (callback != null && operation != null) {
                        callback.onComplete((List<ContactsData>)operation.getResult());
                    }
                }
            });
            asyncSession.loadAll(ContactsData.class);
        }
    }

    /**
     * 根据userId获取 联系人
     * @param userId
     * @return
     */
    public static ContactsData queryContact(String userId) {
        if (StringUtil.isEmpty(userId)) {
            return null;
        }

        Query<ContactsData> query = DBManager.getInstance().getDaoSession().getContactsDataDao().queryBuilder().where(
                        ContactsDataDao.Properties.UserId.eq(userId)).build();

        List<ContactsData> list = query.list();
        // When several rows share the userId, the last element of the result is returned. No
        // ordering is requested, so which row that is depends on the database.
        if (list != null && list.size() > 0) {
            return list.get(list.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * 更新已经存在的联系人
     * @param item
     * @return
     */
    public static boolean updateContact(ContactsData item) {
        if (item == null) {
            return false;
        }

        // update writes by primary key, so the item must carry the key of a stored row. True is
        // returned whenever update returns normally; an exception from update reaches the caller.
        DBManager.getInstance().getDaoSession().getContactsDataDao().update(item);

        return true;
    }

    /**
     * 查询订单会话记录
     */
    public static CreateSessionData queryOrderSession(String orderId, String fid) {
        // orderId is matched against the GoodsId column, and both it and fid must match. unique()
        // returns null when no row matches and throws when more than one does.
        if (StringUtil.isEmpty(fid) || StringUtil.isEmpty(orderId)) {
            return null;
        }

        return  (CreateSessionData)DBManager.getInstance().getDaoSession().getCreateSessionDataDao().queryBuilder()
                .where(CreateSessionDataDao.Properties.Fid.eq(fid),CreateSessionDataDao.Properties.GoodsId.eq(orderId))
                .build().unique();
    }

    /**
     * 新增用户会话
     */
    public static void addCreateSession(CreateSessionData data) {
        if (data == null) {
            return;
        }
        AbstractDao userSessionDao = DBManager.getInstance().getDaoSession().getCreateSessionDataDao();
        // Rows are found by sessionId, so data without one is not stored at all. A stored row
        // keeps its fid and goodsId unless the new data has non-empty values. E.g. old fid A and
        // goodsId G, merged with new fid B and an empty goodsId, gives fid B and goodsId G.
        if ( !StringUtil.isEmpty(data.getSessionId())) {
            CreateSessionData old = (CreateSessionData)userSessionDao.queryBuilder()
                    .where(CreateSessionDataDao.Properties.SessionId.eq(data.getSessionId()))
                    .build().unique();
            if (old == null) {
                userSessionDao.insert(data);
            } else {
                old.setSessionId(data.getSessionId());
                if (!StringUtil.isEmpty(data.getFid())) {
                    old.setFid(data.getFid());
                }
                if (!StringUtil.isEmpty(data.getGoodsId())) {
                    old.setGoodsId(data.getGoodsId());
                }
                userSessionDao.update(old);
            }
        }
    }

    /**
     * 删除用户会话
     */
    public static void deleteCreateSession(String sessionId) {
        if (StringUtil.isEmpty(sessionId)) {
            return;
        }

        AbstractDao userSessionDao = DBManager.getInstance().getDaoSession().getCreateSessionDataDao();
        // unique() throws when several rows share the sessionId, so at most one row per session is
        // expected. No match means nothing is deleted.
        CreateSessionData old = (CreateSessionData)userSessionDao.queryBuilder()
                .where(CreateSessionDataDao.Properties.SessionId.eq(sessionId))
                .build().unique();
        if (old != null) {
            userSessionDao.delete(old);
        }
    }

    /**
     * 根据用户fid查询用户会话记录
     */
    public static CreateSessionData queryUserSession(String userFidentity) {

        if (StringUtil.isEmpty(userFidentity)) {
            return null;
        }
        // The lookup is by fid alone, so unique() throws if the user has more than one stored
        // session.
        return  (CreateSessionData)DBManager.getInstance().getDaoSession().getCreateSessionDataDao().queryBuilder()
                .where(CreateSessionDataDao.Properties.Fid.eq(userFidentity))
                .build().unique();
    }

    /**
     * 保存发布预警记录
     */
    public static void addIssueWarnNotifyRecord(IssueWarnNotifyData data) {
        if (data == null) {
            return;
        }

        if (DBManager.getInstance().getDaoSession() != null) {
            AbstractDao issueWarnDao = DBManager.getInstance().getDaoSession().getIssueWarnNotifyDataDao();
            if (issueWarnDao != null) {
                // insertOrReplace overwrites a row that has the same primary key instead of
                // failing on the conflict.
                issueWarnDao.insertOrReplace(data);
            }
        }
    }

    /**
     * 获取已经存在的发布预警记录
     * @return
     */
    public static List<IssueWarnNotifyData> queryCurrentDayIssueWarnNotify() {
        List<IssueWarnNotifyData> list = null;
        if (DBManager.getInstance().getDaoSession() != null) {
            AbstractDao issueWarnDao = DBManager.getInstance().getDaoSession().getIssueWarnNotifyDataDao();
            // StartDate must equal DateUtil.getToday() exactly, so only records stored with
            // today's value in that same form match. The result is null when there is no
            // DaoSession and an empty list when nothing matches.
            list = issueWarnDao.queryBuilder().where(IssueWarnNotifyDataDao.Properties.StartDate.eq(DateUtil.getToday())).list();
        }

        return list;
    }

    public static void deleteOldIssueWarnNotify(String warnId) {
        if (DBManager.getInstance().getDaoSession() == null) {
            return;
        }

        AbstractDao issueWarnDao = DBManager.getInstance().getDaoSession().getIssueWarnNotifyDataDao();
        // Removes the single record whose IssueId equals warnId; no match leaves the table
        // unchanged, and unique() throws on duplicates.
        IssueWarnNotifyData old = (IssueWarnNotifyData)issueWarnDao.queryBuilder()
                .where(IssueWarnNotifyDataDao.Properties.IssueId.eq(warnId)).build().unique();
        if (old != null) {
            issueWarnDao.delete(old);
        }
    }


    /**
     * 添加新的搜索记录
     */
    public static void addNewSearchRecord(SearchDoctorData data) {
        if (data == null) {
            return ;
        }

        if (DBManager.getInstance().getDaoSession() != null) {
            AbstractDao searchDao = DBManager.getInstance().getDaoSession().getSearchDoctorDataDao();
            if (searchDao != null) {
                searchDao.insertOrReplace(data);
            }
        }
    }

    /**
     * 查询所有搜索记录
     * @return
     */
    public static List<SearchDoctorData> queryAllSearchList() {
        if (DBManager.getInstance().getDaoSession() != null) {
            // Results are newest first by Time. The result is null only when the DaoSession is
            // missing; otherwise it is a list that may be empty.
            return DBManager.getInstance()
                    .getDaoSession()
                    .getSearchDoctorDataDao()
                    .queryBuilder()
                    .orderDesc(SearchDoctorDataDao.Properties.Time)
                    .list();
        }
        return null;
    }

    /**
     * 删除所有的搜索记录
     */
    public static void deleteAllSearchRecord() {
        if (DBManager.getInstance().getDaoSession() != null) {
            DBManager.getInstance()
                    .getDaoSession()
                    .getSearchDoctorDataDao()
                    .deleteAll();
        }
    }

    /**
     * 查询未读消息数量
     * @return
     */
    public static long queryAllUnreadMessageCount(String sessionId) {
        try {
            // Counts the session's messages whose ReadMessageStatus is 1. Any exception returns 0,
            // which looks the same as having no matches.
            return DBManager.getInstance()
                    .getDaoSession()
                    .getChatMessageDataDao()
                    .queryBuilder()
                    .where(ChatMessageDataDao.Properties.SessionId.eq(sessionId),ChatMessageDataDao.Properties.ReadMessageStatus.eq(1))
                    .count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 查询 所有的未读消息
     * @param sessionId
     * @return
     */
    public static List<ChatMessageData> queryAllUnreadMessageList(String  sessionId) {
        List<ChatMessageData>messagelist = null;
        if (DBManager.getInstance().getDaoSession() != null) {
            try {
                // Newest first. Before return, changeMessageStatus rewrites status 1 to 3 on the
                // returned entities. The result is null on an error or when there is no
                // DaoSession.
                messagelist = DBManager.getInstance()
                        .getDaoSession()
                        .getChatMessageDataDao()
                        .queryBuilder()
                        .where(ChatMessageDataDao.Properties.SessionId.eq(sessionId),ChatMessageDataDao.Properties.ReadMessageStatus.eq(1))
                        .orderDesc(ChatMessageDataDao.Properties.Time).list();
                messagelist = changeMessageStatus(messagelist);
            } catch (Exception e) {
                e.printStackTrace();
                messagelist = null;
            }
        }

        return messagelist;
    }

    /**
     * 根据uid查询消息
     * @param uid
     * @return
     */
    public static ChatMessageData queryChatMessage(String uid) {
        if (StringUtil.isEmpty(uid) || DBManager.getInstance().getDaoSession() == null) {
            return null;
        }

        try {
            // unique() throws when more than one row has this uid. That exception is printed and
            // null returned, just as when nothing matches.
            return (ChatMessageData)DBManager.getInstance()
                    .getDaoSession()
                    .getChatMessageDataDao()
                    .queryBuilder()
                    .where(ChatMessageDataDao.Properties.Uid.eq(uid))
                    .build().unique();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 查询第一条未读消息到当前最后一天的
     * @param firstUnreadEntity
     * @return
     */
    public static List<ChatMessageData> queryFirstUnreadToNowAllMessageList(ChatMessageData firstUnreadEntity) {
        List<ChatMessageData> dataList = null;
        if (firstUnreadEntity != null) {
            try {
                // Returns every message of the same session whose time is at or after the given
                // entity's time, the entity itself included. Results are newest first and have no
                // limit.
                QueryBuilder builder = DBManager.getInstance()
                        .getDaoSession()
                        .getChatMessageDataDao()
                        .queryBuilder()
                        .where(ChatMessageDataDao.Properties.SessionId.eq(firstUnreadEntity.getSessionId())
                                ,ChatMessageDataDao.Properties.Time.ge(firstUnreadEntity.getTime())).orderDesc(ChatMessageDataDao.Properties.Time);

                dataList = builder.list();
                dataList = changeMessageStatus(dataList);
            } catch (Exception ex) {
                ex.printStackTrace();
                dataList = null;
            }
        }

        return dataList;
    }
    /**
     * 查询指定的消息列表
     * @param sessionId
     * @param time
     * @return
     */
    public static List<ChatMessageData> queryChatMessageList(String sessionId, long time) {
        // Pages backwards through a session: up to 10 messages strictly older than time, newest
        // first. E.g. passing the time of the oldest message already shown fetches the 10 before
        // it. Because lt excludes that time, messages stamped with exactly that time are not
        // returned.
        List<ChatMessageData> list = DBManager.getInstance()
                .getDaoSession()
                .getChatMessageDataDao()
                .queryBuilder()
                .where(ChatMessageDataDao.Properties.SessionId.eq(sessionId),ChatMessageDataDao.Properties.Time.lt(time))
                .orderDesc(ChatMessageDataDao.Properties.Time)
                .limit(10)
                .list();

        list = changeMessageStatus(list);
        return list;
    }

    /**
     * 查询最后的消息列表
     * @param sessionId
     * @return
     */
    public static List<ChatMessageData> queryLastChatMessageList(String sessionId) {
        List<ChatMessageData> messageList = null;
        // Returns the session's 10 latest messages, newest first. The oldest time in this result
        // can be passed to queryChatMessageList to continue with older messages.
        messageList = DBManager.getInstance()
                .getDaoSession()
                .getChatMessageDataDao()
                .queryBuilder()
                .where(ChatMessageDataDao.Properties.SessionId.eq(sessionId))
                .orderDesc(ChatMessageDataDao.Properties.Time)
                .limit(10)
                .list();
        messageList = changeMessageStatus(messageList);
        return messageList;

    }
    /**
     * 将状态为1的消息改为状态3
     * @param messageList
     * @return
     */
    private static List<ChatMessageData> changeMessageStatus(List<ChatMessageData> messageList) {
        // Only the in-memory entities change; no update is issued here, so stored rows keep status
        // 1 unless a caller writes them back. A null or empty list is returned as given.
        if (messageList != null && !messageList.isEmpty()) {
            for (ChatMessageData item : messageList) {
                if (item.getStatus() == 1) {
                    item.setStatus(3);
                }
            }
        }

        return messageList;
    }

    /**
     * 删除所有的聊天记录
     */
    public static void deleteChatMessage() {
        // Clears chat messages of every session at once, not just one.
        DBManager.getInstance().getDaoSession().getChatMessageDataDao().deleteAll();
    }

    public static void deleteSearchSingleRecord(SearchDoctorData data) {
        if (data == null) {
            return ;
        }

        if (DBManager.getInstance().getDaoSession() != null) {
            // delete removes by the entity's primary key, so the entity passed in must carry the
            // stored row's key.
            DBManager.getInstance()
                    .getDaoSession()
                    .getSearchDoctorDataDao()
                    .delete(data);
        }
    }

    /**
     * 更新未读消息
     * @param item
     */
    public static void updateUnreadCMessage(ChatMessageData item) {
        if (item == null) {
            return;
        }

        try {
            // update rewrites every column of the row with the item's primary key. Errors are only
            // printed, so the caller cannot tell whether the write happened.
            DBManager.getInstance()
                    .getDaoSession()
                    .getChatMessageDataDao()
                    .update(item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     *新增聊天消息,如果存在，则直接更新
     * @param item
     * @return 表示是否插入成功
     */
    public static boolean insertChatMessage(ChatMessageData item) {
        if (item == null) {
            return false;
        }
        AbstractDao dao = DBManager.getInstance().getDaoSession().getChatMessageDataDao();
        try {
            // insertOrReplace replaces a row that has the same primary key, so re-saving a known
            // message overwrites it instead of failing; false means the write threw.
            dao.insertOrReplace(item);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 保存聊天消息列表，保存之前先排序
     * @param list
     * @return
     */
    public static boolean insertChatMessageList(List<ChatMessageData> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        try {
            //首先排序
            ChatUtil.sortChatMessageList(list);
            // The whole list is written in one transaction, so an exception rolls it all back, is
            // logged, and false is returned.
            DBManager.getInstance().getDaoSession().getChatMessageDataDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception ex) {
            MaxLog.e("插入数据异常：" + ex.getMessage());
        }

        return false;
    }

    public static void updateChatMessage(ChatMessageData item) {
        if (item ==  null) {
            return;
        }
        AbstractDao dao = DBManager.getInstance().getDaoSession().getChatMessageDataDao();
        // The stored row is matched by uid, not primary key. Only mid, status, time, attach and
        // thumbnail are copied onto it, and its other fields are kept. When no row has this uid,
        // nothing is written.
        ChatMessageData messageData = (ChatMessageData)dao.queryBuilder().where(ChatMessageDataDao.Properties.Uid.eq(item.getUid()))
                .build().unique();

        if (messageData != null) {
            messageData.setMid(item.getMid());
            messageData.setStatus(item.getStatus());
            messageData.setTime(item.getTime());
            messageData.setAttach(item.getAttach());
            messageData.setThumbnail(item.getThumbnail());
            dao.update(messageData);
        }
    }

    /**
     * 根据货物id查询会话记录
     * @param goodsId
     * @return
     */
    public static CreateSessionData queryGoodsSession(String goodsId) {
        if (StringUtil.isEmpty(goodsId)) {
            return null;
        }
        // unique() throws if several sessions share the goodsId; no match returns null.
        return (CreateSessionData)DBManager.getInstance().getDaoSession().getCreateSessionDataDao()
                .queryBuilder()
                .where(CreateSessionDataDao.Properties.GoodsId.eq(goodsId))
                .build()
                .unique();
    }

    public static boolean addNewChatSession(ChatSessionData data) {
        if (data == null) {
            return false;
        }

        try {
            // A plain insert. Any exception, such as a primary key already in the table, is logged
            // and gives false.
            DBManager.getInstance().getDaoSession().getChatSessionDataDao()
                    .insert(data);
            return true;
        } catch (Exception ex) {
            MaxLog.d("TAG", "添加会话消息失败了" + ex.getMessage());
        }

        return false;
    }

    /**
     * 按是否置顶获取会话列表
     * @return
     */
    public static List<ChatSessionData> getChatSessionList(boolean stick) {
        if (DBManager.getInstance().getDaoSession() != null) {
            AbstractDao abstractDao = DBManager.getInstance().getDaoSession().getChatSessionDataDao();
            // As in getContactList, detachAll forces fresh entities. Sessions are filtered by the
            // IsStick flag only, in no requested order. With no DaoSession the result is an empty
            // list rather than null.
            abstractDao.detachAll();
            List<ChatSessionData> list = abstractDao.queryBuilder()
                    .where(ChatSessionDataDao.Properties.IsStick.eq(stick))
                    .list();
            return list;
        } else {
            return new ArrayList<ChatSessionData>();
        }

    }

    /**
     * 获取指定会话消息
     * @param sessionId
     * @return
     */
    public static ChatSessionData queryChatSession(String sessionId) {
        if (DBManager.getInstance().getDaoSession() != null) {
            // Returns null when no session matches or when there is no DaoSession; unique() throws
            // on duplicate sessionIds.
            ChatSessionData data = (ChatSessionData)DBManager.getInstance().getDaoSession().getChatSessionDataDao().queryBuilder()
                    .where(ChatSessionDataDao.Properties.SessionId.eq(sessionId))
                    .build()
                    .unique();
            return data;
        } else {
            return null;
        }
    }

    /**
     * 更新会话
     * @param item
     * @return
     */
    public static boolean updateChatSession(ChatSessionData item) {
        if (item == null) {
            return false;
        }

        try {
            DBManager.getInstance()
                    .getDaoSession()
                    .getChatSessionDataDao()
                    .update(item);
            return true;
        } catch (Exception ex) {
            MaxLog.d("TAG", "更新会话消息失败了" + ex.getMessage());
        }

        return false;
    }

    /**
     * 查询所有会话的未读消息总数
     * @return
     */
    public static int queryUnreadSessionCount(){
        int count = 0;
        try {
            if (DBManager.getInstance().getDaoSession() != null) {
                // Sums the unreadCount column over all session rows in raw SQL. The table name
                // comes from the DAO, so the query follows the generated schema.
                String sql = "select sum(unreadCount) from  " +  DBManager.getInstance().getDaoSession().getChatSessionDataDao().getTablename();
                Cursor cursor = DBManager.getInstance().getDaoSession().getDatabase().rawQuery(sql, null);
                if ( cursor != null) {
                    // Only the first row is read, since the aggregate yields a single row. The
                    // cursor is then closed; an exception raised before getInt leaves count at 0.
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * 更新指定的红包状态
     * @param redpackId
     * @param status
     */
    public static boolean updateRedPacketChatMessage(String redpackId, String status) {
        if (StringUtil.isEmpty(redpackId)) {
            return false;
        }
        AbstractDao dao = DBManager.getInstance().getDaoSession().getChatMessageDataDao();
        ChatMessageData old = (ChatMessageData)dao.queryBuilder()
                .where(ChatMessageDataDao.Properties.RedpackId.eq(redpackId))
                .build().unique();
        // Only a changed status is written. When the stored status already equals the given one,
        // false is returned with no update; a different value is stored and true returned.
        // TextUtils.equals treats two nulls as equal.
        if (old != null &&
                !TextUtils.equals(old.getRedpacketStatus(), status)) {
            if (!TextUtils.equals(status, old.getRedpacketStatus())) {
                old.setRedpacketStatus(status);
                dao.update(old);
                return true;
            }
        }
        return false;
    }

    public static void updateMessageAudioUnread(String uuid, boolean isAudioUnread) {
        // The message is found by uid, and an unknown uid writes nothing.
        AbstractDao dao = DBManager.getInstance().getDaoSession().getChatMessageDataDao();
        ChatMessageData old = (ChatMessageData)dao.queryBuilder()
                .where(ChatMessageDataDao.Properties.Uid.eq(uuid))
                .build().unique();
        if (old != null) {
                old.setAudioUnread(isAudioUnread);
            dao.update(old);
        }
    }

    /**
     * 查询是否设置了自动回复
     * @param sessionId
     * @return
     */
    public static boolean querySessionAutoReply(String sessionId) {
        if (StringUtil.isEmpty(sessionId)) {
            return false;
        }
        if (DBManager.getInstance().getDaoSession() != null) {
            AbstractDao dao =  DBManager.getInstance().getDaoSession().getChatAutoReplyDataDao();
            if (dao != null) {
                // Returns true only when a row exists for the session and its flag is set; a
                // session with no row counts as off.
                ChatAutoReplyData data = (ChatAutoReplyData)dao.queryBuilder().where(ChatAutoReplyDataDao.Properties.SessionId.eq(sessionId)).build().unique();
                if (data != null && data.isAutoReply()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新某个会话的自动回复状态
     * @param sessionId
     * @param isAutoReply
     */
    public static void updateSessionAutoReplyStatus(String sessionId, boolean isAutoReply) {
        if (StringUtil.isEmpty(sessionId)) {
            return;
        }
        if (DBManager.getInstance().getDaoSession() != null) {
            AbstractDao dao =  DBManager.getInstance().getDaoSession().getChatAutoReplyDataDao();
            if (dao != null) {
                // Upsert by sessionId: a missing row is created with the flag and session id, and
                // an existing row only has its flag updated.
                ChatAutoReplyData old = (ChatAutoReplyData)dao.queryBuilder().where(ChatAutoReplyDataDao.Properties.SessionId.eq(sessionId)).build().unique();
                if (old == null) {
                    ChatAutoReplyData newOld = new ChatAutoReplyData();
                    newOld.setAutoReply(isAutoReply);
                    newOld.setSessionId(sessionId);

                    dao.insertOrReplace(newOld);
                } else {
                    old.setAutoReply(isAutoReply);
                    dao.update(old);
                }
            }
        }
    }
}
