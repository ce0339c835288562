/*
 * Runs one team video call screen, from the incoming-call prompt through a grid of up to nine
 * video cells and a single full-screen view. init must run first: it stores the session, creates
 * the main-thread handler, registers the login-status observer and shows either the accept/refuse
 * prompt or the call layout, and the call layout calls startRtc to join the room. AVChatManager
 * state and control-command callbacks update the shared data list and roomMembers, and adapter
 * cells are refreshed by their index in data. Each exit path calls hangup, which destroyRTC limits
 * to a single run, and onDestory unregisters the observers and drops pending handler tasks.
 */
package com.fentedor.chat.team;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.chat.R;
import com.fentedor.chat.avchat.AVChatSoundPlayer;
import com.fentedor.chat.common.IMChatSDKManager;
import com.fentedor.chat.helper.user.NimUIKitImpl;
import com.fentedor.chat.sdk.IMChatCache;
import com.fentedor.chat.sdk.SimpleCallback;
import com.fentedor.chat.team.adapter.TeamAVChatAdapter;
import com.fentedor.chat.team.data.TeamAVChatItem;
import com.fentedor.chat.team.holder.TeamAVChatItemViewHolder;
import com.fentedor.chat.utils.FastBlur;
import com.fentedor.chat.utils.PerUtils;
import com.fentedor.chat.utils.ToastUtil;
import com.fentedor.chat.widget.SpacingDecoration;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.imageloader.UImageLoadingListener;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 多人音视频UI处理类
 */
public class TeamAVChatUI implements View.OnClickListener, TeamAVChatItemViewHolder.onItemCllickListener {

    /**
     * Delay after the room is joined before member cells still at state 0 are marked as unanswered
     * (state 2), 45 000 ms.
     */
    private static final int CHECK_RECEIVED_CALL_TIMEOUT = 45 * 1000; //自己回复超时
    /**
     * Delay before an unanswered incoming ring stops and the activity closes by itself.
     */
    private static final int AUTO_REJECT_CALL_TIMEOUT = 45 * 1000; //对方超时自动挂断
    /**
     * initRecyclerView pads data with empty cells up to this count, so the 3-column grid shows 3
     * rows of 3.
     */
    private static final int MAX_SUPPORT_ROOM_USERS_COUNT = 9; //RTC最多支持9人

    /**
     * Room joined by joinRoom2 and left by leaveRoom2 in hangup.
     */
    private String roomId;
    private String teamId;
    private String teamName;
    /**
     * Account whose name and avatar fill the incoming-call prompt; when empty, no lookup is made.
     */
    private String callId;//文字发起人voIP
    /**
     * Passed to callEnd when the user hangs up while roomMembers holds only the own account.
     */
    private String sessionId;
    private ArrayList<String> accounts;
    private TeamAVChatNotification mNotification;
    private Handler mainHandler;
    /**
     * Chat id from a successful joinRoom2; sendControlCommand uses it to announce camera on/off.
     * It stays 0 until that callback runs.
     */
    private long chatId;

    boolean videoMute = false;
    /**
     * Starts true, matching the speaker-on icon; onClickHandsStatus flips it and pushes it to
     * AVChatManager.
     */
    boolean speakerMode = true;
    /**
     * Once true, hangup does nothing further and activeCallingNotifier always turns the
     * notification off.
     */
    private boolean destroyRTC;//RTC已释放
    /**
     * Only decides which switch-camera icon is shown; the switch itself is sent to mVideoCapturer.
     */
    private boolean isSwitchCameraed;
    private boolean isFullScreen;
    /**
     * Makes the call clock start on the first remote join only; later joins leave it running.
     */
    private boolean isStartTime;
    /**
     * Account shown full screen, or null while the grid is shown; onVideoLive, onVideoLiveEnd and
     * onClickCamera compare against it to swap video and placeholder image.
     */
    private String mFullAccount;
    /**
     * Scaled avatar copy kept so destoryImage can recycle it once the prompt is replaced by the
     * call layout.
     */
    private Bitmap scaledBitmap;

    private Context mContext;
    private View mRootView;
    private AVChatCameraCapturer mVideoCapturer;
    private TeamAVChatAdapter mTeamAVChatAdapter;
    /**
     * Both observers are kept so startRtc and onDestory can unregister the exact instances that
     * were registered.
     */
    private Observer<AVChatControlEvent> notificationObserver;
    private AVChatStateObserver mStateObserver;

    //接听相关
    private CircleImageView ivAvatar;
    private TextView tvDocName;
    private TextView tvTip;
    private ImageView ivAvchatBg;
    private ImageView ivRefuse;
    private ImageView ivAccept;
    private View callLayout;

    //全屏相关
    private Chronometer tvTime;
    private TextView tvState;
    private ImageView ivHangUp;
    private ImageView ivSwitchCamera;
    private ImageView ivMute;
    private ImageView ivHands;
    private ImageView ivCamera;
    private TextView tvCamera;
    private ImageView icFullImg;
    /**
     * mFullScreenView holds the full-screen renderer inside rlFullScreen; mFullDefaultImg is shown
     * in its place when that account's video is off.
     */
    private ViewGroup mFullScreenView;
    private LinearLayout mFullDefaultImg;
    private RelativeLayout rlFullScreen;

    //列表相关
    private View surfaceLayout;
    private RecyclerView mRecyclerView;

    /**
     * Elapsed call seconds, increased by timerTask on the Timer thread.
     */
    private int seconds;//通话时间      0 无效数据
    private Timer timer;
    /**
     * Accounts now in the room, seeded with the own account in init and kept in step with join and
     * leave events; it decides whether the hang-up button reports callEnd.
     */
    private List<String> roomMembers = new ArrayList<>();//房间内成员

    /**
     * Cell list: index 0 is the local user, then remote members from accounts, then placeholders
     * built from the team id alone.
     */
    private ArrayList<TeamAVChatItem> data;//音视频列表数据源
    /**
     * Created once and reused; kept so accept or refuse can remove it from mainHandler before it
     * fires.
     */
    private Runnable autoRejectTask;//超时自动拒绝

    /**
     * Only stores the arguments; nothing is shown or joined until init runs.
     */
    public TeamAVChatUI(Context mContext, View mRootView, String roomId, String teamId, String teamName, String callId, ArrayList<String> accounts) {
        this.mContext = mContext;
        this.mRootView = mRootView;
        this.roomId = roomId;
        this.teamId = teamId;
        this.callId = callId;
        this.teamName = teamName;
        this.accounts = accounts;
    }

    /**
     * mainHandler is created before the layout is chosen because showReceiveCallLayout posts the
     * auto-reject task to it. The own account is added to roomMembers so that a hang-up with
     * nobody else present sees a one-entry list. The teamAVChatting flag set here is cleared in
     * onDestory.
     */
    public void init(boolean isReceivedCall, String sessionId) {
        this.sessionId = sessionId;
        TeamAVChatHelper.sharedInstance().setTeamAVChatting(true);
        initNotification();
        mainHandler = new Handler(mContext.getMainLooper());
        //登录态监听
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
        findLayout();
        roomMembers.clear();
        roomMembers.add(IMChatCache.getAccount());
        if (isReceivedCall) {
            showReceiveCallLayout();
        } else {
            showSurfaceLayout();
        }
    }

    private void initNotification() {
        mNotification = new TeamAVChatNotification(mContext);
        mNotification.init(teamName);
    }

    /**
     * While RTC is still up, the requested state is passed through; after hangup the calling
     * notification is forced off whatever is asked.
     */
    public void activeCallingNotifier(boolean active) {
        if (mNotification != null) {
            if (destroyRTC) {
                mNotification.activeCallingNotification(false);
            } else {
                mNotification.activeCallingNotification(active);
            }
        }
    }

    /**
     * Both top-level layouts are found here; showReceiveCallLayout and showSurfaceLayout each show
     * one and hide the other.
     */
    private void findLayout() {
        callLayout = mRootView.findViewById(R.id.team_avchat_accept_layout);
        surfaceLayout = mRootView.findViewById(R.id.team_avchat_surface_layout);
    }

    //接听布局
    private void showReceiveCallLayout() {
        // Prompt views are bound only when this layout is shown. Ringing and the 45 s auto-reject
        // countdown start together; accept and refuse both stop the ring and cancel the countdown.
        callLayout.setVisibility(View.VISIBLE);
        surfaceLayout.setVisibility(View.GONE);
        ivAvchatBg = (ImageView) callLayout.findViewById(R.id.ivAvchatBg);
        ivAvatar = (CircleImageView) callLayout.findViewById(R.id.ivAvatar);
        tvDocName = (TextView) callLayout.findViewById(R.id.tvDocName);
        tvTip = (TextView) callLayout.findViewById(R.id.tvTip);

        ivRefuse = (ImageView) callLayout.findViewById(R.id.ivRefuse);
        ivAccept = (ImageView) callLayout.findViewById(R.id.ivAccept);
        showTeamProfile();
        ivRefuse.setOnClickListener(this);
        ivAccept.setOnClickListener(this);
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
        startAutoRejectTask();
    }

    private void showTeamProfile() {
        tvTip.setText("邀请您视频/语音聊天");
        // The caller's profile loads asynchronously; if it fails, name and avatar stay as laid
        // out.
        if (!StringUtil.isEmpty(callId)) {
            NimUIKitImpl.getUserInfoProvider().getUserInfoAsync(callId, new SimpleCallback<UserInfo>() {
                @Override
                public void onResult(boolean success, UserInfo result) {
                    if (success) {
                        tvDocName.setText(result.getName());
                        setImageAvatar(result.getAvatar(), ivAvatar);
                    }
                }
            });
        }
    }

    /**
     * The loaded bitmap is applied by hand in onLoadingComplete, so the same bitmap feeds both the
     * avatar and setPageBg; a failed or cancelled load changes neither.
     */
    private void setImageAvatar(String url, final ImageView icAvatar) {
        ImageLoaderHelper.displayImage(url, R.drawable.ic_default_doc_avatar, new UImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (bitmap != null) {
                    icAvatar.setImageBitmap(bitmap);
                    setPageBg(bitmap);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * Blurs a reduced copy: a 500×400 avatar becomes 100×80 (integer division by 5) and is blurred
     * with radius 10. The reduced copy stays in scaledBitmap for later recycling.
     */
    private void setPageBg(Bitmap bitmap) {
        //高斯模糊
        final int scaleRatio = 5;
        final int blurRadius = 10;
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / scaleRatio,
                bitmap.getHeight() / scaleRatio, false);
        if (scaledBitmap != null) {
            ivAvchatBg.setImageBitmap(FastBlur.doBlur(scaledBitmap, blurRadius, true));
        }
    }

    /**
     * Recycles the copy and clears the field, so a second call finds null and does nothing.
     */
    private void destoryImage() {
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }
    }

    /**
     * 音视频布局
     */
    private void showSurfaceLayout() {
        // Reached directly on the calling side or after the receiver accepts. It binds the call
        // controls, sizes the full-screen area, frees the prompt background and builds the grid
        // before startRtc, since the join callbacks read data and the adapter.
        surfaceLayout.setVisibility(View.VISIBLE);
        callLayout.setVisibility(View.GONE);
        //列表布局
        mRecyclerView = (RecyclerView) surfaceLayout.findViewById(R.id.team_avchat_list_view);
        //全屏布局
        mFullScreenView = (ViewGroup) surfaceLayout.findViewById(R.id.mFullScreenView);
        mFullScreenView.setOnClickListener(this);
        mFullDefaultImg = (LinearLayout) surfaceLayout.findViewById(R.id.mFullDefaultImg);
        rlFullScreen = (RelativeLayout) surfaceLayout.findViewById(R.id.rlFullScreen);
        tvTime = (Chronometer) surfaceLayout.findViewById(R.id.tvTime);
        // Before anyone joins, the clock view shows a cancel label; startTimer replaces it with
        // 00:00.
        tvTime.setText("取消");
        ivHangUp = (ImageView) surfaceLayout.findViewById(R.id.ivHangUp);
        ivSwitchCamera = (ImageView) surfaceLayout.findViewById(R.id.ivSwitchCamera);
        ivMute = (ImageView) surfaceLayout.findViewById(R.id.ivMute);
        ivHands = (ImageView) surfaceLayout.findViewById(R.id.ivHands);
        ivCamera = (ImageView) surfaceLayout.findViewById(R.id.ivCamera);
        tvCamera = (TextView) surfaceLayout.findViewById(R.id.tvCamera);
        tvState = (TextView) surfaceLayout.findViewById(R.id.tvState);
        tvDocName = (TextView) surfaceLayout.findViewById(R.id.tvDocName);

        icFullImg = (ImageView) surfaceLayout.findViewById(R.id.icFullImg);
        tvCamera.setText("摄像头");
        ivHangUp.setOnClickListener(this);
        ivSwitchCamera.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        ivHands.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        mFullDefaultImg.setOnClickListener(this);
        setFullScreenHeight();
        destoryImage();
        initRecyclerView();
        startRtc();
    }

    /**
     * Uses the device width as the height, so the full-screen area and its placeholder are square,
     * e.g. 1080 px wide gives 1080 px tall.
     */
    private void setFullScreenHeight() {
        int height = AppUtil.getDeviceWidth(mContext);
        rlFullScreen.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        mFullDefaultImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Example: accounts [own, A, B] gives cells A and B, then own is inserted at 0 for [own, A,
     * B], plus 9 − 3 = 6 placeholders, nine cells in all. The loop skips the own account so it
     * appears once, at index 0. With more than 8 remote accounts holderLength is negative and no
     * placeholders are added.
     */
    private void initRecyclerView() {
        if (accounts != null) {
            data = new ArrayList<>(accounts.size() + 1);
            //远端
            for (String account : accounts) {
                if (!account.equals(IMChatCache.getAccount())) {
                    TeamAVChatItem teamAVChatItem = new TeamAVChatItem(1, teamId, account);
                    teamAVChatItem.setOnItemCllickListener(this);
                    data.add(teamAVChatItem);
                }
            }
            //本地
            TeamAVChatItem isSelf = new TeamAVChatItem(1, teamId, IMChatCache.getAccount());
            isSelf.setOnItemCllickListener(this);
            // The own cell starts at state 1, the same value a joined remote member gets.
            isSelf.state = 1;
            data.add(0, isSelf);

            int holderLength = MAX_SUPPORT_ROOM_USERS_COUNT - data.size();
            for (int i = 0; i < holderLength; i++) {
                data.add(new TeamAVChatItem(teamId));
            }

            mTeamAVChatAdapter = new TeamAVChatAdapter(mRecyclerView, data);
            mRecyclerView.setAdapter(mTeamAVChatAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mRecyclerView.addItemDecoration(new SpacingDecoration(AppUtil.dip2px(mContext, 1), AppUtil.dip2px(mContext, 1), true));
        }
    }

    @Override
    public void onItemClick(int position) {
        // -1 is the no-position value and is ignored; only cells whose video is live can go full
        // screen.
        if (position != -1) {
            if (data.size() > 0) {
                TeamAVChatItem item = data.get(position);
                if (item.videoLive) {
                    //进行全屏
                    showFullScreenView(item);
                }
            }
        }
    }

    //挂断
    public void hangup() {
        // Later calls from the hang-up button, join failure, kick-out or onDestory do nothing once
        // this has run: the preview stops, the room is left and RTC disabled one time. The leave
        // result is ignored, and an exception still ends with the flag set.
        if (!destroyRTC) {
            try {
                AVChatManager.getInstance().stopVideoPreview();
                AVChatManager.getInstance().leaveRoom2(roomId, new AVChatCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
                AVChatManager.getInstance().disableRtc();
            } catch (Exception e) {
                e.printStackTrace();
            }
            destroyRTC = true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHangUp) {
            hangup();
            // callEnd is reported only when roomMembers holds just the own account, i.e. no remote
            // user is in the room at that moment; the activity closes either way.
            if (roomMembers.size() == 1 && roomMembers.get(0).equals(IMChatCache.getAccount()) &&
                    IMChatSDKManager.getInstance().getChatInitCallBack() != null) {
                IMChatSDKManager.getInstance().getChatInitCallBack().callEnd("teamEndCall", sessionId);
            }
            ((Activity) mContext).finish();
        } else if (v.getId() == R.id.ivRefuse) {
            // Refusing stops the ring and the countdown and closes; no room has been joined at
            // this point.
            AVChatSoundPlayer.instance().stop();
            cancelAutoRejectTask();
            ((Activity) mContext).finish();
        } else if (v.getId() == R.id.ivAccept) {
            // Accepting waits for PerUtils permissions; only on grant is the ring stopped and RTC
            // started through showSurfaceLayout. Without a grant the prompt and countdown stay.
            PerUtils.applyPermissions(mContext, new PermissionsResult() {
                @Override
                public void onGranted() {
                    AVChatSoundPlayer.instance().stop();
                    cancelAutoRejectTask();
                    showSurfaceLayout();
                }
            });
        } else if (v.getId() == R.id.ivSwitchCamera) {
            onClickSwitchCamera();
        } else if (v.getId() == R.id.ivMute) {
            onClickMute();
        } else if (v.getId() == R.id.ivHands) {
            onClickHandsStatus();
        } else if (v.getId() == R.id.ivCamera) {
            onClickCamera();
        } else if (v.getId() == R.id.mFullScreenView) {
            // Taps on the full-screen video or its placeholder both return to the grid.
            cancelFullScreen();//取消全屏
        } else if (v.getId() == R.id.mFullDefaultImg) {
            cancelFullScreen();//取消全屏
        }
    }

    /**
     * 切换摄像头
     */
    private void onClickSwitchCamera() {
        // The icon toggles even when no capturer exists yet.
        if (!isSwitchCameraed) {
            isSwitchCameraed = true;
            ivSwitchCamera.setImageResource(R.drawable.ic_switch_selected);
        } else {
            isSwitchCameraed = false;
            ivSwitchCamera.setImageResource(R.drawable.ic_switch_normal);
        }
        if (mVideoCapturer != null) {
            mVideoCapturer.switchCamera();
        }
    }

    private void onClickMute() {
        // The state is read from AVChatManager rather than a field, so the toggle and icon follow
        // the engine's current mute state.
        boolean isAudioMuted = AVChatManager.getInstance().isLocalAudioMuted();
        if (!isAudioMuted) {
            AVChatManager.getInstance().muteLocalAudio(true);
            ivMute.setImageResource(R.drawable.ic_mute_selected);
        } else {
            AVChatManager.getInstance().muteLocalAudio(false);
            ivMute.setImageResource(R.drawable.ic_mute_normal);
        }
    }

    private void onClickHandsStatus() {
        // The normal hands icon means speaker on, the selected icon earpiece.
        speakerMode = !speakerMode;
        AVChatManager.getInstance().setSpeaker(speakerMode);
        ivHands.setImageResource(speakerMode ? R.drawable.ic_hands_normal : R.drawable.ic_hands_selected);
    }

    private void onClickCamera() {
        // Mutes the local stream, then sends command 4 (off) or 3 (on) on chatId for the other
        // members' notificationObserver. The own cell and own full-screen view are updated here,
        // because onVideoLive and onVideoLiveEnd ignore the own account.
        videoMute = !videoMute;
        AVChatManager.getInstance().muteLocalVideo(videoMute);
        // 4: 视频关闭通知, 3: 视频开启通知
        byte cmd = videoMute ? (byte) 4 : (byte) 3;
        AVChatManager.getInstance().sendControlCommand(chatId, cmd, null);
        updateSelfItemVideoState(videoMute ? false : true);
        ivCamera.setImageResource(videoMute ? R.drawable.ic_camera_selected : R.drawable.ic_camera_normal);
        // Only a full-screen view of the own account is switched here; a remote account shown full
        // screen is left alone.
        if (isFullScreen) {
            if (!StringUtil.isEmpty(mFullAccount) && mFullAccount.equals(IMChatCache.getAccount())) {
                if (videoMute) {
                    mFullDefaultImg.setVisibility(View.VISIBLE);
                    rlFullScreen.setVisibility(View.GONE);
                } else {
                    mFullDefaultImg.setVisibility(View.GONE);
                    rlFullScreen.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //展示全屏界面
    private void showFullScreenView(TeamAVChatItem item) {
        // Every cell's renderer is removed, then a new renderer in mFullScreenView is bound to the
        // chosen account and its name and avatar are loaded for the placeholder. cancelFullScreen
        // later rebuilds the cell renderers.
        if (item != null) {
            mRecyclerView.setVisibility(View.GONE);
            rlFullScreen.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                ViewGroup surfaceView = mTeamAVChatAdapter.getViewHolderSurfaceView(data.get(i));
                if (surfaceView != null) {
                    surfaceView.removeAllViews();
                }
            }
            isFullScreen = true;
            mFullAccount = item.account;
            setMasterLayout(item.account, addMasterLayout(mFullScreenView));
            NimUIKitImpl.getUserInfoProvider().getUserInfoAsync(item.account, new SimpleCallback<UserInfo>() {
                @Override
                public void onResult(boolean success, UserInfo result) {
                    if (success) {
                        tvDocName.setText(result.getName());
                        ImageLoaderHelper.displayImage(result.getAvatar(), icFullImg,
                                R.drawable.ic_default_doctor);
                    }
                }
            });
        }
    }

    //取消全屏界面
    private void cancelFullScreen() {
        // Reverse of showFullScreenView: clears the full-screen renderer, gives each cell that has
        // a bound view a fresh renderer for its account, resets the full-screen fields and redraws
        // the whole grid.
        mRecyclerView.setVisibility(View.VISIBLE);
        rlFullScreen.setVisibility(View.GONE);
        mFullDefaultImg.setVisibility(View.GONE);
        mFullScreenView.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TeamAVChatItem item = data.get(i);
            ViewGroup surfaceView = mTeamAVChatAdapter.getViewHolderSurfaceView(item);
            if (surfaceView != null) {
                setMasterLayout(item.account, addMasterLayout(surfaceView));
            }
        }
        isFullScreen = false;
        mFullAccount = null;
        mTeamAVChatAdapter.notifyDataSetChanged();
    }

    /**
     * 呼叫超时,自动拒绝
     */
    private void startAutoRejectTask() {
        // Posted on mainHandler, so cancelAutoRejectTask and onDestory's
        // removeCallbacksAndMessages can both drop it before it fires.
        if (autoRejectTask == null) {
            autoRejectTask = new Runnable() {
                @Override
                public void run() {
                    AVChatSoundPlayer.instance().stop();
                    ((Activity) mContext).finish();
                }
            };
        }
        mainHandler.postDelayed(autoRejectTask, AUTO_REJECT_CALL_TIMEOUT);
    }

    private void cancelAutoRejectTask() {
        if (autoRejectTask != null) {
            mainHandler.removeCallbacks(autoRejectTask);
        }
    }

    private void startRtc() {
        // RTC and video are enabled and the capturer attached before joining. Any previous state
        // and control observers are unregistered before new ones are registered, so a repeated
        // call leaves one of each. All parameters are set before joinRoom2.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().enableVideo();
        // 多人视频优化开关
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);
        // 初始化摄像头
        mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer();
        AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        if (mStateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(mStateObserver, false);
        }
        mStateObserver = new TeamAvChatStateObserver() {
            @Override
            public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
                super.onJoinedChannel(code, audioFile, videoFile, elapsed);
                // Result code 200 counts as joined; any other code goes to the failure path.
                if (code == 200) {
                    onJoinRoomSuccess();
                } else {
                    onJoinRoomFailed(code, null);
                }
            }

            @Override
            public void onUserJoined(String account) {
                super.onUserJoined(account);
                onAVChatUserJoined(account);
                // Duplicates are skipped, so a repeated join event leaves one entry.
                if (!roomMembers.contains(account)) {
                    roomMembers.add(account);
                }
            }

            @Override
            public void onUserLeave(String account, int event) {
                super.onUserLeave(account, event);
                onAVChatUserLeave(account);
                if (roomMembers.contains(account)) {
                    roomMembers.remove(account);
                }
            }

            @Override
            public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
                super.onReportSpeaker(speakers, mixedEnergy);
                onAudioVolume(speakers);
            }
        };
        AVChatManager.getInstance().observeAVChatState(mStateObserver, true);
        //视频开启回调
        if (notificationObserver != null) {
            AVChatManager.getInstance().observeControlNotification(notificationObserver, false);
        }
        notificationObserver = new Observer<AVChatControlEvent>() {
            @Override
            public void onEvent(AVChatControlEvent avChatControlEvent) {
                String account = avChatControlEvent.getAccount();
                // Commands 3 and 4 are the video on/off signals sent by onClickCamera on the other
                // members' devices; other commands are ignored.
                if (3 == avChatControlEvent.getControlCommand()) {
                    onVideoLive(account);
                } else if (4 == avChatControlEvent.getControlCommand()) {
                    onVideoLiveEnd(account);
                }
            }
        };
        AVChatManager.getInstance().observeControlNotification(notificationObserver, true);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4);
        /*
         *加入多人房间
         */
        AVChatManager.getInstance().joinRoom2(roomId, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData o) {
                chatId = o.getChatId();
            }

            @Override
            public void onFailed(int code) {
                onJoinRoomFailed(code, null);
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions are reported as code -1, which only shows the failure toast.
                onJoinRoomFailed(-1, exception);
            }
        });
    }

    /**
     * The own preview and the 45 s answer check start only after onJoinedChannel reports 200.
     */
    private void onJoinRoomSuccess() {
        startLocalPreview();
        startTimeForCheckReceiveCall();
    }

    private void onJoinRoomFailed(int code, Throwable e) {
        // Only code 404 ends the call: toast, hangup and close. Any other code shows a toast with
        // the code and leaves the screen open.
        if (code == 404) {
            ToastUtil.showMessage("通话已结束");
            hangup();
            ((Activity) mContext).finish();
        } else {
            ToastUtil.showMessage("join room failed code=" + code);
        }
    }


    private void startLocalPreview() {
        // Guards index 0, which initRecyclerView fills with the own account; the renderer is bound
        // only when that cell's view holder returns a view.
        if (data.size() > 1) {
            if (data.get(0).account.equals(IMChatCache.getAccount())) {
                AVChatSurfaceViewRenderer surfaceView = addMasterLayout(mTeamAVChatAdapter.getViewHolderSurfaceView(data.get(0)));
                if (surfaceView != null) {
                    setMasterLayout(data.get(0).account, surfaceView);
                    data.get(0).state = 1;
                    data.get(0).videoLive = true;
                    mTeamAVChatAdapter.notifyItemChanged(0);
                }
            }
        }
    }

    //远端人员加入
    private void onAVChatUserJoined(String account) {
        MaxLog.d("TAG", "加入了房间》》》》" + account);
        // The first join hides the state text and starts the call clock.
        if (tvState.getVisibility() == View.VISIBLE) {
            tvState.setVisibility(View.GONE);
        }
        if (!isStartTime) {
            startTimer();
        }
        int index = getItemIndex(account);
        // Index 0 is the own cell and -1 means no cell, so > 0 limits rendering to remote members
        // from accounts; others join without a cell but still enter roomMembers.
        if (index > 0) {
            TeamAVChatItem item = data.get(index);
            AVChatSurfaceViewRenderer surfaceView = addMasterLayout(mTeamAVChatAdapter.getViewHolderSurfaceView(item));
            if (surfaceView != null) {
                item.state = 1;
                item.videoLive = true;
                mTeamAVChatAdapter.notifyItemChanged(index);
                setMasterLayout(item.account, surfaceView);
            }
        }
    }

    //绑定渲染层
    private AVChatSurfaceViewRenderer addMasterLayout(ViewGroup itemView) {
        if (itemView == null) return null; // the cell is not bound yet: its callers skip the render
        final AVChatSurfaceViewRenderer surfaceView = new AVChatSurfaceViewRenderer(mContext);
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        itemView.addView(surfaceView);//masterLayout
        surfaceView.setZOrderMediaOverlay(true);
        return surfaceView;
    }

    private void setMasterLayout(String account, AVChatSurfaceViewRenderer surfaceView) {
        // The own account renders through the local preview; others through the remote render,
        // whose exceptions are caught and printed, so the loop in cancelFullScreen continues past
        // a failing account.
        if (account.equals(IMChatCache.getAccount())) {
            AVChatManager.getInstance().setupLocalVideoRender(surfaceView, false, 0);
            AVChatManager.getInstance().startVideoPreview();
        } else {
            try {
                AVChatManager.getInstance().setupRemoteVideoRender(account, surfaceView, false, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //远端人员挂断
    private void onAVChatUserLeave(String account) {
        // A leaving member keeps its cell: state 3 and volume 0 change its display, and it stays
        // in data.
        int index = getItemIndex(account);
        if (index > 0) {
            TeamAVChatItem item = data.get(index);
            item.state = 3;
            item.volume = 0;
            mTeamAVChatAdapter.notifyItemChanged(index);
        }
    }

    //音量检测回调
    private void onAudioVolume(Map<String, Integer> speakers) {
        // speakers maps account to volume; only cells whose account is a key change, through
        // updateVolumeBar rather than a full item refresh.
        for (TeamAVChatItem item : data) {
            if (speakers.containsKey(item.account)) {
                item.volume = speakers.get(item.account);
                mTeamAVChatAdapter.updateVolumeBar(item);
            }
        }
    }

    //自己视频状态
    private void updateSelfItemVideoState(boolean live) {
        // Uses >= 0 because the own cell sits at index 0.
        int isSelfIndex = getItemIndex(IMChatCache.getAccount());
        if (isSelfIndex >= 0) {
            TeamAVChatItem item = data.get(isSelfIndex);
            item.videoLive = live;
            mTeamAVChatAdapter.notifyItemChanged(isSelfIndex);
        }
    }

    private void onVideoLive(String account) {
        if (!account.equals(IMChatCache.getAccount())) {
            notifyVideoLiveChanged(account, true);
            // A remote account shown full screen swaps its placeholder back for video when its
            // camera comes on.
            if (isFullScreen && mFullAccount.equals(account)) {
                mFullDefaultImg.setVisibility(View.GONE);
                rlFullScreen.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onVideoLiveEnd(String account) {
        if (!account.equals(IMChatCache.getAccount())) {
            notifyVideoLiveChanged(account, false);
            if (isFullScreen && mFullAccount.equals(account)) {
                mFullDefaultImg.setVisibility(View.VISIBLE);
                rlFullScreen.setVisibility(View.GONE);
            }
        }
    }

    //对方视频刷新
    private void notifyVideoLiveChanged(String account, boolean videoLive) {
        // An account with no cell is ignored.
        int index = getItemIndex(account);
        if (index >= 0) {
            TeamAVChatItem item = data.get(index);
            item.videoLive = videoLive;
            mTeamAVChatAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Linear scan returning the index of the first cell whose account matches, or -1. Example:
     * [own, A, B, placeholders…] and "B" gives 2; an unknown account gives -1; cells with a null
     * account never match.
     */
    private int getItemIndex(String account) {
        boolean isFind = false;
        int index = 0;
        for (TeamAVChatItem item : data) {
            if (item.account != null && item.account.equals(account)) {
                isFind = true;
                break;
            }
            index++;
        }
        index = isFind ? index : -1;
        return index;
    }

    /**
     * 房间人都是未接听，退出房间
     */
    private void checkAllHangUp() {
        // Own and null-account cells are skipped; any remote cell with state other than 2 aborts.
        // If every remote cell is 2, or there are none, the call is hung up and the activity
        // closed after 200 ms.
        for (TeamAVChatItem item : data) {
            if (item.account == null || item.account.equals(IMChatCache.getAccount())) {
                continue;
            }
            if (item.state != 2) {
                return;
            }
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hangup();
                ((Activity) mContext).finish();
            }
        }, 200);
    }

    //开始显示通话时间
    private void startTimer() {
        // The task runs at once and then each second, so 00:00 set here is soon replaced by 00:01.
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
        tvTime.setText("00:00");
        isStartTime = true;
    }

    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread and posts the text to the view. Example: 125 s gives 2 min
            // and 5 s, "02:05"; minutes don't roll into hours, so 3725 s shows "62:05".
            seconds++;
            int minutes = seconds / 60;
            final int secondsFiltered = seconds % 60;
            final String time = String.format(Locale.CHINA, "%02d:%02d", minutes, secondsFiltered);
            tvTime.post(new Runnable() {
                @Override
                public void run() {
                    tvTime.setText(time);
                }
            });
        }
    };

    private void startTimeForCheckReceiveCall() {
        // 45 s after joining, each member cell (type 1) still at state 0 becomes 2 and is redrawn;
        // i tracks the loop position so the right cell refreshes. checkAllHangUp then decides
        // whether to leave.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                for (TeamAVChatItem item : data) {
                    if (item.type == 1) {
                        if (item.state == 0) {
                            item.state = 2;
                            mTeamAVChatAdapter.notifyItemChanged(i);
                        }
                    }
                    i++;
                }
                checkAllHangUp();
            }
        }, CHECK_RECEIVED_CALL_TIMEOUT);
    }

    public void onDestory() {
        // Clears the flag, releases RTC, forces the notification off (destroyRTC is now true),
        // stops the clock, unregisters both AV observers and the login observer, and drops every
        // pending mainHandler task, including auto-reject, the answer check and the delayed
        // hang-up.
        TeamAVChatHelper.sharedInstance().setTeamAVChatting(false);
        hangup();
        activeCallingNotifier(false);
        isStartTime = false;
        if (timer != null) {
            timer.cancel();
        }

        if (mStateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(mStateObserver, false);
        }
        if (notificationObserver != null) {
            AVChatManager.getInstance().observeControlNotification(notificationObserver, false);
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
    }

    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Only statuses that won't log in again on their own end the call: ring stopped, RTC
            // released, activity closed.
            if (code.wontAutoLogin()) {//被踢出、账号被禁用、密码错误等情况，
                AVChatSoundPlayer.instance().stop();
                hangup();
                ((Activity) mContext).finish();
            }
        }
    };
}
