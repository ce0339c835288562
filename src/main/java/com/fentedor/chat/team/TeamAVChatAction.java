/*
 * Starts a team audio/video call. It creates a server room with a newly generated name, posts a
 * notice in the team chat, sends an invitation to each member, then opens the call screen.
 * startAudioVideoCall returns early during a one-to-one call and brings the existing screen
 * forward if a team call is running. Otherwise it records the team in a LaunchTransaction, which
 * marks a launch as in progress. The room callback finishes that transaction on both success and
 * failure, then clears it so a later launch can start.
 */
package com.fentedor.chat.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fentedor.chat.avchat.AVChatProfile;
import com.fentedor.chat.team.activity.TeamAVChatActivity;
import com.fentedor.chat.team.data.LaunchTransaction;
import com.fentedor.chat.utils.StringUtil;
import com.fentedor.chat.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

/**
 * @desc 群音视频发起处理
 */
public class TeamAVChatAction {

    private Context mContext;
    private LaunchTransaction mLaunchTransaction;

    public TeamAVChatAction(Context mContext) {
        this.mContext = mContext;
    }

    public void startAudioVideoCall(String teamID, String doctorTeamID,
                                    ArrayList<String> members, String accId) {
        if (AVChatProfile.getInstance().isAVChattting())
            return;

        if (TeamAVChatHelper.sharedInstance().isTeamAVChatting()) {
            Intent intent = new Intent(mContext, TeamAVChatActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        } else if (mLaunchTransaction == null && !TextUtils.isEmpty(teamID)) {
            mLaunchTransaction = new LaunchTransaction();
            mLaunchTransaction.setTeamID(teamID);
            if (members == null || members.isEmpty()) {
                // Clears the transaction on an empty member list so the rejected attempt does not
                // block future launches.
                mLaunchTransaction = null;
                ToastUtil.showMessage("发起群视频通话失败 成员列表为空");
                return;
            } else {
                careateTeamRoom(doctorTeamID, members, accId);
            }
        }
    }

    private void careateTeamRoom(final String teamName, final ArrayList<String> members, final String accId) {
        final String roomName = StringUtil.get32UUID();
        AVChatManager.getInstance().createRoom(roomName, null, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                // Runs before the transaction is cleared, because handleCreateRoomSuccess reads
                // the team id from mLaunchTransaction.
                handleCreateRoomSuccess(roomName, teamName, members, accId);

                mLaunchTransaction.setRoomName(roomName);
                // The team call is marked active before the activity starts, so a new
                // startAudioVideoCall reopens that screen instead of creating another room.
                TeamAVChatHelper.sharedInstance().setTeamAVChatting(true);
                TeamAVChatActivity.startActivity(mContext, false, mLaunchTransaction.getTeamID(), roomName, members, teamName, "", accId);
                // Cleared only after the activity launch has read the team id from it.
                mLaunchTransaction = null;
            }

            @Override
            public void onFailed(int code) {
                handleCreateRoomFail();
            }

            @Override
            public void onException(Throwable throwable) {
                handleCreateRoomFail();
            }
        });


    }


    private void handleCreateRoomSuccess(String roomName, String teamName, ArrayList<String> members, String accId) {
        String teamID = mLaunchTransaction.getTeamID();

        IMMessage message = MessageBuilder.createTipMessage(teamID, SessionTypeEnum.Team);
        CustomMessageConfig config = new CustomMessageConfig();
        // The team tip is kept out of server history and roaming, and it is not pushed.
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enablePush = false;
        //创建提示消息
        message.setContent(teamName + "发起了视频聊天");
        message.setConfig(config);
        NIMClient.getService(MsgService.class).sendMessage(message, false);

        //发起一对一NETCALL
        String content = TeamAVChatHelper.sharedInstance().buildContent(roomName, teamID, members, teamName, accId);
        CustomNotificationConfig notificationConfig = new CustomNotificationConfig();
        notificationConfig.enablePush = true;
        notificationConfig.enablePushNick = false;
        notificationConfig.enableUnreadCount = true;
        // Each member gets a separate one-to-one custom notification carrying the same room
        // content built by TeamAVChatHelper.
        for (String toAccount : members) {
            CustomNotification notification = new CustomNotification();
            notification.setSessionId(toAccount);
            notification.setSessionType(SessionTypeEnum.P2P);
            notification.setConfig(notificationConfig);
            notification.setContent(content);
            notification.setApnsText(teamName + "[网络通话]");
            // Only members who are online when the notification is sent receive it.
            notification.setSendToOnlineUserOnly(true);
            NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        }

    }

    private void handleCreateRoomFail() {
        // Creates the tip message from the transaction's team id, so mLaunchTransaction must still
        // be set when a failure callback runs.
        IMMessage message = MessageBuilder.createTipMessage(mLaunchTransaction.getTeamID(), SessionTypeEnum.Team);
        message.setContent("创建房间失败");
        message.setStatus(MsgStatusEnum.success);
        // The failure tip is saved locally with success status rather than sent, so only this
        // device shows it.
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
        // Clearing the transaction lets the user try the launch again.
        mLaunchTransaction = null;
    }


}
