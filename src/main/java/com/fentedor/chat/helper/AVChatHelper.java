/*
 * Entry points that start calls: one-to-one calls through IMChatActivity, team calls through
 * TeamAVChatAction and meetings through VideoMeetingActivity. A null parameter object is ignored
 * silently. An empty callee account or room id shows a toast and starts nothing.
 */
package com.fentedor.chat.helper;

import android.content.Context;

import com.fentedor.chat.avchat.activity.IMChatActivity;
import com.fentedor.chat.meeting.VideoMeetingActivity;
import com.fentedor.chat.team.TeamAVChatAction;
import com.fentedor.chat.utils.ToastUtil;
import com.fentedor.maxim.util.StringUtil;

public class AVChatHelper {

    /**
     * 单人音视频通信
     *
     * @param callParameter
     */
    public static void startAudioVideoCall(CallParameter callParameter) {
        if (callParameter != null) {
            if (StringUtil.isEmpty(callParameter.getAccount())) {
                ToastUtil.showMessage("被叫人Id不能为空");
                return;
            }
            // The context, callee, call type and session id come from callParameter, and 1 is
            // passed as given to IMChatActivity.launch.
            IMChatActivity.launch(callParameter.getContext(), callParameter.getAccount(), callParameter.getCallType(), 1,
                    callParameter.getSessionId());
        }
    }

    /**
     * 多人音视频通信
     *
     * @param callParameter
     */
    public static void startTeamAudioVideoCall(CallParameter callParameter) {
        if (callParameter != null) {
            // No account check is done here; the team id, name, member accounts and session id are
            // handed to TeamAVChatAction as they are.
            TeamAVChatAction action = new TeamAVChatAction(callParameter.getContext());
            action.startAudioVideoCall(callParameter.getTeamId(), callParameter.getTeamName(), callParameter.getAccounts(), callParameter.getSessionId());
        }
    }

    /**
     * 视频会议
     * @param context
     * @param roomId
     */
    public static void startVideoMeeting(Context context, String roomId){
        // Only the room id is checked before the activity starts; the context is not.
        if (StringUtil.isEmpty(roomId)){
            ToastUtil.showMessage("房间id不能为空");
            return;
        }
        VideoMeetingActivity.start(context, roomId);
    }



}
