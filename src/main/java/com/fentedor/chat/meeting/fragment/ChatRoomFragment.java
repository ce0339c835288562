/*
 * Runs the live video room screen: a top bar with the room name and back, mute and camera buttons
 * over a master video area. onAttach keeps the host activity, initView wires the clicks, and
 * initData builds ChatVideoRoomUI from the video, permission and loading views. initLiveVideo,
 * onBackPressed, onOnlineStatusChanged and onDestroy pass their calls on to that helper, and all
 * but onDestroy's final step skip it when it is null. Each toggle reads the current mute state
 * from AVChatManager, flips it and sets the matching icon; the camera toggle also sends a control
 * command. Tapping the video area shows or hides the back bar.
 */
package com.fentedor.chat.meeting.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.chat.R;
import com.fentedor.chat.base.BaseFragment;
import com.fentedor.chat.meeting.VideoListener;
import com.fentedor.chat.meeting.VideoMeetingActivity;
import com.fentedor.chat.meeting.helper.ChatVideoRoomUI;
import com.fentedor.maxim.util.StringUtil;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

public class ChatRoomFragment extends BaseFragment {
    private ChatVideoRoomUI mVideoRoomUI;

    private LinearLayout back_layout;


    private ImageView icBack;
    private ImageView ivMute;
    private ImageView ivVideo;

    private ViewGroup masterVideoLayout;// video layout view
    private TextView tvName;
    private ChatRoomInfo mRoomInfo;
    private String mRoomId;
    /**
     * Tracks whether back_layout is visible so each tap on the video area flips it; the bar starts
     * shown.
     */
    private boolean isBackLayoutShow = true;
    private Activity mActivity;
    private LinearLayout llLoadView;
    private View mPermissio;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_chat_video_room;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a VideoMeetingActivity, so this
        // fragment only works inside that activity.
        mActivity = (VideoMeetingActivity) context;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvName = (TextView) view.findViewById(R.id.tvName);
        icBack = (ImageView) view.findViewById(R.id.ic_back);
        icBack.setOnClickListener(this);
        ivMute = (ImageView) view.findViewById(R.id.ic_mute);
        ivVideo = (ImageView) view.findViewById(R.id.ic_video);
        ivVideo.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        back_layout = (LinearLayout) view.findViewById(R.id.back_layout);
        back_layout.setOnClickListener(this);
        masterVideoLayout = (ViewGroup) view.findViewById(R.id.master_video_layout);
        masterVideoLayout.setOnClickListener(this);
        mPermissio = view.findViewById(R.id.permission_control_layout);
        llLoadView= (LinearLayout) view.findViewById(R.id.llLoadView);
    }

    @Override
    protected void initData() {
        // Needs the views found in initView. mVideoRoomUI stays null until this runs, which is why
        // the forwarding methods check it.
        mVideoRoomUI=new ChatVideoRoomUI(mActivity,masterVideoLayout,mPermissio,llLoadView);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            onBackPressed();
        } else if (id == R.id.ic_video) {
            setVideoState();
        } else if (id == R.id.ic_mute) {
            setAudioState();
        } else if (id == R.id.master_video_layout) {
            if (isBackLayoutShow) {
                isBackLayoutShow = false;
                back_layout.setVisibility(View.GONE);
            } else {
                isBackLayoutShow = true;
                back_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The listener is read only inside initLiveVideo, so it must be set before that call to reach
     * the room UI.
     */
    private VideoListener mVideoListener;

    public void setVideoListener(VideoListener videoListener) {
        mVideoListener = videoListener;
    }

    private void setAudioState() {
        // The state is read before it is flipped: muted audio is unmuted and shows the selected
        // icon, and live audio is muted and shows the plain icon.
        if (AVChatManager.getInstance().isLocalAudioMuted()) {
            ivMute.setImageResource(R.drawable.ic_small_mute_selected);
            AVChatManager.getInstance().muteLocalAudio(false);
        } else {
            ivMute.setImageResource(R.drawable.ic_small_mute);
            AVChatManager.getInstance().muteLocalAudio(true);
        }
    }

    private void setVideoState() {
        // Both branches send a command to mVideoRoomUI.getChatId(), so a tap before initData has
        // built mVideoRoomUI throws a NullPointerException.
        if (AVChatManager.getInstance().isLocalVideoMuted()) {
            ivVideo.setImageResource(R.drawable.ic_small_video_selected);
            AVChatManager.getInstance().muteLocalVideo(false);
            //通知对方视频已开启
            AVChatManager.getInstance().sendControlCommand(mVideoRoomUI.getChatId(), (byte) 3, null);
        } else {
            ivVideo.setImageResource(R.drawable.ic_small_video);
            AVChatManager.getInstance().muteLocalVideo(true);
            //通知对方视频已关闭
            AVChatManager.getInstance().sendControlCommand(mVideoRoomUI.getChatId(), (byte) 4, null);
        }
    }

    /**
     * 直播初始化
     *
     * @param roomInfo
     */
    public void initLiveVideo(ChatRoomInfo roomInfo, String name) {
        // Uses tvName, so it must run after initView; if initData has not run yet, the room UI is
        // not started.
        mRoomInfo = roomInfo;
        mRoomId = roomInfo.getRoomId();
        // A null or empty name hides the label instead of showing blank text.
        if (StringUtil.isEmpty(name)) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(name);
        }
        if (mVideoRoomUI != null)
            mVideoRoomUI.initLiveVideo(mRoomId, mRoomInfo, mVideoListener);
    }

    /**
     * Leaving the room goes through the helper's logout; this method itself does not finish the
     * activity.
     */
    public void onBackPressed() {
        if (mVideoRoomUI != null)
            mVideoRoomUI.logoutChatRoom();
    }


    public void onKickOut() {
        // Closes the host activity straight away when this member is removed from the room.
        mActivity.finish();
    }

    public void onOnlineStatusChanged(boolean isOnline) {
        if (mVideoRoomUI != null)
            mVideoRoomUI.onOnlineStatusChanged(isOnline);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoRoomUI != null)
            mVideoRoomUI.onDestory();
        // After the helper is torn down, the reference is set to null so later forwarded calls
        // become no-ops through the null checks.
        mVideoRoomUI = null;
    }

}
