/*
 * Backs a chat room screen by loading a session's messages from the local message cache and asking
 * the IM server only when the cache has none. It also fetches routing strings for the assistant
 * chat and for order messages over HTTP, and sends an auto-reply message for a session whose
 * stored flag shows none was sent yet. Every result goes back through the single ChatRoomContract
 * callback given at construction, with cached and remote history both arriving through
 * onGetHistoryChatMessageList. The tag is passed along with each HTTP request.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.ChatMessageCacheManager;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.im.ChatMessageCallback;
import com.fentedor.mediclientcbd.im.IMMessageManager;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatRoomContract;
import com.fentedor.mediclientcbd.util.ChatUtil;

import java.util.List;

public class ChatRoomModel {

    private ChatRoomContract.callback mCallback;
    private String tag;
    /**
     * Guards getAutoReplyMessage so that reading the session's auto-reply flag, sending the
     * message and setting the flag run as one step for callers sharing this instance; other
     * ChatRoomModel instances have their own lock.
     */
    private Object lock=new Object();

    public ChatRoomModel(String tag, ChatRoomContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * The query runs from the given message up to now; a null or empty result skips the callback
     * entirely, so the view gets nothing rather than an empty list.
     */
    public void getFirstUnreadMessageList(ChatMessageData messageData) {
        List<ChatMessageData> list = ChatMessageCacheManager.getInstance()
                .queryFirstUnreadToNowAllMessageList(messageData);
        if (list != null && !list.isEmpty()) {
            mCallback.onGetFirstUnreadMessageList(list);
        }
    }

    /**
     * Unlike getFirstUnreadMessageList, the query result is passed on unchecked, so the callback
     * may receive null or an empty list.
     */
    public void getAllUnreadMessageList(String sessionId) {
        mCallback.onGetAllUnreadMessageList(ChatMessageCacheManager.getInstance()
                .queryAllUnreadMessageList(sessionId));
    }

    /**
     * 获取聊天记录
     *
     * @param messageData
     */
    public void getHistoryChatMessageList(ChatMessageData messageData) {

        // The cache is asked first, keyed by session id and the given message's time; only a null
        // or empty result falls through to the server.
        List<ChatMessageData> list = ChatMessageCacheManager.getInstance()
                .queryChatMessageList(messageData.getSessionId(), messageData.getTime());

        if (list != null && !list.isEmpty()) {
            mCallback.onGetHistoryChatMessageList(list);
        } else {

            // A zero mid is not used as the server anchor: it is replaced by the first message in
            // the view's list with a nonzero mid, or by a session-only placeholder with mid -1.
            if (messageData.getMid() == 0) {
                messageData = getSuccessChatMessage(messageData);
            }
            getRemoteChatList(messageData);
        }
    }

    /**
     * 获取当前会话中消息为成功状态的消息 主要用于获取聊天记录接口的参数
     *
     * @param messageData
     * @return
     */
    private ChatMessageData getSuccessChatMessage(ChatMessageData messageData) {

        // The view's current list is scanned in order, and the first entry with a nonzero mid is
        // returned itself as the anchor.
        if (mCallback.getChatMessageList() != null) {
            for (ChatMessageData message : mCallback.getChatMessageList()) {
                if (message.getMid() != 0) {
                    return message;
                }
            }
        }
        // This fallback covers a null list or one where every mid is zero, and uses the same mid
        // -1 anchor that getNewChatMessageList sends when its cache is empty.
        ChatMessageData defaultData = new ChatMessageData();
        defaultData.setSessionId(messageData.getSessionId());
        defaultData.setMid(-1L);
        return defaultData;
    }

    /**
     * 获取最新的聊天记录
     *
     * @param sessionId
     */
    public void getNewChatMessageList(String sessionId) {
        // The latest cached messages for the session are loaded; when there are none, the server
        // is asked with mid -1 as the anchor.
        List<ChatMessageData> list = ChatMessageCacheManager.getInstance().queryLastChatMessageList(sessionId);
        if (list != null && !list.isEmpty()) {
            mCallback.onGetHistoryChatMessageList(list);
        } else {
            ChatMessageData messageData = new ChatMessageData();
            messageData.setSessionId(sessionId);
            messageData.setMid(-1L);
            getRemoteChatList(messageData);
        }
    }

    /**
     * 获取聊天记录
     *
     * @param messageData
     */
    private void getRemoteChatList(final ChatMessageData messageData) {
        // The result goes to the same onGetHistoryChatMessageList as cached history, so the view
        // handles both sources identically.
        IMMessageManager.getInstance().getChatMessageList(messageData.getSessionId(), messageData.getMid(),
                new ChatMessageCallback() {
                    @Override
                    public void onMessageList(String sessionId, List<ChatMessageData> messageList) {
                        super.onMessageList(sessionId, messageList);
                        mCallback.onGetHistoryChatMessageList(messageList);
                    }
                });
    }

    public void getMediAissistantChat(String key) {
        RequestParams params = new RequestParams();
        params.put("key", key);
        // The loading indicator is shown in onBefore and hidden in onAfter. Only a response JSON
        // object holding a "router" field reaches the callback; otherwise the view gets no result.
        HttpUtil.getInstance().httGet("/get/assistant/sessionid/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int reqcode) {
                super.onBefore(reqcode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int reqcode) {
                super.onAfter(reqcode);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int reqcode) {
                if(responseCode!=null&&responseCode.getResponseJson()!=null&&responseCode.getResponseJson().has("router")){
                    mCallback.onGetMediAissistantChat(responseCode.getResponseJson().get("router").getAsString());
                }
            }
        }, tag);
    }

    public void getOrderMessageRouter(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Same pattern as getMediAissistantChat but keyed by order id; a response without "router"
        // produces no callback.
        HttpUtil.getInstance().httGet("/get/order/router/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String result, ResponseCode responseCode, int reqcode) {
                if(responseCode!=null&&responseCode.getResponseJson()!=null&&responseCode.getResponseJson().has("router")){
                    mCallback.onGetOrderMesageRouter(responseCode.getResponseJson().get("router").getAsString());
                }
            }

            @Override
            public void onBefore(int reqcode) {
                super.onBefore(reqcode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int reqcode) {
                super.onAfter(reqcode);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * 发送自动回复的消息
     * 判断当前状态是否为已经发送过状态
     */
    public void getAutoReplyMessage(String sessionId) {
        // Without the lock, two calls for one session could both read the flag as unset and send
        // the auto-reply twice.
        synchronized (lock){
            if (SessionCacheManager.getInstance().querySessionAutoReply(sessionId)) {
                return;
            }
            // When the IM server is not connected, nothing is sent and the flag stays unset, so a
            // later call tries again.
            if (IMServerManager.getInstance().isConnected()) {
                MaxLog.d("TAG","发送自动回复的消息："+sessionId);
                IMMessageManager.getInstance().sendCustomMessage(ChatUtil.getAutoReplyMessage(sessionId));
                // The flag is set only after sendCustomMessage returns, so later calls for this
                // session return early.
                SessionCacheManager.getInstance().updateSessionAutoReplyStatus(sessionId, true);
            }
        }
    }
}
