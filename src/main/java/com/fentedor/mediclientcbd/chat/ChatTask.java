/*
 * Turns one incoming chat JSON string into a ChatMsg and routes it. It sets the message kind from
 * the type code, marks the direction by comparing fromUser with the stored member id, and marks
 * the message successful. A message whose sender equals ChatingActivity.toUSername is sent by
 * local broadcast when the chat screen is on top. Otherwise that message, like any message from
 * another sender, becomes a status-bar notification. The chatMsg field keeps the last message
 * handled.
 */
package com.fentedor.mediclientcbd.chat;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedor.mediclientcbd.activity.ChatingActivity;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;

/**
 * 创建聊天消息
 */
public class ChatTask {


   /**
    * Also serves as the class-name fragment that isTopActivity looks for: any top activity whose
    * class name contains it counts as the chat screen.
    */
   private static final String TAG = "ChatingActivity";

    /**
     * Notification texts indexed by message kind: 0 for text, 1 for image and 2 for voice, as the
     * switches below pick them.
     */
    protected final String[] msg_ch = {
            "发来一条消息",
            "发来一张图片",
            "发来一条语音"
    };

    private Context mContext;

    private SharedPreferencesUtils preferencesUtils;
    private Notification notification;
    private ChatMsg chatMsg;

    private Intent intent;
    private Bundle bundle;

    public ChatTask(Context mContext) {
        this.mContext = mContext;

        preferencesUtils = new SharedPreferencesUtils(mContext);
        notification = new Notification(mContext);
    }

    public void createMessage(String json) {
        // The previous chatMsg is passed in along with the JSON, and whatever JsonUtils returns
        // replaces it.
        chatMsg = JsonUtils.getChatMsg(json, chatMsg);
        // Type codes "1", "2" and "3" map to text, image and video; any other code, such as "4",
        // falls back to text.
        if (chatMsg.type.equals("1")) {
            chatMsg.setType(MessageBody.MsgType.TXT);
        } else if (chatMsg.type.equals("2")) {
            chatMsg.setType(MessageBody.MsgType.IMAGE);
        } else if (chatMsg.type.equals("3")) {
            chatMsg.setType(MessageBody.MsgType.VIDEO);
        } else {
            chatMsg.setType(MessageBody.MsgType.TXT);
        }
        // Direction depends only on the sender: a match with the stored member id means this
        // device's user sent the message.
        if (chatMsg.fromUser.equals(preferencesUtils.getMemberId())) {

            chatMsg.setDirect(MessageBody.Direct.SEND);
            //这是我发的
        } else {

            chatMsg.setDirect(MessageBody.Direct.RECEIVE);
            //别人给我发的
        }
        // 发送成功页面显示
        chatMsg.setStatus(MessageBody.Status.SUCCESS);
        if (chatMsg.fromUser.equals(ChatingActivity.toUSername)) {
            if (!isTopActivity()) {
                // Notifications receive fromUser as memberId and serveId as abstractId, which the
                // notification's tap intent then hands to ChatingActivity.
                switch (chatMsg.getType()) {
                    case TXT:
                        //接收到的都是别人发送的消息
                        notification.pushToNotification(msg_ch[0], chatMsg.fromUser, chatMsg.serveId);
                        break;
                    case IMAGE:
                        notification.pushToNotification(msg_ch[1], chatMsg.fromUser, chatMsg.serveId);
                        break;
                    case VIDEO:
                        notification.pushToNotification(msg_ch[2], chatMsg.fromUser, chatMsg.serveId);
                        break;
                    default:
                        break;
                }

            } else {
                intent = new Intent();
                bundle = new Bundle();
                // Receivers of this action read the message from the "data" extra; putSerializable
                // compiles only because ChatMsg is Serializable.
                intent.setAction("com.fentedor.client.chat.message");
                bundle.putSerializable("data", chatMsg);
                intent.putExtras(bundle);
                // A local broadcast reaches only receivers registered inside this app's process.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        } else {
            switch (chatMsg.getType()) {
                case TXT:
                    notification.pushToNotification(msg_ch[0], chatMsg.fromUser, chatMsg.serveId);
                    break;
                case IMAGE:
                    notification.pushToNotification(msg_ch[1], chatMsg.fromUser, chatMsg.serveId);
                    break;
                case VIDEO:
                    notification.pushToNotification(msg_ch[2], chatMsg.fromUser, chatMsg.serveId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 判断聊天页面是否在最上层
     *
     * @return
     */

    private boolean isTopActivity() {
        boolean isTop = false;
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the top activity of the first task that getRunningTasks returns.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        if (cn.getClassName().contains(TAG)) {
            isTop = true;
        }
        return isTop;
    }


}
