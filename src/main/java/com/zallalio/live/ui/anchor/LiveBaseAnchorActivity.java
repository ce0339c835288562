package com.zallalio.live.ui.anchor;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.BaseActivity;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.live.R;
import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;
import com.zallalio.live.ui.bean.LiveCloseDataBean;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.msg.TCChatEntity;
import com.zallalio.live.ui.common.msg.TCChatMsgListAdapter;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.widget.LiveInfoViewUtil;
import com.zallalio.live.ui.widget.danmaku.TCDanmuMgr;
import com.zallalio.live.ui.widget.like.TCHeartLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The anchor's side of a live show (layout liveroom_activity_anchor), common to its screens: the
 * form before the show (title, type, cover), the countdown that creates the room on the server and
 * in the RTC room, the chat, bullet comments and likes that reach the anchor, the running clock,
 * and closing the show with its figures (liveroom_dialog_publish_detail).
 */
public abstract class LiveBaseAnchorActivity extends BaseActivity implements TRTCLiveRoomDelegate,
        View.OnClickListener {

    protected TRTCLiveRoom mLiveRoom;
    protected LoadLiveInfoBean mLoadLiveInfoBean;

    protected String mSelfUserId;
    protected String mSelfName;
    protected String mSelfAvatar;

    /** The show being opened ("id" extra or a booking), or null for a new one. */
    protected String id;
    /** "1" enters the existing room (a show to recover); "0" and "5" (a booked show) create it. */
    protected String liveFlag = "0";
    protected String liveType = "";
    protected String liveTypeId = "";
    protected String mRoomName = "";
    protected String mCoverPicUrl;
    protected int mRoomId;

    protected boolean mIsEnterRoom = false;
    protected boolean mIsCreatingRoom = false;

    /** Join events counted over the show; a user who comes back counts again. */
    protected long mTotalMemberCount = 0;
    protected long mCurrentMemberCount = 0;
    protected long likeTotalCount = 0;
    protected long mSecond = 0;

    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    protected ImageView mHeadIcon;
    protected TextView mAnchorName;
    protected TextView tvLiveId;
    protected TextView mliveCount;
    protected TextView likeCountTv;
    protected TextView mLiveRoomNameTv;
    protected ImageView mLiveRoomCoverImg;
    protected EditText edtTitle;
    protected TextView tvCountDown;
    protected LiveInfoViewUtil mLiveInfoViewUtil;
    protected TCDanmuMgr mDanmuMgr;

    private Group mLiveBefore;
    private Group mLiveAfter;
    private ImageView ivEmptyView;
    private TCHeartLayout mHeartLayout;
    private ArrayList<TCChatEntity> mArrayListChatEntity;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private Timer mBroadcastTimer;
    private TimerTask mBroadcastTimerTask;
    private int time;

    public abstract int getLayoutId();

    /** Called once the room is created or entered. */
    protected abstract void onCreateRoomSuccess();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        initView();
    }

    protected void initView() {
        mHeadIcon = (ImageView) findViewById(R.id.anchor_iv_head_icon);
        mAnchorName = (TextView) findViewById(R.id.tv_name);
        tvLiveId = (TextView) findViewById(R.id.tv_live_id);
        mliveCount = (TextView) findViewById(R.id.tv_live_count);
        likeCountTv = (TextView) findViewById(R.id.like_count);
        mLiveRoomNameTv = (TextView) findViewById(R.id.tv_live_room_name);
        mLiveRoomCoverImg = (ImageView) findViewById(R.id.img_live_room_cover);
        edtTitle = (EditText) findViewById(R.id.et_live_room_name);
        tvCountDown = (TextView) findViewById(R.id.tv_count_down);
        mLiveBefore = (Group) findViewById(R.id.before_live);
        mLiveAfter = (Group) findViewById(R.id.after_live);
        ivEmptyView = (ImageView) findViewById(R.id.iv_empty);
        mHeartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);
        mLiveInfoViewUtil = new LiveInfoViewUtil(this, findViewById(R.id.layout_live_detail_info));

        ListView lvMessage = (ListView) findViewById(R.id.im_msg_listview);
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, lvMessage, mArrayListChatEntity);
        lvMessage.setAdapter(mChatMsgListAdapter);

        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(findViewById(R.id.anchor_danmaku_view));

        int[] clickable = {R.id.btn_close, R.id.btn_close_before_live, R.id.btn_start_room, R.id.tv_live_count,
                R.id.tv_live_room_name, R.id.iv_right_arrow, R.id.iv_more, R.id.btn_switch_cam_before_live,
                R.id.tv_switch_cam_before_live, R.id.img_live_room_cover, R.id.tv_update_image};
        for (int viewId : clickable) {
            findViewById(viewId).setOnClickListener(this);
        }

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("欢迎来到直播间！");
        entity.setContent("");
        entity.setType(4);
        notifyMsg(entity);
        showLiveSuccess(false);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_close || viewId == R.id.btn_close_before_live) {
            if (mIsEnterRoom) {
                showExitInfoDialog("直播正在进行，确认关闭直播吗？", false);
            } else {
                finishRoom();
            }
        } else if (viewId == R.id.btn_start_room) {
            startLive();
        }
    }

    @Override
    public void onBackPressed() {
        if (mIsEnterRoom) {
            showExitInfoDialog("直播正在进行，确认关闭直播吗？", false);
        } else {
            finishRoom();
        }
    }

    /** The start button: a type and a title are needed; then the countdown creates the room. */
    private void startLive() {
        if (mIsCreatingRoom) {
            return;
        }
        mRoomName = edtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(liveTypeId)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请选择直播类型");
            return;
        }
        if (TextUtils.isEmpty(mRoomName)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请输入直播标题");
            return;
        }
        countDown();
    }

    /**
     * Shows 3, 2, 1 a second apart; at 1 the room is created (liveFlag "0" or "5") or entered
     * (liveFlag "1"); then the counter hides.
     */
    protected void countDown() {
        time = 3;
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time--;
                        if (time <= 0) {
                            tvCountDown.setVisibility(View.GONE);
                            timer.cancel();
                            return;
                        }
                        if (time == 1) {
                            if ("1".equals(liveFlag)) {
                                enterRoom();
                            } else {
                                createRoom();
                            }
                        }
                        tvCountDown.setText(String.valueOf(time));
                    }
                });
            }
        }, 1000, 1000);
        tvCountDown.setVisibility(View.VISIBLE);
        tvCountDown.setText(String.valueOf(time));
        showLiveSuccess(true);
    }

    /** Creates the show on the server: the form's fields for a new one, the id for a booked one. */
    private void createRoom() {
        mIsCreatingRoom = true;
        LoadLiveInfoBean info = new LoadLiveInfoBean();
        if (TextUtils.isEmpty(id)) {
            info.setTitle(mRoomName);
            info.setType(liveTypeId);
            info.setCoverImgUrl(mCoverPicUrl);
        } else {
            info.setId(id);
        }
        RoomManager.getInstance().createRoom1(info, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    mLoadLiveInfoBean = (LoadLiveInfoBean) data;
                    enterRoom();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                mIsCreatingRoom = false;
                showLiveSuccess(false);
                MaxLog.i("创建直播失败[" + code + "]:" + msg);
            }
        });
    }

    protected void enterRoom() {
        if (mLoadLiveInfoBean == null) return;
        if (!TextUtils.isEmpty(mLoadLiveInfoBean.getTitle())) {
            mRoomName = mLoadLiveInfoBean.getTitle();
        }
        mCoverPicUrl = TextUtils.isEmpty(mLoadLiveInfoBean.getCoverImgUrl()) ? mCoverPicUrl : mLoadLiveInfoBean.getCoverImgUrl();
        mLiveRoom.setDelegate(this);
        if (TextUtils.isEmpty(mLoadLiveInfoBean.getRoomId())) return;
        mRoomId = Integer.valueOf(mLoadLiveInfoBean.getRoomId());
        if (!TextUtils.isEmpty(mLoadLiveInfoBean.getRoomIdStr())) {
            tvLiveId.setText("直播号: " + mLoadLiveInfoBean.getRoomIdStr());
        }
        TRTCLiveRoomCallback.ActionCallback entered = new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mIsCreatingRoom = true;
                    mIsEnterRoom = true;
                    startTimer();
                    onCreateRoomSuccess();
                } else {
                    mIsCreatingRoom = false;
                    mIsEnterRoom = false;
                    MaxLog.i(String.format("开播失败, code=%s,error=%s", code, msg));
                    showExitInfoDialog("开播失败", true);
                }
            }
        };
        if ("1".equals(liveFlag)) {
            mLiveRoom.enterRoom(mRoomId, entered);
        } else {
            TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
            param.roomName = mRoomName;
            param.coverUrl = mCoverPicUrl;
            param.userDefineRecordId = mLoadLiveInfoBean.getLiveId();
            mLiveRoom.createRoom(mRoomId, param, entered);
        }
    }

    /** Ends the show on the server with the local figures, shows the figures, leaves the room. */
    protected void exitRoom() {
        LiveCloseDataBean bean = new LiveCloseDataBean();
        bean.setLikeCount(String.valueOf(likeTotalCount));
        bean.setViewerCount(String.valueOf(mTotalMemberCount));
        bean.setLiveTime(TCUtils.formattedTime(mSecond));
        MaxLog.i(JsonUtil.toJsonString(bean));
        stopTimer();
        RoomManager.getInstance().destroyRoom1(bean, new RoomManager.ActionCallback() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                showPublishFinishDetailsDialog(null);
                destroyRoom();
            }

            @Override
            public void onSuccess(Object data) {
                showPublishFinishDetailsDialog((LiveCloseDataBean) data);
                destroyRoom();
            }
        });
    }

    private void destroyRoom() {
        mIsEnterRoom = false;
        if (mLiveRoom == null) {
            return;
        }
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                MaxLog.i("destroyRoom code: " + code + " msg: " + msg);
            }
        });
        mLiveRoom.setDelegate(null);
    }

    protected void finishRoom() {
        finish();
    }

    /** The show's figures: the server's, or the local ones when it gave none. */
    protected void showPublishFinishDetailsDialog(LiveCloseDataBean bean) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.liveroom_dialog_publish_detail);
        dialog.setCancelable(false);
        boolean server = bean != null && !TextUtils.isEmpty(bean.getLiveTime());
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("直播已结束");
        ((TextView) dialog.findViewById(R.id.tv_time)).setText(server ? bean.getLiveTime() : TCUtils.formattedTime(mSecond));
        ((TextView) dialog.findViewById(R.id.tv_admires)).setText(server ? bean.getLikeCount() : String.valueOf(likeTotalCount));
        ((TextView) dialog.findViewById(R.id.tv_members)).setText(server ? bean.getViewerCount() : String.valueOf(mTotalMemberCount));
        dialog.findViewById(R.id.anchor_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishRoom();
            }
        });
        dialog.show();
    }

    public void showExitInfoDialog(String message, boolean isError) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(message);
        if (!isError) {
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    exitRoom();
                }
            });
            dialog.setNegativeButton("取消", null);
        } else {
            ivEmptyView.setVisibility(View.VISIBLE);
            dialog.setPositiveButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finishRoom();
                }
            });
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void showLiveSuccess(boolean showLiveWindow) {
        mLiveBefore.setVisibility(showLiveWindow ? View.GONE : View.VISIBLE);
        mLiveAfter.setVisibility(showLiveWindow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        if (mIsEnterRoom) {
            destroyRoom();
        }
    }

    // ---- room events

    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        handleMemberJoinMsg(userInfo);
    }

    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        handleMemberQuitMsg(userInfo);
    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.userName);
        entity.setContent(message);
        entity.setType(0);
        notifyMsg(entity);
    }

    /** 500: likes from the audience; 5: a bullet comment. */
    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        if ("500".equals(cmd)) {
            handlePraiseMsg(message);
        } else if ("5".equals(cmd)) {
            onRecvRoomTextMsg(message, userInfo);
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(userInfo.userAvatar, userInfo.userName, message);
            }
        }
    }

    /** Adds the likes to the total and sends the new total to the room (501). */
    protected void handlePraiseMsg(String content) {
        mHeartLayout.addFavor();
        int count;
        try {
            count = Integer.parseInt(content);
        } catch (NumberFormatException e) {
            MaxLog.i("handlePraiseMsg invalid count: " + content);
            return;
        }
        likeTotalCount += count;
        likeCountTv.setText(String.valueOf(likeTotalCount));
        mLiveRoom.sendRoomCustomMsg(mSelfUserId, 501, String.valueOf(likeTotalCount), null);
    }

    protected void handleMemberJoinMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        mTotalMemberCount++;
        notifyMember(userInfo, "加入直播", 1);
    }

    protected void handleMemberQuitMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        notifyMember(userInfo, "退出直播", 2);
    }

    private void notifyMember(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String what, int type) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        entity.setContent((TextUtils.isEmpty(userInfo.userName) ? userInfo.userId : userInfo.userName) + what);
        entity.setType(type);
        notifyMsg(entity);
    }

    private void notifyMsg(final TCChatEntity entity) {
        runOnUiThread(new Runnable() {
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

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        MaxLog.i("onRoomInfoChange: " + roomInfo);
    }

    @Override
    public void onAnchorEnter(String userId) {
    }

    @Override
    public void onAnchorExit(String userId) {
    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {
    }

    @Override
    public void onQuitRoomPK() {
    }

    @Override
    public void onTRTCStreamAvailable(String userId) {
    }

    @Override
    public void onTRTCStreamUnavailable(String userId) {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onWarning(int code, String message) {
    }

    @Override
    public void onRoomDestroy(String roomId) {
    }

    @Override
    public void onDebugLog(String message) {
    }

    // ---- the show's clock

    private void startTimer() {
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mSecond++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onBroadcasterTimeUpdate(mSecond);
                        }
                    });
                }
            };
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    private void stopTimer() {
        if (mBroadcastTimer != null) {
            mBroadcastTimer.cancel();
            mBroadcastTimer = null;
        }
    }

    protected void onBroadcasterTimeUpdate(long second) {
    }
}
