/*
 * Contract for storing and querying chat messages by session. It saves single messages or whole
 * lists (with a boolean result), reads a session's messages relative to a long message id or its
 * latest ones, and fetches one message by String id. The unread list and unread count queries take
 * a session id to leave out, and updateUnreadMessageStatus rewrites the read state of a given
 * list.
 */
package com.fentedor.mediclientcbd.cache.provider;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;

import java.util.List;

public interface ChatMessageProvider {

    boolean saveMessageList(String sessionId, List<ChatMessageData> list);

    List<ChatMessageData> queryChatMessageList(String sessionId,long messageId);

    List<ChatMessageData> queryLastChatMessageList(String sessionId);

    public ChatMessageData queryChatMessage(String messageId);

    List<ChatMessageData> queryAllUnreadMessageList(String ignoreSessionId);

    void updateUnreadMessageStatus(List<ChatMessageData> list);

    long queryAllSessionUnreadMesageCount(String ignoreSessionId);

    boolean saveMessage(ChatMessageData data);

    List<ChatMessageData> queryFirstUnreadToNowAllMessageList(ChatMessageData data);

}
