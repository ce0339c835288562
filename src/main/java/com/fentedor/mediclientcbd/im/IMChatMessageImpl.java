package com.fentedor.mediclientcbd.im;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zallalio.chat.Chat;
import com.zallalio.chat.core.callback.ForegroundCallbacks;
import com.zallalio.chat.core.callback.IMChatMessageHandler;
import com.zallalio.common.http.download.DownloadListener;
import com.zallalio.common.http.download.DownloadTask;
import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.cache.ChatMessageCacheManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.data.event.ChatMessageEvent;
import com.fentedor.mediclientcbd.im.callback.ChatMessageHandlerImpl;
import com.fentedor.mediclientcbd.im.receiver.NotificationClickEventReceiver;
import com.fentedor.mediclientcbd.util.ChatUtil;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives the IM events of the chat connection: new and offline messages are stored, their
 * sessions updated, acknowledged to the server and posted to the open chat screens ("chat_new_message",
 * "chat_new_message_list"; messages of a live meeting go to "learning_meeting_new_chat" only);
 * a message of another user arriving while the app is in the background shows a notification.
 * Notices go to MessageNotice, a kick-off logs the account out, and after (re)connecting the
 * failed messages are sent again ("chat_send_message_auto_fail").
 */
public class IMChatMessageImpl extends IMChatMessageHandler implements ChatMessageHandlerImpl {

    /** Message type of voice messages, whose file is downloaded on arrival. */
    private static final int TYPE_AUDIO = 2;

    private static final String CHANNEL_ID = "chat_message";

    @Override
    public void onNewChatMessage(Context context, Chat.ChatMsg chatMsg) {
        ChatMessageData data = ChatUtil.getChatMessage(chatMsg, 1);
        if (data != null) {
            handleNewMessage(context, data);
        }
    }

    @Override
    public void onOfflineChatMessageList(Context context, String sessionId, String uid, long mid, List<Chat.ChatMsg> list) {
        offlineChatMsgList(context, sessionId, uid, mid, ChatUtil.parseChatNewMessageList(list));
    }

    @Override
    public void onSystemMessage(Context context, String message) {
        // System messages of the connection carry nothing the app shows.
    }

    @Override
    public void onConnectSuccess(Context context) {
        handleAutoSendFailMessage(context);
    }

    @Override
    public void onKickedOff(int code) {
        handleKickedOff(code);
    }

    @Override
    public void onMessageNotice(Context context, byte messageType, ByteBuffer messageBuffer) {
        try {
            MessageNotice.getInstance().handleMessageNotice(context, messageType, messageBuffer);
        } catch (Exception e) {
            // a notice that can't be read is dropped
        }
    }

    @Override
    public void handleNewMessage(Context context, ChatMessageData data) {
        if (ChatUtil.isLearningMessage(data.getSessionId()) || ChatUtil.isLearningRoomMessage(data.getSessionId())) {
            onHandleLiveMessage(context, data.getSessionId(), Collections.singletonList(data));
            return;
        }
        ChatMessageCacheManager.getInstance().saveMessage(data);
        SessionCacheManager.getInstance().addNewSession(ChatUtil.getChatSessionData(data));
        IMMessageManager.getInstance().ackReceiveMsg(data.getSessionId(), data.getMid(), data.getUid());
        if (data.getType() == TYPE_AUDIO) {
            downAudioFile(context, data);
        }
        ChatMessageEvent event = new ChatMessageEvent();
        event.setMessageData(data);
        RxBus.getDefault().post("chat_new_message", event);
        showNotification(context, data);
    }

    @Override
    public void offlineChatMsgList(Context context, String chatId, String lastMessageId, long updateTime,
                                   List<ChatMessageData> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        if (ChatUtil.isLearningMessage(chatId) || ChatUtil.isLearningRoomMessage(chatId)) {
            onHandleLiveMessage(context, chatId, dataList);
            return;
        }
        ChatMessageCacheManager.getInstance().saveMessageList(chatId, dataList);
        List<ChatMessageData> sorted = new ArrayList<>(dataList);
        ChatUtil.sortChatMessageList(sorted);
        ChatMessageData last = sorted.get(sorted.size() - 1);
        SessionCacheManager.getInstance().addNewSession(ChatUtil.getChatSessionData(last));
        IMMessageManager.getInstance().ackReceiveMsg(chatId, updateTime, lastMessageId);
        for (ChatMessageData data : sorted) {
            if (data.getType() == TYPE_AUDIO) {
                downAudioFile(context, data);
            }
        }
        ChatMessageEvent event = new ChatMessageEvent();
        event.setSessionId(chatId);
        event.setMsgList(sorted);
        RxBus.getDefault().post("chat_new_message_list", event);
        showNotification(context, last);
    }

    @Override
    public void onHandleLiveMessage(Context context, String chatId, List<ChatMessageData> dataList) {
        ChatMessageEvent event = new ChatMessageEvent();
        event.setSessionId(chatId);
        event.setMsgList(dataList);
        RxBus.getDefault().post("learning_meeting_new_chat", event);
    }

    @Override
    public void handleKickedOff(int errorCode) {
        AppManager.handleKickedOff();
    }

    @Override
    public void handleAutoSendFailMessage(Context context) {
        RxBus.getDefault().post("chat_send_message_auto_fail", new ChatMessageEvent());
    }

    /**
     * Downloads the voice file next to the other audio files and keeps its local path in the
     * stored message.
     */
    @Override
    public void downAudioFile(Context context, final ChatMessageData data) {
        String localPath = CommonUtil.getAudioUrlLocalPath(data.getAttach());
        if (localPath == null || localPath.equals(data.getAttach())) {
            return;
        }
        File target = new File(localPath);
        if (target.exists()) {
            data.setLocalAttach(localPath);
            return;
        }
        new DownloadTask(data.getAttach(), target, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(File downloadFile) {
                data.setLocalAttach(downloadFile.getAbsolutePath());
                ChatMessageCacheManager.getInstance().saveMessage(data);
            }

            @Override
            public void onError() {
            }
        }).start();
    }

    /**
     * Shows a notification for a message of another user while the app is in the background;
     * tapping it opens the chat through NotificationClickEventReceiver.
     */
    @Override
    public void showNotification(Context context, ChatMessageData data) {
        if (MemberCacheManager.getInstance().isSelf(data.getSender())
                || ForegroundCallbacks.get(context).isForeground()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        ChatSessionData session = SessionCacheManager.getInstance().querySession(data.getSessionId());
        if (session == null) {
            session = ChatUtil.getChatSessionData(data);
        }
        Intent intent = new Intent(context, NotificationClickEventReceiver.class);
        intent.putExtra("sessionId", data.getSessionId());
        intent.putExtra("router", ChatUtil.getChatNotificationRouter(session));
        int id = data.getSessionId() == null ? 0 : data.getSessionId().hashCode();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = session.getNickname() != null ? session.getNickname() : context.getString(R.string.app_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(title)
                .setContentText(ChatUtil.getChatType(data))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
