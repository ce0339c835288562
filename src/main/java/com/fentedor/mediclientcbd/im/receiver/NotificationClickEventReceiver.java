/*
 * Handles a tap on a chat-message notification. It clears the activities tracked by
 * BaseAppManager, reuses the incoming intent, extras and all, to start HomeActivity, logs the
 * session id and router, then navigates to the intent's "router" string.
 */
package com.fentedor.mediclientcbd.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppManager;
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

public class NotificationClickEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent!=null){
            String sessionId = intent.getStringExtra("sessionId");
            BaseAppManager.getInstance().clear();
            intent.setClass(context, HomeActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            MaxLog.d("TAG","点击了聊天消息的通知 id:"+sessionId);
            MaxLog.d("TAG","点击了聊天消息的通知 router:"+intent.getStringExtra("router"));
            RouterManager.getInstance().navigation(context,intent.getStringExtra("router"));
        }
    }
}
