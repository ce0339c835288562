package com.fentedor.chat.meeting.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentedor.chat.meeting.VideoListener;
import com.fentedor.chat.sdk.IMChatCache;
import com.fentedor.chat.team.TeamAvChatStateObserver;
import com.fentedor.chat.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import java.util.Map;

/**
 * Video of the meeting room: joins the room's call, shows the creator's picture in the master
 * layout (this user's own preview when it is the creator), reports speakers and member changes to
 * the listener, and leaves the call and the room on the way out.
 */
public class ChatVideoRoomUI {
    private final Activity activity;
    private final ViewGroup masterVideoLayout;
    private final View permissionLayout;
    private final LinearLayout loadView;
    private String roomId;
    private ChatRoomInfo roomInfo;
    private VideoListener listener;
    private long chatId;
    private boolean joined;
    private boolean rtcEnabled;

    private final TeamAvChatStateObserver stateObserver = new TeamAvChatStateObserver() {
        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
            if (code == 200) {
                joined = true;
                loadView.setVisibility(View.GONE);
                showMaster();
            } else {
                loadView.setVisibility(View.GONE);
                ToastUtil.showMessage("加入视频失败：" + code);
            }
        }

        @Override
        public void onUserJoined(String account) {
            if (roomInfo != null && account.equals(roomInfo.getCreator())) {
                showMaster();
            }
            if (listener != null) {
                listener.onRefreshOnlinePeople();
            }
        }

        @Override
        public void onUserLeave(String account, int event) {
            if (listener != null) {
                listener.onRefreshOnlinePeople();
            }
        }

        @Override
        public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
            if (listener != null) {
                listener.onReportSpeaker(speakers);
            }
        }
    };

    public ChatVideoRoomUI(Activity activity, ViewGroup masterVideoLayout, View permissionLayout, LinearLayout loadView) {
        this.activity = activity;
        this.masterVideoLayout = masterVideoLayout;
        this.permissionLayout = permissionLayout;
        this.loadView = loadView;
        permissionLayout.setVisibility(View.GONE);
    }

    public long getChatId() {
        return chatId;
    }

    public void initLiveVideo(String roomId, ChatRoomInfo roomInfo, VideoListener listener) {
        this.roomId = roomId;
        this.roomInfo = roomInfo;
        this.listener = listener;
        joinCall();
    }

    private void joinCall() {
        loadView.setVisibility(View.VISIBLE);
        AVChatManager manager = AVChatManager.getInstance();
        manager.enableRtc();
        manager.enableVideo();
        rtcEnabled = true;
        manager.observeAVChatState(stateObserver, true);
        manager.joinRoom2(roomId, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                chatId = data.getChatId();
            }

            @Override
            public void onFailed(int code) {
                loadView.setVisibility(View.GONE);
                ToastUtil.showMessage("加入视频失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                loadView.setVisibility(View.GONE);
                ToastUtil.showMessage("加入视频失败：" + exception.getMessage());
            }
        });
    }

    /** The creator's picture in the master layout: the local preview when this user created the room. */
    private void showMaster() {
        if (roomInfo == null) {
            return;
        }
        AVChatSurfaceViewRenderer render = new AVChatSurfaceViewRenderer(activity);
        String creator = roomInfo.getCreator();
        if (IMChatCache.getAccount().equals(creator)) {
            AVChatManager.getInstance().setupLocalVideoRender(render, false, 2);
            AVChatManager.getInstance().startVideoPreview();
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(creator, render, false, 2);
        }
        masterVideoLayout.removeAllViews();
        masterVideoLayout.addView(render, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Leaves the call and the chat room, and closes the meeting. */
    public void logoutChatRoom() {
        leaveCall();
        if (roomId != null) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
            ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        }
        activity.finish();
    }

    /** The connection changed: a call lost with it is left, and joined again once it is back. */
    public void onOnlineStatusChanged(boolean isOnline) {
        if (!isOnline) {
            leaveCall();
        } else if (!joined && roomId != null) {
            joinCall();
        }
    }

    public void onDestory() {
        leaveCall();
        AVChatManager.getInstance().observeAVChatState(stateObserver, false);
    }

    private void leaveCall() {
        if (!rtcEnabled) {
            return;
        }
        rtcEnabled = false;
        joined = false;
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().leaveRoom2(roomId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        AVChatManager.getInstance().disableRtc();
    }
}
