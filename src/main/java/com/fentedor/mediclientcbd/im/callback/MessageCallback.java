/*
 * Callbacks for a message operation: a chat's loaded list, a progress percentage, and one
 * message's success or failure.
 */
package com.fentedor.mediclientcbd.im.callback;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;

import java.util.List;

public interface MessageCallback {
    void onMessageList(String chatId, List<ChatMessageData> dataList);
    void onProgress(int percent);
    void onSuccess(ChatMessageData data);
    void onFail(ChatMessageData data);
}
