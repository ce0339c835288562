/*
 * Sends outgoing chat messages and fetches history through the singleton IM chat client.
 * sendMessage caches the message and switches on its type. Image, audio, video and file messages
 * first upload their local attachment through UploadFileManager, write the returned URL into the
 * message and then call sendMessageToService; other types go straight there. sendMessageToService
 * registers the session and sends the serialized message. On acknowledgement it copies the
 * server's mid, uid and time back onto the same ChatMessageData before reporting success. A
 * failure at either the upload or the send stage ends in callback.onFail with that message.
 */
package com.fentedor.mediclientcbd.im;

import com.zallalio.chat.Chat;
import com.zallalio.chat.core.callback.IMChatMessageCallback;
import com.zallalio.chat.core.client.IMChatClient;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.cache.ChatMessageCacheManager;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.event.ChatMessageEvent;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.util.ChatUtil;

import java.util.List;

import okio.ByteString;

public class IMMessageManager {

    private static IMMessageManager instance;


    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static IMMessageManager getInstance() {
        if (instance == null) {
            instance = new IMMessageManager();
        }
        return instance;
    }

    private IMMessageManager() {
    }

    /**
     * Null messages are dropped without calling the callback. The message is cached before any
     * upload or send starts, so it is stored locally even if sending later fails. The upload and
     * send paths use the callback without a null check.
     */
    public void sendMessage(ChatMessageData messageData, ChatMessageCallback callback) {
        if (messageData == null)
            return;
        ChatMessageCacheManager.getInstance().saveMessage(messageData);
        switch (messageData.getType()) {
            case 1: // 图片
                sendImageMessage(messageData, callback);
                break;
            case 2: // 语音
                sendAudioMessage(messageData, callback);
                break;
            case 3: // 视频
                sendVideoMessage(messageData, callback);
                break;
            case 12: // 文件
                sendFileMessage(messageData, callback);
                break;
            // Any type other than 1, 2, 3 and 12 is sent as is, with no upload. This includes 0
            // from createTextMessage and the goods, red packet, link, referral and form types.
            default: // 其他类型按文本发送
                sendTextMessage(messageData, callback);
                break;
        }
    }

    /**
     * 消息分享 转发时发送消息
     *
     * @param messageData
     * @param callback
     */
    public void shareSendMessage(ChatMessageData messageData, ChatMessageCallback callback) {
        // Unlike sendMessage, this first posts the message on the chat_send_message RxBus channel
        // and caches it. It then routes the message through sendMessage, which caches it again and
        // uploads any local attachment.
        if (messageData == null)
            return;
        //1、收到回调后刷新聊天详情
        ChatMessageEvent messageEvent = new ChatMessageEvent();
        messageEvent.setMessageData(messageData);
        RxBus.getDefault().post("chat_send_message", messageEvent);

        //2、保存到缓存
        ChatMessageCacheManager.getInstance().saveMessage(messageData);

        //3、线上聊天命令发送消息
        sendMessage(messageData, callback);
    }

    public void sendForwardMesasge(ChatMessageData messageData, ChatMessageCallback callback) {
        // Does the same event post and caching as shareSendMessage, but skips the type switch and
        // goes straight to sendMessageToService. The message must therefore already carry a remote
        // attach, as createVideoForwardingMessage sets it.
        if (messageData == null)
            return;
        //1、收到回调后刷新聊天详情
        ChatMessageEvent messageEvent = new ChatMessageEvent();
        messageEvent.setMessageData(messageData);
        RxBus.getDefault().post("chat_send_message", messageEvent);

        //2、保存到缓存
        ChatMessageCacheManager.getInstance().saveMessage(messageData);

        //3、线上聊天命令发送消息
        sendMessageToService(messageData, callback);
    }

    private void sendTextMessage(final ChatMessageData messageData, final ChatMessageCallback callback) {
        sendMessageToService(messageData, callback);
    }

    /**
     * 发送图片消息
     */
    private void sendImageMessage(final ChatMessageData messageData, final ChatMessageCallback callback) {
        // The local file path in localAttach is uploaded. Only after the upload succeeds is attach
        // replaced with the returned URL and the message sent, so the sent message carries the
        // uploaded URL.
        UploadFileManager.getInstance().uploadImage(messageData.getLocalAttach(), new ParseUploadCallBack() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuccess(FileData fileData) {
                super.onSuccess(fileData);
                messageData.setAttach(fileData.getUrl());
                sendMessageToService(messageData, callback);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFail(messageData);
            }
        });

    }

    /**
     * 发送视频消息
     */
    public void sendVideoMessage(final ChatMessageData messageData, final ChatMessageCallback callback) {
        UploadFileManager.getInstance().uploadVideo(messageData.getLocalAttach(), new ParseUploadCallBack() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuccess(FileData fileData) {
                super.onSuccess(fileData);
                messageData.setAttach(fileData.getUrl());
                // Video uploads also return a thumbnail URL, which overwrites the thumbnail that
                // createVideoMessage stored before sending.
                messageData.setThumbnail(fileData.getThumbnailUrl());
                sendMessageToService(messageData, callback);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFail(messageData);
            }
        });
    }

    /**
     * 发送语音消息
     */
    private void sendAudioMessage(final ChatMessageData messageData, final ChatMessageCallback callback) {
        // Audio uploads pass the media length stored by createAudioMessage along with the file
        // path.
        UploadFileManager.getInstance().uploadAudio(messageData.getLocalAttach(), messageData.getMedialen(), new ParseUploadCallBack() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuccess(FileData fileData) {
                super.onSuccess(fileData);
                messageData.setAttach(fileData.getUrl());
                sendMessageToService(messageData, callback);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFail(messageData);
            }
        });
    }

    /**
     * 发送文件消息
     * @param messageData
     * @param callback
     */
    public void sendFileMessage(final ChatMessageData messageData,
                                 final ChatMessageCallback callback) {
        // The extend field holds the JSON that cretateFileMessage wrote from ChatFileMessageData.
        // If getObject returns null, the suffix stays the empty string passed to uploadFile.
        ChatFileMessageData chatFileMessage = JsonUtil.getObject(messageData.getExtend(), ChatFileMessageData.class);
        String fileSuffix = "";
        if (chatFileMessage != null) {
            fileSuffix = chatFileMessage.getSuffix();
        }
        UploadFileManager.getInstance().uploadFile(messageData.getLocalAttach(), fileSuffix, new ParseUploadCallBack() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuccess(FileData fileData) {
                super.onSuccess(fileData);
                messageData.setAttach(fileData.getUrl());
                sendMessageToService(messageData, callback);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFail(messageData);
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                // Only the file path forwards upload progress to the caller; the image, audio and
                // video uploads report none.
                callback.onProgress(progress);
            }
        });
    }

    /**
     * 发送消息
     *
     * @param messageData
     * @param callback
     */
    private synchronized void sendMessageToService(final ChatMessageData messageData, final ChatMessageCallback callback) {
        // The method is synchronized on the manager, so two threads cannot run session
        // registration and the send call at the same time. The session is added before sending, so
        // it is in the session cache even if the send fails.
        SessionCacheManager.getInstance().addNewSession(ChatUtil.getChatSessionData(messageData));
        IMChatClient.getInstance().sendMessage(messageData.getUid(), ChatUtil.toMessageByteString(messageData), new IMChatMessageCallback() {
            @Override
            public void onSuccess(Chat.Ack ack) {
                // The ack replaces the uid and time generated locally by createMessage with the
                // server's values and sets the server mid. The same object is then handed to
                // onSuccess.
                messageData.setMid(ack.getMid());
                messageData.setUid(ack.getUid());
                messageData.setTime(ack.getTime());
                callback.onSuccess(messageData);
            }

            // The history-list overload is left empty here; only getChatMessageList uses it.
            @Override
            public void onSuccess(String ticket, List<Chat.ChatMsg> list) {
            }

            @Override
            public void onFailer() {
                callback.onFail(messageData);
            }
        });
    }


    /**
     * Passes raw bytes to the client unchanged; MessageNotice.ackMessage builds its framed bytes
     * itself before using the same client call.
     */
    public void sendCustomMessage(ByteString byteString) {
        IMChatClient.getInstance().sendCustomMessage(byteString);
    }

    /**
     * 发送已读回执
     *
     * @param sessionId 会话id
     * @param mid       会话消息id
     */
    public void ackReceiveMsg(String sessionId, long mid, String uid) {
        IMChatClient.getInstance().ackReceiveMsg(sessionId, mid, uid);
    }

    /**
     * 拉取聊天记录
     *
     * @param sessionId
     * @param mid
     * @param callback
     */
    public void getChatMessageList( String sessionId,long mid, final ChatMessageCallback callback) {
        // The query gets a fresh uid from createQueryMessage, which is passed to the client in the
        // same position where a chat send passes the message uid.
        Chat.QueryMsg queryMsg = MessageBuilder.createQueryMessage(sessionId, mid);
        if (queryMsg != null) {
            IMChatClient.getInstance().sendMessage(queryMsg.getUid(), ChatUtil.getQueryMessage(queryMsg), new IMChatMessageCallback() {

                @Override
                public void onSuccess(String ticket, List<Chat.ChatMsg> list) {
                    // Server messages are converted to ChatMessageData before they reach the
                    // callback together with the ticket.
                    callback.onMessageList(ticket, ChatUtil.parseChatHistoryMessage(list));
                }

                @Override
                public void onSuccess(Chat.Ack ack) {

                }

                @Override
                public void onFailer() {
                    // Failure is reported as a null ticket and a null list, so onMessageList
                    // implementations must handle nulls rather than an empty list.
                    callback.onMessageList(null, null);
                }
            });
        }
    }
}
