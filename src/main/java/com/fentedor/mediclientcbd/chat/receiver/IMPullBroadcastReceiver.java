/*
 * Delivers a pulled chat history list to a ChatMessageCallback: for the pull action it casts the
 * "chatList" extra to a list of ChatMessageBean and passes it to historyList.
 */
package com.fentedor.mediclientcbd.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.chat.callback.ChatMessageCallback;

import java.util.ArrayList;

/**
 * 拉取消息广播接收类
 */

public class IMPullBroadcastReceiver extends BroadcastReceiver {


    private ChatMessageCallback chatMessageCallback;

    public IMPullBroadcastReceiver(ChatMessageCallback chatMessageCallback) {
        this.chatMessageCallback = chatMessageCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if ("pull_chat_record".equals(intent.getAction())) {
                if (chatMessageCallback != null) {
                    MaxLog.d("MediIMConversation 收到聊天历史列表");
                    // The request code is always 1 here, and a missing "chatList" extra reaches
                    // the callback as a null list.
                    chatMessageCallback.historyList(
                            1,
                            (ArrayList<ChatMessageBean>) intent.getSerializableExtra("chatList")
                    );
                }
            }
        }
        // Unregisters after any broadcast, even an ignored one, so a receiver has to be registered
        // again for each pull.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(this);
    }
}
