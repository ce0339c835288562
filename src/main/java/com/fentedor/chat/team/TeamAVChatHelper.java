package com.fentedor.chat.team;

import android.text.TextUtils;

import com.fentedor.chat.avchat.AVChatProfile;
import com.fentedor.chat.common.IMChatSDKManager;
import com.fentedor.chat.team.activity.TeamAVChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Team calls: whether one is running, the invitation a caller sends each member as a custom
 * notification, and the observer that opens the call screen when such an invitation comes in.
 */
public class TeamAVChatHelper {
    /** Marks a custom notification as a team call invitation. */
    private static final int INVITE_ID = 3;

    private static final TeamAVChatHelper INSTANCE = new TeamAVChatHelper();
    private boolean isTeamAVChatting;

    private TeamAVChatHelper() {
    }

    public static TeamAVChatHelper sharedInstance() {
        return INSTANCE;
    }

    public boolean isTeamAVChatting() {
        return isTeamAVChatting;
    }

    public void setTeamAVChatting(boolean teamAVChatting) {
        isTeamAVChatting = teamAVChatting;
    }

    /** The invitation: room, team, members, team name and the chat session the call belongs to. */
    public String buildContent(String roomName, String teamID, ArrayList<String> members, String teamName, String sessionId) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", INVITE_ID);
            json.put("room", roomName);
            json.put("teamId", teamID);
            json.put("members", new JSONArray(members == null ? new ArrayList<String>() : members));
            json.put("teamName", teamName);
            json.put("sessionId", sessionId);
        } catch (JSONException e) {
            return "";
        }
        return json.toString();
    }

    public void registerObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(inviteObserver, register);
    }

    /**
     * An invitation opens the call screen as a received call, unless this user is already in a
     * one-to-one or team call; then it is dropped.
     */
    private final Observer<CustomNotification> inviteObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            String content = notification.getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(content);
                if (json.optInt("id") != INVITE_ID) {
                    return;
                }
                if (isTeamAVChatting || AVChatProfile.getInstance().isAVChattting()) {
                    return;
                }
                ArrayList<String> members = new ArrayList<>();
                JSONArray array = json.optJSONArray("members");
                for (int i = 0; array != null && i < array.length(); i++) {
                    members.add(array.getString(i));
                }
                TeamAVChatActivity.startActivity(IMChatSDKManager.getInstance().getContext(), true,
                        json.optString("teamId"), json.optString("room"), members, json.optString("teamName"),
                        notification.getFromAccount(), json.optString("sessionId"));
            } catch (JSONException e) {
                // Not an invitation.
            }
        }
    };
}
