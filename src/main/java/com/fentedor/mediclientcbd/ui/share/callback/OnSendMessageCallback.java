/*
 * Receives a chat message at three points of sending it: when the send starts, when it fails and
 * when it succeeds.
 */
package com.fentedor.mediclientcbd.ui.share.callback;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;

public interface OnSendMessageCallback {
    void onStart(ChatMessageData message);
    void onFail(ChatMessageData message);
    void onSuccess(ChatMessageData message);
}
