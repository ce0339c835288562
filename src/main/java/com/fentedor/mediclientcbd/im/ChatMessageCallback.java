package com.fentedor.mediclientcbd.im;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.im.callback.MessageCallback;

import java.util.List;

/**
 * Result of sending or loading chat messages through IMMessageManager; callers override the
 * callbacks they need.
 */
public abstract class ChatMessageCallback implements MessageCallback {

    @Override
    public void onMessageList(String chatId, List<ChatMessageData> dataList) {
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onSuccess(ChatMessageData data) {
    }

    @Override
    public void onFail(ChatMessageData data) {
    }
}
