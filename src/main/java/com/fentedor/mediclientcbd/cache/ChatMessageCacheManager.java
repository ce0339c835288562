/*
 * Singleton facade over DbOperation for chat messages. Queries pass straight through, while saves
 * skip messages whose session ChatUtil reports as a learning room. updateUnreadMessageStatus marks
 * messages as read on a ThreadPoolManager thread. No state is held besides the instance.
 */
package com.fentedor.mediclientcbd.cache;

import com.zallalio.common.pool.ThreadPoolManager;
import com.fentedor.mediclientcbd.cache.provider.ChatMessageProvider;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.db.DbOperation;
import com.fentedor.mediclientcbd.util.ChatUtil;

import java.util.List;

/**
 * 聊天消息相关数据库缓存管理
 */
public class ChatMessageCacheManager implements ChatMessageProvider {

    private static ChatMessageCacheManager instance;

    private ChatMessageCacheManager() {
    }

    public static ChatMessageCacheManager getInstance() {
        if (null == instance) {
            synchronized (ChatMessageCacheManager.class) {
                if (null == instance) {
                    instance = new ChatMessageCacheManager();
                }
            }
        }
        return instance;
    }

    @Override
    public List<ChatMessageData> queryChatMessageList(String sessionId, long startTime) {
        return DbOperation.queryChatMessageList(sessionId, startTime);
    }

    @Override
    public List<ChatMessageData> queryAllUnreadMessageList(String sessionId) {
        return DbOperation.queryAllUnreadMessageList(sessionId);
    }

    @Override
    public List<ChatMessageData> queryFirstUnreadToNowAllMessageList(ChatMessageData message) {
        return DbOperation.queryFirstUnreadToNowAllMessageList(message);
    }

    @Override
    public List<ChatMessageData> queryLastChatMessageList(String sessionId) {
        return DbOperation.queryLastChatMessageList(sessionId);
    }

    @Override
    public ChatMessageData queryChatMessage(String messageId) {
        return DbOperation.queryChatMessage(messageId);
    }

    @Override
    public long queryAllSessionUnreadMesageCount(String sessionId) {
        return DbOperation.queryAllUnreadMessageCount(sessionId);
    }

    @Override
    public boolean saveMessage(final ChatMessageData message) {
        // A null message returns false, as does a learning-room message, so false does not mean
        // only a failed insert.
        if (null == message) {
            return false;
        }
        boolean isLearningRoom = ChatUtil.isLearningRoomMessage(message.getSessionId());
        if (isLearningRoom) {
            return false;
        }
        return DbOperation.insertChatMessage(message);
    }

    @Override
    public boolean saveMessageList(String sessionId, List<ChatMessageData> messageList) {
        // The learning-room check uses the given sessionId, not each message's own session id. The
        // list is passed on without a null or empty check.
        boolean isLearningRoom = ChatUtil.isLearningRoomMessage(sessionId);
        if (isLearningRoom) {
            return false;
        }
        return DbOperation.insertChatMessageList(messageList);
    }

    @Override
    public void updateUnreadMessageStatus(final List<ChatMessageData> mUnreadMessageList) {
        if (null == mUnreadMessageList || mUnreadMessageList.isEmpty()) {
            return;
        }
        // Returns before any row is updated, so callers cannot assume the database reflects read
        // status on return.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (ChatMessageData data : mUnreadMessageList) {
                    // Each message is re-read by uid so that the stored row is the one modified.
                    // Messages not found in the database are skipped.
                    ChatMessageData chatMessage = queryChatMessage(data.getUid());
                    if (chatMessage != null) {
                        //标记为已读
                        chatMessage.setReadMessageStatus(0);
                        DbOperation.updateUnreadCMessage(chatMessage);
                    }
                }
            }
        });
    }

}
