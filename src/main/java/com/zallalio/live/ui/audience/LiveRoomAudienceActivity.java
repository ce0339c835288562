package com.zallalio.live.ui.audience;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.BaseActivity;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.live.R;
import com.zallalio.live.databinding.LiveroomActivityAudienceBinding;
import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;
import com.zallalio.live.model.impl.base.TRTCLogger;
import com.zallalio.live.ui.bean.AppointmentInfo;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.bean.WatchRecord;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.msg.TCChatEntity;
import com.zallalio.live.ui.common.msg.TCChatMsgListAdapter;
import com.zallalio.live.ui.common.utils.ImUtils;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.widget.InputTextMsgDialog;
import com.zallalio.live.ui.widget.LiveInfoViewUtil;
import com.zallalio.live.ui.widget.LiveMoreBottomDialog;
import com.zallalio.live.ui.widget.LiveNoticeView;
import com.zallalio.live.ui.widget.LiveShareBottomDialog;
import com.zallalio.live.ui.widget.danmaku.TCDanmuMgr;
import com.zallalio.live.ui.widget.video.TCVideoView;
import com.zallalio.share.ShareData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Audience side of a live show, opened with the live id in the "id" extra: loads the live, shows the
 * booking notice or the ended prompt, enters the room and plays the anchor, and carries the chat,
 * bullet comments, likes, co-host requests and sharing.
 */
public class LiveRoomAudienceActivity extends BaseActivity implements
        View.OnClickListener, InputTextMsgDialog.OnTextSendListener {

    private static final String TAG = "==>LiveRoomAudience";

    /** Minimum time between two co-host requests. */
    private static final long LINK_MIC_INTERVAL = 3000;

    private LiveroomActivityAudienceBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private String id;
    private TRTCLiveRoom mLiveRoom;
    private LoadLiveInfoBean mLiveInfoBean;
    private LiveInfoViewUtil mLiveInfoViewUtil;
    private LiveNoticeView mLiveNoticeView;
    private LiveMoreBottomDialog mLiveMoreBottomDialog;
    private LiveShareBottomDialog mLiveShareBottomDialog;
    private InputTextMsgDialog mInputTextMsgDialog;
    private TCDanmuMgr mDanmuMgr;
    private TCFrequeControl mLikeFrequeControl;

    private final ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder> mAvatarListAdapter;
    private final List<TRTCLiveRoomDef.TRTCLiveUserInfo> mMemberList = new ArrayList<>();

    private final HashMap<String, TCVideoView> linkMicListMap = new HashMap<>();
    private int linkMicWidth = 100;
    private int firstVideoX;
    private boolean isShowLinkMicView = true;
    private boolean mIsBeingLinkMic = false;
    private long mLastLinkMicTime;

    private boolean isEnterRoom = false;
    private boolean isCloseCamera = true;
    private int mRoomId = 0;
    private String mPusherId = "";
    private String mPusherNickname;
    private String mSelfUserId = "";
    private String mSelfNickname = "";
    private String mSelfAvatar = "";
    private int likeCountGroup = 0;

    private long startTime;
    private long endTime;
    private WatchRecord watchRecord;

    private final TRTCLiveRoomDelegate mDelegate = new TRTCLiveRoomDelegate() {
        @Override
        public void onError(int errorCode, String errorMsg) {
            TRTCLogger.e(TAG, "onError " + errorCode + " " + errorMsg);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg) {
        }

        @Override
        public void onDebugLog(String log) {
        }

        @Override
        public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        }

        @Override
        public void onRoomDestroy(String roomId) {
            mBinding.linkMicLayout.setVisibility(View.GONE);
            showExitInfoDialog("直播已结束", true);
        }

        @Override
        public void onAnchorEnter(String userId) {
            if (userId.equals(mPusherId)) {
                playAnchor();
            } else {
                addLinkMicView(userId);
            }
        }

        @Override
        public void onAnchorExit(String userId) {
            if (userId.equals(mPusherId)) {
                showEmpty(true);
                mBinding.anchorVideoView.setVisibility(View.GONE);
                mLiveRoom.stopPlay(userId, null);
            } else {
                removeLinkMicView(userId);
            }
        }

        @Override
        public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            getAudienceList();
            notifyMemberMsg(userInfo, "加入直播间", 1);
        }

        @Override
        public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            getAudienceList();
            notifyMemberMsg(userInfo, "退出直播间", 2);
        }

        @Override
        public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {
        }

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
        public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            handleTextMsg(userInfo, message);
        }

        @Override
        public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            switch (cmd) {
                case "5": // bullet comment
                    handleTextMsg(userInfo, message);
                    if (mDanmuMgr != null) {
                        mDanmuMgr.addDanmu(userInfo.userAvatar, userInfo.userName, message);
                    }
                    break;
                case "501": // the anchor's like total
                    handleLikeTotal(message);
                    break;
                case "700":
                    ToastUtil.getInstance().normal(getApplicationContext(), "你已被禁言");
                    break;
                case "701":
                    ToastUtil.getInstance().normal(getApplicationContext(), "禁言已取消");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTRTCStreamAvailable(String userId) {
            if (mPusherId.equals(userId)) {
                playAnchor();
            }
        }

        @Override
        public void onTRTCStreamUnavailable(String userId) {
            if (mPusherId.equals(userId)) {
                showEmpty(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = LiveroomActivityAudienceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        mBinding.btnClose.setOnClickListener(this);
        mBinding.btnMessageInput.setOnClickListener(this);
        mBinding.btnLike.setOnClickListener(this);
        mBinding.btnMore.setOnClickListener(this);
        mBinding.showVideoTv.setOnClickListener(this);
        mBinding.tvLiveCount.setOnClickListener(this);
        mBinding.audienceBtnLinkmic.setOnClickListener(this);

        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mBinding.imMsgListview, mArrayListChatEntity);
        mBinding.imMsgListview.setAdapter(mChatMsgListAdapter);

        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mBinding.anchorDanmakuView);

        mAvatarListAdapter = new BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder>(R.layout.liveroom_item_user_avatar, mMemberList) {
            @Override
            protected void convert(BaseViewHolder helper, TRTCLiveRoomDef.TRTCLiveUserInfo item) {
                ImageLoader.getInstance().loadImage(getApplicationContext(), item.userAvatar,
                        (ImageView) helper.getView(R.id.iv_avatar), R.drawable.ic_default_portrait);
                helper.setText(R.id.tv_name, item.userName);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.anchorRvAvatar.setLayoutManager(layoutManager);
        mBinding.anchorRvAvatar.setAdapter(mAvatarListAdapter);

        mBinding.audienceBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mLiveInfoViewUtil = new LiveInfoViewUtil(this, mBinding.layoutLiveDetailInfo.getRoot());
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        // Co-host tiles are squares of a quarter of the screen width.
        firstVideoX = linkMicWidth = ScreenUtils.getScreenWidth(this) / 4;
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(mDelegate);
        UserModel userModel = ProfileManager.getInstance().getUserModel();
        if (userModel != null) {
            mSelfUserId = userModel.userId;
            mSelfNickname = userModel.userName;
            mSelfAvatar = userModel.userAvatar;
        }
        loadLiveDetail();
    }

    private void loadLiveDetail() {
        RoomManager.getInstance().liveDetail(id, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    updateData((LoadLiveInfoBean) data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showExitInfoDialog("获取数据失败！", true);
            }
        });
    }

    /** A booked live shows its notice; an ended one (status "2") only the prompt; else it starts. */
    private void updateData(LoadLiveInfoBean data) {
        mLiveInfoBean = data;
        if ("1".equals(data.getAppointmentType())) {
            showNoticeView(data.getAppointmentInfo());
            return;
        }
        if ("2".equals(data.getLiveStatus())) {
            showExitInfoDialog("直播已结束", true);
            return;
        }
        startLive();
    }

    private void showNoticeView(AppointmentInfo appointmentInfo) {
        if (mLiveNoticeView == null) {
            mLiveNoticeView = new LiveNoticeView(this, mBinding.viewNotice.getRoot(), new LiveNoticeView.OnClickListener() {
                @Override
                public void onClick(AppointmentInfo info) {
                    if ("1".equals(info.getButtonStatus())) {
                        RxBus.getDefault().post("LIVE_RESERVE", id);
                    } else if ("4".equals(info.getButtonStatus())) {
                        liveWatchDetail();
                    }
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
        mLiveNoticeView.initData(id, appointmentInfo);
    }

    private void liveWatchDetail() {
        RoomManager.getInstance().liveWatchDetail(id, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    mLiveNoticeView.setGone(true);
                    updateData((LoadLiveInfoBean) data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.getInstance().normal(getApplicationContext(), msg);
            }
        });
    }

    private void startLive() {
        id = mLiveInfoBean.getId();
        try {
            mRoomId = Integer.parseInt(mLiveInfoBean.getRoomId());
        } catch (NumberFormatException e) {
            showExitInfoDialog("获取数据失败！", true);
            return;
        }
        mPusherId = mLiveInfoBean.getMemberId() == null ? "" : mLiveInfoBean.getMemberId();
        mPusherNickname = mLiveInfoBean.getMemberName();
        isCloseCamera = "0".equals(mLiveInfoBean.getCameraStatus());

        ImageLoader.getInstance().loadImage(this, mLiveInfoBean.getMemberPortrait(),
                mBinding.layoutLivePusherInfo.anchorIvHeadIcon, R.drawable.ic_default_portrait);
        mBinding.layoutLivePusherInfo.tvName.setText(mPusherNickname);
        String liveId = mLiveInfoBean.getRoomIdStr();
        mBinding.layoutLivePusherInfo.tvLiveId.setText("直播号: " + liveId);
        mBinding.layoutLivePusherInfo.tvLiveId.setVisibility(TextUtils.isEmpty(liveId) ? View.GONE : View.VISIBLE);
        mBinding.likeCount.setText(TextUtils.isEmpty(mLiveInfoBean.getLikeCount()) ? "0" : mLiveInfoBean.getLikeCount());
        mLiveInfoViewUtil.setLiveInfo(LiveInfoViewUtil.TYPE_LIVE, mLiveInfoBean);

        ImUtils.getInstance().loginIM(this, new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                enterRoom();
            }

            @Override
            public void onFailed(int code, String msg) {
                showExitInfoDialog("登录失败：" + msg, true);
            }
        });
    }

    private void enterRoom() {
        if (isEnterRoom) {
            return;
        }
        mLiveRoom.enterRoom(mRoomId, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    isEnterRoom = true;
                    startTime = System.currentTimeMillis();
                    RoomManager.getInstance().audienceOperation(id, 1);
                    TCChatEntity entity = new TCChatEntity();
                    entity.setSenderName("欢迎来到直播间！");
                    entity.setContent("");
                    entity.setType(4);
                    notifyMsg(entity);
                    getAudienceList();
                } else {
                    showExitInfoDialog("进房失败", true);
                }
            }
        });
    }

    private void exitRoom() {
        if (isEnterRoom && mLiveRoom != null) {
            isEnterRoom = false;
            mLiveRoom.exitRoom(null);
            endTime = System.currentTimeMillis();
            watchRecord();
            RoomManager.getInstance().audienceOperation(id, 2);
        }
    }

    private void watchRecord() {
        if (watchRecord == null) {
            watchRecord = new WatchRecord();
            watchRecord.setLiveId(id);
            watchRecord.setMemberId(mSelfUserId);
        }
        watchRecord.setStartTime(String.valueOf(startTime));
        watchRecord.setEndTime(String.valueOf(endTime));
        RoomManager.getInstance().audienceWatchRecord(watchRecord);
    }

    private void playAnchor() {
        showEmpty(false);
        mBinding.anchorVideoView.setVisibility(View.VISIBLE);
        mLiveRoom.startPlay(mPusherId, mBinding.anchorVideoView, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code != 0) {
                    showEmpty(true);
                }
            }
        });
    }

    /** The background shows while the anchor's picture is missing; the leave text only with the camera off. */
    private void showEmpty(boolean isShow) {
        mBinding.audienceBackground.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.tvAnchorLeave.setVisibility(isCloseCamera && isShow ? View.VISIBLE : View.GONE);
    }

    private void getAudienceList() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                        if (code != 0) {
                            return;
                        }
                        mMemberList.clear();
                        if (list != null) {
                            for (TRTCLiveRoomDef.TRTCLiveUserInfo info : list) {
                                // The anchor is not counted among the audience.
                                if (!mPusherId.equals(info.userId)) {
                                    mMemberList.add(info);
                                }
                            }
                        }
                        mAvatarListAdapter.notifyDataSetChanged();
                        mBinding.tvLiveCount.setText(String.format(Locale.CHINA, "%d", mMemberList.size()));
                    }
                });
            }
        }, 500);
    }

    private void notifyMemberMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String action, int type) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        entity.setContent((TextUtils.isEmpty(userInfo.userName) ? userInfo.userId : userInfo.userName) + action);
        entity.setType(type);
        notifyMsg(entity);
    }

    private void handleTextMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String message) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.userName);
        entity.setContent(message);
        entity.setType(0);
        notifyMsg(entity);
    }

    /** Keeps at most about a thousand lines: past 1000 the oldest go until 900 are left. */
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

    /** The anchor's total replaces the shown count only when it is higher. */
    private void handleLikeTotal(String message) {
        int total;
        int shown;
        try {
            total = Integer.parseInt(message);
            shown = Integer.parseInt(mBinding.likeCount.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (total > shown) {
            mBinding.likeCount.setText(message);
            mBinding.heartLayout.addFavor();
        }
    }

    /**
     * Every tap counts and animates at once; the taps gathered so far go to the anchor (cmd 500) and
     * the server at most twice a second.
     */
    private void handleLike() {
        likeCountGroup++;
        int shown;
        try {
            shown = Integer.parseInt(mBinding.likeCount.getText().toString());
        } catch (NumberFormatException e) {
            shown = 0;
        }
        mBinding.likeCount.setText(String.valueOf(shown + 1));
        mBinding.heartLayout.addFavor();
        if (mLikeFrequeControl == null) {
            mLikeFrequeControl = new TCFrequeControl();
            mLikeFrequeControl.init(2, 1);
        }
        if (isEnterRoom && mLikeFrequeControl.canTrigger()) {
            mLiveRoom.sendRoomC2CMsg(mPusherId, 500, String.valueOf(likeCountGroup), null);
            RoomManager.getInstance().audienceLike(id, String.valueOf(likeCountGroup));
            likeCountGroup = 0;
        }
    }

    /** A muted viewer gets a notice instead of the input box. */
    private void checkForbidAndInput() {
        RoomManager.getInstance().forbidList(String.valueOf(mRoomId), new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                List<String> ids = JsonUtil.parseArrList((String) data, String.class);
                if (ids != null && ids.contains(mSelfUserId)) {
                    ToastUtil.getInstance().normal(getApplicationContext(), "当前已被禁言，请联系管理员！");
                } else {
                    showInputMsgDialog();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showInputMsgDialog();
            }
        });
    }

    private void showInputMsgDialog() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg, boolean danmuku) {
        if (msg.length() == 0) {
            return;
        }
        if (msg.getBytes(StandardCharsets.UTF_8).length > 160) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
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
            // Bullet comments go out as cmd 5, the value the anchor shows as one.
            mLiveRoom.sendRoomCustomMsg(mSelfUserId, 5, msg, null);
        } else {
            mLiveRoom.sendRoomTextMsg(msg, null);
        }
    }

    private void onLinkMicClick() {
        if (mIsBeingLinkMic) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage("确定关闭与" + mPusherNickname + "的连麦？");
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    stopLinkMic();
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
            return;
        }
        long now = System.currentTimeMillis();
        if (now < mLastLinkMicTime + LINK_MIC_INTERVAL) {
            Toast.makeText(getApplicationContext(), "太频繁啦，休息一下！", Toast.LENGTH_SHORT).show();
            return;
        }
        mLastLinkMicTime = now;
        if (!TCUtils.checkRecordPermission(this)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请先打开摄像头与麦克风权限");
            return;
        }
        mBinding.audienceBtnLinkmic.setEnabled(false);
        ToastUtil.getInstance().normal(getApplicationContext(), "等待主播接受......");
        mLiveRoom.requestJoinAnchor(mSelfNickname + "请求和您连麦", new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                mBinding.audienceBtnLinkmic.setEnabled(true);
                if (code == 0) {
                    ToastUtil.getInstance().normal(getApplicationContext(), "主播接受了您的连麦请求，开始连麦");
                    addLinkMicView(mSelfUserId);
                } else {
                    ToastUtil.getInstance().normal(getApplicationContext(), msg);
                }
            }
        });
    }

    /** One tile per user: the viewer's own tile previews and publishes, the others play. */
    private void addLinkMicView(String userId) {
        if (linkMicListMap.containsKey(userId)) {
            return;
        }
        final TCVideoView videoView = new TCVideoView(this);
        if (mSelfUserId.equals(userId)) {
            mLiveRoom.startCameraPreview(true, videoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code != 0) {
                        stopLinkMic();
                        return;
                    }
                    mLiveRoom.startPublish(mSelfUserId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                mIsBeingLinkMic = true;
                            } else {
                                stopLinkMic();
                                Toast.makeText(LiveRoomAudienceActivity.this, "连麦失败：" + msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        } else {
            mLiveRoom.startPlay(userId, videoView.getPlayerVideo(), null);
        }
        linkMicListMap.put(userId, videoView);
        mBinding.linkMicLayout.addView(videoView, linkMicWidth, linkMicWidth);
        videoView.setmUserId(userId);
        videoView.setX(firstVideoX);
        showLinkMicView();
    }

    private void removeLinkMicView(String userId) {
        TCVideoView view = linkMicListMap.remove(userId);
        if (view == null) {
            return;
        }
        mBinding.linkMicLayout.removeView(view);
        for (Map.Entry<String, TCVideoView> entry : linkMicListMap.entrySet()) {
            entry.getValue().setX(firstVideoX);
        }
        showLinkMicView();
        if (mSelfUserId.equals(userId)) {
            mLiveRoom.stopPublish(null);
        } else {
            mLiveRoom.stopPlay(userId, null);
        }
    }

    private void showLinkMicView() {
        for (TCVideoView view : linkMicListMap.values()) {
            view.setVisibility(isShowLinkMicView ? View.VISIBLE : View.GONE);
        }
        mBinding.showVideoTv.setText(isShowLinkMicView ? "隐藏" : "显示");
        mBinding.showVideoTv.setVisibility(linkMicListMap.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void stopLinkMic() {
        mIsBeingLinkMic = false;
        mBinding.audienceBtnLinkmic.setEnabled(true);
        mLiveRoom.stopCameraPreview();
        removeLinkMicView(mSelfUserId);
    }

    private void showMoreDialog() {
        if (mLiveMoreBottomDialog == null) {
            mLiveMoreBottomDialog = new LiveMoreBottomDialog(this, LiveMoreBottomDialog.TYPE_AUDIENCE,
                    AppUtil.getDeviceHeight(this) / 3, new LiveMoreBottomDialog.OnClickListener() {
                @Override
                public void onClick(int type) {
                    if (type == LiveMoreBottomDialog.TYPE_SHARE) {
                        mLiveMoreBottomDialog.dismiss();
                        showShareDialog();
                    }
                }
            });
        }
        // Only the audience share entry is shown to viewers.
        mLiveMoreBottomDialog.showSwitchCamera(false);
        mLiveMoreBottomDialog.showShareCamera(false);
        mLiveMoreBottomDialog.showCloneCameraOption(false);
        mLiveMoreBottomDialog.showCloneMic(false);
        mLiveMoreBottomDialog.show();
    }

    private void showShareDialog() {
        if (mLiveInfoBean == null) {
            return;
        }
        if (mLiveShareBottomDialog == null) {
            ShareData shareData = new ShareData();
            shareData.setUrl(mLiveInfoBean.getLink());
            shareData.setImageUrl(mLiveInfoBean.getShareIcon());
            shareData.setTitle(mLiveInfoBean.getShareTitle());
            shareData.setText(mLiveInfoBean.getShareContent());
            shareData.setImagePath(mLiveInfoBean.getRouter());
            mLiveShareBottomDialog = new LiveShareBottomDialog(this, AppUtil.getDeviceHeight(this) / 3, shareData);
        }
        mLiveShareBottomDialog.show();
    }

    public void showExitInfoDialog(String message, boolean isEnded) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(message);
        if (isEnded) {
            exitRoom();
            dialog.setCancelable(false);
        } else {
            dialog.setNegativeButton("取消", null);
        }
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishRoom();
            }
        });
        dialog.show();
    }

    private void finishRoom() {
        if (mIsBeingLinkMic) {
            stopLinkMic();
        }
        exitRoom();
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

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_close) {
            showExitInfoDialog("退出直播间", false);
        } else if (viewId == R.id.btn_message_input) {
            checkForbidAndInput();
        } else if (viewId == R.id.btn_like) {
            handleLike();
        } else if (viewId == R.id.btn_more) {
            showMoreDialog();
        } else if (viewId == R.id.show_video_tv) {
            isShowLinkMicView = !isShowLinkMicView;
            showLinkMicView();
        } else if (viewId == R.id.tv_live_count) {
            getAudienceList();
        } else if (viewId == R.id.audience_btn_linkmic) {
            onLinkMicClick();
        }
    }

    @Override
    public void onBackPressed() {
        showExitInfoDialog("退出直播间", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        if (mIsBeingLinkMic) {
            stopLinkMic();
        }
        exitRoom();
        if (mLiveRoom != null) {
            mLiveRoom.setDelegate(null);
        }
    }
}
