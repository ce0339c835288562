/*
 * Hands the confirmation of a sent chat message to a ChatMessageCallback: for the confirm action
 * it reads the ChatMessageBean stored under the "messageId" extra and passes it to doneMessage.
 */
package com.fentedor.mediclientcbd.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.chat.callback.ChatMessageCallback;

/**
 * 发送聊天广播接收类
 */

public class IMBaseBroadcastReceiver extends BroadcastReceiver {

    private ChatMessageCallback callback;

    public IMBaseBroadcastReceiver(ChatMessageCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if ("confirm_chat_is_suceess".equals(intent.getAction())) {
                ChatMessageBean messageBean = (ChatMessageBean) intent.getExtras().getSerializable(
                        "messageId");
                if (callback != null) {
                    callback.doneMessage(messageBean);
                }
            }
        }
        // Runs for every broadcast, including a null intent or another action, so each
        // registration serves one delivery only.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(this);
    }
}
