/*
 * Contract for the chat session list and per-session state. It covers listing with an optional
 * refresh, local and server lookups answered through OnSessionCallback, adding single or batched
 * sessions, deletion, pinning and unpinning, auto-reply flags, clearing the at-message mark, and a
 * total unread count.
 */
package com.fentedor.mediclientcbd.cache.provider;

import com.fentedor.mediclientcbd.cache.callback.OnSessionCallback;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;

import java.util.List;

public interface SessionCacheProvider {

    List<ChatSessionData> getSessionList(boolean isRefresh);

    void getLocalSessionInfo(String targetId, OnSessionCallback callback);

    void getServerSessionInfo(String targetId, OnSessionCallback callback);

    void addNewSession(ChatSessionData data);

    void addNewFunctionSessions(List<ChatSessionData> list);

    void deleteSession(String sessionId);

    long queryUnreadMessageCount();

    /**
     * Three updateSession overloads exist: by whole ChatSessionData, by id and name, and by id and
     * ChatInfoData. Only the last returns the resulting session.
     */
    void updateSession(ChatSessionData data);

    void updateSession(String sessionId, String name);

    ChatSessionData querySession(String sessionId);

    /**
     * One method handles both directions: isRemoveStick picks whether the session is pinned or
     * unpinned.
     */
    void onStickSession(String sessionId, boolean isRemoveStick);

    void updateSessionGroupInfo(String sessionId, OnSessionCallback callback);

    boolean querySessionAutoReply(String sessionId);

    void updateSessionAutoReplyStatus(String sessionId,boolean isAutoReply);

    void resetHasAtMessageNone(String sessionId);

    ChatSessionData updateSession(String sessionId, ChatInfoData info);
}
