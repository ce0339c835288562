/*
 * Manages chat sessions stored in the database through DbOperation, plus an in-memory map of
 * session details fetched from the server. Writes that change the session list are followed by a
 * "refresh_session_list" RxBus event so the list reloads. getLocalSessionInfo resolves session
 * details from the map first, then the database, then the server. getServerSessionInfo updates the
 * stored row when one exists, caches the result and calls back. addNewSession hands each incoming
 * session to a pool thread, where the synchronized addNewOrUpdateSession merges it with the stored
 * row; updateSession(ChatSessionData) also writes on a pool thread.
 */
package com.fentedor.mediclientcbd.cache;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.pool.ThreadPoolManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.callback.OnSessionCallback;
import com.fentedor.mediclientcbd.cache.provider.SessionCacheProvider;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.db.DbOperation;
import com.fentedor.mediclientcbd.util.ChatUtil;

import java.util.HashMap;
import java.util.List;

public class SessionCacheManager implements SessionCacheProvider {

    /**
     * Simple class name, used as the log tag and as the tag passed with the HTTP request in
     * getServerSessionInfo.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * volatile together with the double-checked lock in getInstance keeps other threads from
     * seeing a partly built instance.
     */
    private static volatile SessionCacheManager instance = null;
    /**
     * Maps session id to session data; filled only by getServerSessionInfo and emptied per id by
     * deleteSession.
     */
    private HashMap<String, ChatSessionData> mLruCache = new HashMap<>();

    private SessionCacheManager() {

    }

    public static SessionCacheManager getInstance() {
        if (instance == null) {
            synchronized (SessionCacheManager.class) {
                if (instance == null) {
                    instance = new SessionCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取缓存的ChatSessionData
     */
    private ChatSessionData getChache(String sessionId) {
        if (!StringUtil.isEmpty(sessionId)) {
            return mLruCache.get(sessionId);
        }
        return null;
    }

    /**
     * 添加缓存
     */
    private void putCache(String sessionId, ChatSessionData sessionData) {
        if (!StringUtil.isEmpty(sessionId)) {
            if (sessionData != null) {
                mLruCache.put(sessionId, sessionData);
            }
        }
    }

    /**
     * 移除某个chatSessionData
     */
    private boolean removeCache(String sessionId) {
        if (!StringUtil.isEmpty(sessionId)) {
            if (mLruCache.containsKey(sessionId)) {
                mLruCache.remove(sessionId);
                return true;
            }
        }
        return false;
    }

    /**
     * Missing sessions are inserted whole; for existing rows only non-empty text is copied over,
     * and their other fields stay as stored. A single refresh event follows the loop, and a null
     * or empty list posts nothing.
     */
    @Override
    public void addNewFunctionSessions(List<ChatSessionData> sessions) {
        if (sessions == null || sessions.isEmpty()) {
            return;
        }
        for (ChatSessionData sessionData : sessions) {
            ChatSessionData querySession = querySession(sessionData.getSessionId());
            if (querySession == null) {//不存在这个会话，直接添加
                DbOperation.addNewChatSession(sessionData);
                continue;
            }
            if (!StringUtil.isEmpty(sessionData.getText())) {
                querySession.setText(sessionData.getText());
                DbOperation.updateChatSession(querySession);
            }
        }
        RxBus.getDefault().post("refresh_session_list",
                new RefreshSessionEvent(true));
    }

    @Override
    public synchronized void addNewSession(final ChatSessionData sessionData) {
        if (sessionData == null) {
            return;
        }
        // Null sessions and learning-room sessions are dropped before any work is queued.
        if (ChatUtil.isLearningRoomMessage(sessionData.getSessionId()))
            return;
        // The insert or update runs later on a pool thread, under the same lock (addNewOrUpdateSession), so
        // two messages of a new session don't both insert it.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                addNewOrUpdateSession(sessionData);
            }
        });
    }

    private synchronized void addNewOrUpdateSession(ChatSessionData sessionData) {
        ChatSessionData querySession = querySession(sessionData.getSessionId());
        // The unread count comes from the message cache for this session and overwrites whatever
        // the incoming object carried; for example, 3 unread messages set unreadCount to 3.
        long unreadCount = ChatMessageCacheManager.getInstance().queryAllSessionUnreadMesageCount(sessionData.getSessionId());
        MaxLog.d(TAG, "unreadCount: " + unreadCount);
        sessionData.setUnreadCount((int) unreadCount);
        if (querySession == null) {//不存在这个会话，直接添加
            // A new session whose id equals the member's own session id is pinned when created.
            String sessionId = MemberCacheManager.getInstance().getMemberInfo().getSessionId();
            if (TextUtils.equals(sessionData.getSessionId(), sessionId)) {
                sessionData.setIsStick(true);
            }
            DbOperation.addNewChatSession(sessionData);
            MaxLog.d(TAG, "新增会话" + sessionData.getSessionId());
        } else {
            // The incoming object replaces the stored row. Copying the id makes the update hit the
            // same row, and copying the stick flag keeps the user's pin. hasAt is only ever
            // carried forward as true here, so a pending @ survives later messages until
            // resetHasAtMessageNone clears it.
            sessionData.setId(querySession.getId());
            sessionData.setIsStick(querySession.getIsStick());
            if (!sessionData.isHasAt()) {
                sessionData.setHasAt(querySession.isHasAt());
            }
            // written before the list is told to reload, which reads it back
            DbOperation.updateChatSession(sessionData);
            MaxLog.d(TAG, "更新会话" + sessionData.getSessionId());
        }
        RxBus.getDefault().post("refresh_session_list",
                new RefreshSessionEvent(true));
        // Sent after the list refresh so the family-doctor unread badge recounts from the updated
        // rows.
        RxBus.getDefault().post("refresh_family_doctor_unread", new RefreshEvent(true));
    }

    @Override
    public ChatSessionData querySession(String sessionId) {
        return DbOperation.queryChatSession(sessionId);
    }

    @Override
    public List<ChatSessionData> getSessionList(boolean loadAll) {
        return DbOperation.getChatSessionList(loadAll);
    }

    /**
     * Removes the database row if present and the map entry, and posts a refresh event even when
     * neither existed.
     */
    @Override
    public void deleteSession(String sessionId) {
        ChatSessionData querySession = querySession(sessionId);
        if (querySession != null) {
            DbOperation.deleteChatSession(querySession);
        }
        removeCache(sessionId);
        RxBus.getDefault().post("refresh_session_list",
                new RefreshSessionEvent(true));
        MaxLog.d("TAG", "删除了会话:" + sessionId);
    }

    /**
     * Nothing is written or posted when the session is not stored.
     */
    @Override
    public void onStickSession(String sessionId, boolean isStick) {
        if (StringUtil.isEmpty(sessionId))
            return;
        ChatSessionData querySession = querySession(sessionId);
        if (querySession != null) {
            querySession.setIsStick(isStick);
            // written before the list is told to reload, which reads it back
            DbOperation.updateChatSession(querySession);
            RxBus.getDefault().post("refresh_session_list",
                    new RefreshSessionEvent(true));
        }
    }

    /**
     * The database write is queued on a pool thread, while the name event and the cached entry
     * change immediately. Listeners can therefore see the new name before the row holds it.
     * Nothing happens for an unknown session.
     */
    @Override
    public void updateSession(String sessionId, String nickName) {
        if (StringUtil.isEmpty(sessionId))
            return;
        ChatSessionData querySession = querySession(sessionId);
        if (querySession != null) {
            querySession.setNickname(nickName);
            updateSession(querySession);
            //发送更新聊天界面名字
            RefreshSessionEvent refreshSessionEvent = new RefreshSessionEvent(true, sessionId);
            refreshSessionEvent.setNickname(nickName);
            RxBus.getDefault().post("update_session_name", refreshSessionEvent);
            if (getChache(sessionId) != null) {
                getChache(sessionId).setNickname(nickName);
            }
        }
        MaxLog.d("TAG", "更新会话名称" + sessionId + ">>" + nickName);
    }

    /**
     * Clears the @ flag on the stored row and queues the write.
     */
    @Override
    public void resetHasAtMessageNone(String sessionId) {
        if (!StringUtil.isEmpty(sessionId)) {
            ChatSessionData querySession = querySession(sessionId);
            if (querySession != null) {
                querySession.setHasAt(false);
            }
            updateSession(querySession);
        }
    }

    /**
     * Runs the write on a pool thread, so the method returns before the row is updated.
     */
    @Override
    public void updateSession(ChatSessionData sessionData) {
        final ChatSessionData finalSessionData = sessionData;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbOperation.updateChatSession(finalSessionData);
            }
        });
    }

    @Override
    public long queryUnreadMessageCount() {
        return DbOperation.queryUnreadSessionCount();
    }

    @Override
    public boolean querySessionAutoReply(String sessionId) {
        return DbOperation.querySessionAutoReply(sessionId);
    }

    @Override
    public void updateSessionAutoReplyStatus(String sessionId, boolean autoReplyStatus) {
        DbOperation.updateSessionAutoReplyStatus(sessionId, autoReplyStatus);
    }

    /**
     * Goes straight to the server for non-empty ids, skipping both the map and the database.
     */
    @Override
    public void updateSessionGroupInfo(String sessionId, final OnSessionCallback callback) {
        if (StringUtil.isEmpty(sessionId)) {
            return;
        }
        getServerSessionInfo(sessionId, callback);
    }

    /**
     * Copies nickname, portrait, chat type, group flag and goods tag onto the stored row and
     * queues the write. Returns that row, or null when the id is empty or no row exists.
     */
    @Override
    public ChatSessionData updateSession(String sessionId, ChatInfoData chatInfo) {
        if (StringUtil.isEmpty(sessionId))
            return null;
        ChatSessionData querySession = querySession(sessionId);
        if (querySession != null) {
            querySession.setNickname(chatInfo.getNickname());
            querySession.setPortrait(chatInfo.getPortrait());
            querySession.setChatType(chatInfo.getChatType());
            querySession.setIsExistGroup(chatInfo.isExistGroup());
            querySession.setGoodsTag(chatInfo.getGoodsTag());
            updateSession(querySession);
        }
        return querySession;
    }

    /**
     * A stored row counts as complete only with a non-zero chat type and a non-empty nickname and
     * portrait; otherwise the server is asked. For example, a row with chatType 0 triggers a
     * request even when its name and portrait are set. Without a callback nothing is done.
     */
    @Override
    public void getLocalSessionInfo(String sessionId, OnSessionCallback callback) {
        if (callback == null) {
            return;
        }
        ChatSessionData sessionCache = getChache(sessionId);
        if (sessionCache != null) {
            callback.onSessionInfo(sessionCache);
            return;
        }
        ChatSessionData querySession = querySession(sessionId);
        if (querySession == null) {
            getServerSessionInfo(sessionId, callback);
        } else {
            if (querySession.getChatType() == 0 || StringUtil.isEmpty(querySession.getNickname()) || StringUtil.isEmpty(querySession.getPortrait())) {
                getServerSessionInfo(sessionId, callback);
            } else {
                callback.onSessionInfo(querySession);
            }
        }
    }

    /**
     * Requests "/get/session/info/" with the id. On success it updates the stored row, or builds
     * new session data when none exists, then caches the result and calls back. A null body calls
     * nothing back.
     */
    @Override
    public void getServerSessionInfo(final String sessionId, final OnSessionCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", sessionId);
        HttpUtil.getInstance().httGet("/get/session/info/", params, new ParseCallback<ChatInfoData>() {
            @Override
            public void onSuccess(ChatInfoData chatInfoData, ResponseCode responseCode, int page) {
                if (chatInfoData != null) {
                    ChatSessionData sessionData;
                    ChatSessionData querySession = querySession(sessionId);
                    if (querySession != null) {
                        sessionData = updateSession(sessionId, chatInfoData);
                    } else {
                        // This object is kept only in the map and passed to the callback; it is
                        // not written to the database.
                        sessionData = new ChatSessionData();
                        sessionData.setNickname(chatInfoData.getNickname());
                        sessionData.setChatType(chatInfoData.getChatType());
                        sessionData.setPortrait(chatInfoData.getPortrait());
                        sessionData.setIsExistGroup(chatInfoData.isExistGroup());
                        sessionData.setGoodsTag(chatInfoData.getGoodsTag());
                    }
                    putCache(sessionId, sessionData);
                    if (callback != null) {
                        callback.onSessionInfo(sessionData);
                    }
                }
            }
        }, TAG);
    }
}
