/*
 * Runs the audience side of a meeting room. It loads the meeting details, then uses the
 * appointment state, ended status and password flag to decide whether to enter. After an IM login
 * it joins the room through the shared TRTCLiveRoom. A delegate receives room events such as
 * anchor enter and exit, member joins and leaves, text and numeric custom commands. These drive
 * the main video view, the small link-mic windows, the chat list, danmaku and the like counter.
 * The viewer can ask to link mic, toggle the camera, share the screen and, when a transfer command
 * names them, publish as host. initView must run before initData, because the loading chain writes
 * to views; mPusherId, linkMicListMap and mMemberManagers are the state the handlers share.
 */
package com.zallalio.live.ui.meeting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.BaseActivity;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.common.widget.dialog.InputPasswordDialog;
import com.zallalio.live.R;
import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;
import com.zallalio.live.model.impl.base.TRTCLogger;
import com.zallalio.live.ui.audience.TCFrequeControl;
import com.zallalio.live.ui.bean.AppointmentInfo;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.bean.MaterialBean;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.bean.WatchRecord;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.msg.TCChatEntity;
import com.zallalio.live.ui.common.msg.TCChatMsgListAdapter;
import com.zallalio.live.ui.common.utils.ImUtils;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.widget.InputTextMsgDialog;
import com.zallalio.live.ui.widget.LiveCoursewareUtil;
import com.zallalio.live.ui.widget.LiveInfoViewUtil;
import com.zallalio.live.ui.widget.LiveMoreBottomDialog;
import com.zallalio.live.ui.widget.LiveNoticeView;
import com.zallalio.live.ui.widget.LiveShareBottomDialog;
import com.zallalio.live.ui.widget.MeetingMemberManagerBottomDialog;
import com.zallalio.live.ui.widget.danmaku.TCDanmuMgr;
import com.zallalio.live.ui.widget.like.TCHeartLayout;
import com.zallalio.live.ui.widget.video.TCVideoView;
import com.zallalio.share.ShareData;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.ui.widget.DanmakuView;
import com.permissionx.guolindev.PermissionX;

/** * 观众类 */
public class MeetingAudienceActivity extends BaseActivity implements
        View.OnClickListener, InputTextMsgDialog.OnTextSendListener {
    /**
     * Camera-toggle widgets updated together by setOpenCamera: the icon swaps drawable and the
     * label is shown only while the camera is on.
     */
    protected TextView tvSwitchCamera;
    protected ImageView ivOpenCamera;

    private static final String TAG = "==>TCAudienceActivity";

    /**
     * Meeting id from the launch intent, replaced in startLive by the id in the loaded details and
     * then used for join, leave, like and watch-record reports; onClick declares a local of the
     * same name that hides it there.
     */
    private String id;

    private ImageView coursewareBtn;
    private TextView coursewareTv;

    /**
     * Bounds of the current watch span in epoch milliseconds: startTime restarts on every
     * onResume, endTime is taken on onPause and in exitRoom, and watchRecord sends the pair.
     */
    private long startTime;
    private long endTime;

    /**
     * Created once by showPasswordDialog; checkPassword dismisses it on success or shows an input
     * error on failure.
     */
    private InputPasswordDialog mInputPasswordDialog;

    private View liveInfoView;

    private LiveInfoViewUtil mLiveInfoViewUtil;

    /**
     * Created lazily by showMoreDialog and kept for the activity's life so screen-share and camera
     * state can be pushed into it later.
     */
    private LiveMoreBottomDialog mLiveMoreBottomDialog;

    private LiveShareBottomDialog mLiveShareBottomDialog;

    private LiveNoticeView mLiveNoticeView;

    /**
     * Repeating notice: showNoticeToast creates the timer and toast lazily and re-shows the toast
     * every 3000 ms until hideNoticeToast cancels both and sets them to null.
     */
    private Timer mNoticeTimer;

    private Toast mNoticeToast;

    /**
     * Created on the first report and reused, so later reports keep the same live and member ids
     * and only the times change.
     */
    private WatchRecord watchRecord;

    private View viewNotice;

    /**
     * Courseware from the loaded details; openCourseware does nothing while it is null or has an
     * empty URL.
     */
    private MaterialBean materialBean;

    /**
     * Forwards results to the superclass, then for request code 100 walks the results and returns
     * at the first one that is not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }

    /**
     * Minimum gap in milliseconds between link-mic requests: a tap 2000 ms after the last accepted
     * tap is refused with a toast, while one 3000 ms after goes through.
     */
    private static final long LINK_MIC_INTERVAL = 3000;

    /**
     * Flipped by showLog and passed both to the room's video debug log and to the main video
     * view's log overlay.
     */
    private boolean mShowLog;

    /**
     * Bound to the main looper, so posted runnables always touch the chat list, avatar adapter and
     * video calls on the UI thread, even when the caller's callback came from elsewhere; these are
     * notifyMsg, the delayed startPlay and getAudienceList.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private TXCloudVideoView mTXCloudVideoView;

    private ImageView mBgImageView;

    private ImageView mIvAvatar;

    private TextView mliveCount;

    /**
     * Number of members in the filtered list, with the current pusher left out; it is the value
     * shown on the count label.
     */
    private long mCurrentAudienceCount;

    /**
     * Shared room instance fetched in initData; this activity installs its delegate there and
     * removes it again in onDestroy.
     */
    private TRTCLiveRoom mLiveRoom;

    /**
     * 基本弹幕
     */
    private ListView mListViewMsg;
    /**
     * Backing list of the chat adapter; notifyMsg trims it from the front so it cannot grow far
     * beyond 1000 entries.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private TCChatMsgListAdapter mChatMsgListAdapter;

    private TCHeartLayout mHeartLayout;
    private TCDanmuMgr mDanmuMgr;
    private TextView mLikeCount;
    private DanmakuView mDanmuView;

    /**
     * Set only in enterRoom's success callback and cleared at the start of exitRoom; it stops a
     * second entry, and it makes exitRoom and the onPause report do nothing before entry.
     */
    private boolean isEnterRoom = false;

    private boolean mIsPusherEnter = false;

    private TextView mAnchorLeaveTv;
    private TextView mAnchorName;

    private String mPusherId;
    private String mPusherNickname;
    private String mPusherAvatar;
    private String mPusherTitle;
    private String mPusherType;
    /**
     * Zero until startLive parses the room id from the loaded details; enterRoom, forbidList and
     * the mute reports all use it.
     */
    private int mRoomId = 0;

    /**
     * Empty until initData copies them from the profile's user model; comparisons against incoming
     * ids use mSelfUserId to tell the local user apart.
     */
    private String mSelfUserId = "";
    private String mSelfNickname = "";
    private String mSelfAvatar = "";

    private InputTextMsgDialog mInputTextMsgDialog;

    /**
     * Time of the last accepted link-mic tap, compared against LINK_MIC_INTERVAL in the link-mic
     * button listener.
     */
    private long mLastLinkMicTime;

    private XRecyclerView mUserAvatarList;

    /**
     * Horizontal avatar strip adapter whose data is mMemberManagers; the member dialog reads the
     * same data back through getData.
     */
    private BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder> mAvatarListAdapter;

    private ImageButton mBtnLinkMic;

    /**
     * Likes tapped since the last report. handleLike sends this batch when the rate limiter allows
     * it and then resets it to 0, so five quick taps can go out as one report of 5.
     */
    private int likeCountGroup = 0;

    /**
     * Side of each square link-mic window. initLinkMicAdapter sets it to a quarter of the screen
     * width, and the same value becomes firstVideoX; on a 1080 px wide screen both are 270.
     */
    private int linkMicWidth = 100;
    /**
     * Small video windows keyed by user id, filled by addLinkMicView and emptied by
     * removeLinkMicView; a key present here means a window is in the layout.
     */
    private HashMap<String, TCVideoView> linkMicListMap;
    private ViewGroup mLinkMicRootView;
    private int maxLinkMicCount = 10;
    private int firstVideoX;
    private int firstVideoY;
    /**
     * User's show/hide choice for all link-mic windows, flipped by tapping the show-video label
     * and applied by showLinkMicView.
     */
    private boolean isShowLinkMicView = true;
    private TextView showVideoTv;

    private TextView tvLiveId;

    /**
     * Rate limiter for like reports, created on the first like with init(2, 1); only its
     * canTrigger result is used.
     */
    private TCFrequeControl mLikeFrequeControl;

    // 观众是否处于连麦状态
    private boolean mIsBeingLinkMic = false;

    /**
     * Mirror flag passed to setMirror before every camera preview; the More dialog's mirror option
     * flips it, but only while linked.
     */
    private boolean isMirror = true;

    /**
     * Created on the first openCourseware call; its pause, stop, full-screen and back handling
     * follow this activity's lifecycle.
     */
    private LiveCoursewareUtil mLiveCoursewareUtil;


    /**
     * Asked for as one group in requestPermission; checkRecordPermission is checked again before
     * each link-mic request.
     */
    private String[] LIVE_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * True only when the loaded camera status is exactly "0"; showEmpty shows the anchor-leave
     * text only while this is set.
     */
    private boolean isCloseCamera = true;
    //直播间状态  2直播结束
    private String liveStatus = "0";

    /**
     * Requests all four permissions together when the activity is created and closes the activity
     * if any one of them is refused.
     */
    public void requestPermission() {
        PermissionX.init(this).permissions(LIVE_PERMISSION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        finish();
                    }
                });
    }

    /**
     * TRTC推流SDK的实例
     */
    private TRTCCloud mTRTCCloud;
    /**
     * Request code that links the screen-capture consent intent to its result in onActivityResult.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 18;
    /**
     * Set only after capture actually starts in onActivityResult and cleared by stopScreenCapture;
     * toggleScreenCapture uses it to choose between start and stop.
     */
    private boolean isScreenSharing = false;
    /**
     * Camera on/off state flipped by toggleCamera; stopScreenCapture restores the camera preview
     * only while this is true.
     */
    protected boolean isOpenCamera = true;

    /**
     * Front-camera flag passed to every startCameraPreview call that restores the preview.
     */
    private boolean cameraBefore = true;
    /**
     * Becomes true only after startHostPreview publishes successfully; a later transfer to someone
     * else stops publishing only when this is set.
     */
    private boolean mIsHost = false;

    /**
     * Container given to LiveCoursewareUtil when the courseware is first opened.
     */
    private FrameLayout videoLayout;

    /**
     * Room event handler, installed in initData and cleared in onDestroy; events for the current
     * pusher drive the main view, while other publishing users get small link-mic windows.
     */
    private TRTCLiveRoomDelegate mTRTCLiveRoomDelegate = new TRTCLiveRoomDelegate() {
        // Uses the pusher id as it stands when the event arrives, so after a host transfer the new
        // host gets the main view. If starting playback returns a non-zero code, onAnchorExit runs
        // to hide the view and show the empty state again.
        @Override
        public void onAnchorEnter(String userId) {
            if (userId.equals(mPusherId)) {
                mIsPusherEnter = true;
                showEmpty(false);
                mTXCloudVideoView.setVisibility(View.VISIBLE);
                mLiveRoom.startPlay(userId, mTXCloudVideoView, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            onAnchorExit(userId);
                        }
                    }
                });
            } else {
                // Any other user who starts publishing, including this user after a link-mic
                // request is accepted, gets a small window; addLinkMicView ignores ids it already
                // has.
                addLinkMicView(userId);

            }
        }

        @Override
        public void onAnchorExit(String userId) {
            // For the pusher the main view is hidden and the empty background shown; other users
            // lose their small window, and removeLinkMicView repeats the stop call for them.
            if (userId.equals(mPusherId)) {
                showEmpty(true);
                mTXCloudVideoView.setVisibility(View.GONE);
                mLiveRoom.stopPlay(userId, null);
            } else {
                mLiveRoom.stopPlay(userId, null);
                removeLinkMicView(userId);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {

        }

        @Override
        public void onWarning(int warningCode, String warningMsg) {

        }

        @Override
        public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            // Each join or leave refetches the full member list after a delay and also adds a
            // notice line to the chat.
            Log.d(TAG, "onAudienceEnter: " + userInfo);
            handleAudienceJoinMsg(userInfo);
        }

        @Override
        public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            Log.d(TAG, "onAudienceExit: " + userInfo);
            handleAudienceQuitMsg(userInfo);
        }

        @Override
        public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout)
         {

        }

        // Sent when the pusher ends this user's link; stopLinkMic stops the preview and
        // publishing, resets the button and removes the local window.
        @Override
        public void onKickoutJoinAnchor() {
            ToastUtil.getInstance().normal(getApplicationContext(), "不好意思，您被主播踢开");
            stopLinkMic();
        }

        @Override
        public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {
        }

        @Override
        public void onQuitRoomPK() {

        }

        @Override
        public void onRecvRoomTextMsg(String message, final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            handleTextMsg(userInfo, message);
        }

        // The command arrives as text and is parsed as an integer; codes not listed fall through
        // with no effect. 5 is shown as chat plus danmaku, 501 carries a like total, 704 names a
        // new host, 705 names a user to remove, and 700 to 703 only show a toast.
        @Override
        public void onRecvRoomCustomMsg(String cmd, String message, final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            switch (Integer.valueOf(cmd)) {
                case 5:
                    handleDanmuMsg(userInfo, message);
                    break;
                case 501: {
                    // A count replaces the shown one only when it is larger, so late or repeated
                    // counts cannot lower it. If 12 is shown, a message of 10 is ignored, while 15
                    // sets 15 and floats one heart. Both the message and the label must hold
                    // integer text.
                    if (!TextUtils.isEmpty(message) && Integer.valueOf(message) > Integer.valueOf(mLikeCount.getText().toString())) {
                        mLikeCount.setText(message);
                        if (mHeartLayout != null) {
                            mHeartLayout.addFavor();
                        }
                    }
                }
                break;
                case 704:
                    handleTransferHost(message, userInfo);
                    break;
                case 705:
                    // Only a removal naming this user's own id closes the room here; removals of
                    // others are ignored.
                    if (mSelfUserId.equals(message)) {
                        ToastUtil.getInstance().normal(getApplicationContext(), "您已被主持人移出会议");
                        finishRoom();
                    }
                    break;
                case 700:
                    ToastUtil.getInstance().normal(getApplicationContext(), "你已被禁言");
                    break;
                case 701:
                    ToastUtil.getInstance().normal(getApplicationContext(), "禁言已取消");
                    break;
                case 702:
                    ToastUtil.getInstance().normal(getApplicationContext(), "你已被关麦");
                    break;
                case 703:
                    ToastUtil.getInstance().normal(getApplicationContext(), "关麦已取消");
                    break;
            }
        }

        @Override
        public void onTRTCStreamAvailable(String userId) {
            // When the pusher's stream comes back, onAnchorEnter runs again so playback restarts
            // on the main view.
            if (mPusherId.equals(userId)) {
                showEmpty(false);
                onAnchorEnter(mPusherId);
            }
        }

        @Override
        public void onTRTCStreamUnavailable(String userId) {
            // Only the empty state is shown here; the main view's visibility and playback are left
            // as they are.
            if (mPusherId.equals(userId)) {
                showEmpty(true);
            }
        }

        @Override
        public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {

        }

        @Override
        public void onDebugLog(String log) {

        }

        @Override
        public void onRoomDestroy(String message) {
            // The link-mic windows are hidden and a dialog that cannot be cancelled is shown; that
            // dialog also exits the room at once.
            mLinkMicRootView.setVisibility(View.GONE);
            showExitInfoDialog("会议已结束", true);
        }
    };



    /**
     * Must run before any addLinkMicView, because it creates the window map and finds the root
     * layout; initView calls it after it has found showVideoTv.
     */
    private void initLinkMicAdapter() {
        mLinkMicRootView = (ViewGroup) findViewById(R.id.link_mic_layout);
        linkMicListMap = new HashMap<>();

        // Chained assignment, so the window size and the starting x both become a quarter of the
        // screen width.
        firstVideoX = linkMicWidth = ScreenUtils.getScreenWidth(this) / 4;
        firstVideoY = 0;
    }




    /**
     * The message goes into the chat list, and into the danmaku layer only while the manager
     * exists; onDestroy sets that manager to null.
     */
    public void handleDanmuMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String message) {
        handleTextMsg(userInfo, message);
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.userAvatar, userInfo.userName, message);
        }
    }

    /**
     * Builds a type 0 chat entry from the sender's name; notifyMsg then posts it to the main
     * thread, so this may be called from any thread.
     */
    public void handleTextMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String message) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.userName);
        entity.setContent(message);
        entity.setType(0);
        notifyMsg(entity);
    }

    /**
     * Remote playback starts 1000 ms later on the main handler. addLinkMicView adds the view to
     * the layout right after this returns, so the view is attached by the time the pull begins.
     * Only the result is logged.
     */
    private synchronized void startPlay(String userId, TXCloudVideoView videoView) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //拉流
                mLiveRoom.startPlay(userId, videoView, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        TRTCLogger.i(TAG, "code: " + code + " msg: " + msg);
                    }
                });
            }
        }, 1000);
    }


    /******************************
     * 添加连麦窗口
     * ******************************/
    private void addLinkMicView(String userId) {
        // An id already in the map returns at once, so repeated enter events for one user still
        // give one window. This user's own id starts a local camera preview and publishing; other
        // ids get a delayed remote pull.
        TRTCLogger.i(TAG, "addLinkMicView: " + userId);
        if (linkMicListMap.containsKey(userId)) {
            TRTCLogger.i(TAG, "containsKey: " + userId);
            return;
        }

        TCVideoView videoView = new TCVideoView(this);
        if (mSelfUserId.equals(userId)) { //添加预览view
            joinPusher(videoView);
        } else {
            startPlay(userId, videoView.getPlayerVideo());
        }

        linkMicListMap.put(userId, videoView);

        // Each window is square, linkMicWidth on a side, and is placed at firstVideoX;
        // showLinkMicView then applies the current show/hide choice to it and to the label.
        mLinkMicRootView.addView(videoView, linkMicWidth, linkMicWidth);
        videoView.setmUserId(userId);
        videoView.setX(firstVideoX);
        showLinkMicView();
    }

    /******************************
     * 移除连麦窗口
     * ******************************/
    private synchronized void removeLinkMicView(String userId) {
        if (linkMicListMap.containsKey(userId)) {
            mLinkMicRootView.removeView(linkMicListMap.remove(userId));
        }

        //更新列表所有view的位置
        Iterator<Map.Entry<String, TCVideoView>> it = linkMicListMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TCVideoView> entry = it.next();
            entry.getValue().setX(firstVideoX);
        }
        //是否显示小窗口
        showLinkMicView();

        // The local user's own window stops publishing; any other window stops that user's remote
        // playback.
        if (mSelfUserId.equals(userId)) {
            mLiveRoom.stopPublish(null);
        } else {
            mLiveRoom.stopPlay(userId, null);
        }

    }

    /**
     * Applies isShowLinkMicView to every window; the show/hide label reads "隐藏" while windows are
     * visible and disappears when the map is empty.
     */
    private void showLinkMicView() {
        Iterator<Map.Entry<String, TCVideoView>> it = linkMicListMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TCVideoView> entry = it.next();
            TCVideoView videoView = entry.getValue();
            videoView.setVisibility(isShowLinkMicView ? View.VISIBLE : View.GONE);
        }
        showVideoTv.setText(isShowLinkMicView ? "隐藏" : "显示");   //切换显示文案
        showVideoTv.setVisibility(linkMicListMap.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    /********************** 预览推流 *************************************/
    private void joinPusher(TCVideoView videoView) {
        mLiveRoom.setMirror(isMirror);
        mLiveRoom.startCameraPreview(true, videoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                TRTCLogger.i(TAG, "startCameraPreview code: " + code + " msg: " + msg);
                if (code == 0) {
                    mLiveRoom.startPublish(mSelfUserId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            TRTCLogger.i(TAG, "startPublish code: " + code + " msg: " + msg);
                            if (code == 0) {
                                mBtnLinkMic.setEnabled(true);
                                // 标记已经处于连麦状态了
                                mIsBeingLinkMic = true;
                            } else {
                                stopLinkMic();
                                mBtnLinkMic.setEnabled(true);
                                mBtnLinkMic.setBackgroundResource(R.drawable.live_ic_link_mic);
                                Toast.makeText(MeetingAudienceActivity.this, "连麦失败：" + msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }



    /**
     * Starts the details request that leads to room entry, installs the delegate on the shared
     * room and copies the local profile; the views it later touches must already exist.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        loadLiveDetail(id);
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(mTRTCLiveRoomDelegate);

        UserModel userModel = ProfileManager.getInstance().getUserModel();
        mSelfNickname = userModel.userName;
        mSelfUserId = userModel.userId;
        mSelfAvatar = userModel.userAvatar;
    }


    /**
     * The list created here is handed to the adapter as its data; getAudienceList later clears and
     * refills the field and passes it back through setNewData.
     */
    private void initAvatarListAdapter() {
        mMemberManagers = new ArrayList<>();
        mAvatarListAdapter = new BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder>(R.layout.liveroom_item_user_avatar, mMemberManagers) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                if (userInfo != null) {
                    ImageLoader.getInstance().loadImage(
                            getApplicationContext(),
                            userInfo.userAvatar,
                            (ImageView) baseViewHolder.getView(R.id.iv_avatar),
                            R.drawable.ic_default_portrait);
                    baseViewHolder.setText(R.id.tv_name, userInfo.userName);
                }
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);
        mUserAvatarList.setAdapter(mAvatarListAdapter);
    }

    /**
     * Adds a type 4 welcome line to the chat once room entry succeeds.
     */
    private void initRoomRuler() {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("欢迎来到会议！");
        entity.setContent("");
        entity.setType(4);
        notifyMsg(entity);
    }

    /**
     * A second call after a successful entry returns at once. On success it marks the entry, posts
     * the welcome line and refreshes the members without opening the dialog; on failure it shows a
     * dialog that cannot be cancelled.
     */
    private void enterRoom() {
        if (isEnterRoom) {
            return;
        }

        mLiveRoom.enterRoom(mRoomId, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    TRTCLogger.i(TAG, "进房成功");
                    isEnterRoom = true;
                    initRoomRuler();
                    getAudienceList(false);
                } else {
                    TRTCLogger.i(TAG, "进房失败");
                    showExitInfoDialog("进房失败", true);
                }
            }
        });
    }

    /**
     * Runs only after entry and clears the flag first, so a second call does nothing. This matters
     * because finishRoom and onDestroy both call it. It sends the final watch span and operation
     * 2, paired with the operation 1 sent in loginIm.
     */
    private void exitRoom() {
        if (isEnterRoom && mLiveRoom != null) {
            isEnterRoom = false;
            mLiveRoom.exitRoom(null);
            endTime = System.currentTimeMillis();
            watchRecord();
            RoomManager.getInstance().audienceOperation(id, 2);
        }
    }

    /**
     * Stops the notice and any active link first, then leaves the room, closes every open dialog,
     * and finishes the activity unless it is already finishing.
     */
    private void finishRoom() {
        hideNoticeToast();
        if (mIsBeingLinkMic) {
            stopLinkMic();
        }
        exitRoom();
        if (mMemberManagerBottomDialog != null) {
            mMemberManagerBottomDialog.dismiss();
        }
        if (mLiveMoreBottomDialog != null) {
            mLiveMoreBottomDialog.dismiss();
        }
        if (mLiveShareBottomDialog != null) {
            mLiveShareBottomDialog.dismiss();
        }
        if (mInputTextMsgDialog != null && mInputTextMsgDialog.isShowing()) {
            mInputTextMsgDialog.dismiss();
        }
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Resets the link-mic button to enabled with its idle icon, stops the preview and publishing,
     * and removes the local window; removeLinkMicView then calls stopPublish once more for the own
     * id.
     */
    private void stopLinkMic() {
        mIsBeingLinkMic = false;
        if (mBtnLinkMic != null) {
            mBtnLinkMic.setEnabled(true);
            mBtnLinkMic.setBackgroundResource(R.drawable.live_ic_link_mic);
        }
        //停止推流
        mLiveRoom.stopCameraPreview();
        mLiveRoom.stopPublish(null);
        removeLinkMicView(mSelfUserId);
    }

    /**
     * The window flags keep the screen on while watching. Android requires requestWindowFeature
     * before setContentView, and initView must precede initData so the detail callbacks find their
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.live_meeting_activity_audience);

        requestPermission();

        initView();
        initData();

    }

    /**
     * The danmaku manager is released and set to null so later danmaku messages skip it. A
     * disabled link-mic button means a request or link is in progress, so stopLinkMic runs. The
     * delegate is removed last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }

        exitRoom();
        hideNoticeToast();

        if (!mBtnLinkMic.isEnabled()) {
            stopLinkMic();
        }
        if (mLiveCoursewareUtil != null) {
            mLiveCoursewareUtil.onStop();
        }
        if (mLiveRoom != null) {
            mLiveRoom.setDelegate(null);
        }
    }


    /**
     * The background follows isShow. The anchor-leave text also needs isCloseCamera: with camera
     * status "0" and the stream gone both are visible, while with any other status only the
     * background appears.
     */
    private void showEmpty(boolean isShow) {
        mBgImageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mAnchorLeaveTv.setVisibility(isCloseCamera && isShow ? View.VISIBLE : View.GONE);
    }



    /**
     * Every return to the foreground starts a new watch span.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
        startTime = System.currentTimeMillis();
    }

    /**
     * While in the room, each trip to the background closes the span and reports it, so one
     * foreground period gives one report; exitRoom reports the final span again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
        if (isEnterRoom) {
            endTime = System.currentTimeMillis();
            watchRecord();
        }

        if (mLiveCoursewareUtil != null) {
            mLiveCoursewareUtil.onPause();
        }
    }

    @Override
    public void onClick(View v) {
        // The message button checks the mute list before opening input, and the count label
        // refreshes the members and then opens the member dialog.
        int id = v.getId();

        if (id == R.id.btn_close) {
            showExitInfoDialog("退出会议", false);
        } else if (id == R.id.btn_message_input) {
            forbidList();
        } else if (id == R.id.btn_like) {
            handleLike();
        } else if (id == R.id.btn_more) {
            showMoreDialog();
        }  else if(id == R.id.show_video_tv){
            isShowLinkMicView = !isShowLinkMicView;
            showLinkMicView();
        }else if (id == R.id.tv_live_count) {
            //打开成员管理按钮
            getAudienceList(true);
        }else if(id==R.id.btn_courseware){
            openCourseware();
        }
    }

    /**
     * While courseware is full screen, back leaves full screen instead of closing the activity.
     */
    @Override
    public void onBackPressed() {
        if (null != mLiveCoursewareUtil && mLiveCoursewareUtil.isFullScreen()) {
            mLiveCoursewareUtil.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    /**
     * For an ended meeting the room is left at once and the dialog cannot be cancelled, so confirm
     * only closes the activity. Otherwise the room is left only when the user confirms, and cancel
     * keeps them in the meeting.
     */
    public void showExitInfoDialog(String title, Boolean isEnded) {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("提示");
        commonDialog.setMessage(title);
        if (isEnded) {
            exitRoom();
            commonDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                    finish();
                }
            });
            commonDialog.setCancelable(false);
        } else {
            commonDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                    exitRoom();
                    finish();
                }
            });
            commonDialog.setNegativeButton("取消", null);
        }
        commonDialog.show();
    }








    /**
     * Empty text is ignored and text over 160 UTF-8 bytes is refused: 60 Chinese characters take
     * 180 bytes and are refused, while 160 ASCII characters pass. The entry is echoed locally as
     * "我:", then sent as custom message 500 for danmaku or as plain room text otherwise.
     */
    @Override
    public void onTextSend(String msg, boolean danmuku) {
        if (msg.length() == 0)
            return;
        if (msg.getBytes(StandardCharsets.UTF_8).length > 160) {
            Toast.makeText(MeetingAudienceActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);

        if (danmuku) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mSelfAvatar, mSelfNickname, msg);
            }
            mLiveRoom.sendRoomCustomMsg(mSelfUserId, 500, msg, null);
        } else {
            mLiveRoom.sendRoomTextMsg(msg, null);
        }
    }


    /**
     * Every call sends a report that reuses the same record object, updated with the latest start
     * and end times.
     */
    private void watchRecord() {
        if (watchRecord == null) {
            watchRecord = new WatchRecord();
            watchRecord.setLiveId(id);
            watchRecord.setMemberId(String.valueOf(mSelfUserId));
        }
        watchRecord.setStartTime(String.valueOf(startTime));
        watchRecord.setEndTime(String.valueOf(endTime));
        RoomManager.getInstance().audienceWatchRecord(watchRecord);
    }


    /**
     * Fetches the room's muted user ids as a JSON string list and opens the input dialog only when
     * this user is not in it; a failed fetch shows nothing and opens no dialog.
     */
    private void forbidList() {
        RoomManager.getInstance().forbidList(String.valueOf(mRoomId), new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                String json = (String) data;
                List<String> mutedUserIds = JsonUtil.parseArrList(json, String.class);
                boolean isMuted = false;
                if (null != mutedUserIds && !mutedUserIds.isEmpty()) {
                    isMuted = mutedUserIds.contains(mSelfUserId);
                }
                if (isMuted) {
                    ToastUtil.getInstance().normal(getApplicationContext(), "当前已被禁言，请联系管理员！");
                } else {
                    showInputMsgDialog();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Trimming and adding both happen on the main thread. Once the list passes 1000 entries, the
     * oldest are dropped until 900 remain and then the new entry is added: at 1001 entries it
     * drops to 900 and ends at 901.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }

                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stretches the input dialog to the full display width and asks for the soft keyboard to show
     * with it.
     */
    private void showInputMsgDialog() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * The member list is refetched rather than patched, so the strip and count always come from
     * the server list.
     */
    public void handleAudienceJoinMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        getAudienceList(false);
        handleMemberJoinMsg(userInfo);
    }

    public void handleAudienceQuitMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        getAudienceList(false);
        handleMemberQuitMsg(userInfo);
    }

    /**
     * Members shown in the avatar strip and the member dialog, with the pusher left out; the
     * dialog callbacks edit this same list.
     */
    private List<TRTCLiveRoomDef.TRTCLiveUserInfo> mMemberManagers;
    private MeetingMemberManagerBottomDialog mMemberManagerBottomDialog;

    /**
     * Runs 500 ms later on the main handler. On success it rebuilds the list without the current
     * pusher, so five returned users including the pusher show a count of 4. It opens the member
     * dialog only when asked. A non-zero code leaves the list and count unchanged.
     */
    private void getAudienceList(final boolean showMemberDialog) {
        TRTCLogger.i(TAG, "getAudienceList start");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                        TRTCLogger.i(TAG, "getAudienceLis code:" + code + " msg:" + msg + " list:" + (list != null ? list.size() : 0));
                        if (code == 0) {
                            if (mMemberManagers == null) {
                                mMemberManagers = new ArrayList<>();
                            }
                            mMemberManagers.clear();
                            if ((list != null) && (list.size() > 0)) {
                                for (TRTCLiveRoomDef.TRTCLiveUserInfo userInfo : list) {
                                    if (!mPusherId.equals(userInfo.userId)) { // 观众列表中不包含主播
                                        mMemberManagers.add(userInfo);
                                    }
                                }
                            }
                            mAvatarListAdapter.setNewData(mMemberManagers);

                            mCurrentAudienceCount = mMemberManagers.size();
                            mliveCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
                            if (showMemberDialog) {
                                showMemberManagerDialog();
                            }
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * 点击了点赞按钮
     */
    private void handleLike() {
        // Every tap raises the label and the pending batch at once. When canTrigger allows, the
        // batch is sent to the pusher as a C2C message 500 and to the server, then reset; taps
        // that are not allowed stay in the batch for the next report.
        likeCountGroup++;
        int likeCount = Integer.valueOf(mLikeCount.getText().toString()) + 1;
        mLikeCount.setText(likeCount + "");
        if (mHeartLayout != null) {
            mHeartLayout.addFavor();
        }
        if (mLikeFrequeControl == null) {
            mLikeFrequeControl = new TCFrequeControl();
            mLikeFrequeControl.init(2, 1);
        }
        if (mLikeFrequeControl.canTrigger()) {
            mLiveRoom.sendRoomC2CMsg(mPusherId, 500, likeCountGroup + "", null);
            RoomManager.getInstance().audienceLike(id, String.valueOf(likeCountGroup));
            likeCountGroup = 0;
        }
    }

    /**
     * Uses the user id when the user name is empty, and marks the line as type 1; quit lines below
     * use type 2.
     */
    private void handleMemberJoinMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.userName)) {
            entity.setContent(userInfo.userId + "加入会议");
        } else {
            entity.setContent(userInfo.userName + "加入会议");
        }
        entity.setType(1);
        notifyMsg(entity);
    }

    private void handleMemberQuitMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.userName)) {
            entity.setContent(userInfo.userId + "退出会议");
        } else {
            entity.setContent(userInfo.userName + "退出会议");
        }
        entity.setType(2);
        notifyMsg(entity);
    }

    /**
     * The message is the new host's id and an empty one is ignored. The member dialog is dropped
     * so it is rebuilt with the right admin flag. If the new host is this user, publishing starts;
     * otherwise publishing stops only if this user was host. The isAnchor marks are then
     * refreshed.
     */
    private void handleTransferHost(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        mPusherId = message;
        if (mMemberManagerBottomDialog != null) {
            mMemberManagerBottomDialog.dismiss();
            mMemberManagerBottomDialog = null;
        }
        if (mPusherId.equals(mSelfUserId)) { //自己成为房主
            ToastUtil.getInstance().normal(getApplicationContext(), "你已成为主持人");
            startHostPreview();
        } else {
            ToastUtil.getInstance().normal(getApplicationContext(), "主持人已更换为 " + userInfo.userName);
            if (mIsHost) {
                stopHostPreview();
            }
        }
        updateMemberListHostMark(mPusherId);
    }

    /**
     * Sets isAnchor on every listed member, true only where the id matches, and redraws the strip;
     * it does nothing before the adapter or its data exist.
     */
    private void updateMemberListHostMark(String userId) {
        if ((mAvatarListAdapter == null) || (mAvatarListAdapter.getData() == null)) {
            return;
        }

        for (TRTCLiveRoomDef.TRTCLiveUserInfo userInfo : mAvatarListAdapter.getData()) {
            userInfo.isAnchor = userInfo.userId.equals(userId);
        }
        mAvatarListAdapter.notifyDataSetChanged();
    }

    /**
     * Previews into the main video view and publishes as this user; mIsHost becomes true only when
     * publishing succeeds, and each failure step shows its own toast.
     */
    private void startHostPreview() {
        mLiveRoom.setMirror(isMirror);
        mLiveRoom.startCameraPreview(true, mTXCloudVideoView, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mLiveRoom.startPublish(mSelfUserId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                mIsHost = true;
                                ToastUtil.getInstance().normal(getApplicationContext(), "推流成功");
                            } else {
                                ToastUtil.getInstance().normal(getApplicationContext(), "推流失败：" + msg);
                            }
                        }
                    });
                } else {
                    ToastUtil.getInstance().normal(getApplicationContext(), "开启摄像头失败：" + msg);
                }
            }
        });
    }

    /**
     * Stops the preview and publishing, and clears mIsHost at once without waiting for the
     * publish-stop result, which is only logged.
     */
    private void stopHostPreview() {
        mLiveRoom.stopCameraPreview();
        mLiveRoom.stopPublish(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                TRTCLogger.i(TAG, "stopPublish code: " + code);
            }
        });
        mIsHost = false;
    }

    /**
     * The timer shows the toast immediately and then every 3000 ms from its background thread.
     * Each call schedules one more repeating task on the same timer, and all of them stop together
     * when hideNoticeToast cancels it.
     */
    private void showNoticeToast(String message) {
        if (mNoticeToast == null) {
            mNoticeToast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        }
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(message);
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The field is read once into a local because hideNoticeToast may set it to null
                // between the check and the show.
                Toast toast = mNoticeToast;
                if (toast != null) {
                    toast.show();
                }
            }
        }, 0, 3000);
    }

    /**
     * Cancels the toast and every scheduled repeat, then sets both to null so the next
     * showNoticeToast starts fresh.
     */
    private void hideNoticeToast() {
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    /**
     * Without record permission only the notice shows. Otherwise the button is disabled to block
     * repeat taps while the request waits. On acceptance the local window is added, which starts
     * preview and publishing; a refusal or error re-enables the button.
     */
    private void startLinkMic() {
        if (!TCUtils.checkRecordPermission(this)) {
            showNoticeToast("请先打开摄像头与麦克风权限");
            return;
        }
        mBtnLinkMic.setEnabled(false);
        mBtnLinkMic.setBackgroundResource(R.drawable.live_ic_link_mic);
        showNoticeToast("等待主播接受......");
        mLiveRoom.requestJoinAnchor(mSelfUserId + "请求和您连麦", new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    hideNoticeToast();
                    ToastUtil.getInstance().normal(getApplicationContext(), "主播接受了您的连麦请求，开始连麦");
                    addLinkMicView(mSelfUserId);
                } else {
                    mBtnLinkMic.setEnabled(true);
                    hideNoticeToast();
                    mIsBeingLinkMic = false;
                    mBtnLinkMic.setBackgroundResource(R.drawable.live_ic_link_mic);
                }
            }
        });
    }

    /**
     * Asks the user to confirm before ending the link with the pusher named in the loaded details.
     */
    private void showStopLinkMicDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("提示");
        commonDialog.setMessage("确定关闭与" + mPusherNickname + "的连麦？");
        commonDialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                stopLinkMic();
            }
        });
        commonDialog.setNegativeButton("取消", null);
        commonDialog.show();
    }

    /**
     * The dialog is built once, and its admin flag is fixed when it is built, which is why
     * handleTransferHost drops it. Each later call refreshes it with the adapter's current data
     * before showing.
     */
    private void showMemberManagerDialog() {
        mMemberManagers = mAvatarListAdapter.getData();

        if (mMemberManagerBottomDialog == null) {
            boolean isAdmin = mSelfUserId.equals(mPusherId);
            mMemberManagerBottomDialog = new MeetingMemberManagerBottomDialog(this, isAdmin, AppUtil.getDeviceHeight(this) / 2,
                    mMemberManagers, new MeetingMemberManagerBottomDialog.OnSelectListener() {
                @Override
                public void select(final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                    // A member's isStop flag chooses between code 700 and 701; the same change is
                    // also sent to the server's mute list for this room.
                    mLiveRoom.sendRoomCustomMsg(userInfo.userId, userInfo.isStop ? 700 : 701, "10000", null);
                    RoomManager.getInstance().forbidMsg(String.valueOf(mRoomId), userInfo.userId, userInfo.isStop);
                }

                @Override
                public void selectMicrophone(final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                    // The microphone action sends only code 702 or 703 to the member and does not
                    // report it to the server.
                    mLiveRoom.sendRoomCustomMsg(userInfo.userId, userInfo.isStop ? 702 : 703, "10000", null);
                }

                @Override
                public void selectAnchor(final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                    // Sends a transfer naming the chosen member. Once the send succeeds, an
                    // already marked member is unmarked and this user's preview is restored;
                    // otherwise the member is marked and the local preview stops. A failed send
                    // leaves the marks as they were.
                    mLiveRoom.sendRoomCustomMsg(userInfo.userId, 704, userInfo.userId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                if (userInfo.isAnchor) {
                                    // 本次要将主持人身份恢复
                                    userInfo.isAnchor = false;
                                    mLiveRoom.startCameraPreview(cameraBefore, mTXCloudVideoView, null);
                                    Toast.makeText(MeetingAudienceActivity.this, "你已恢复主持人身份", Toast.LENGTH_SHORT).show();
                                } else {
                                    userInfo.isAnchor = true;
                                    mLiveRoom.stopCameraPreview();
                                    Toast.makeText(MeetingAudienceActivity.this, "已将主持人转移给 " + userInfo.userName, Toast.LENGTH_SHORT).show();
                                }
                                if (mMemberManagerBottomDialog != null) {
                                    mMemberManagerBottomDialog.refresh(mMemberManagers);
                                }
                            } else {
                                Toast.makeText(MeetingAudienceActivity.this, "操作失败：" + msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }

                @Override
                public void selectKickOut(final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                    // Empty targets and this user's own id are refused before anything is sent.
                    if (userInfo == null || TextUtils.isEmpty(userInfo.userId)) {
                        return;
                    }
                    if (mSelfUserId.equals(userInfo.userId)) {
                        Toast.makeText(MeetingAudienceActivity.this, "不能踢出自己", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mLiveRoom.sendRoomCustomMsg(userInfo.userId, 705, userInfo.userId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            // On success the first entry with the kicked id is removed locally,
                            // the dialog and strip are refreshed and the user's window is removed;
                            // a server refetch then follows and opens the dialog again.
                            if (code == 0) {
                                if (mMemberManagers != null) {
                                    for (int i = 0; i < mMemberManagers.size(); i++) {
                                        TRTCLiveRoomDef.TRTCLiveUserInfo info = mMemberManagers.get(i);
                                        if ((info != null) && userInfo.userId.equals(info.userId)) {
                                            mMemberManagers.remove(i);
                                            break;
                                        }
                                    }
                                }
                                if (mMemberManagerBottomDialog != null) {
                                    mMemberManagerBottomDialog.refresh(mMemberManagers);
                                }
                                if (mAvatarListAdapter != null) {
                                    mAvatarListAdapter.setNewData(mMemberManagers);
                                }
                                removeLinkMicView(userInfo.userId);
                                // 更新观众列表
                                getAudienceList(true);

                                Toast.makeText(MeetingAudienceActivity.this, "已将\'" + userInfo.userName + "\'踢出", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MeetingAudienceActivity.this, "踢出失败：" + msg, Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                }
            });
            mMemberManagerBottomDialog.setTitle("在线用户");
        }
        mMemberManagerBottomDialog.refresh(mMemberManagers);
        mMemberManagerBottomDialog.show();
    }


    @Subscribe(tags = {@Tag("LIVE_REFRESH_VALUE")})
    public void onNoticeSystemMessage(String idObj) {

    }


    /**
     * Restores the camera preview only while the camera is meant to be on, and enables the camera
     * option in the More dialog again.
     */
    private void stopScreenCapture() {
        if (null != mTRTCCloud) {
            mTRTCCloud.stopScreenCapture();
        }
        isScreenSharing = false;
        if (isOpenCamera) {
            //恢复本地预览的view设置
            mLiveRoom.startCameraPreview(cameraBefore, mTXCloudVideoView, null);
            mLiveRoom.setMirror(isMirror);
        }
        if (null != mLiveMoreBottomDialog) {
            //同步底部dialog
            mLiveMoreBottomDialog.setCloneCameraEnabled(true);
        }
        ToastUtil.getInstance().normal(this, "屏幕分享已停止");
    }


    private void startScreenCapture() {
        requestScreenCapturePermission();
    }

    /**
     * Gets the shared TRTCCloud, then shows the system screen-capture consent screen; the capture
     * itself starts in onActivityResult only if the user allows it.
     */
    private void requestScreenCapturePermission() {
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(this);
        }
        // 向用户申请屏幕录制授权
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 开启屏幕分享: the capture starts once the user has allowed it
        if (requestCode == REQUEST_MEDIA_PROJECTION && resultCode == RESULT_OK && data != null && mTRTCCloud != null) {
            // The camera preview stops before capture begins; stopScreenCapture restarts it only
            // while isOpenCamera is still true.
            mLiveRoom.stopCameraPreview();
            // These encoder settings apply to the shared screen: 1280x720 landscape at 15 fps and
            // 2000 kbps, with the SDK allowed to lower the resolution.
            TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
            encParams.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
            encParams.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
            encParams.videoFps = 15;
            encParams.enableAdjustRes = true;
            encParams.videoBitrate = 2000;
            mTRTCCloud.startScreenCapture(encParams, new TRTCCloudDef.TRTCScreenShareParams());
            isScreenSharing = true;
            ToastUtil.getInstance().normal(this, "屏幕分享已开启");
            if (null != mLiveMoreBottomDialog) {
                //同步底部dialog
                mLiveMoreBottomDialog.setCloneCameraEnabled(false);
            }
        }
    }

    /**
     * Option codes: 1 flips the camera and 2 toggles mirror, both only while linked; 4 opens
     * sharing, 5 toggles screen capture and 6 toggles the camera, each after closing this dialog.
     */
    private void showMoreDialog() {
        if (mLiveMoreBottomDialog == null) {
            mLiveMoreBottomDialog = new LiveMoreBottomDialog(this, 0, AppUtil.getDeviceHeight(this) / 3, new LiveMoreBottomDialog.OnClickListener() {
                @Override
                public void onClick(int type) {
                    if (type == 1) {
                        //翻转摄像头
                        if (mIsBeingLinkMic) {
                            mLiveRoom.setMirror(isMirror);
                            mLiveRoom.switchCamera();
                        }
                    } else if (type == 2) {
                        // 镜像
                        if (mIsBeingLinkMic && mLiveRoom != null) {
                            isMirror = !isMirror;
                            mLiveRoom.setMirror(isMirror);
                        }
                    } else if (type == 4) {
                        mLiveMoreBottomDialog.dismiss();
                        showShareDialog();
                    } else if (type == 6) {
                        mLiveMoreBottomDialog.dismiss();
                        toggleCamera();
                    } else if (type == 5) {
                        mLiveMoreBottomDialog.dismiss();
                        toggleScreenCapture();
                    }
                }
            });
        }
        mLiveMoreBottomDialog.showSwitchCamera(true);
        mLiveMoreBottomDialog.show();
    }

    /**
     * Needs the loaded details. The share dialog is built once with the share data from the first
     * call, and later calls show that same dialog.
     */
    private void showShareDialog() {
        if (mLiveInfoBean == null) {
            return;
        }
        ShareData shareData = new ShareData();
        shareData.setUrl(mLiveInfoBean.getLink());
        shareData.setImageUrl(mLiveInfoBean.getShareIcon());
        shareData.setTitle(mLiveInfoBean.getShareTitle());
        shareData.setText(mLiveInfoBean.getShareContent());
        shareData.setImagePath(mLiveInfoBean.getRouter());
        if (mLiveShareBottomDialog == null) {
            mLiveShareBottomDialog = new LiveShareBottomDialog(this, AppUtil.getDeviceHeight(this) / 3, shareData);
        }
        mLiveShareBottomDialog.show();
    }


    /**
     * Does nothing until both the room and the main video view exist.
     */
    private void toggleCamera() {
        if (mLiveRoom != null && mTXCloudVideoView != null) {
            isOpenCamera = !isOpenCamera;
            setOpenCamera(isOpenCamera);
        }
    }

    /**
     * On restarts the preview with the current lens; off stops it. The icon and the label follow
     * the same flag.
     */
    public void setOpenCamera(boolean openCamera) {
        ivOpenCamera.setImageResource(openCamera ? R.drawable.ic_switch_p : R.drawable.ic_switch_n);
        if (openCamera) {
            mLiveRoom.startCameraPreview(cameraBefore, mTXCloudVideoView, null);
        } else {
            mLiveRoom.stopCameraPreview();
        }
        tvSwitchCamera.setVisibility(openCamera ? View.VISIBLE : View.GONE);
    }

    /**
     * The More dialog is told the new state at once, so on start it shows sharing as on before the
     * user has given consent.
     */
    private void toggleScreenCapture() {
        if (null == mTRTCCloud) {
            mTRTCCloud = TRTCCloud.sharedInstance(this);
        }
        if (isScreenSharing) {
            stopScreenCapture();
            if (null != mLiveMoreBottomDialog) {
                mLiveMoreBottomDialog.updateScreenShareState(false);
            }
        } else {
            startScreenCapture();
            if (null != mLiveMoreBottomDialog) {
                mLiveMoreBottomDialog.updateScreenShareState(true);
            }
        }
    }

    private LoadLiveInfoBean mLiveInfoBean;

    /**
     * Checks are made in order: appointment type "1" shows the notice view, live status "2" shows
     * the ended dialog, and encryption status "0" asks for a password; only when none applies does
     * it call startLive. For example, type "0", status "1" and encryption "1" go straight to
     * startLive.
     */
    private void updateData(LoadLiveInfoBean data) {
        if (null == data) {
            return;
        }
        mLiveInfoBean = data;
        if (mLiveInfoBean.getAppointmentType().equals("1")) {
            showNoticeView(mLiveInfoBean.getAppointmentInfo());
            return;
        }
        liveStatus = mLiveInfoBean.getLiveStatus();
        if (!TextUtils.isEmpty(liveStatus)) {
            if (liveStatus.equals("2")) { //直播结束
                showExitInfoDialog("会议已结束", true);
                return;
            }
        }
        String encryptionStatus = data.getEncryptionStatus();
        if (!TextUtils.isEmpty(encryptionStatus)) {
            if (encryptionStatus.equals("0")) { //观众端判断是否有密码
                showPasswordDialog(data);
                return;
            }
        }
        startLive();
    }

    /**
     * Input of length outside 4 to 6 is refused before any request, so "123" is refused and "1234"
     * is posted with the details. On success the dialog closes and startLive runs; on failure the
     * dialog shows an input error.
     */
    private void checkPassword(LoadLiveInfoBean data, String password) {
        if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 6) {
            ToastUtil.getInstance().normal(this, "请输入4～6位数字密码");
            return;
        }
        data.setPassword(password);
        HttpUtil.getInstance().httPostJson("/live/passwd/", data, new ParseCallback() {
            @Override
            public void onFailure(ResponseCode code, int id) {
                super.onFailure(code, id);
                if (mInputPasswordDialog != null) {
                    mInputPasswordDialog.showInputError();
                }
            }

            @Override
            public void onSuccess(Object o, ResponseCode code, int id) {
                if (mInputPasswordDialog != null) {
                    mInputPasswordDialog.dismiss();
                }
                startLive();
            }
        }, "");
    }

    /**
     * Copies the host, room and like fields from the details into the activity state; the room id
     * text is parsed as an integer. IM login comes last, so room entry sees the filled fields.
     */
    private void startLive() {
        if (null == mLiveInfoBean) {
            showExitInfoDialog("获取数据失败！", true);
        }
        id = mLiveInfoBean.getId();

        mRoomId = Integer.valueOf(mLiveInfoBean.getRoomId());
        mPusherId = mLiveInfoBean.getMemberId();
        mPusherNickname = mLiveInfoBean.getMemberName();
        mPusherAvatar = mLiveInfoBean.getMemberPortrait();
        mPusherTitle = mLiveInfoBean.getTitle();
        mPusherType = mLiveInfoBean.getType();


        mIvAvatar.setVisibility(View.VISIBLE);
        // True only for a camera status of exactly "0"; empty or other values count as the camera
        // being on.
        isCloseCamera = !TextUtils.isEmpty(mLiveInfoBean.getCameraStatus()) && mLiveInfoBean.getCameraStatus().equals("0");
        ImageLoader.getInstance().loadImage(this,
                mPusherAvatar, mIvAvatar, R.drawable.ic_default_portrait);
        mAnchorName.setText(mPusherNickname);
        mLikeCount.setText(mLiveInfoBean.getLikeCount());

        mLiveInfoViewUtil.setLiveInfo(1, mLiveInfoBean);

        setCoursewareBtn();
        setLiveIdView(mLiveInfoBean);
        loginIm();
    }

    /**
     * Shows the courseware button and label only when a URL exists, and in that case opens the
     * courseware right away.
     */
    private void setCoursewareBtn() {
        materialBean = mLiveInfoBean.getMaterial();
        boolean show = null != materialBean && !TextUtils.isEmpty(materialBean.getMaterialUrl());
        coursewareBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        coursewareTv.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            openCourseware();
        }
    }

    private void openCourseware() {
        if (null == materialBean || TextUtils.isEmpty(materialBean.getMaterialUrl())) {
            return;
        }

        if (null == mLiveCoursewareUtil) {
            mLiveCoursewareUtil = new LiveCoursewareUtil(this, materialBean, videoLayout);
        }
        mLiveCoursewareUtil.openCourseware();
    }

    /**
     * Shows "会议号: " followed by the room id text when there is one, and hides the label otherwise.
     */
    private void setLiveIdView(LoadLiveInfoBean bean) {
        String liveId = null != bean ? bean.getRoomIdStr() : "";
        if (!TextUtils.isEmpty(liveId)) {
            tvLiveId.setText("会议号: " + liveId);
            tvLiveId.setVisibility(View.VISIBLE);
        } else {
            tvLiveId.setVisibility(View.GONE);
        }
    }

    /**
     * Room entry and operation 1 follow only a successful IM login; a failed login shows the same
     * ended dialog as a failed entry.
     */
    private void loginIm() {
        ImUtils.getInstance().loginIM(this, new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                enterRoom();
                RoomManager.getInstance().audienceOperation(id, 1);
            }

            @Override
            public void onFailed(int code, String msg) {
                showExitInfoDialog("进房失败", true);
            }
        });
    }

    /**
     * The dialog is built once and cannot be dismissed; its left button leaves the activity, and
     * its right button checks the password against the details passed on the first call. The input
     * is cleared every time it is shown.
     */
    private void showPasswordDialog(LoadLiveInfoBean data) {
        if (mInputPasswordDialog == null) {
            mInputPasswordDialog = new InputPasswordDialog(this);
            mInputPasswordDialog.setCancelable(false)
                    .setLeftButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mInputPasswordDialog.dismiss();
                            finish();
                        }
                    }).setRightButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String password = mInputPasswordDialog.getPassword();
                    checkPassword(data, password);
                }
            });
        }

        if (mInputPasswordDialog != null) {
            mInputPasswordDialog.clearPassword();
            mInputPasswordDialog.show();
        }
    }

    /**
     * A null result is ignored, while a failed request shows a dialog that cannot be cancelled and
     * leaves the room.
     */
    private void loadLiveDetail(String id) {
        RoomManager.getInstance().liveDetail(id, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    LoadLiveInfoBean data = (LoadLiveInfoBean) o;
                    updateData(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showExitInfoDialog("获取数据失败！", true);
            }
        });
    }

    /**
     * Reloads the watch details from the notice view. A successful result runs the same checks as
     * the first load in updateData and then hides the notice view.
     */
    private void liveWatchDetail(String id) {
        RoomManager.getInstance().liveWatchDetail(id, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    LoadLiveInfoBean data = (LoadLiveInfoBean) o;
                    updateData(data);
                    if (mLiveNoticeView != null) {
                        mLiveNoticeView.setGone(true);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.getInstance().normal(
                        getApplicationContext(),
                        msg);
            }
        });
    }

    /**
     * The notice view is built once. Button status "1" posts a reservation event through RxBus,
     * status "4" reloads the details, and other statuses do nothing; cancel closes the activity.
     */
    private void showNoticeView(AppointmentInfo appointmentInfo) {
        if (mLiveNoticeView == null) {
            mLiveNoticeView = new LiveNoticeView(this, viewNotice, new LiveNoticeView.OnClickListener() {
                @Override
                public void onClick(AppointmentInfo appointmentInfo) {
                    switch (appointmentInfo.getButtonStatus()) {
                        case "1":
                            RxBus.getDefault().post("LIVE_RESERVE", id);
                            break;
                        case "4":
                            liveWatchDetail(id);
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    MeetingAudienceActivity.this.finish();
                }
            });
        }
        mLiveNoticeView.initData(id, appointmentInfo);
    }


    /**
     * Flips the debug overlay on the room's video and on the main video view.
     */
    private void showLog() {
        mShowLog = !mShowLog;
        mLiveRoom.showVideoDebugLog(mShowLog);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.showLog(mShowLog);
        }

    }

    /**
     * The avatar adapter is set up right after its list is found, and initLinkMicAdapter runs
     * after showVideoTv exists, because showLinkMicView uses that label. The chat adapter is bound
     * to mArrayListChatEntity before any message can arrive.
     */
    private void initView() {
        tvSwitchCamera = findViewById(R.id.tv_switch_cam_before_live);
        ivOpenCamera = findViewById(R.id.iv_open_camera);
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        mListViewMsg = (ListView) findViewById(R.id.im_msg_listview);
        mListViewMsg.setVisibility(View.VISIBLE);
        mHeartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);
        mLikeCount = (TextView) findViewById(R.id.like_count);
        mUserAvatarList = (XRecyclerView) findViewById(R.id.anchor_rv_avatar);
        mUserAvatarList.setVisibility(View.VISIBLE);

        coursewareBtn = (ImageView) findViewById(R.id.btn_courseware);
        coursewareTv = (TextView) findViewById(R.id.tv_courseware);
        initAvatarListAdapter();


        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        mIvAvatar = (ImageView) findViewById(R.id.anchor_iv_head_icon);
        tvLiveId = findViewById(R.id.tv_live_id);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);

        mDanmuView = (DanmakuView) findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);

        mBgImageView = (ImageView) findViewById(R.id.audience_background);
        // 设置填充方式
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        mBtnLinkMic = (ImageButton) findViewById(R.id.audience_btn_linkmic);
        mBtnLinkMic.setVisibility(View.VISIBLE);
        mBtnLinkMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting is rate-limited: with the last accepted tap at 10000 ms, a tap at 12000
                // ms is refused and one at 13000 ms is accepted. Tapping while linked asks for
                // confirmation instead.
                if (!mIsBeingLinkMic) {   //与主播视频连接
                    long curTime = System.currentTimeMillis();
                    if (curTime < mLastLinkMicTime + LINK_MIC_INTERVAL) {
                        Toast.makeText(getApplicationContext(), "太频繁啦，休息一下！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mLastLinkMicTime = curTime;
                    startLinkMic();
                } else {
                    showStopLinkMicDialog();
                }
            }
        });
        mAnchorLeaveTv = (TextView) findViewById(R.id.tv_anchor_leave);
        mAnchorName = findViewById(R.id.tv_name);
        mliveCount = findViewById(R.id.tv_live_count);

        liveInfoView = findViewById(R.id.layout_live_detail_info);
        mLiveInfoViewUtil = new LiveInfoViewUtil(this, liveInfoView);

        mliveCount.setOnClickListener(this);

        showVideoTv = findViewById(R.id.show_video_tv);
        showVideoTv.setOnClickListener(this);

        initLinkMicAdapter();

        viewNotice = findViewById(R.id.view_notice);
        videoLayout = findViewById(R.id.video_layout);
    }
}
