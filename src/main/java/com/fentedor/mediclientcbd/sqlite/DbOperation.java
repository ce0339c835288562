/*
 * Static helpers over DBManager's shared greenDAO session for chat messages, chat contacts and a
 * list of saved API URLs. History reads page backward ten messages at a time, newest first, using
 * a Created value from the previous page as the cursor. They also rewrite status 1 to 3 on the
 * returned objects. Writes go through the generated DAOs or through raw SQL on the session's
 * database against the chat table.
 */
package com.fentedor.mediclientcbd.sqlite;

import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.bean.DebugSettingBean;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;
import com.fentedor.mediclientcbd.dao.ChatMessageBeanDao;
import com.fentedor.mediclientcbd.dao.ChatUserBeanDao;
import com.fentedor.mediclientcbd.dao.DaoSession;
import com.fentedor.mediclientcbd.dao.DebugSettingBeanDao;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @description 从数据库拿到消息
 */
public class DbOperation {
    public static ArrayList<ChatMessageBean> queryChatHistoryList(String chatTime, String serviceId, String fromUser, String toUser, String patientFamilyMemberId, boolean isFirstQuery) {
        ArrayList<ChatMessageBean> historyList = null;
        DaoSession session = DBManager.getInstance().getSession();
        ChatMessageBeanDao dao = session.getChatMessageBeanDao();
        QueryBuilder builder = dao.queryBuilder();
        // Rows stored under service id "-1" are narrowed further to the given toUser; any other
        // service id matches on the service alone.
        if ("-1".equals(serviceId)) {
            // With 25 stored messages, a first query returns the 25th to 16th newest first.
            // Passing the 16th's Created as chatTime returns the 15th to 6th, then the 5th to 1st,
            // and then an empty list.
            if (isFirstQuery) {
                builder = builder.where(ChatMessageBeanDao.Properties.ServeId.eq(serviceId),
                        ChatMessageBeanDao.Properties.ToUser.eq(toUser))
                        .orderDesc(ChatMessageBeanDao.Properties.Created).limit(10);
            } else {
                builder = builder.where(ChatMessageBeanDao.Properties.ServeId.eq(serviceId),
                        ChatMessageBeanDao.Properties.ToUser.eq(toUser),
                        ChatMessageBeanDao.Properties.Created.lt(chatTime))
                        .orderDesc(ChatMessageBeanDao.Properties.Created).limit(10);
            }
        } else {
            if (isFirstQuery) {
                builder = builder.where(ChatMessageBeanDao.Properties.ServeId.eq(serviceId))
                        .orderDesc(ChatMessageBeanDao.Properties.Created).limit(10);
            } else {
                builder = builder.where(ChatMessageBeanDao.Properties.ServeId.eq(serviceId),
                        ChatMessageBeanDao.Properties.Created.lt(chatTime))
                        .orderDesc(ChatMessageBeanDao.Properties.Created).limit(10);

            }
        }

        // Rows come back newest first and keep that order after the status rewrite.
        historyList = (ArrayList<ChatMessageBean>) builder.list();
        historyList = changeMessageStatus(historyList);
        return historyList;
    }

    /**
     * Same ten-row backward paging as above, keyed on the chat session id instead of the service.
     */
    public static ArrayList<ChatMessageBean> queryChatHistoryList(String chatTime, String sessionId, String toUser, boolean isFirstQuery) {

        ArrayList<ChatMessageBean> historyList = null;
        DaoSession session = DBManager.getInstance().getSession();
        ChatMessageBeanDao dao = session.getChatMessageBeanDao();
        QueryBuilder builder = dao.queryBuilder();
        if (isFirstQuery) {
            builder = builder.where(ChatMessageBeanDao.Properties.SessionId.eq(sessionId))
                    .orderDesc(ChatMessageBeanDao.Properties.Created).limit(10);
        } else {
            builder = builder.where(ChatMessageBeanDao.Properties.SessionId.eq(sessionId),
                    ChatMessageBeanDao.Properties.Created.lt(chatTime))
                    .orderDesc(ChatMessageBeanDao.Properties.Created).limit(10);
        }

        historyList = (ArrayList<ChatMessageBean>) builder.list();
        historyList = changeMessageStatus(historyList);
        return historyList;
    }

    /**
     * Changes only the objects in memory; the stored rows keep status 1 unless written back. An
     * empty page passes through unchanged.
     */
    private static ArrayList<ChatMessageBean> changeMessageStatus(ArrayList<ChatMessageBean> historyList) {
        for (ChatMessageBean messageBean : historyList) {
            if (messageBean.getStatus() == 1) {
                messageBean.setStatus(3);
            }

        }
        return historyList;
    }


    /**
     * 批量写入消息，已读的语音消息保持已读状态
     *
     * @param msgList
     */
    public static void insertMessageList(List<ChatMessageBean> msgList) {
        // A null or empty list writes nothing.
        if (msgList != null && msgList.size() > 0) {
            DaoSession session = DBManager.getInstance().getSession();
            ChatMessageBeanDao dataDao = session.getChatMessageBeanDao();
            for (ChatMessageBean messageBean : msgList) {
                // Keeps a voice message read: if its stored copy has acceptVoiceIsRead 0, an
                // incoming value of 1 is written as 0.
                if (messageBean.getType() == 3 && queryVoiceStatus(messageBean.getId())) {
                    messageBean.setAcceptVoiceIsRead(0);
                }
                // insertOrReplace overwrites an existing row with the same key, so a message
                // delivered again does not fail.
                dataDao.insertOrReplace(messageBean);
            }
        }
    }

    /**
     * 查询是否语音已读
     *
     * @param messageId
     * @return
     */
    public static boolean queryVoiceStatus(String messageId) {
        DaoSession session = DBManager.getInstance().getSession();
        ChatMessageBeanDao dataDao = session.getChatMessageBeanDao();
        // unique() gives null when no row has this id.
        ChatMessageBean queryMessage = dataDao.queryBuilder().where(ChatMessageBeanDao.Properties.Id.eq(messageId)).build().unique();
        if (queryMessage != null) {
            // True only when the stored row exists and reads 0; a missing row gives false.
            return queryMessage.getAcceptVoiceIsRead() == 0;
        }
        return false;
    }

    /**
     * 消息放入数据库
     *
     * @param messageBean 消息模型
     * @description 消息实体bean -> 数据库
     */

    public static void insertMessage(ChatMessageBean messageBean) {
        if (messageBean != null) {
            DaoSession session = DBManager.getInstance().getSession();
            ChatMessageBeanDao dataDao = session.getChatMessageBeanDao();
            try {
                // A plain insert throws when the key already exists; the error is logged and the
                // stored row stays as it was.
                dataDao.insert(messageBean);
            } catch (Exception e) {
                MaxLog.e(e.toString());
            }

        }
    }

    /**
     * 更新消息状态
     *
     * @param messageBean 消息模型
     * @description 更新消息中的状态信息
     */

    public static void updateMessage(ChatMessageBean messageBean) {
        DaoSession session = DBManager.getInstance().getSession();
        // Sets _id to the message's created value and also sets status; both values are written
        // into the SQL text, and only id is bound.
        String sql = " update chat set _id = " + messageBean.getCreated() + " , status = " + messageBean.getStatus() + " where id = ?";
        session.getDatabase().execSQL(sql, new Object[]{messageBean.getId()});
    }

    /**
     * 更新消息语音状态
     *
     * @param messageBean 消息模型
     * @description 更新消息中的语音状态信息
     */

    public static void updateVoiceStatus(ChatMessageBean messageBean) {
        DaoSession session = DBManager.getInstance().getSession();
        // Only rows whose voiceStatus is still 0 change. A stored 0 with bean value 1 becomes 1,
        // while a stored 1 is left alone.
        String sql = " update chat set voiceStatus = " + messageBean.getAcceptVoiceIsRead() + " where voiceStatus = 0 and id = ?";
        session.getDatabase().execSQL(sql, new Object[]{messageBean.getId()});
    }

    /**
     * 更新serverId
     *
     * @param service
     * @param toUser
     */
    public static void updatePhoneWriteOrderId(String service, String toUser) {
        DaoSession session = DBManager.getInstance().getSession();
        // Moves rows kept under the placeholder service -1 for this toUser onto the real service
        // id. The service-id branch of the history query then finds them without the toUser
        // filter.
        String sql = "update chat set serveId = ? where serveId = -1 and toUser = ?";
        session.getDatabase().execSQL(sql, new Object[]{service, toUser});
    }

    /**
     * 删除系统消息
     *
     * @param service
     * @param kefu
     */
    public static void deleteSystemMes(String service, String kefu) {
        DaoSession session = DBManager.getInstance().getSession();
        ChatMessageBeanDao dataDao = session.getChatMessageBeanDao();
        // Matches a message of type "4" from the given sender in the given service and deletes it
        // if present.
        ChatMessageBean queryMessage = dataDao.queryBuilder().where(ChatMessageBeanDao.Properties.ServeId.eq(service), ChatMessageBeanDao.Properties.FromUser.eq(kefu), ChatMessageBeanDao.Properties.Type.eq("4")).build().unique();
        if (queryMessage != null) {
            dataDao.delete(queryMessage);
        }

    }

    /**
     * 更新联系人
     *
     * @param userBean
     */
    public static void updateChatUser(ChatUserBean userBean) {
        if (userBean != null) {
            DaoSession session = DBManager.getInstance().getSession();
            ChatUserBeanDao userBeanDao = session.getChatUserBeanDao();
            // Replaces the contact by deleting any row with the same memberId before inserting, so
            // each member keeps one row.
            ChatUserBean queryMessage = userBeanDao.queryBuilder().where(ChatUserBeanDao.Properties.MemberId.eq(userBean.getMemberId())).build().unique();
            if (queryMessage != null) {
                userBeanDao.delete(queryMessage);
            }
            userBeanDao.insert(userBean);
        }
    }

    /**
     * 查询联系人
     *
     * @param toUserName
     */
    public static ChatUserBean queryUserImage(String toUserName) {
        // A null name returns null without querying.
        if (toUserName == null) {
            return null;
        }
        DaoSession session = DBManager.getInstance().getSession();
        ChatUserBeanDao userBeanDao = session.getChatUserBeanDao();
        ChatUserBean queryMessage = userBeanDao.queryBuilder().where(ChatUserBeanDao.Properties.MemberId.eq(toUserName)).build().unique();
        return queryMessage;
    }

    /**
     * 添加一条系统消息到数据库
     *
     * @param messageBean
     */
    public static void insertSystemMessage(ChatMessageBean messageBean) {
        DaoSession session = DBManager.getInstance().getSession();
        ChatMessageBeanDao dataDao = session.getChatMessageBeanDao();
        dataDao.insert(messageBean);
    }

    /**
     * 删除一条系统消息
     *
     * @param messageBean
     */
    public static void deleteSystemMessage(ChatMessageBean messageBean) {
        DaoSession session = DBManager.getInstance().getSession();
        ChatMessageBeanDao dataDao = session.getChatMessageBeanDao();
        // The match uses the given bean's service id and type, not its id.
        ChatMessageBean queryMessage = dataDao.queryBuilder().where(ChatMessageBeanDao.Properties.ServeId.eq(messageBean.getServeId()), ChatMessageBeanDao.Properties.Type.eq(messageBean.getType())).build().unique();
        if (queryMessage != null) {
            dataDao.delete(queryMessage);
        }
    }

    /**
     * 删除一条消息
     *
     * @param messageBean
     */
    public static void deleteMessage(ChatMessageBean messageBean) {
        DaoSession session = DBManager.getInstance().getSession();
        ChatMessageBeanDao dataDao = session.getChatMessageBeanDao();
        // The match uses the given bean's service id and status, not its id.
        ChatMessageBean queryMessage = dataDao.queryBuilder().where(ChatMessageBeanDao.Properties.ServeId.eq(messageBean.getServeId()), ChatMessageBeanDao.Properties.Status.eq(messageBean.getStatus())).build().unique();
        if (queryMessage != null) {
            dataDao.delete(queryMessage);
        }
    }

    /**
     * 查询URL历史记录的列表
     */
    public static ArrayList<DebugSettingBean> queryHistoryListApi() {
        ArrayList<DebugSettingBean> list = new ArrayList<>();
        DaoSession session = DBManager.getInstance().getSession();
        DebugSettingBeanDao debugDao = session.getDebugSettingBeanDao();
        // Copies every row, unordered, into a new list.
        list.addAll(debugDao.queryBuilder().list());
        return list;
    }

    /**
     * 添加一条新的URL历史
     *
     * @param settingBean
     */
    public static void insertInputApi(DebugSettingBean settingBean) {
        DaoSession session = DBManager.getInstance().getSession();
        DebugSettingBeanDao debugDao = session.getDebugSettingBeanDao();
        try {
            // Looks up a saved row with the same URL before inserting.
            DebugSettingBean debugSettingBean = debugDao.queryBuilder().where(DebugSettingBeanDao.Properties.ApiUrl.eq(settingBean.getApiUrl())).build().unique();
            if (debugSettingBean == null) {
                debugDao.insert(settingBean);
            } else {
                // A row found by that lookup has an equal URL, so the method returns and the URL
                // is not stored twice.
                if (debugSettingBean.getApiUrl() == null || settingBean.getApiUrl().equals(debugSettingBean.getApiUrl()))
                    return;
                debugDao.insert(settingBean);
            }
        } catch (Exception e) {
            // Any failure in the lookup or insert shows a toast instead of reaching the caller.
            ToastUtil.showMessage("你输入的api可能是不正确的哦");
        }
    }

    /**
     * 删除一条URL历史记录
     *
     * @param settingBean
     */
    public static void deleteHistoryListApi(DebugSettingBean settingBean) {
        DaoSession session = DBManager.getInstance().getSession();
        DebugSettingBeanDao debugDao = session.getDebugSettingBeanDao();
        try {
            // Deletes the one row whose URL equals the given bean's.
            DebugSettingBean debugSettingBean = debugDao.queryBuilder().where(DebugSettingBeanDao.Properties.ApiUrl.eq(settingBean.getApiUrl())).build().unique();
            if (debugSettingBean != null)
                debugDao.delete(debugSettingBean);
        } catch (Exception e) {
            // Failures are only logged; the caller is not told whether anything was deleted.
            MaxLog.e(e.getMessage().toString());
        }

    }


}
