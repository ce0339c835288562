/*
 * Callbacks a chat message handler implements for incoming messages, being kicked offline, failed
 * automatic sends, raw message notices, live and offline message batches, audio downloads and
 * notifications. Every method except handleKickedOff receives a Context to work with.
 */
package com.fentedor.mediclientcbd.im.callback;

import android.content.Context;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;

import java.nio.ByteBuffer;
import java.util.List;

public interface ChatMessageHandlerImpl {

    void handleNewMessage(Context context, ChatMessageData data);

    void handleKickedOff(int errorCode);

    void handleAutoSendFailMessage(Context context);

    /**
     * The notice arrives as a type byte plus an undecoded buffer.
     */
    void onMessageNotice(Context context, byte messageType, ByteBuffer messageBuffer);

    void onHandleLiveMessage(Context context, String chatId, List<ChatMessageData> dataList);

    void downAudioFile(Context context, ChatMessageData data);

    void offlineChatMsgList(Context context, String chatId, String lastMessageId, long updateTime, List<ChatMessageData> dataList);

    void showNotification(Context context, ChatMessageData data);
}
