/*
 * Runs an in-app meeting screen on the atomicxcore room SDK, and a concrete subclass decides
 * through shouldCreateRoom whether it creates the room or joins an existing one. Startup is a
 * chain of calls: onCreate → initRole, which fetches the user's meeting role and sets permissions
 * → startAtomicMeeting → initStores and initRoomWidgets → loginAndEnterRoom →
 * syncSelfProfileAndEnter → enterRoom → onRoomConnected. Participants come from a per-room
 * RoomParticipantStore, with mFallbackParticipants as the last known snapshot. Names, roles and
 * grant flags for each member come from MeetingMemberCacheManager, keyed by mMeetingId. A host
 * changes another member's device permissions by sending a JSON custom message into the room, and
 * each client's barrage listener applies the commands addressed to itself. mExitHandled stops
 * onDestroy from leaving a room that an exit path has already ended or left.
 */
package com.zallalio.live.ui.meeting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.BaseActivity;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.live.R;
import com.zallalio.live.ui.bean.CoursewareBean;
import com.zallalio.live.ui.bean.MaterialBean;
import com.zallalio.live.ui.bean.MeetingAbnormalMessageResp;
import com.zallalio.live.ui.bean.MeetingDetailBean;
import com.zallalio.live.ui.bean.MeetingMemberBean;
import com.zallalio.live.ui.bean.MeetingRoleBean;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.common.FileTypeUtils;
import com.zallalio.live.ui.common.ImMessageHelper;
import com.zallalio.live.ui.common.MeetingDetailHelper;
import com.zallalio.live.ui.common.MeetingMemberCacheManager;
import com.zallalio.live.ui.common.MeetingRecordManager;
import com.zallalio.live.ui.common.MeetingRiskSseManager;
import com.zallalio.live.ui.common.MeetingStatisticsManager;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.meeting.NewMeetingParticipantPanelDialog.ParticipantItem;
import com.zallalio.live.ui.meeting.role.MeetingPermission;
import com.zallalio.live.ui.meeting.role.MeetingPermissionManager;
import com.zallalio.live.ui.meeting.role.MeetingRole;
import com.zallalio.live.ui.widget.LiveCoursewareUtil;
import com.zallalio.live.ui.widget.like.TCHeartLayout;
import com.zallalio.picture.utils.PermissionUtil;
import com.dorreren.bao.roommeeting.common.SeltaRioLoginManager;
import com.callanex.uikit.roomkitlocal.barrage.BarrageInputView;
import com.callanex.uikit.roomkitlocal.barrage.BarrageStreamView;
import com.callanex.uikit.roomkitlocal.view.main.RoomView;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;
import io.trtc.tuikit.atomicxcore.api.device.DeviceType;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions;
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo;
import io.trtc.tuikit.atomicxcore.api.room.KickedOutOfRoomReason;
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole;
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo;
import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore;
import io.trtc.tuikit.atomicxcore.api.room.RoomStore;
import io.trtc.tuikit.atomicxcore.api.room.RoomType;
import io.trtc.tuikit.atomicxcore.api.room.RoomUser;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base activity that acts as the click listener for the more, close, like, live-count and
 * courseware views, and sends every click through onClick.
 */
public abstract class BaseAtomicMeetingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read by initIntentData. A separate "id" extra, read there as well, fills
     * mLegacyLiveId.
     */
    public static final String EXTRA_ROLE = "role";
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_ROOM_NAME = "roomName";
    public static final String EXTRA_MEETING_ID = "meetingId";
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_RECORD_ID = "recordId";
    /**
     * Room name used when the intent carries none, and again by startAtomicMeeting if the name is
     * empty by then.
     */
    private static final String DEFAULT_ROOM_NAME = "学术会议";
    /**
     * Keys into SPUtil storage. restoreUserProfileFromCache reads the member JSON and the token,
     * and restoreSdkAppIdFromCache reads the SDK app id as text.
     */
    private static final String KEY_MEMBER_INFO = "memberinfo";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LIVE_SDK_APP_ID = "liveSdkAppId";
    /**
     * Prefix for the per-meeting "don't show again" flags of risk prompts. For meeting "42" and
     * description "D", buildRiskPromptKey yields "meeting_risk_prompt_42_D".
     */
    private static final String KEY_RISK_PROMPT_PREFIX = "meeting_risk_prompt_";
    /**
     * Floor for the expected participant count. At 0, resolveExpectedParticipantCount returns the
     * current count itself, so getDefaultRiskMessage sees participantCount >= expectedCount and
     * returns an empty string.
     */
    private static final int DEFAULT_EXPECTED_MEMBER_COUNT = 0;

    /**
     * Items of the horizontal member strip. refreshMemberStrip clears and refills this list on
     * each refresh, then hands it both to the adapter and to an open participant dialog.
     */
    protected final List<NewMeetingMemberAdapter.MemberItem> mMemberItems = new ArrayList<>();
    /**
     * Last participant list obtained from the store. getParticipantList returns it when the
     * store's state is empty. An SDK callback writes it, so every access is synchronized on the
     * list itself.
     */
    protected final List<RoomParticipant> mFallbackParticipants = new ArrayList<>();
    /**
     * Singleton shared with the rest of the app. onDestroy clears it, so permissions granted here
     * do not outlive this screen.
     */
    protected final MeetingPermissionManager mPermissionManager = MeetingPermissionManager.getInstance();

    protected RoomStore mRoomStore;
    protected io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore mParticipantStore;
    protected DeviceStore mDeviceStore;

    protected RoomView mRoomView;
    protected BarrageInputView mBarrageInputView;
    protected BarrageStreamView mBarrageStreamView;
    protected TCHeartLayout mHeartLayout;
    /**
     * Created on the first showParticipantDialog call and reused afterwards. Later calls only push
     * new counts and items into it.
     */
    private NewMeetingParticipantPanelDialog mParticipantDialog;

    protected View mCoursewarePanel;
    private TextView mCoursewareTitle;
    private ImageView mCoursewareIcon;
    protected TextView mLiveCount;
    protected TextView mLikeCount;
    protected View mMoreButton;
    protected View mCloseButton;
    protected View mLikeButton;
    protected RecyclerView mMemberRecyclerView;
    protected NewMeetingMemberAdapter mMemberAdapter;
    private ImageView view_meeting_default_bg;
    protected UserModel mUserModel;

    /**
     * Comes from the intent. When this screen creates the room and no id was given,
     * startAtomicMeeting replaces it with ensureRoomId's result before any store is bound to it.
     */
    protected String mRoomId = "";
    protected String mRoomName = DEFAULT_ROOM_NAME;
    protected String mMeetingId = "";
    protected String mRoomPassword = "";
    protected String mSelfUserId = "";
    protected String mRecordId = "";
    protected String mLegacyLiveId = "";
    /**
     * Stays ATTENDEE until initRole's response arrives. After that, onAdminSet and onAdminRevoked
     * can switch it between CHAIRMAN and ATTENDEE for the local user.
     */
    protected MeetingRole mCurrentRole = MeetingRole.ATTENDEE;
    protected int mLikeValue = 0;
    /**
     * Set only in onRoomConnected. It makes enterRoom a no-op on repeat calls and tells onDestroy
     * whether there is a room to leave.
     */
    protected boolean mHasEnteredRoom = false;
    protected boolean mHasPresetRoomId = false;
    /**
     * Set by any path that already ends or leaves the room (room ended, kicked, exit dialog), so
     * onDestroy skips its own leaveRoom call.
     */
    private boolean mExitHandled = false;
    private MeetingRecordManager meetingRecordManager;
    // ===== Course =====
    protected LiveCoursewareUtil mLiveCoursewareUtil;
    private MeetingDetailBean meetingDetailBean = null;
    protected MaterialBean mMaterialBean;
    /**
     * Assigned only when initRole succeeds. onClick ignores most buttons until both this and
     * mDeviceStore exist.
     */
    private MeetingMemberCacheManager meetingMemberCacheManager;
    private MeetingStatisticsManager meetingStatisticsManager;
    /**
     * Created during activity construction on the main thread, so delayed refreshes run on the UI
     * thread. onDestroy removes all pending callbacks.
     */
    private Handler mHandler = new Handler();

    /**
     * Runtime permissions requested by initPermission. The set depends on the API level:
     * media-read permissions from Android 13, external-storage read from Android 10, and read plus
     * write below that.
     */
    private final String[] LIVE_PERMISSION;

    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LIVE_PERMISSION = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LIVE_PERMISSION = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        } else {
            LIVE_PERMISSION = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }

    /**
     * Reacts to the room being ended by its owner by closing the screen. The flag is set first so
     * onDestroy does not try to leave a room that no longer exists.
     */
    private final RoomListener mRoomListener = new RoomListener() {
        @Override
        public void onRoomEnded(RoomInfo roomInfo) {
            mExitHandled = true;
            showToast("会议已结束");
            MaxLog.e("pew", "meeting is end1111111");
            finish();
        }
    };

    //参会人进出、角色变更及被移出会议的事件通知
    private final RoomParticipantListener mParticipantListener = new RoomParticipantListener() {
        // Asks the member cache to reload the meeting's members, then rebuilds the strip one
        // second later rather than at once.
        @Override
        public void onParticipantJoined(RoomUser participant) {
            meetingMemberCacheManager.preloadMeetingMembers(mMeetingId);
            mHandler.postDelayed(() -> {
                refreshMemberStrip();
            }, 1000);

        }

        @Override
        public void onParticipantLeft(RoomUser participant) {
            mHandler.postDelayed(() -> {
                refreshMemberStrip();
            }, 1000);

        }

        // The SDK has already removed the user, so the flag keeps onDestroy from sending a
        // leaveRoom of its own.
        @Override
        public void onKickedFromRoom(KickedOutOfRoomReason reason, String message) {
            mExitHandled = true;
            showToast("你已被移出会议");
            MaxLog.e("pew", "222222222");
            finish();
        }

        @Override
        public void onAudiencePromotedToParticipant(RoomUser participant) {
            refreshMemberStrip();
        }

        @Override
        public void onParticipantDemotedToAudience(RoomUser participant) {
            refreshMemberStrip();
        }

        // Only the local user's own promotion changes the role. The permission manager is
        // re-initialised with the CHAIRMAN code, and the strip is refreshed for any user.
        @Override
        public void onAdminSet(RoomUser participant) {
            MaxLog.e("pew", "收到设置管理员指令" + participant.toString());
            if (participant.getUserID().equals(mSelfUserId)) {
                // 当前自己被设置为主持人
                mCurrentRole = MeetingRole.CHAIRMAN;
                mPermissionManager.initCurrentUserRole(mCurrentRole.getCode(), mMeetingId, mSelfUserId);
            }
            refreshMemberStrip();
        }

        // Revocation drops the local user to ATTENDEE whatever role they held before, and resets
        // their permissions to match.
        @Override
        public void onAdminRevoked(RoomUser participant) {
            MaxLog.e("pew", "收到取消设置管理员指令" + participant.toString());
            if (participant.getUserID().equals(mSelfUserId)) {
                // 当前自己被取消管理员
                mCurrentRole = MeetingRole.ATTENDEE;
                mPermissionManager.initCurrentUserRole(MeetingRole.ATTENDEE.getCode(), mMeetingId, mSelfUserId);

            }
            refreshMemberStrip();
        }

        @Override
        public void onOwnerChanged(RoomUser oldOwner, RoomUser newOwner) {
            refreshMemberStrip();
        }

        @Override
        public void onDeviceInvitationReceived(DeviceRequestInfo request) {
        }

        @Override
        public void onParticipantDeviceClosed(DeviceType device, RoomUser participant) {
            MaxLog.e("pew", "收到关闭请求" + device);
        }
    };


    /**
     * Window flags and requestWindowFeature come before setContentView, because Android rejects
     * window features requested after content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_meeting_atomic);
        initIntentData();
        initViews();
        // Cached SDK app id and profile are restored before initUser, because the restore can log
        // ProfileManager in, and initUser finishes the activity if no user model exists.
        restoreMeetingRuntimeFromCache();
        initUser();
        // Starts the asynchronous role request. The room connection is only made once that request
        // succeeds.
        initRole();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed refreshes are dropped first so none of them runs against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        if (mParticipantDialog != null && mParticipantDialog.isShowing()) {
            mParticipantDialog.dismiss();
        }
        super.onDestroy();
        // Each manager is null-checked because initRole may never have succeeded, and then the
        // stores and managers were never assigned.
        if (meetingStatisticsManager != null) meetingStatisticsManager.onLeaveMeeting(mMeetingId, mCurrentRole);
        if (meetingRecordManager != null) meetingRecordManager.reset();
        // Stops an active screen share before leaving. Any error from the SDK is swallowed so the
        // rest of the teardown still runs.
        if (mDeviceStore != null && getScreenStatus() == DeviceStatus.ON) {
            try {
                mDeviceStore.stopScreenShare();
            } catch (Throwable ignored) {
            }
        }
        if (mParticipantStore != null) {
            mParticipantStore.removeRoomParticipantListener(mParticipantListener);
        }
        if (mRoomStore != null) {
            mRoomStore.removeRoomListener(mRoomListener);
            // Leaves the room only if it was entered and no exit path has already left or ended
            // it. The result is ignored because the activity is going away.
            if (mHasEnteredRoom && !mExitHandled) {
                mRoomStore.leaveRoom(new CompletionHandler() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                    }
                });
            }
        }
        if (mLiveCoursewareUtil != null) {
            mLiveCoursewareUtil.onStop();
            mLiveCoursewareUtil = null;
        }
        // Drops the session's permissions and closes the risk event stream opened for hosts in
        // onRoomConnected.
        mPermissionManager.clear();
        MeetingRiskSseManager.getInstance().disconnect();
    }

    /**
     * A full-screen courseware view handles the back press first, to leave full screen. Otherwise
     * back shows the same exit dialog as the close button, worded by whether the user may end the
     * meeting.
     */
    @Override
    public void onBackPressed() {
        if (mLiveCoursewareUtil != null && mLiveCoursewareUtil.isFullScreen()) {
            mLiveCoursewareUtil.onBackPressed();
            return;
        }
        showExitDialog(false, canEndMeeting() ? "确认结束当前会议？" : "确认离开当前会议？");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLiveCoursewareUtil != null) mLiveCoursewareUtil.onPause();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Apart from close and like, clicks are ignored until initRole has assigned the member
        // cache and startAtomicMeeting has bound the device store, because the handlers depend on
        // both.
        if (id != R.id.btn_new_close && id != R.id.btn_new_like && (mDeviceStore == null || meetingMemberCacheManager == null)) return;
        if (id == R.id.btn_new_more) {
            showFunctionDialog();
        } else if (id == R.id.btn_new_close) {
            showExitDialog(false, canEndMeeting() ? "确认结束当前会议？" : "确认离开当前会议？");
        } else if (id == R.id.btn_new_like) {
            onLikeClicked();
        } else if (id == R.id.tv_live_count) {
            showParticipantDialog();
        } else if (id == R.id.layout_new_courseware) {
            openCourseware();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3000 matches the one openCoursewareSelector passes to the router, and only
        // a successful result with data is handled.
        if (resultCode == RESULT_OK && data != null && requestCode == 3000) {
            handleCoursewareResult(data);
        }
    }

    /**
     * Decides create versus join in enterRoom and startAtomicMeeting, and gates automatic
     * microphone and camera start-up in onRoomConnected.
     */
    protected abstract boolean shouldCreateRoom();

    protected abstract MeetingRole defaultRole();

    /**
     * Creates the room with mRoomName as its name, or joins with mRoomPassword. Both paths reach
     * onRoomConnected on success.
     */
    private void enterRoom() {
        if (mHasEnteredRoom) {
            return;
        }
        if (shouldCreateRoom()) {
            final CreateRoomOptions options = new CreateRoomOptions();
            options.setRoomName(mRoomName);
            mRoomStore.createAndJoinRoom(mRoomId, RoomType.STANDARD, options, new CompletionHandler() {
                @Override
                public void onSuccess() {
                    onRoomConnected();
                }

                // A failed create closes the screen at once, while a failed join instead shows a
                // dialog whose only button finishes the activity.
                @Override
                public void onFailure(int code, String desc) {
                    showToast("创建会议失败：" + desc);
                    MaxLog.e("pew", "999999999999");
                    finish();
                }
            });
            return;
        }
        MaxLog.e("enter room roomId--> " + mRoomId);
        mRoomStore.joinRoom(mRoomId, RoomType.STANDARD, mRoomPassword, new CompletionHandler() {
            @Override
            public void onSuccess() {
                onRoomConnected();
            }

            @Override
            public void onFailure(int code, String desc) {
                MaxLog.e("加入会议失败：" + desc);
                showExitDialog(true, desc);
            }
        });
    }

    /**
     * Marks the record as ended and opens one of two screens, then finishes. Ending the meeting
     * opens the finish-detail screen with the record summary; leaving opens a home activity named
     * by its class string.
     */
    private void gotoDetailOrHomeActivity(boolean isFinish) {
        meetingRecordManager.endMeeting();
        Intent intent = new Intent();
        if (isFinish) {
            intent.setClass(this, MeetingFinishDetailActivity.class);
            intent.putExtra("liveCloseDataBean", meetingRecordManager.getSummary());
        } else {
            intent.setClassName(this, "com.fentedor.mediclientcbd.ui.home.HomeActivity");
        }
        startActivity(intent);
        finish();
    }

    /**
     * Reads all room parameters from the intent, giving empty values, or the default room name,
     * when extras are missing.
     */
    private void initIntentData() {
        if (getIntent() == null) {
            return;
        }
        mRoomId = safeText(getIntent().getStringExtra(EXTRA_ROOM_ID), "");
        mHasPresetRoomId = !TextUtils.isEmpty(mRoomId);
        mRoomName = safeText(getIntent().getStringExtra(EXTRA_ROOM_NAME), DEFAULT_ROOM_NAME);
        mMeetingId = safeText(getIntent().getStringExtra(EXTRA_MEETING_ID), "");
        mRoomPassword = safeText(getIntent().getStringExtra(EXTRA_PASSWORD), "");
        mRecordId = safeText(getIntent().getStringExtra(EXTRA_RECORD_ID), "");
        mLegacyLiveId = safeText(getIntent().getStringExtra("id"), "");
    }

    /**
     * The participant store is created for mRoomId, so this must run after startAtomicMeeting has
     * settled the final room id. Listeners are removed again in onDestroy.
     */
    private void initStores() {
        mRoomStore = RoomStore.shared();
        mParticipantStore = RoomParticipantStore.create(mRoomId);
        mDeviceStore = DeviceStore.shared();
        mRoomStore.addRoomListener(mRoomListener);
        mParticipantStore.addRoomParticipantListener(mParticipantListener);
    }

    /**
     * Finishes the screen if there is no logged-in user or if neither user name nor phone gives a
     * room user id. The later login uses this id.
     */
    private void initUser() {
        mUserModel = ProfileManager.getInstance().getUserModel();
        if (mUserModel == null || TextUtils.isEmpty(mUserModel.userId)) {
            showToast("会议用户信息未初始化");
            MaxLog.e("pew", "333333333");
            finish();
            return;
        }
        mSelfUserId = resolveSeltaRioUserId(mUserModel);
        if (TextUtils.isEmpty(mSelfUserId)) {
            showToast("会议用户信息未初始化");
            MaxLog.e("pew", "4444444444");
            finish();
        }
    }

    /**
     * Looks up and wires all views. The live count starts at "1" to stand for the local user until
     * refreshMemberStrip reports the real number. The permission request is made here.
     */
    private void initViews() {
        meetingRecordManager = MeetingRecordManager.getInstance();
        mCoursewarePanel = findViewById(R.id.layout_new_courseware);
        mCoursewareTitle = findViewById(R.id.tv_new_courseware_title);
        mCoursewareIcon = findViewById(R.id.iv_new_courseware_icon);
        mLiveCount = findViewById(R.id.tv_live_count);
        mLikeCount = findViewById(R.id.tv_new_like_count);
        mMoreButton = findViewById(R.id.btn_new_more);
        mCloseButton = findViewById(R.id.btn_new_close);
        mLikeButton = findViewById(R.id.btn_new_like);
        mRoomView = findViewById(R.id.new_meeting_room_view);
        mBarrageInputView = findViewById(R.id.new_meeting_input_view);
        mBarrageStreamView = findViewById(R.id.new_meeting_stream_view);
        mHeartLayout = findViewById(R.id.heart_layout);
        mMemberRecyclerView = findViewById(R.id.rv_new_meeting_members);
        view_meeting_default_bg = findViewById(R.id.view_meeting_default_bg);
        mLikeCount.setText(String.valueOf(mLikeValue));
        mLiveCount.setText("1");

        mMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMemberAdapter = new NewMeetingMemberAdapter();
        mMemberRecyclerView.setAdapter(mMemberAdapter);

        mMoreButton.setOnClickListener(this);
        mCloseButton.setOnClickListener(this);
        mLikeButton.setOnClickListener(this);
        mLiveCount.setOnClickListener(this);
        mCoursewarePanel.setOnClickListener(this);
        initPermission();
    }

    /**
     * Restores the cache again and re-reads the user model, because initRole's callback may come
     * long after onCreate. It then reuses an existing room SDK login when the logged-in id, once
     * normalised, equals mSelfUserId, and logs in through SeltaRioLoginManager otherwise.
     */
    private void loginAndEnterRoom() {
        restoreMeetingRuntimeFromCache();
        mUserModel = ProfileManager.getInstance().getUserModel();
        if (mUserModel == null) {
            return;
        }
        mSelfUserId = resolveSeltaRioUserId(mUserModel);
        if (TextUtils.isEmpty(mSelfUserId)) {
            showToast("缺少会议登录用户信息");
            MaxLog.e("pew", "77777777777");
            finish();
            return;
        }
        LoginStore loginStore = LoginStore.shared;
        UserProfile current = getStateValue(loginStore.getLoginState().getLoginUserInfo(), null);
        if (current != null && TextUtils.equals(SeltaRioLoginManager.normalizeUserId(current.getUserID()), mSelfUserId)) {
            syncSelfProfileAndEnter(loginStore);
            return;
        }
        SeltaRioLoginManager.getInstance(getApplicationContext()).loginToSeltaRio(getApplicationContext(), mSelfUserId, new SeltaRioLoginManager.SeltaRioLoginCallback() {
            @Override
            public void onSuccess() {
                syncSelfProfileAndEnter(LoginStore.shared);
            }

            @Override
            public void onFailed(int code, String message) {
                showToast("会议登录失败：" + message);
                MaxLog.e("pew", "88888888888 " + message);
                finish();
            }
        });
    }

    /**
     * Publishes the local nickname and avatar before entering. Only attendee, chairman and speaker
     * roles show their nickname, or their user id if it is empty; other roles get a blank
     * nickname. enterRoom runs whether or not the profile update succeeds.
     */
    private void syncSelfProfileAndEnter(LoginStore loginStore) {
        final UserProfile userProfile = new UserProfile();
        userProfile.setUserID(mSelfUserId);
        //参会人专用
        if (mCurrentRole == MeetingRole.ATTENDEE || mCurrentRole == MeetingRole.CHAIRMAN || mCurrentRole == MeetingRole.SPEAKER) {
            userProfile.setNickname(safeText(mUserModel.nickName, mSelfUserId));
        } else {
            userProfile.setNickname("");
        }
        userProfile.setAvatarURL(safeText(mUserModel.userAvatar, ""));
        loginStore.setSelfInfo(userProfile, new CompletionHandler() {
            @Override
            public void onSuccess() {
                enterRoom();
            }

            @Override
            public void onFailure(int code, String desc) {
                enterRoom();
            }
        });
    }

    /**
     * Marks the room as entered, starts the meeting record, refreshes members, auto-starts devices
     * for a creator who holds those permissions, and reports the join to statistics.
     */
    private void onRoomConnected() {
        mHasEnteredRoom = true;
        meetingRecordManager.startMeeting(mMeetingId);
        refreshMemberStrip();
        if (shouldAutoEnableMicrophone()) {
            openMicrophoneIfNeeded();
        }
        if (shouldAutoEnableCamera()) {
            openCameraIfNeeded();
        }
        meetingStatisticsManager.onJoinMeeting(mMeetingId, mCurrentRole);
        //主持人条件，需要启动SSE
        if (mCurrentRole == MeetingRole.MEETING_HOST) {
            // Only the MEETING_HOST role opens the risk event stream. Each event is parsed on the
            // stream's thread, and the prompt is shown on the UI thread.
            MeetingRiskSseManager.getInstance().setListener(new MeetingRiskSseManager.RiskEventListener() {

                @Override
                public void onRiskEvent(String jsonData) {
                    MeetingAbnormalMessageResp risk = (MeetingAbnormalMessageResp) JsonUtil.parseObject(jsonData, MeetingAbnormalMessageResp.class);
                    if (risk != null) {
                        runOnUiThread(() -> {
                            maybeShowRiskPrompt(risk.getEventLevel(), risk.getEventDesc());
                        });
                    }
                }

                @Override
                public void onConnected() {
                }

                @Override
                public void onError(Exception e) {

                }
            });
            MeetingRiskSseManager.getInstance().connect(mMeetingId);
        }
    }

    /**
     * Uses the device store's current front/back camera state, defaulting to the front camera. On
     * success it records camera flag code 3 for the local user in the member cache.
     */
    protected void openCameraIfNeeded() {
        boolean isFrontCamera = getBooleanState(mDeviceStore.getDeviceState().isFrontCamera(), true);
        mDeviceStore.openLocalCamera(isFrontCamera, new CompletionHandler() {
            @Override
            public void onSuccess() {
                meetingMemberCacheManager.updateMember(mMeetingId, mSelfUserId, true, 3);
            }

            @Override
            public void onFailure(int code, String desc) {
                showToast("开启摄像头失败" + desc);
                MaxLog.e("pew", "openCameraIfNeeded  onFailure" + desc);
            }
        });
    }

    /**
     * The local microphone device is opened first, and then the participant is unmuted in the
     * room. The cache records microphone flag code 0 only after both steps succeed.
     */
    protected void openMicrophoneIfNeeded() {
        mDeviceStore.openLocalMicrophone(new CompletionHandler() {
            @Override
            public void onSuccess() {
                mParticipantStore.unmuteMicrophone(new CompletionHandler() {
                    @Override
                    public void onSuccess() {
                        meetingMemberCacheManager.updateMember(mMeetingId, mSelfUserId, true, 0);
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        showToast("开启麦克风失败" + desc);
                        MaxLog.e("pew", "openMicrophoneIfNeeded  onFailure" + desc);
                    }
                });
            }

            @Override
            public void onFailure(int code, String desc) {
                showToast("开启麦克风失败");
            }
        });
    }

    /**
     * Checks the role permission, then toggles on the current camera status. Closing updates the
     * cache at once; opening updates it in openCameraIfNeeded's success callback.
     */
    protected void toggleCamera() {
        if (!hasPermission(MeetingPermission.CAMERA)) {
            showToast("当前角色无摄像头权限");
            return;
        }
        if (getCameraStatus() == DeviceStatus.ON) {
            mDeviceStore.closeLocalCamera();
            meetingMemberCacheManager.updateMember(mMeetingId, mSelfUserId, false, 3);
        } else {
            openCameraIfNeeded();
        }
    }

    protected void toggleMicrophone() {
        if (!hasPermission(MeetingPermission.MICROPHONE)) {
            showToast("当前角色无麦克风权限");
            return;
        }
        if (getMicrophoneStatus() == DeviceStatus.ON) {
            mDeviceStore.closeLocalMicrophone();
            meetingMemberCacheManager.updateMember(mMeetingId, mSelfUserId, false, 0);
        } else {
            openMicrophoneIfNeeded();
        }
    }

    /**
     * Starts or stops screen sharing and records screen flag code 1. Any failure thrown by the SDK
     * only shows a toast. The courseware panel is refreshed afterwards because it is hidden while
     * sharing is on.
     */
    protected void toggleScreenShare() {
        if (!hasPermission(MeetingPermission.SCREEN_SHARE)) {
            showToast("当前角色无屏幕共享权限");
            return;
        }
        try {
            if (getScreenStatus() == DeviceStatus.ON) {
                mDeviceStore.stopScreenShare();
                meetingMemberCacheManager.updateMember(mMeetingId, mSelfUserId, false, 1);
            } else {
                mDeviceStore.startScreenShare();
                meetingMemberCacheManager.updateMember(mMeetingId, mSelfUserId, true, 1);
            }
        } catch (Throwable throwable) {
            showToast("屏幕共享暂不可用");
        }
        updateCoursewarePanel();
    }

    /**
     * Binds the video view and both barrage views to mRoomId. The role providers turn user ids and
     * names into meeting roles and display names through the member cache.
     */
    protected void initRoomWidgets() {
        mRoomView.loadRoomWithRoleProvider(mRoomId, RoomType.STANDARD, new BarrageStreamView.RoleProvider() {
            @Override
            public String getRoleName(String userName) {
                return meetingMemberCacheManager.getMeetingRoleNameInVideo(mMeetingId, userName);
            }

            @Override
            public String getUserName(String userId) {
                return meetingMemberCacheManager.getMeetingUserNameInVideo(mMeetingId, userId);
            }
        });
        mBarrageInputView.bindRoom(mRoomId);
        mBarrageStreamView.bindRoom(mRoomId);
        // Custom messages are JSON with "type", "receiveId", "operation" and, for likes, "count".
        // An unparseable message or a non-numeric count is logged and dropped.
        mBarrageStreamView.setOnCustomMessageListener(barrage -> {
            try {
                JSONObject json = new JSONObject(barrage.getData());
                String mType = json.getString("type");
                String mReceiveId = json.optString("receiveId");
                String mOperation = json.optString("operation");
                // Permission operations count only from the meeting host, whose member panel alone sends them.
                if (!mType.equals("like") && resolveMeetingRole(findParticipant(barrage.getSender().getUserID())) != MeetingRole.MEETING_HOST) {
                    return;
                }
                switch (mType) {
                    case "camera":
                        // Commands act only on the client whose user id is the receiver. "ON"
                        // grants the permission. "OFF" revokes it and, for camera and microphone,
                        // also closes the device if it is open.
                        if (mReceiveId.equals(mSelfUserId)){
                            if (mOperation.equals("ON")) {
                                mPermissionManager.grantUserPermission(mReceiveId, MeetingPermission.CAMERA);

                            } else if (mOperation.equals("OFF")) {
                                mPermissionManager.revokeUserPermission(mReceiveId, MeetingPermission.CAMERA);
                                if (getCameraStatus() == DeviceStatus.ON) {
                                    mDeviceStore.closeLocalCamera();
                                }
                            }
                        }
                        break;
                    case "courseware":
                        if (mReceiveId.equals(mSelfUserId)){
                            if (mOperation.equals("ON")) {
                                mPermissionManager.grantUserPermission(mReceiveId, MeetingPermission.COURSEWARE);

                            } else if (mOperation.equals("OFF")) {
                                mPermissionManager.revokeUserPermission(mReceiveId, MeetingPermission.COURSEWARE);
                            }
                        }

                        break;
                    case "mic":
                        if (mReceiveId.equals(mSelfUserId)){
                            if (mOperation.equals("ON")) {
                                mPermissionManager.grantUserPermission(mReceiveId, MeetingPermission.MICROPHONE);
                            } else if (mOperation.equals("OFF")) {
                                mPermissionManager.revokeUserPermission(mReceiveId, MeetingPermission.MICROPHONE);
                                if (getMicrophoneStatus() == DeviceStatus.ON) {
                                    mDeviceStore.closeLocalMicrophone();
                                }
                            }
                        }
                        break;
                    case "like":
                        // The sender's running total replaces the local count rather than being
                        // added to it. For example, a message with count "12" sets mLikeValue to
                        // 12 and plays one heart.
                        mLikeValue = Integer.parseInt(json.getString("count"));
                        setLikeUpdate();
                        break;
                    case "screen":
                        if (mReceiveId.equals(mSelfUserId)){
                            if (mOperation.equals("ON")) {
                                mPermissionManager.grantUserPermission(mReceiveId, MeetingPermission.SCREEN_SHARE);
                            } else if (mOperation.equals("OFF")) {
                                mPermissionManager.revokeUserPermission(mReceiveId, MeetingPermission.SCREEN_SHARE);
                            }
                        }

                        break;
                    default:
                        break;
                }

            } catch (JSONException | NumberFormatException e) {
                MaxLog.e("pew", "custom message parse failed: " + e.getMessage());
            }

        });
        // The stream view's role provider is replaced here with one that looks roles up by user
        // name. The video view keeps the provider passed above.
        mBarrageStreamView.setRoleProvider(new BarrageStreamView.RoleProvider() {
            @Override
            public String getRoleName(String userName) {
                return meetingMemberCacheManager.getMeetingRoleNameByUsername(mMeetingId, userName);
            }

            @Override
            public String getUserName(String userName) {
                return meetingMemberCacheManager.getMeetingUserNameInVideo(mMeetingId, userName);
            }
        });
        refreshMemberStrip();
        updateCoursewarePanel();
    }

    /**
     * Shows the current count, plays a heart, and adds one like to the meeting record. This
     * happens for local likes and for each like message received.
     */
    private void setLikeUpdate() {
        mLikeCount.setText(String.valueOf(mLikeValue));
        if (mHeartLayout != null) {
            mHeartLayout.addFavor();
        }
        meetingRecordManager.addLike();
    }

    /**
     * Increments locally first, then broadcasts the new total as a string so every receiver sets
     * the same value.
     */
    protected void onLikeClicked() {
        mLikeValue++;
        setLikeUpdate();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "like");
            jsonObject.put("senderId", mSelfUserId);
            jsonObject.put("count", String.valueOf(mLikeValue));
            ImMessageHelper.sendCustomMessage(mRoomId, jsonObject.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Shows the function sheet with the local user's permission and device states taken at opening
     * time. Each button goes to the same toggle methods as the other entry points.
     */
    protected void showFunctionDialog() {
        NewMeetingFunctionDialog dialog = new NewMeetingFunctionDialog(this,
                hasPermission(MeetingPermission.MICROPHONE),
                hasPermission(MeetingPermission.CAMERA),
                hasPermission(MeetingPermission.SCREEN_SHARE),
                hasPermission(MeetingPermission.COURSEWARE),
                getMicrophoneStatus() == DeviceStatus.ON,
                getCameraStatus() == DeviceStatus.ON,
                getScreenStatus() == DeviceStatus.ON,
                hasCourseware(),
                new NewMeetingFunctionDialog.Callback() {
                    @Override
                    public void onMicrophoneClick() {
                        toggleMicrophone();
                    }

                    @Override
                    public void onCameraClick() {
                        toggleCamera();
                    }

                    @Override
                    public void onScreenShareClick() {
                        toggleScreenShare();
                    }

                    @Override
                    public void onCoursewareClick() {
                        openCoursewareSelector();
                    }
                });
        dialog.show();
    }

    /**
     * Builds both the header list and the full panel list from one participant snapshot. For the
     * local user's own row, an action toggles locally and refreshes 500 ms later. For other rows,
     * the action is turned into a command or SDK call.
     */
    protected void showParticipantDialog() {
        List<RoomParticipant> participants = getParticipantList();
        List<ParticipantItem> dialogParticipantItems = buildParticipantPanelItems(participants);
        List<NewMeetingMemberAdapter.MemberItem> participantItems = buildParticipantHeaderItems(participants);
        if (mParticipantDialog == null) {
            mParticipantDialog = new NewMeetingParticipantPanelDialog(
                    this,
                    meetingMemberCacheManager.getCachedMemberCount(mMeetingId),
                    participantItems,
                    dialogParticipantItems,
                    new NewMeetingParticipantPanelDialog.ActionCallback() {
                        @Override
                        public void onMicrophoneClick(ParticipantItem item) {
                            if (item.self) {
                                toggleMicrophone();
                                mHandler.postDelayed(() -> {
                                    refreshMemberStrip();
                                }, 500);
                            } else {
                                handleParticipantMicrophoneAction(item);
                            }
                        }

                        @Override
                        public void onCameraClick(ParticipantItem item) {
                            if (item.self) {
                                toggleCamera();
                                mHandler.postDelayed(() -> {
                                    refreshMemberStrip();
                                }, 500);
                            } else {
                                handleParticipantCameraAction(item);
                            }
                        }


                        @Override
                        public void onScreenShareClick(ParticipantItem item) {
                            if (item.self) {
                                toggleScreenShare();
                                mHandler.postDelayed(() -> {
                                    refreshMemberStrip();
                                }, 500);
                            } else {
                                handleParticipantShareScreenAction(item);
                            }

                        }

                        @Override
                        public void onCoursewareClick(ParticipantItem item) {
                            if (item.self) {
                                openCourseware();
                                mHandler.postDelayed(() -> {
                                    refreshMemberStrip();
                                }, 500);
                            } else {
                                handleParticipantPermissionToggle(item, MeetingPermission.COURSEWARE, "课件");
                            }
                        }

                        @Override
                        public void onChairmanClick(ParticipantItem item) {
                            handleParticipantChairmanAction(item);
                        }

                        @Override
                        public void onKickClick(ParticipantItem item) {
                            handleParticipantKickAction(item);
                        }

                        @Override
                        public void onMuteClick(ParticipantItem item) {
                            handleParticipantMuteAction(item);
                        }
                    });
        } else {
            mParticipantDialog.setmTargetCount(meetingMemberCacheManager.getCachedMemberCount(mMeetingId));
            mParticipantDialog.updateData(participantItems, dialogParticipantItems);
        }
        mParticipantDialog.show();

    }

    /**
     * Rebuilds the strip from the current participant list and reports the size to the meeting
     * record. The live count never goes below 1; an empty list still shows "1". An open dialog is
     * updated too.
     */
    protected void refreshMemberStrip() {
        List<RoomParticipant> participants = getParticipantList();
        mMemberItems.clear();
        meetingRecordManager.updateParticipantCount(participants.size());
        mMemberItems.addAll(buildParticipantHeaderItems(participants));
        mMemberAdapter.submitList(mMemberItems);
        boolean showStrip = !mMemberItems.isEmpty();
        mMemberRecyclerView.setVisibility(showStrip ? View.VISIBLE : View.GONE);
        mLiveCount.setText(String.valueOf(Math.max(participants.size(), 1)));
        if (mParticipantDialog != null && mParticipantDialog.isShowing()) {
            mParticipantDialog.updateData(mMemberItems, buildParticipantPanelItems(participants));
        }
    }

    /**
     * Lists the local user's available media features joined by an enumeration comma. With only
     * microphone and camera granted, it yields the prefix followed by those two labels; with none,
     * it returns the watch-only text.
     */
    protected String buildHintText() {
        List<String> parts = new ArrayList<>();
        if (hasPermission(MeetingPermission.MICROPHONE)) {
            parts.add("麦克风");
        }
        if (hasPermission(MeetingPermission.CAMERA)) {
            parts.add("摄像头");
        }
        if (hasPermission(MeetingPermission.SCREEN_SHARE)) {
            parts.add("屏幕共享");
        }
        if (hasPermission(MeetingPermission.COURSEWARE)) {
            parts.add("课件");
        }
        if (parts.isEmpty()) {
            return "当前角色仅可观看会议";
        }
        return "当前角色可用：" + TextUtils.join("、", parts);
    }

    /**
     * Returns an empty string when the room has at least the expected number of participants.
     * Otherwise it returns a shortfall message that includes the expected count.
     */
    protected String getDefaultRiskMessage() {
        int participantCount = getParticipantList().size();
        int expectedCount = resolveExpectedParticipantCount(participantCount);
        if (participantCount >= expectedCount) {
            return "";
        }
        return "参会人数不达标<" + expectedCount + "人";
    }

    /**
     * Prefers the store's live state and copies it into the fallback. If the store has no state
     * yet, it starts an asynchronous fetch, using an empty string as the cursor, and returns the
     * stale fallback now. The fetch refreshes the strip on the UI thread when it arrives.
     */
    protected List<RoomParticipant> getParticipantList() {
        if (mParticipantStore == null) {
            return sortParticipants(new ArrayList<>(mFallbackParticipants));
        }
        List<RoomParticipant> storeList = (List<RoomParticipant>) getStateValue(mParticipantStore.getState().getParticipantList(), null);
        if (storeList != null && !storeList.isEmpty()) {
            synchronized (mFallbackParticipants) {
                mFallbackParticipants.clear();
                mFallbackParticipants.addAll(storeList);
            }
            return sortParticipants(storeList);
        }
        mParticipantStore.getParticipantList("", new ListResultCompletionHandler<RoomParticipant>() {
            @Override
            public void onSuccess(List<? extends RoomParticipant> participants, String cursor) {
                synchronized (mFallbackParticipants) {
                    mFallbackParticipants.clear();
                    if (participants != null) {
                        mFallbackParticipants.addAll(participants);
                    }
                }
                runOnUiThread(() -> refreshMemberStrip());
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
        synchronized (mFallbackParticipants) {
            return sortParticipants(new ArrayList<>(mFallbackParticipants));
        }
    }

    /**
     * Always returns a new list, with the local user moved to the front. List.sort on an ArrayList
     * is stable, so others keep their order; for example [B, Self, C] becomes [Self, B, C]. Below
     * API 24 the copy is returned unsorted.
     */
    protected List<RoomParticipant> sortParticipants(List<RoomParticipant> source) {
        List<RoomParticipant> result = new ArrayList<>();
        if (source != null) {
            result.addAll(source);
        }
        if (result.size() <= 1) {
            return result;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result.sort((o1, o2) -> {
                boolean isSelf1 = o1 != null && TextUtils.equals(o1.getUserID(), mSelfUserId);
                boolean isSelf2 = o2 != null && TextUtils.equals(o2.getUserID(), mSelfUserId);
                if (isSelf1 == isSelf2) {
                    return 0;
                }
                return isSelf1 ? -1 : 1;
            });
        }
        return result;
    }

    /**
     * Shows at most six members, then one summary item carrying the full count. With 9
     * participants, the result is six member items plus a summary of 9. Hospital text is filled
     * only for attendee, chairman and speaker roles.
     */
    protected List<NewMeetingMemberAdapter.MemberItem> buildParticipantHeaderItems(List<RoomParticipant> participants) {
        List<NewMeetingMemberAdapter.MemberItem> result = new ArrayList<>();
        int limit = Math.min(participants.size(), 6);
        for (int i = 0; i < limit; i++) {
            RoomParticipant participant = participants.get(i);
            MeetingRole role = resolveMeetingRole(participant);
            String hospital = (role == MeetingRole.ATTENDEE || role == MeetingRole.CHAIRMAN || role == MeetingRole.SPEAKER) ? meetingMemberCacheManager.getCachedHospitalByUsername(mMeetingId, participant.getUserID()) : "";
            result.add(NewMeetingMemberAdapter.MemberItem.fromParticipant(
                    participant.getUserID(),
                    getDisplayName(participant),
                    safeText(participant.getAvatarURL(), ""),
                    resolveRoleName(participant), resolveRoleBackground(participant),
                    hospital));
        }
        if (participants.size() > 6) {
            result.add(NewMeetingMemberAdapter.MemberItem.createSummary(participants.size()));
        }
        return result;
    }

    protected List<ParticipantItem> buildParticipantPanelItems(List<RoomParticipant> participants) {
        List<ParticipantItem> result = new ArrayList<>();
        for (RoomParticipant participant : participants) {
            result.add(buildParticipantPanelItem(participant));
        }
        return result;
    }

    /**
     * Subclasses can raise the expected count. The base version returns at least the current
     * count, so the risk message stays empty.
     */
    protected int resolveExpectedParticipantCount(int currentParticipantCount) {
        return Math.max(DEFAULT_EXPECTED_MEMBER_COUNT, currentParticipantCount);
    }

    /**
     * True only when a Boolean true was saved under this meeting's key for the given prompt id.
     * Any other stored type counts as not suppressed.
     */
    protected boolean shouldSkipRiskPrompt(@NonNull String riskPromptId) {
        Object savedState = SPUtil.get(buildRiskPromptKey(riskPromptId), false);
        return savedState instanceof Boolean && (Boolean) savedState;
    }

    /**
     * Offers three layouts. A forced notice has a single button that finishes the activity. A user
     * allowed to end the meeting chooses between leaving and ending. Everyone else gets confirm or
     * cancel to leave. Every choice that leaves or ends sets mExitHandled before calling the SDK.
     */
    protected void showExitDialog(final boolean forceFinish, String content) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(content);
        if (forceFinish) {
            dialog.setPositiveButton("知道了", view -> {
                dialog.dismiss();
                finish();
            });
        } else if (canEndMeeting()) {
            dialog.setTitle("请选择您的操作");
            dialog.setMessage("结束会议：解散会议室\n离开会议：保留会议室");
            dialog.setPositiveButton("离开会议", view -> {
                dialog.dismiss();
                mExitHandled = true;
                mRoomStore.leaveRoom(new CompletionHandler() {
                    @Override
                    public void onSuccess() {
                        gotoDetailOrHomeActivity(false);
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        gotoDetailOrHomeActivity(false);
                    }
                });
            });
            // Ending the meeting first ends the room, then reports the end to the meeting service.
            // The detail screen opens whether or not that report succeeds.
            dialog.setNegativeButton("结束会议", view -> {
                dialog.dismiss();
                mExitHandled = true;
                mRoomStore.endRoom(new CompletionHandler() {
                    @Override
                    public void onSuccess() {
                        MeetingDetailHelper.finishMeeting(mMeetingId, new MeetingDetailHelper.MeetingDetailCallback() {
                            @Override
                            public void onSuccess(MeetingDetailBean meetingDetailBean) {
                                gotoDetailOrHomeActivity(true);
                            }

                            @Override
                            public void onFailureCallBack(int i, String s) {
                                gotoDetailOrHomeActivity(true);
                            }
                        });


                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        // A failed end clears the flag again, so onDestroy still leaves the room
                        // if the user then closes the screen.
                        mExitHandled = false;
                        showToast("结束会议失败");
                    }
                });
            });
        } else {
            dialog.setPositiveButton("确认", view -> {
                dialog.dismiss();
                mExitHandled = true;
                mRoomStore.leaveRoom(new CompletionHandler() {
                    @Override
                    public void onSuccess() {
                        gotoDetailOrHomeActivity(false);
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        gotoDetailOrHomeActivity(false);
                    }
                });
            });
            dialog.setNegativeButton("取消", null);
        }
        dialog.show();
    }

    /**
     * Hidden while the screen is being shared or no courseware is set. Otherwise it shows the
     * material name, or a fallback label, and loads its icon with the default icon as placeholder.
     */
    protected void updateCoursewarePanel() {
        if (getScreenStatus() == DeviceStatus.ON || !hasCourseware()) {
            mCoursewarePanel.setVisibility(View.GONE);
            return;
        }
        mCoursewarePanel.setVisibility(View.VISIBLE);
        mCoursewareTitle.setText(safeText(mMaterialBean.getMaterialName(), "已选择会议课件"));
        if (!TextUtils.isEmpty(mMaterialBean.getMaterialIcon())) {
            // 加载课件图标，加载前显示默认课件图标
            ImageLoader.getInstance().loadImage(BaseAtomicMeetingActivity.this, mMaterialBean.getMaterialIcon(), mCoursewareIcon, R.drawable.live_ic_courseware);
        } else {
            mCoursewareIcon.setImageResource(R.drawable.live_ic_courseware);
        }
    }

    /**
     * Opens the single-choice material picker through the router. The result returns in
     * onActivityResult under request code 3000.
     */
    protected void openCoursewareSelector() {
        if (!hasPermission(MeetingPermission.COURSEWARE)) {
            showToast("当前角色无课件权限");
            return;
        }
        StringBuilder route = new StringBuilder("medidoctor://databaseSelectNew");
        route.append("?isSingle=true");
        RouterManager.getInstance().navigationForResult(this, route.toString(), 3000);
    }

    /**
     * With no material set, this opens the picker instead. The viewer is created lazily over the
     * video_layout frame, and the open is dropped if that view is not a FrameLayout.
     */
    protected void openCourseware() {
        if (!hasCourseware()) {
            openCoursewareSelector();
            return;
        }
        if (mLiveCoursewareUtil == null) {
            View container = findViewById(R.id.video_layout);
            if (!(container instanceof FrameLayout)) {
                showToast("课件容器初始化失败");
                return;
            }
            mLiveCoursewareUtil = new LiveCoursewareUtil(this, mMaterialBean, (FrameLayout) container);
        }
        mLiveCoursewareUtil.openCourseware();
    }

    /**
     * Takes only the first selected item. Source type "1" stores the title as the name and the id
     * as the url; any other source stores file name, path, length and suffix. The old viewer is
     * stopped and discarded so the next open uses the new material.
     */
    protected void handleCoursewareResult(Intent data) {
        String databaseJson = data.getStringExtra("databaseJson");
        List<CoursewareBean> datas = JsonUtil.parseArrList(databaseJson, CoursewareBean.class);
        if (datas == null || datas.isEmpty()) {
            return;
        }
        CoursewareBean coursewareBean = datas.get(0);
        if (coursewareBean == null) {
            return;
        }
        MaterialBean materialBean = new MaterialBean();
        materialBean.setMaterialSource(coursewareBean.getSourceType());
        materialBean.setMaterialType(coursewareBean.getType());
        materialBean.setMaterialIcon(coursewareBean.getIcon());
        if (TextUtils.equals("1", coursewareBean.getSourceType())) {
            materialBean.setMaterialName(coursewareBean.getTitle());
            materialBean.setMaterialUrl(coursewareBean.getId());
        } else {
            materialBean.setMaterialName(coursewareBean.getFileName());
            materialBean.setMaterialUrl(coursewareBean.getFilePath());
            materialBean.setMaterialSize(String.valueOf(coursewareBean.getLength()));
            materialBean.setMaterialSuffix(coursewareBean.getSuffix());
        }
        mMaterialBean = materialBean;
        meetingMemberCacheManager.updateMember(mMeetingId, mSelfUserId, true, 2);
        if (mLiveCoursewareUtil != null) {
            mLiveCoursewareUtil.onStop();
            mLiveCoursewareUtil = null;
        }
        updateCoursewarePanel();
    }

    /**
     * Courseware counts as set only when a material exists and its url is non-empty.
     */
    protected boolean hasCourseware() {
        return mMaterialBean != null && !TextUtils.isEmpty(mMaterialBean.getMaterialUrl());
    }

    /**
     * Sends a "mic" command to the selected member that inverts the current cached grant: a
     * granted member gets "OFF". The cache flag (code 0) is flipped straight away, without waiting
     * for the receiver to act.
     */
    protected void handleParticipantMicrophoneAction(ParticipantItem item) {
        RoomParticipant participant = findParticipant(item.userId);
        if (participant == null || mParticipantStore == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "mic");
            jsonObject.put("senderId", mSelfUserId);
            jsonObject.put("receiveId", participant.getUserID());
            jsonObject.put("operation", item.micGranted ? "OFF" : "ON");
            ImMessageHelper.sendCustomMessage(mRoomId, jsonObject.toString());
            meetingMemberCacheManager.updateMember(mMeetingId, item.userId, !item.micGranted, 0);
            refreshMemberStrip();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Same pattern as the microphone action, with the "camera" type and cache code 3.
     */
    protected void handleParticipantCameraAction(ParticipantItem item) {
        RoomParticipant participant = findParticipant(item.userId);
        if (participant == null || mParticipantStore == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "camera");
            jsonObject.put("senderId", mSelfUserId);
            jsonObject.put("receiveId", participant.getUserID());
            jsonObject.put("operation", item.cameraGranted ? "OFF" : "ON");
            ImMessageHelper.sendCustomMessage(mRoomId, jsonObject.toString());
            meetingMemberCacheManager.updateMember(mMeetingId, item.userId, !item.cameraGranted, 3);
            refreshMemberStrip();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same pattern as the microphone action, with the "screen" type and cache code 1.
     */
    protected void handleParticipantShareScreenAction(ParticipantItem item) {
        RoomParticipant participant = findParticipant(item.userId);
        if (participant == null || mParticipantStore == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "screen");
            jsonObject.put("senderId", mSelfUserId);
            jsonObject.put("receiveId", participant.getUserID());
            jsonObject.put("operation", item.screenShareGranted ? "OFF" : "ON");
            ImMessageHelper.sendCustomMessage(mRoomId, jsonObject.toString());
            meetingMemberCacheManager.updateMember(mMeetingId, item.userId, !item.screenShareGranted, 1);
            refreshMemberStrip();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the SDK's admin role to stand for chairman, then flips cache code 4 at once. The SDK
     * result arrives later through ParticipantActionHandler, which toasts and refreshes again.
     */
    protected void handleParticipantChairmanAction(ParticipantItem item) {
        RoomParticipant participant = findParticipant(item.userId);
        if (participant == null || mParticipantStore == null) {
            return;
        }
        if (item.chairmanGranted) {
            mParticipantStore.revokeAdmin(participant.getUserID(), new ParticipantActionHandler("已取消主持人"));
        } else {
            mParticipantStore.setAdmin(participant.getUserID(), new ParticipantActionHandler("已设为主持人"));
        }

        meetingMemberCacheManager.updateMember(mMeetingId, item.userId, !item.chairmanGranted, 4);
        refreshMemberStrip();
    }

    /**
     * Removes the member through the SDK. The strip refreshes when the handler reports success,
     * and the member-left event refreshes it again later.
     */
    protected void handleParticipantKickAction(ParticipantItem item) {
        RoomParticipant participant = findParticipant(item.userId);
        if (participant == null || mParticipantStore == null) {
            return;
        }
        mParticipantStore.kickUser(participant.getUserID(), new ParticipantActionHandler("已移出会议"));
    }

    /**
     * Toggles message sending for the member and flips cache code 5 at once. The empty success
     * message makes the handler skip its toast but still refresh.
     */
    protected void handleParticipantMuteAction(ParticipantItem item) {
        RoomParticipant participant = findParticipant(item.userId);
        if (participant == null || mParticipantStore == null) {
            return;
        }
        mParticipantStore.disableUserMessage(participant.getUserID(), !item.messageMuted, new ParticipantActionHandler(""));
        meetingMemberCacheManager.updateMember(mMeetingId, item.userId, !item.messageMuted, 5);
        refreshMemberStrip();
    }

    /**
     * Sends a "courseware" command that inverts the member's cached courseware grant, and flips
     * cache code 2 to match. An empty user id returns before any lookup.
     */
    protected void handleParticipantPermissionToggle(ParticipantItem item, @NonNull MeetingPermission permission, @NonNull String tag) {
        if (TextUtils.isEmpty(item.userId)) {
            return;
        }
        RoomParticipant participant = findParticipant(item.userId);
        if (participant == null || mParticipantStore == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "courseware");
            jsonObject.put("senderId", mSelfUserId);
            jsonObject.put("receiveId", participant.getUserID());
            jsonObject.put("operation", item.coursewareGranted ? "OFF" : "ON");
            ImMessageHelper.sendCustomMessage(mRoomId, jsonObject.toString());
            meetingMemberCacheManager.updateMember(mMeetingId, item.userId, !item.coursewareGranted, 2);
            refreshMemberStrip();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Linear scan over getParticipantList, which may itself start a fetch. Returns null when the
     * user is not in the current snapshot.
     */
    @Nullable
    protected RoomParticipant findParticipant(String userId) {
        for (RoomParticipant participant : getParticipantList()) {
            if (TextUtils.equals(participant.getUserID(), userId)) {
                return participant;
            }
        }
        return null;
    }

    /**
     * Shown only to users with the risk-popup permission, for a non-empty description not yet
     * suppressed. The description itself serves as the prompt id, so choosing "don't show again"
     * hides only that exact text for this meeting.
     */
    protected void maybeShowRiskPrompt(int eventLevel, String eventDesc) {
        if (!hasPermission(MeetingPermission.RISK_POPUP) || TextUtils.isEmpty(eventDesc) || shouldSkipRiskPrompt(eventDesc)) {
            return;
        }
        NewMeetingRiskDialog riskDialog = new NewMeetingRiskDialog(this, eventLevel, eventDesc, noMore -> {
            if (noMore) {
                SPUtil.save(buildRiskPromptKey(eventDesc), true);
            }
        });
        riskDialog.show();
    }

    /**
     * Every permission check here is made for the local user id against the shared permission
     * manager.
     */
    protected boolean hasPermission(@NonNull MeetingPermission permission) {
        return mPermissionManager.hasPermission(mSelfUserId, permission);
    }

    protected boolean canEndMeeting() {
        return hasPermission(MeetingPermission.END_MEETING);
    }

    /**
     * True if any one of the four media or courseware permissions is held.
     */
    protected boolean hasAnySelfParticipantPermission() {
        return hasPermission(MeetingPermission.MICROPHONE)
                || hasPermission(MeetingPermission.SCREEN_SHARE)
                || hasPermission(MeetingPermission.COURSEWARE)
                || hasPermission(MeetingPermission.CAMERA);
    }

    /**
     * Maps roles to badge text. The four organiser-side roles share one label, and null or any
     * unlisted role falls back to the attendee label.
     */
    protected String getRoleLabel(MeetingRole role) {
        if (role == null) {
            return "参会人";
        }
        switch (role) {
            case MEETING_HOST:
                return "会议主持";
            case CHAIRMAN:
                return "主席/主持";
            case SPEAKER:
                return "讲者嘉宾";
            case COMPLIANCE_DEPT:
            case PROJECT_MANAGER:
            case MEETING_ORGANIZER:
            case EXTERNAL_ORG:
                return "组织方";
            case ATTENDEE:
            default:
                return "参会人";
        }
    }

    /**
     * Each status getter reads the device store's state flow and treats a missing flow or value as
     * OFF.
     */
    protected DeviceStatus getCameraStatus() {
        return getStateValue(mDeviceStore.getDeviceState().getCameraStatus(), DeviceStatus.OFF);
    }

    protected DeviceStatus getMicrophoneStatus() {
        return getStateValue(mDeviceStore.getDeviceState().getMicrophoneStatus(), DeviceStatus.OFF);
    }

    protected DeviceStatus getScreenStatus() {
        return getStateValue(mDeviceStore.getDeviceState().getScreenStatus(), DeviceStatus.OFF);
    }

    /**
     * Reads a StateFlow's current value without collecting it, giving the default when the flow or
     * its value is null.
     */
    protected static <T> T getStateValue(StateFlow<T> stateFlow, T defaultValue) {
        if (stateFlow == null) {
            return defaultValue;
        }
        T value = stateFlow.getValue();
        return value != null ? value : defaultValue;
    }

    /**
     * The extra null check guards the case where a null default was boxed and the flow is empty.
     */
    protected static boolean getBooleanState(StateFlow<Boolean> stateFlow, boolean defaultValue) {
        Boolean value = getStateValue(stateFlow, defaultValue);
        return value != null ? value : defaultValue;
    }

    /**
     * Treats null and empty alike. For example, safeText(null, "x") and safeText("", "x") both
     * return "x".
     */
    protected static String safeText(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Returns the first argument that is neither null nor empty, or an empty string when there is
     * none.
     */
    protected String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Falls back to the room id when the meeting id is empty, so flags are still scoped per
     * session.
     */
    protected String buildRiskPromptKey(@NonNull String riskPromptId) {
        return KEY_RISK_PROMPT_PREFIX + firstNonEmpty(mMeetingId, mRoomId) + "_" + riskPromptId;
    }

    /**
     * Prefers the user name and falls back to the phone, then normalises the result the same way
     * loginAndEnterRoom normalises the SDK's logged-in id, so the two can be compared.
     */
    protected String resolveSeltaRioUserId(UserModel userModel) {
        if (userModel == null) {
            return "";
        }
        return SeltaRioLoginManager.normalizeUserId(firstNonEmpty(userModel.userName, userModel.phone));
    }

    /**
     * Builds one panel row. A MEETING_HOST sees permission actions on every row, while a speaker
     * or chairman sees them only on their own. Chairman, kick and mute actions are never shown on
     * the local user's row.
     */
    protected ParticipantItem buildParticipantPanelItem(RoomParticipant participant) {
        ParticipantItem item = new ParticipantItem();
        String userId = participant == null ? "" : participant.getUserID();
        item.userId = userId;
        item.avatarUrl = participant == null ? "" : safeText(participant.getAvatarURL(), "");
        item.roleName = resolveRoleName(participant);
        item.displayName = getDisplayName(participant);
        item.roleBackgroundRes = resolveRoleBackground(participant);
        item.self = TextUtils.equals(userId, mSelfUserId);
        MeetingMemberBean meetingMemberBean = meetingMemberCacheManager.getCachedMember(mMeetingId, userId);
        MeetingRole role = resolveMeetingRole(participant);
        if (meetingMemberBean != null && (role == MeetingRole.ATTENDEE || role == MeetingRole.CHAIRMAN || role == MeetingRole.SPEAKER)) {
            item.subtitle = meetingMemberBean.getHospital();
        }
        if (mCurrentRole == MeetingRole.MEETING_HOST) {
            item.showPermissionActions = true;
        } else {
            item.showPermissionActions = (mCurrentRole == MeetingRole.SPEAKER || mCurrentRole == MeetingRole.CHAIRMAN) && (item.self);
        }
        if (item.showPermissionActions) {
            item.showChairmanAction = !item.self;
            item.showKickAction = !item.self;
            item.showMuteAction = !item.self;
        }

        // Grant flags come only from the member cache. Without a cached entry all flags keep their
        // defaults.
        if (participant != null) {
            if (meetingMemberBean != null) {
                item.micGranted = meetingMemberBean.isMic;
                item.cameraGranted = meetingMemberBean.isCamera;
                item.screenShareGranted = meetingMemberBean.isShare;
                item.chairmanGranted = meetingMemberBean.isChairman;
                item.coursewareGranted = meetingMemberBean.isCourse;
                item.messageMuted = meetingMemberBean.isMute;
            }
        }
        return item;
    }

    /**
     * A row with no actions shows none. Otherwise, the local user's row depends on
     * showPermissionActions alone, and another member's row depends on canManageParticipantAction.
     */
    protected boolean shouldShowParticipantManageActions(ParticipantItem item, RoomParticipant participant) {
        boolean hasActions = item.showPermissionActions || item.showChairmanAction || item.showMuteAction || item.showKickAction;
        if (!hasActions) {
            return false;
        }
        //操作权限判定
        if (item.self) {
            return item.showPermissionActions;
        }
        return canManageParticipantAction(participant);
    }

    /**
     * Actions cannot target a missing participant, the local user, or the room owner.
     */
    protected boolean canManageParticipantAction(@Nullable RoomParticipant participant) {
        if (participant == null) {
            return false;
        }
        if (TextUtils.equals(participant.getUserID(), mSelfUserId)) {
            return false;
        }
        return participant.getRole() != ParticipantRole.OWNER;
    }

    /**
     * The local user's role is mCurrentRole. For others, the highest role in their cached role
     * list decides. If no cached code maps to a role, SDK owner maps to MEETING_HOST and admin to
     * CHAIRMAN; anyone else is an attendee.
     */
    protected MeetingRole resolveMeetingRole(RoomParticipant participant) {
        if (participant == null) {
            return MeetingRole.ATTENDEE;
        }
        if (TextUtils.equals(participant.getUserID(), mSelfUserId)) {
            return mCurrentRole;
        }
        MeetingRole role = MeetingRole.ATTENDEE;
        String roleCode = role.getCode();
        if (!meetingMemberCacheManager.getCachedRolelByUsername(mMeetingId, participant.getUserID()).isEmpty()) {
            roleCode = MeetingRole.getMaxRole(meetingMemberCacheManager.getCachedMember(mMeetingId, participant.getUserID()).getRoleList()).getCode();
        }
        MeetingRole meetingRole = MeetingRole.fromCode(roleCode);
        if (meetingRole != null) {
            return meetingRole;
        }
        if (participant.getRole() == ParticipantRole.OWNER) {
            return MeetingRole.MEETING_HOST;
        }
        if (participant.getRole() == ParticipantRole.ADMIN) {
            return MeetingRole.CHAIRMAN;
        }
        return role;
    }

    /**
     * Speakers, chairmen and attendees show their cached name, or nothing when uncached. The host
     * and organiser-side roles show fixed labels instead of a personal name.
     */
    protected String getDisplayName(RoomParticipant participant) {
        if (participant == null) {
            return "";
        }
        MeetingMemberBean meetingMemberBean = meetingMemberCacheManager.getCachedMember(mMeetingId, participant.getUserID());
        MeetingRole role = resolveMeetingRole(participant);
        if (role == MeetingRole.SPEAKER || role == MeetingRole.CHAIRMAN) {
            return meetingMemberBean != null ? meetingMemberBean.getName() : "";
        }
        if (role == MeetingRole.ATTENDEE) {
            return meetingMemberBean != null ? meetingMemberBean.getName() : "";
        }
        if (role == MeetingRole.MEETING_HOST) {
            return "主持人";
        }
        if (role == MeetingRole.MEETING_ORGANIZER || role == MeetingRole.COMPLIANCE_DEPT || role == MeetingRole.PROJECT_MANAGER
                || role == MeetingRole.EXTERNAL_ORG) {
            return "组织方";
        }
        return "";
    }

    /**
     * Three badge backgrounds: host and organiser, chairman and speaker, and everyone else.
     */
    protected int resolveRoleBackground(RoomParticipant participant) {
        MeetingRole role = resolveMeetingRole(participant);
        if (role == MeetingRole.MEETING_HOST || role == MeetingRole.MEETING_ORGANIZER) {
            return R.drawable.bg_new_meeting_role_host;
        }
        if (role == MeetingRole.CHAIRMAN || role == MeetingRole.SPEAKER) {
            return R.drawable.bg_new_meeting_role_speaker;
        }
        return R.drawable.bg_new_meeting_role_attendee;
    }

    protected String resolveRoleName(RoomParticipant participant) {
        MeetingRole role = resolveMeetingRole(participant);
        return getRoleLabel(role);
    }

    /**
     * Asks for the permission set chosen for this API level. A denial shows a forced exit dialog
     * on the UI thread.
     */
    private void initPermission() {
        PermissionUtil.applyPermissiomNew(BaseAtomicMeetingActivity.this,
                LIVE_PERMISSION,
                getResources().getString(R.string.permission_message_menu_zhibo),
                new PermissionUtil.OnPermissionCallback() {
                    @Override
                    public void onGranted(String[] permission) {
                        MaxLog.e("pew", "权限申请成功！！！");

                    }

                    @Override
                    public void onDenied(boolean isAlways, String[] permission) {
                        MaxLog.e("pew", "权限申请失败！！！");
                        BaseAtomicMeetingActivity.this.runOnUiThread(() -> showExitDialog(true, "请授予权限，否则无法使用"));
                    }
                });
    }

    /**
     * Loads the meeting's background image and, if the meeting lists any courseware, takes the
     * first one as the current material. It is marked source "1", with type "2" for video files
     * and "1" for others.
     */
    private void initMeetingDetail() {
        MeetingDetailHelper.getMeetingDetail(mMeetingId, new MeetingDetailHelper.MeetingDetailCallback() {
            @Override
            public void onSuccess(MeetingDetailBean _meetingDetail) {
                if (_meetingDetail != null) {
                    meetingDetailBean = _meetingDetail;
                    ImageLoader.getInstance().loadImage(BaseAtomicMeetingActivity.this, meetingDetailBean.getMobileBackgroundUrl(), view_meeting_default_bg, R.drawable.live_bg_empty);
                    if (!meetingDetailBean.getCoursewareList().isEmpty()) {
                        MeetingDetailBean.Courseware courseware = meetingDetailBean.getCoursewareList().get(0);
                        mMaterialBean = new MaterialBean();
                        mMaterialBean.setMaterialName(courseware.getFileName());
                        mMaterialBean.setMaterialUrl(courseware.getFileUrl());
                        mMaterialBean.setMaterialSource("1");
                        mMaterialBean.setMaterialType(FileTypeUtils.isVideo(courseware.getFileType()) ? "2" : "1");
                        updateCoursewarePanel();
                    }
                }
            }

            @Override
            public void onFailureCallBack(int code, String desc) {
                MaxLog.e("pew", "会议信息获取失败！！！");
            }
        });
    }


    /**
     * Automatic start-up applies only to the creating side, and only when the role grants the
     * device.
     */
    protected boolean shouldAutoEnableCamera() {
        return shouldCreateRoom() && hasPermission(MeetingPermission.CAMERA);
    }

    protected boolean shouldAutoEnableMicrophone() {
        return shouldCreateRoom() && hasPermission(MeetingPermission.MICROPHONE);
    }

    protected void showToast(String text) {
        ToastUtil.getInstance().normal(this, text);
    }

    /**
     * Heads the startup chain. It sets the role and its permissions, grants END_MEETING when the
     * role list names the organiser role, assigns the member cache and statistics managers,
     * preloads members, and then starts the meeting. A failure ends in a forced exit dialog.
     */
    private void initRole() {

        MeetingDetailHelper.getMeetingRole(mMeetingId, new MeetingDetailHelper.MeetingRoleCallback() {
            @Override
            public void onSuccess(MeetingRoleBean meetingRoleBean) {
                mCurrentRole = MeetingRole.getMaxRole(meetingRoleBean.roleList);
                mPermissionManager.initCurrentUserRole(mCurrentRole.getCode(), mMeetingId, mSelfUserId);

                //会议组织方有权限结束当前会议
                for (String role : meetingRoleBean.roleList) {
                    if (MeetingRole.fromDisplayName(role) == MeetingRole.MEETING_ORGANIZER) {
                        mPermissionManager.grantUserPermission(mSelfUserId, MeetingPermission.END_MEETING);
                    }
                }
                //预加载参会成员信息
                meetingMemberCacheManager = MeetingMemberCacheManager.getInstance();
                meetingMemberCacheManager.preloadMeetingMembers(mMeetingId);
                mHandler.postDelayed(() -> {
                    refreshMemberStrip();
                }, 500);
                meetingStatisticsManager = MeetingStatisticsManager.getInstance();
                resolveMeetingConfigAndStart();
            }

            @Override
            public void onFailureCallBack(int code, String desc) {
                showExitDialog(true, "获取当前角色失败");
            }
        });

    }

    /**
     * A joiner needs a room id from the intent. A creator may get a generated one. The room id is
     * settled before initStores binds the per-room participant store, and stores and widgets exist
     * before login leads to enterRoom and its callbacks.
     */
    protected void startAtomicMeeting() {
        if (!shouldCreateRoom() && TextUtils.isEmpty(mRoomId)) {
            showToast("会议Id 为空！！！");
            MaxLog.e("pew", "66666666666");
            finish();
            return;
        }
        if (shouldCreateRoom()) {
            mRoomId = ensureRoomId(mRoomId, mMeetingId, mLegacyLiveId);
        }
        mRoomName = firstNonEmpty(mRoomName, DEFAULT_ROOM_NAME);
        initStores();
        initRoomWidgets();
        loginAndEnterRoom();
        initMeetingDetail();
    }

    /**
     * Skips startup when initUser found no user model. initUser has already finished the activity
     * in that case.
     */
    private void resolveMeetingConfigAndStart() {
        if (mUserModel == null) {
            return;
        }
        startAtomicMeeting();
    }

    /**
     * Keeps a given room id. Otherwise it derives one from the meeting id, then the legacy live
     * id, then the current time in milliseconds; for example ("", "42", "7") gives "meeting_42".
     */
    protected String ensureRoomId(String roomId, String meetingId, String liveId) {
        if (!TextUtils.isEmpty(roomId)) {
            return roomId;
        }
        if (!TextUtils.isEmpty(meetingId)) {
            return "meeting_" + meetingId;
        }
        if (!TextUtils.isEmpty(liveId)) {
            return "meeting_" + liveId;
        }
        return String.valueOf(System.currentTimeMillis());
    }

    private void restoreMeetingRuntimeFromCache() {
        restoreSdkAppIdFromCache();
        restoreUserProfileFromCache();
    }

    /**
     * Applies a cached SDK app id only if it parses as a positive int and differs from the one the
     * room manager already has. Text that does not parse is ignored.
     */
    private void restoreSdkAppIdFromCache() {
        Object sdkAppIdValue = SPUtil.get(KEY_LIVE_SDK_APP_ID, "");
        if (!(sdkAppIdValue instanceof String)) {
            return;
        }
        String sdkAppIdText = ((String) sdkAppIdValue).trim();
        if (TextUtils.isEmpty(sdkAppIdText)) {
            return;
        }
        try {
            int sdkAppId = Integer.parseInt(sdkAppIdText);
            if (sdkAppId > 0 && RoomManager.getInstance().getSdkAppId() != sdkAppId) {
                RoomManager.getInstance().initSdkAppId(sdkAppId);
            }
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Logs ProfileManager in from the cached member JSON when it has both an id and a live
     * signature, unless the same id and signature are already logged in. Phone falls back to user
     * name, and the sex argument is read from the "status" field. Any parse error leaves the
     * profile unchanged.
     */
    private void restoreUserProfileFromCache() {
        Object memberObject = SPUtil.get(KEY_MEMBER_INFO, "");
        if (!(memberObject instanceof String) || TextUtils.isEmpty((String) memberObject)) {
            return;
        }
        try {
            JSONObject memberJson = new JSONObject((String) memberObject);
            String userId = memberJson.optString("id");
            String userSig = memberJson.optString("liveUserSig");
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                return;
            }
            String nickName = memberJson.optString("nickname");
            String userAvatar = memberJson.optString("portrait");
            String userName = memberJson.optString("username");
            String phone = memberJson.optString("phone");
            int sex = memberJson.optInt("status", 0);
            Object tokenValue = SPUtil.get(KEY_TOKEN, "");
            String token = tokenValue instanceof String ? (String) tokenValue : "";
            UserModel cachedUserModel = ProfileManager.getInstance().getUserModel();
            if (cachedUserModel != null && TextUtils.equals(cachedUserModel.userId, userId)
                    && TextUtils.equals(cachedUserModel.userSig, userSig)) {
                return;
            }
            ProfileManager.getInstance().login(token, userId, userName, userAvatar, firstNonEmpty(phone, userName), sex, userSig, nickName);
        } catch (Exception ignored) {
        }
    }

    /**
     * Completion handler for host actions on other members. It posts to the UI thread so it works
     * whichever thread the SDK calls back on. Success toasts the given message if it is non-empty
     * and refreshes the strip. Failure toasts the SDK description, or a default text when that is
     * empty.
     */
    protected class ParticipantActionHandler implements CompletionHandler {
        private final String mSuccessMessage;

        ParticipantActionHandler(String successMessage) {
            mSuccessMessage = successMessage;
        }

        @Override
        public void onSuccess() {
            runOnUiThread(() -> {
                if (!TextUtils.isEmpty(mSuccessMessage)) {
                    showToast(mSuccessMessage);
                }
                refreshMemberStrip();
            });
        }

        @Override
        public void onFailure(int code, String desc) {
            MaxLog.e("pew", "code-->" + code + " --> " + desc);
            runOnUiThread(() -> showToast(firstNonEmpty(desc, "指令已发送，不要重复操作！")));
        }
    }
}
