/*
 * Runs the host side of a live meeting room. It binds the setup views and the live views from the
 * subclass's layout, then either creates a room on mLiveRoom or enters an existing one, depending
 * on liveFlag. Once that succeeds, it starts a one-second timer and hands control to the subclass
 * through onCreateRoomSuccess. While the room runs, this activity is the room's delegate: incoming
 * text, custom (like and danmaku) and join/quit events all end in notifyMsg, which appends to a
 * capped chat list on the UI thread. Closing passes through a confirmation dialog to exitRoom,
 * which reports time, likes and viewers to RoomManager, opens the finish screen and tears down the
 * room.
 */
package com.zallalio.live.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.BaseActivity;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.live.R;
import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;
import com.zallalio.live.ui.bean.LiveCloseDataBean;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.bean.MaterialBean;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.msg.TCChatEntity;
import com.zallalio.live.ui.common.msg.TCChatMsgListAdapter;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.widget.InputTextMsgDialog;
import com.zallalio.live.ui.widget.LiveCoursewareUtil;
import com.zallalio.live.ui.widget.LiveInfoViewUtil;
import com.zallalio.live.ui.widget.danmaku.TCDanmuMgr;
import com.zallalio.live.ui.widget.like.TCHeartLayout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Module:   MeetingAnchorBaseActivity
 * <p>
 * Function: 用于实现创建房间时的通用逻辑
 * <p>
 * 1. 房间内文本消息和弹幕的收发、点赞消息的收发；
 * <p>
 * 2. 总观众人数；
 * <p>
 * 3. 关闭会议和退出时的回调。
 */
public abstract class MeetingAnchorBaseActivity extends BaseActivity implements TRTCLiveRoomDelegate,
        View.OnClickListener, InputTextMsgDialog.OnTextSendListener {

    protected TextView tvLiveId;
    protected TextView mliveCount;
    protected Group mLiveBefore;//控制未开播显示
    protected Group mLiveAfter;//控制开播显示

    protected String mRoomName = "";
    protected String mCoverPicUrl;
    protected String liveType = "";
    protected String password = "";
    protected String liveTypeId = "";
    protected String recordId;
    protected String id;

    /**
     * Counts join events only. handleMemberJoinMsg increments it and nothing here decrements it,
     * so it holds the number of joins, not the number of people present. It is the viewer count
     * that exitRoom reports.
     */
    protected long mTotalMemberCount = 0;
    protected long mCurrentMemberCount = 0;
    /**
     * Running sum of the counts carried by incoming like messages (custom cmd 500). It is reported
     * on exit and rebroadcast as cmd 501.
     */
    protected long likeTotalCount = 0;

    /**
     * Set in enterRoom by parsing the roomId string from mLoadLiveInfoBean, e.g. "123456" becomes
     * 123456.
     */
    protected int mRoomId;

    /**
     * Set to true only by a successful create or enter callback. It decides whether back and the
     * close buttons ask for confirmation or finish straight away.
     */
    protected boolean mIsEnterRoom = false; // 是否在房间中
    protected boolean mIsCreatingRoom = false; // 是否在创建房间

    protected TRTCLiveRoom mLiveRoom;
    protected TCDanmuMgr mDanmuMgr;

    protected String mSelfName;
    protected String mSelfAvatar;
    protected String mSelfUserId;

    //弹幕区
    private ListView mLvMessage;
    private InputTextMsgDialog mInputTextMsgDialog;
    private ArrayList<TCChatEntity> mArrayListChatEntity;
    private TCChatMsgListAdapter mChatMsgListAdapter;

    //主播头像
    protected ImageView mHeadIcon;
    protected TextView mAnchorName;

    //点赞信息
    protected TextView likeCountTv;
    private TCHeartLayout mHeartLayout;

    /**
     * Posts to the main thread. The enter path uses it to delay onCreateRoomSuccess.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    //成员列表
    protected List<TRTCLiveRoomDef.TRTCLiveUserInfo> mMemberManagers;

    protected TextView tvCountDown;

    // -------------------------------课件相关----------------------------------
    protected ImageView coursewareBtn;
    protected TextView coursewareTv;
    protected FrameLayout videoLayout;

    /**
     * Elapsed seconds since the room started. It is incremented on the Timer's thread and read by
     * exitRoom and the finish screen.
     */
    protected long mSecond = 0;
    /**
     * "1" makes enterRoom join an existing room; any other value, including this default "0",
     * creates the room instead.
     */
    protected String liveFlag = "0";

    /**
     * Non-null only between startTimer and stopTimer. That null check keeps a second startTimer
     * call from scheduling a second counting task.
     */
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    //课件
    protected LiveCoursewareUtil mLiveCoursewareUtil;
    protected MaterialBean materialBean;

    private View liveInfoView;
    protected LiveInfoViewUtil mLiveInfoViewUtil;
    private String liveTime;
    private String likeCount;
    private String viewerCount;

    // ---------------开播前的控件----------------
    protected TextView tvType, tvTag, tvUpdateCover, edtPassword, tvSwitchCamera, tvSetPassword, tvCourseware, tvCoverTag;
    protected ImageView ivSwitchPassword, ivOpenCamera;
    protected EditText edtTitle;
    protected ImageView ivCover, ivEmptyView;
    protected boolean isSetPassword = false, isOpenCamera = true, isOpenMic = true;
    protected View linePassword;

    /**
     * Must be set before enterRoom, which returns at once if it is null.
     */
    protected LoadLiveInfoBean mLoadLiveInfoBean;


    public abstract int getLayoutId();

    protected void initView() {
        // Must run first: showLiveSuccess(false) at the end of this method needs tvSwitchCamera,
        // which is bound here.
        initLiveBeforeView();
        mHeadIcon = (ImageView) findViewById(R.id.anchor_iv_head_icon);
        mAnchorName = (TextView) findViewById(R.id.tv_name);

        tvLiveId = (TextView) findViewById(R.id.tv_live_id);
        mliveCount = (TextView) findViewById(R.id.tv_live_count);
        mliveCount.setOnClickListener(this);
        mLvMessage = (ListView) findViewById(R.id.im_msg_listview);
        mHeartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);
        // Registering this activity as the listener makes text typed in the dialog come back
        // through onTextSend.
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mLvMessage, mArrayListChatEntity);
        mLvMessage.setAdapter(mChatMsgListAdapter);

        likeCountTv = (TextView) findViewById(R.id.like_count);

        mLiveBefore = (Group) findViewById(R.id.before_live);
        mLiveAfter = (Group) findViewById(R.id.after_live);

        coursewareBtn = (ImageView) findViewById(R.id.btn_courseware);
        coursewareTv = (TextView) findViewById(R.id.tv_courseware);
        tvCountDown = (TextView) findViewById(R.id.tv_count_down);

        liveInfoView = findViewById(R.id.layout_live_detail_info);
        mLiveInfoViewUtil = new LiveInfoViewUtil(this, liveInfoView);
        videoLayout = (FrameLayout) findViewById(R.id.video_layout);

        // The list, its adapter and the backing ArrayList are all created above, so the welcome
        // entry has somewhere to go.
        initRoomRuler();

        // Starts the screen in its pre-broadcast state: the setup group is shown and the live
        // group is hidden.
        showLiveSuccess(false);
    }

    /**
     * 开播前信息设置
     */

    private void initLiveBeforeView() {

        // Binds the setup-form views. setPasswordView, showLiveSuccess and the error branch of
        // showExitInfoDialog use these later without null checks.
        tvType = (TextView) findViewById(R.id.tv_live_type);
        edtTitle = (EditText) findViewById(R.id.et_live_title);
        tvCourseware = (TextView) findViewById(R.id.tv_live_select_courseware);
        tvTag = (TextView) findViewById(R.id.tv_live_select_tag);
        ivCover = (ImageView) findViewById(R.id.iv_cover);
        tvCoverTag = (TextView) findViewById(R.id.tv_cover_tag);
        tvUpdateCover = (TextView) findViewById(R.id.tv_update_image);

        ivSwitchPassword = (ImageView) findViewById(R.id.iv_switch_password);
        tvSetPassword = (TextView) findViewById(R.id.tv_live_set_password);
        edtPassword = (TextView) findViewById(R.id.et_live_password);
        linePassword = findViewById(R.id.line_password);

        tvSwitchCamera = (TextView) findViewById(R.id.tv_switch_cam_before_live);
        ivOpenCamera = (ImageView) findViewById(R.id.iv_open_camera);
        ivEmptyView = (ImageView) findViewById(R.id.iv_empty);
    }

    private void initRoomRuler() {
        // Builds the first chat entry. The welcome line goes in the sender name with empty
        // content, using type 4, which no other entry here uses.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("欢迎来到" + roomWord() + "！");
        entity.setContent("");
        entity.setType(4);
        notifyMsg(entity);

    }

    /**
     * The room's word in its fixed texts (welcome, join and quit lines, the close and failure
     * dialogs): "会议" here; a subclass for another kind of room gives its own.
     */
    protected String roomWord() {
        return "会议";
    }

    /**
     * 创建或进入房间成功后回调。
     */
    protected abstract void onCreateRoomSuccess();

    /**
     * Does nothing if no room object exists. The destroy result is only logged.
     */
    public void destroyRoom() {
        if (mLiveRoom == null) {
            return;
        }

        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    MaxLog.i("IM销毁房间成功");
                } else {
                    MaxLog.i("IM销毁房间失败:" + msg);
                }
            }
        });
        // The delegate is cleared right after the destroy request is issued, without waiting for
        // its callback, so no further room events reach this activity.
        mLiveRoom.setDelegate(null);
    }

    protected void enterRoom() {
        // Uses mLiveRoom without a null check, so a subclass must assign it before calling this
        // method.
        if (mLoadLiveInfoBean == null) return;
        mRoomName = mLoadLiveInfoBean.getTitle();
        liveType = mLoadLiveInfoBean.getType();
        mCoverPicUrl = mLoadLiveInfoBean.getCoverImgUrl();
        // The delegate is registered before any create or enter call, so room events arrive from
        // the start. If the roomId check below returns early, the delegate stays set but no room
        // is joined.
        mLiveRoom.setDelegate(this);
        if (TextUtils.isEmpty(mLoadLiveInfoBean.getRoomId())) return;
        mRoomId = Integer.valueOf(mLoadLiveInfoBean.getRoomId());
        // Chooses between joining an existing room and creating a new one; see liveFlag.
        if ("1".equals(liveFlag)) {
            mLiveRoom.enterRoom(mRoomId, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    MaxLog.i("enterRoom code: " + code + "msg: " + msg);
                    if (code == 0) {
                        mIsCreatingRoom = true;
                        mIsEnterRoom = true;
                        // The timer starts as soon as entry succeeds, so mSecond counts from entry
                        // and not from the delayed onCreateRoomSuccess below.
                        startTimer();
                        // On the enter path the subclass callback waits 2000 ms on the main
                        // handler. The create path below calls it directly inside its callback.
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onCreateRoomSuccess();
                            }
                        }, 2000);
                    } else {
                        // On failure both flags are cleared, so later close actions finish without
                        // confirmation. The error dialog's only button finishes the activity.
                        mIsCreatingRoom = false;
                        mIsEnterRoom = false;
                        MaxLog.i(String.format("进入会议错误, code=%s,error=%s", code, msg));
                        showExitInfoDialog("进入" + roomWord() + "失败",true);
                    }
                }
            });
        } else {
            TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
            param.roomName = mRoomName;
            param.coverUrl = mCoverPicUrl;
            // The live id from the loaded info is passed to the room as its record id.
            param.userDefineRecordId = mLoadLiveInfoBean.getLiveId();

            mLiveRoom.createRoom(mRoomId, param, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    MaxLog.i("enterRoom code: " + code + "msg: " + msg);
                    if (code == 0) {
                        mIsCreatingRoom = true;
                        mIsEnterRoom = true;
                        startTimer();
                        onCreateRoomSuccess();
                    } else {
                        mIsCreatingRoom = false;
                        mIsEnterRoom = false;
                        MaxLog.i(String.format("创建会议错误, code=%s,error=%s", code, msg));
                        showExitInfoDialog("创建" + roomWord() + "失败",true);
                    }
                }
            });
        }
    }

    /**
     * Converts the session totals to strings, sends them to RoomManager, and then always shows the
     * finish screen and destroys the room, whichever callback runs.
     */
    protected void exitRoom() {
        liveTime = TCUtils.formattedTime(mSecond);
        likeCount = String.valueOf(likeTotalCount);
        viewerCount = String.valueOf(mTotalMemberCount);

        LiveCloseDataBean mLiveCloseDataBean = new LiveCloseDataBean();
        mLiveCloseDataBean.setLikeCount(likeCount);
        mLiveCloseDataBean.setViewerCount(viewerCount);
        mLiveCloseDataBean.setLiveTime(liveTime);
        MaxLog.i(JsonUtil.toJsonString(mLiveCloseDataBean));
        RoomManager room = RoomManager.getInstance();
        room.destroyRoom(mLiveCloseDataBean, new RoomManager.ActionCallback() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                MaxLog.i("onFailed: 后台销毁房间失败[" + errorCode);
                // Passing null makes showPublishFinishDetailsDialog rebuild the totals from the
                // local counters, because the backend gave none.
                showPublishFinishDetailsDialog(null);
                destroyRoom();
            }

            @Override
            public void onSuccess(Object data) {
                // Assumes the success payload is a LiveCloseDataBean; the cast fails otherwise.
                LiveCloseDataBean bean = (LiveCloseDataBean) data;
                MaxLog.i(JsonUtil.toJsonString(bean));
                showPublishFinishDetailsDialog(bean);
                destroyRoom();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags keep the screen on for the whole meeting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Android requires requestWindowFeature before setContentView, and initView's findViewById
        // calls need the content view, so these three lines must stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        initView();

    }

    @Override
    public void onBackPressed() {
        // A full-screen courseware view takes the back press first and leaves full screen; only
        // otherwise does back close the room.
        if (mLiveCoursewareUtil != null && mLiveCoursewareUtil.isFullScreen()) {
            mLiveCoursewareUtil.onBackPressed();
            return;
        }

        // Inside a room, back asks for confirmation, and confirming runs exitRoom. Outside a room,
        // back simply finishes.
        if (mIsEnterRoom) {
            showExitInfoDialog(roomWord() + "正在进行，确认关闭" + roomWord() + "吗？",false);
            return;
        } else {
            finishRoom();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer first means no further ticks post UI updates to an activity being
        // destroyed.
        stopTimer();
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        finishRoom();
        if (mLiveCoursewareUtil != null)
            mLiveCoursewareUtil.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume. Danmaku are paused and resumed with the activity, while courseware
        // here only gets pause and stop calls.
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
        if (mLiveCoursewareUtil != null)
            mLiveCoursewareUtil.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both close buttons follow the same rule as the back press: confirm while in the room,
        // otherwise finish.
        if (id == R.id.btn_close || id == R.id.btn_close_before_live) {
            if (!mIsEnterRoom) {
                finishRoom();
            } else {
                showExitInfoDialog(roomWord() + "正在进行，确认关闭" + roomWord() + "吗？",false);
            }
        } else if (id == R.id.btn_message_input) {
            showInputMsgDialog();
        }
    }

    /**
     * Overridable hook. Every exit path here, including dialogs, onDestroy and the finish screen,
     * goes through it.
     */
    protected void finishRoom() {
        finish();
    }

    @Override
    public void onTextSend(String msg, boolean danmuOpen) {
        // Empty text is ignored silently.
        if (msg.length() == 0)
            return;
        byte[] buff = msg.getBytes(StandardCharsets.UTF_8);
        // The limit is measured in UTF-8 bytes, not characters. 160 ASCII characters pass, 53 CJK
        // characters (159 bytes) pass, and 54 CJK characters (162 bytes) are rejected.
        if (buff.length > 160) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        TCChatEntity entity = new TCChatEntity();
        // The sender's own message is added to the list locally before it is sent, because it is
        // not echoed back here.
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);
        if (danmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mSelfAvatar, mSelfName, msg);
            }
            // Danmaku go out as custom cmd 5, the same code onRecvRoomCustomMsg handles. The
            // return keeps the text from also being sent as a plain text message. Without a
            // danmaku manager, the local overlay is skipped but the message is still sent.
            mLiveRoom.sendRoomCustomMsg(mSelfUserId, 5, msg, null);
            return;
        }

        mLiveRoom.sendRoomTextMsg(msg, null);
    }

    @Override
    public void onAnchorEnter(String userId) {

    }

    @Override
    public void onAnchorExit(String userId) {

    }

    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        handleMemberJoinMsg(userInfo);
    }

    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        handleMemberQuitMsg(userInfo);
    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        handleTextMsg(userInfo, message);
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // The command arrives as a string. A non-numeric one is logged and dropped.
        int cmdValue;
        try {
            cmdValue = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            MaxLog.i("onRecvRoomCustomMsg invalid cmd: " + cmd);
            return;
        }
        // Only 500 (like) and 5 (danmaku) are handled. Every other code is ignored, including 501,
        // which this class sends itself.
        switch (cmdValue) {
            case 500: // 点赞
                handlePraiseMsg(message);
                break;
            case 5: // 弹幕
                handleDanmuMsg(userInfo, message);
        }

    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo tRTCLiveRoomInfo) {
        MaxLog.i("onRoomInfoChange: " + tRTCLiveRoomInfo);
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onWarning(int i, String s) {
    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onDebugLog(String log) {
    }

    protected void handleTextMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, final String text) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.userName);
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);
    }

    protected void handlePraiseMsg(final String content) {
        // The heart animation plays before parsing, so a malformed count still animates but adds
        // nothing to the total.
        mHeartLayout.addFavor();//展示本地动画
        int count;
        try {
            count = Integer.parseInt(content);
        } catch (NumberFormatException e) {
            MaxLog.i("handlePraiseMsg invalid count: " + content);
            return;
        }
        // Example: a total of 10 plus content "3" gives 13, which is shown and broadcast as cmd
        // 501 with the text "13".
        likeTotalCount += count;
        likeCountTv.setText("" + likeTotalCount);
        mLiveRoom.sendRoomCustomMsg(mSelfUserId, 501, String.valueOf(likeTotalCount), null);
    }

    protected void handleMemberJoinMsg(final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // Incremented for every join, including repeat joins by the same user.
        mTotalMemberCount++;
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        // Falls back to the user id when the user has no name. The same rule applies to quit
        // messages.
        if (TextUtils.isEmpty(userInfo.userName))
            entity.setContent(userInfo.userId + "加入" + roomWord());
        else
            entity.setContent(userInfo.userName + "加入" + roomWord());
        entity.setType(1);
        notifyMsg(entity);
    }

    /**
     * Only adds a notice (type 2). The member totals are not changed on quit.
     */
    protected void handleMemberQuitMsg(final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.userName))
            entity.setContent(userInfo.userId + "退出" + roomWord());
        else
            entity.setContent(userInfo.userName + "退出" + roomWord());
        entity.setType(2);
        notifyMsg(entity);
    }

    /**
     * A received danmaku is shown both as a chat line and, if a manager exists, as an overlay with
     * the sender's avatar.
     */
    protected void handleDanmuMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String text) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.userName);
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);

        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.userAvatar, userInfo.userName, text);
        }
    }

    /**
     * All list changes go through this method on the UI thread, so the list and adapter are only
     * touched there, even when callers run on other threads.
     */
    private void notifyMsg(final TCChatEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Trims in batches: when an add would follow 1001 entries, the oldest are removed
                // down to 900 and then the new one is added, giving 901. This avoids trimming on
                // every message.
                if (mArrayListChatEntity.size() > 1000) {//超过1000条时移除旧数据，只保留900条
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showInputMsgDialog() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // The dialog width is reset to the full display width each time before it is shown, and
        // the soft keyboard is requested open with it.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = defaultDisplay.getWidth();
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    private class BroadcastTimerTask extends TimerTask {
        @Override
        public void run() {
            // The increment runs on the Timer's thread; the UI callback reads mSecond when it runs
            // on the main thread.
            mSecond++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBroadcasterTimeUpdate(mSecond);
                }
            });
        }
    }

    private void startTimer() {
        if (mBroadcastTimer == null) {
            // A daemon timer, whose first tick comes after 1 s and then every 1 s after that.
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    /**
     * Subclass hook, called on the UI thread once per second with the elapsed seconds. It does
     * nothing by default.
     */
    protected void onBroadcasterTimeUpdate(long second) {
    }

    /**
     * mSecond is kept as it is, so totals read after stopping still hold the elapsed time.
     */
    private void stopTimer() {
        if (mBroadcastTimer != null) {
            // The task and the Timer thread are both cancelled, and mBroadcastTimer is cleared.
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
            mBroadcastTimer = null;
        }
    }

    public void setPasswordView(boolean showPassword) {
        // One flag drives the toggle icon and the visibility of the password label, field and
        // divider together.
        ivSwitchPassword.setImageResource(showPassword ? R.drawable.ic_switch_p : R.drawable.ic_switch_n);
        tvSetPassword.setVisibility(showPassword ? View.VISIBLE : View.GONE);
        edtPassword.setVisibility(showPassword ? View.VISIBLE : View.GONE);
        linePassword.setVisibility(showPassword ? View.VISIBLE : View.GONE);
    }

    /**
     * Has two modes. A confirmation dialog whose confirm runs exitRoom and whose cancel only
     * closes it. Or, for errors, a dialog that cannot be cancelled, shows the empty view behind
     * it, and whose single button finishes the activity.
     */
    public void showExitInfoDialog(String message, Boolean isError) {
        CommonDialog mCommDialog = new CommonDialog(this);
        mCommDialog.setTitle("提示");
        mCommDialog.setMessage(message);
        if (!isError) {
            mCommDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCommDialog.dismiss();
                    exitRoom();
                }
            });
            mCommDialog.setNegativeButton("取消", null);
        } else {
            ivEmptyView.setVisibility(View.VISIBLE);
            mCommDialog.setPositiveButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCommDialog.dismiss();
                    finishRoom();
                }
            });
            // Because the error dialog cannot be cancelled, back cannot dismiss it without
            // finishing the activity.
            mCommDialog.setCancelable(false);
        }
        mCommDialog.show();
    }

    public void showLiveSuccess(boolean showLiveWindow) {
        // Switches between the setup group and the live group. The pre-live camera switch is
        // hidden along with the setup group.
        tvSwitchCamera.setVisibility(showLiveWindow ? View.GONE : View.VISIBLE);
        mLiveBefore.setVisibility(showLiveWindow ? View.GONE : View.VISIBLE);
        mLiveAfter.setVisibility(showLiveWindow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示直播结束界面
     *
     * @param liveCloseDataBean 直播结束返回参数.
     */
    protected void showPublishFinishDetailsDialog(LiveCloseDataBean liveCloseDataBean) {
        if (liveCloseDataBean != null) {
            // Server-supplied totals also overwrite the fields that exitRoom filled in.
            liveTime = liveCloseDataBean.getLiveTime();
            likeCount = liveCloseDataBean.getLikeCount();
            viewerCount = liveCloseDataBean.getViewerCount();
        } else {
            // Without server data, the totals are built from the local counters in the same form
            // exitRoom uses.
            liveCloseDataBean = new LiveCloseDataBean();
            liveCloseDataBean.setLiveTime(TCUtils.formattedTime(mSecond));
            liveCloseDataBean.setLikeCount(String.valueOf(likeTotalCount));
            liveCloseDataBean.setViewerCount(String.valueOf(mTotalMemberCount));
        }

        Intent mIntent = new Intent();
        mIntent.setClass(this, MeetingFinishDetailActivity.class);
        // Putting the bean into the Intent requires LiveCloseDataBean to be Serializable or
        // Parcelable, since those are the only object types putExtra accepts.
        mIntent.putExtra("liveCloseDataBean", liveCloseDataBean);
        startActivity(mIntent);
        // The host screen finishes after launching the finish screen, so back from that screen
        // does not return to the room.
        finishRoom();
    }

}
