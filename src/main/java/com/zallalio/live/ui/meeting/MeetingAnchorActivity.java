package com.zallalio.live.ui.meeting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.permissionx.guolindev.PermissionX;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.FileUtil;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.live.R;
import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.impl.base.TRTCLogger;
import com.zallalio.live.ui.anchor.BookingListActivity;
import com.zallalio.live.ui.bean.AcademicActivityInfo;
import com.zallalio.live.ui.bean.AppointmentInfo;
import com.zallalio.live.ui.bean.CoursewareBean;
import com.zallalio.live.ui.bean.LiveTypeBean;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.bean.MaterialBean;
import com.zallalio.live.ui.bean.UploadImageBean;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.file.FileData;
import com.zallalio.live.ui.common.file.UploadFileManager;
import com.zallalio.live.ui.common.file.UploadRequestCallBack;
import com.zallalio.live.ui.common.utils.ImUtils;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.meeting.event.StartMeetingEvent;
import com.zallalio.live.ui.widget.LiveCoursewareUtil;
import com.zallalio.live.ui.widget.LiveMoreBottomDialog;
import com.zallalio.live.ui.widget.LiveNoticeView;
import com.zallalio.live.ui.widget.LiveShareBottomDialog;
import com.zallalio.live.ui.widget.LiveTypeBottomDialog;
import com.zallalio.live.ui.widget.MeetingMemberManagerBottomDialog;
import com.zallalio.live.ui.widget.video.TCVideoView;
import com.zallalio.live.util.ScreenshotUtil;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.zallalio.share.ShareData;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 摄像头直播类
 */
public class MeetingAnchorActivity extends MeetingAnchorBaseActivity {
    private static final String TAG = "==>TCCameraAnchor";
    private static final int REQUEST_MEDIA_PROJECTION = 18;

    private BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder> mAvatarListAdapter;
    private LiveMoreBottomDialog mLiveMoreBottomDialog;
    private LiveShareBottomDialog mLiveShareBottomDialog;
    private ScreenshotUtil mScreenshotUtil;
    private TRTCCloud mTRTCCloud;
    private LiveTypeBottomDialog mLiveTypeBottomDialog;
    private MeetingMemberManagerBottomDialog mMemberManagerBottomDialog;
    private LiveNoticeView mLiveNoticeView;
    private View viewNotice;
    private XRecyclerView mUserAvatarList;
    private ViewGroup mLinkMicRootView;
    private HashMap<String, TCVideoView> linkMicListMap;
    private TXCloudVideoView mTXCloudVideoView;
    private TextView showVideoTv;
    private int firstVideoX;
    private int firstVideoY;
    /**
     * Replaced in initLinkMicAdapter by a quarter of the screen width.
     */
    private int linkMicWidth = 100;
    /**
     * Link-mic requests are refused once this many tiles are shown.
     */
    private int maxLinkMicCount = 10;
    private boolean isShowLinkMicView = true;
    private boolean cameraBefore = true; // 默认前置
    private boolean isMirror = true; // 默认开启镜像
    private boolean mShowLog;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private List<String> selectTagNameList;
    private List<String> selectTagIdList;
    private UserModel userModel;
    private List<LiveTypeBean> typeList;
    private String[] LIVE_PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    private String liveStatus = "0";
    private CommonDialog recoveryLiveDialog;
    private boolean isAllowRecoveryLive = true; // 是否允许恢复直播
    private int uploadFileSate = -1;//-1：未选择；1:上传中；2：上传完成
    private List<TRTCLiveRoomDef.TRTCLiveUserInfo> mMemberManagers;
    private Boolean isNeedScreenshot = false;//是否需要截屏
    /**
     * In seconds. It is overwritten by the server values once loaded or created.
     */
    private Integer screenshotTime = 120; // 默认2分钟
    private String liveId;
    private boolean isScreenSharing = false;
    private String mCurrentHostId = "";
    /**
     * Countdown value, reset to 3 by each countDown call.
     */
    private int time = 3;

    /**
     * Registers for RxBus events before anything else, so onDestroy's unregister always has a
     * match. Returns early when there is no logged-in user. A non-empty "id" extra selects the
     * detail flow, and otherwise the new-meeting info is loaded.
     */
    public void initData() {
        RxBus.getDefault().register(this);

        userModel = ProfileManager.getInstance().getUserModel();
        if (userModel == null) {
            return;
        }

        mSelfUserId = userModel.userId;
        mSelfName = userModel.userName;
        mSelfAvatar = userModel.userAvatar;

        mCurrentHostId = mSelfUserId;
        mIsEnterRoom = false;

        // Falls back to the user id when the user has no display name.
        if (TextUtils.isEmpty(mSelfName)) {
            mSelfName = mSelfUserId;
        }

        mAnchorName.setText(mSelfName);
        ImageLoader.getInstance().loadImage(this, mSelfAvatar, mHeadIcon, R.drawable.ic_default_portrait);

        mLiveRoom = TRTCLiveRoom.sharedInstance(this);

        loginIm();

        selectTagNameList = new ArrayList<>();
        selectTagIdList = new ArrayList<>();

        id = getIntent().getStringExtra("id");
        recordId = getIntent().getStringExtra("recordId");
        loadData();
    }

    private void loadData() {
        if (TextUtils.isEmpty(id)) {
            loadLiveInfo();
        } else {
            loadLiveDetail(id);
        }
    }

    /**
     * Loads a meeting by id. An appointment meeting (type "1") shows the notice view and stops
     * here. A meeting with status "2" has ended and shows the exit dialog. Any other meeting
     * offers to resume. Null data and failures do nothing.
     */
    private void loadLiveDetail(String id) {
        RoomManager.getInstance().liveDetail(id, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data == null) {
                    return;
                }
                mLoadLiveInfoBean = (LoadLiveInfoBean) data;
                // 预约的会议：展示预约信息
                if (!TextUtils.isEmpty(mLoadLiveInfoBean.getAppointmentType()) && mLoadLiveInfoBean.getAppointmentType().equals("1")) {
                    isOpenCamera = mLoadLiveInfoBean.getCameraStatus().equals("0");
                    mLiveNoticeView.initData(id, mLoadLiveInfoBean.getAppointmentInfo());
                    return;
                }
                liveStatus = mLoadLiveInfoBean.getLiveStatus();
                if (!TextUtils.isEmpty(liveStatus) && liveStatus.equals("2")) {
                    showExitInfoDialog("会议已结束", true);
                    return;
                }
                recoveryLive();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Fills in the form from the linked activity. Each filled field is locked, and fields missing
     * from info stay editable.
     */
    private void updateActivityInfo(AcademicActivityInfo info) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getTypeId()) && !TextUtils.isEmpty(info.getType())) {
            liveTypeId = info.getTypeId();
            liveType = info.getType();
            tvType.setText(liveType);
            setViewNotAvailable(tvType);
        }
        if (!TextUtils.isEmpty(info.getTitle())) {
            mRoomName = info.getTitle();
            edtTitle.setText(mRoomName);
            setViewNotAvailable(edtTitle);
        }
        if (!TextUtils.isEmpty(info.getLibraryId()) && !TextUtils.isEmpty(info.getLibraryTitle())) {
            materialBean = new MaterialBean();
            materialBean.setMaterialSource("1");
            // A library item is identified by its id, stored in the URL field, with source "1".
            materialBean.setMaterialUrl(info.getLibraryId());
            tvCourseware.setText(info.getLibraryTitle());
            setViewNotAvailable(tvCourseware);
        }
        if (info.getCoverImgList() != null && info.getCoverImgList().size() > 0) {
            mCoverPicUrl = info.getCoverImgList().get(0);
            if (!TextUtils.isEmpty(mCoverPicUrl)) {
                ImageLoader.getInstance().loadImageRound(this, mCoverPicUrl, ivCover, TCUtils.dp2pxConvertInt(this, 6), R.drawable.ic_default_image);
            }
        }
    }

    /**
     * Disables the view and removes its compound drawables, which hides the picker arrow.
     */
    private void setViewNotAvailable(TextView textView) {
        textView.setEnabled(false);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * The courseware util is created once, with the material set at that moment.
     */
    private void openCourseware() {
        if (materialBean == null || TextUtils.isEmpty(materialBean.getMaterialUrl())) return;
        if (mLiveCoursewareUtil == null) {
            mLiveCoursewareUtil = new LiveCoursewareUtil(this, materialBean, videoLayout);
        }
        mLiveCoursewareUtil.openCourseware();
    }

    /**
     * Shows the courseware button only when the meeting has material with a URL, and then opens it
     * right away.
     */
    private void setCoursewareBtn() {
        materialBean = mLoadLiveInfoBean.getMaterial();
        boolean hasCourseware = materialBean != null && !TextUtils.isEmpty(materialBean.getMaterialUrl());
        coursewareBtn.setVisibility(hasCourseware ? View.VISIBLE : View.GONE);
        coursewareTv.setVisibility(hasCourseware ? View.VISIBLE : View.GONE);
        if (hasCourseware) {
            openCourseware();
        }
    }

    private void loadLiveInfo() {
        RoomManager.getInstance().loadLiveInfo("1", recordId, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadLiveInfoBean = (LoadLiveInfoBean) data;
                if (mLoadLiveInfoBean == null) {
                    return;
                }
                updateLoadLiveInfoView();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.getInstance().normal(MeetingAnchorActivity.this, msg);
            }
        });
    }

    /**
     * Applies the info loaded for a new meeting. The cover is always set. Recovery and activity
     * prefill happen only when the certificate status is empty or "2", and any other status shows
     * the certificate dialog instead.
     */
    private void updateLoadLiveInfoView() {
        if (mLoadLiveInfoBean == null) {
            return;
        }
        //设置默认封面
        setImageCover(mLoadLiveInfoBean.getCoverImgList(), "");
        typeList = mLoadLiveInfoBean.getTypeList();
        String certificateStatus = mLoadLiveInfoBean.getMemberCertificateStatus();
        if (TextUtils.isEmpty(certificateStatus) || certificateStatus.equals("2")) {
            if (isAllowRecoveryLive) {
                liveFlag = mLoadLiveInfoBean.getLiveFlag();//1:恢复直播
                // liveFlag "1" means an earlier meeting can be resumed. liveId is taken here so
                // that later screenshots are submitted against that meeting.
                if (liveFlag.equals("1")) {
                    liveId = mLoadLiveInfoBean.getId();
                    recoveryLive();
                }
            }
            isNeedScreenshot = mLoadLiveInfoBean.getNeedScreenshot();
            screenshotTime = mLoadLiveInfoBean.getScreenshotTime();
            AcademicActivityInfo activityInfo = mLoadLiveInfoBean.getActivityInfo();
            updateActivityInfo(activityInfo);
        } else {
            showCertificateDialog(certificateStatus);
        }
    }

    /**
     * Picks a random cover from the list. An empty or null list keeps the current cover.
     */
    private void setImageCover(List<String> coverImgList, String coverImgTag) {
        if (coverImgList != null && coverImgList.size() > 0) {
            mCoverPicUrl = coverImgList.get(new Random().nextInt(coverImgList.size()));
            ImageLoader.getInstance().loadImageRound(this, mCoverPicUrl, ivCover, TCUtils.dp2pxConvertInt(this, 6), R.drawable.ic_default_image);
        }
    }

    private void setLiveIdView(LoadLiveInfoBean loadLiveInfoBean) {
        String liveId = "";
        if (loadLiveInfoBean != null) {
            liveId = loadLiveInfoBean.getRoomIdStr();
        }
        if (!TextUtils.isEmpty(liveId)) {
            tvLiveId.setText("会议号: " + liveId);
            tvLiveId.setVisibility(View.GONE);
        } else {
            tvLiveId.setVisibility(View.GONE);
        }
    }

    private void loginIm() {
        ImUtils.getInstance().loginIM(this, new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Status "1" shows a review-pending notice. Any other status shows the certification prompt,
     * but only "0" opens the authentication page and adds a cancel button. Every button ends in
     * finishRoom, and the dialog cannot be cancelled.
     */
    private void showCertificateDialog(String certificateStatus) {
        CommonDialog commonDialog = new CommonDialog(this);
        String title = certificateStatus.equals("1") ? "提示" : "认证";
        String message = certificateStatus.equals("1") ? "正在审核中，请耐心等待" : "根据相关法律的规定，必须完成认证后才能开播。";
        String positiveButton = certificateStatus.equals("1") ? "知道了" : "立即认证";
        commonDialog.setCancelable(false);
        commonDialog.setTitle(title);
        commonDialog.setMessage(message);
        commonDialog.setPositiveButton(positiveButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                if (certificateStatus.equals("0")) {
                    RouterManager.getInstance().navigation(MeetingAnchorActivity.this, "medidoctor://identityAuthentication");
                }
                finishRoom();
            }
        });
        if (certificateStatus.equals("0")) {
            commonDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                    finishRoom();
                }
            });
        }
        commonDialog.show();
    }

    /**
     * The resume dialog is built once and reused, and it is shown only when not already showing,
     * so repeated calls do not stack it. Confirming sets liveFlag "1", restores the camera state
     * from the server ("0" means on) and runs the countdown, which re-enters the room. Cancelling
     * exits the room.
     */
    private void recoveryLive() {
        if (recoveryLiveDialog == null) {
            recoveryLiveDialog = new CommonDialog(this);
            recoveryLiveDialog.setTitle("提示");
            recoveryLiveDialog.setMessage("你之前有一场会议，是否恢复");
            recoveryLiveDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recoveryLiveDialog.dismiss();
                    liveFlag = "1";
                    isOpenCamera = mLoadLiveInfoBean.getCameraStatus().equals("0");
                    setOpenCamera(isOpenCamera);
                    countDown();
                }
            });
            recoveryLiveDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitRoom();
                }
            });

        }
        if (!recoveryLiveDialog.isShowing()) {
            recoveryLiveDialog.show();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The video view must be found before initData and requestPermission, because the preview
        // started after the permission grant draws into it.
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        initData();
        requestPermission();
        viewNotice = findViewById(R.id.view_notice);
        mLiveNoticeView = new LiveNoticeView(this, viewNotice, new LiveNoticeView.OnClickListener() {
            @Override
            public void onClick(AppointmentInfo appointmentInfo) {
                // Only button status "3" starts the meeting from the notice view.
                if (appointmentInfo.getButtonStatus().equals("3")) {
                    mLiveNoticeView.setGone(true);
                    startNoticeLive();
                }
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        mUserAvatarList = (XRecyclerView) findViewById(R.id.anchor_rv_avatar);
        showVideoTv = findViewById(R.id.show_video_tv);
        showVideoTv.setOnClickListener(this);
        initLinkMicAdapter();
        initAvatarListAdapter();
        findViewById(R.id.stv_prev_live).setOnClickListener(this);
        // The screen's buttons and the pre-meeting settings all answer in onClick.
        int[] clickable = {R.id.tv_live_type, R.id.iv_cover, R.id.tv_update_image, R.id.iv_more,
                R.id.tv_live_select_courseware, R.id.tv_live_select_tag, R.id.iv_switch_password, R.id.iv_open_camera,
                R.id.btn_courseware, R.id.btn_start_room, R.id.tv_switch_cam_before_live, R.id.btn_close,
                R.id.btn_close_before_live};
        for (int viewId : clickable) {
            findViewById(viewId).setOnClickListener(this);
        }
    }

    /**
     * All four permissions are needed. If any is refused, the activity finishes without a preview.
     */
    public void requestPermission() {
        PermissionX.init(this)
                .permissions(LIVE_PERMISSION)
                .request((all, granted, deniedForever) -> {
                    if (all) {
                        startPreview();
                    } else {
                        finish();
                    }
                });
    }

    protected void startPreview() {
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        mLiveRoom.startCameraPreview(cameraBefore, mTXCloudVideoView, null);
        mLiveRoom.setMirror(isMirror);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.tv_switch_cam_before_live) { // 摄像头切换
            switchCamera();
        } else if (viewId == R.id.stv_prev_live) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("recordId", recordId);
            ActivityStartUtil.gotoActivity(this, BookingListActivity.class, bundle);
        } else if (viewId == R.id.tv_live_type) {
            showLiveTypeDialog();
        } else if (viewId == R.id.iv_cover || viewId == R.id.tv_update_image) {
            updateLiveCover();
        } else if (viewId == R.id.iv_more) {
            showMoreDialog();
        } else if (viewId == R.id.tv_live_count) {  // 观众列表
            getAudienceList(false, true);
        } else if (viewId == R.id.show_video_tv) {
            isShowLinkMicView = !isShowLinkMicView;
            showLinkMicView();
        } else if (viewId == R.id.tv_live_select_courseware) {
            StringBuilder router = new StringBuilder("medidoctor://databaseSelectNew");
            router.append("?");
            router.append("maxCount").append("=").append("1");
            router.append("&");
            router.append("selectType").append("=").append("1");
            RouterManager.getInstance().navigationForResult(this, router.toString(), 3000);
        } else if (viewId == R.id.tv_live_select_tag) {
            String selectTagNameList = showTagStr();
            String selectTagIdList = getTagIds();
            StringBuilder router = new StringBuilder("medidoctor://diseaseTag");
            router.append("?");
            router.append("selectTagNameList").append("=").append(selectTagNameList);
            router.append("&");
            router.append("selectTagIdList").append("=").append(selectTagIdList);
            MaxLog.i("tag router: " + router);
            RouterManager.getInstance().navigationForResult(this, router.toString(), 3001);
        } else if (viewId == R.id.iv_switch_password) {
            isSetPassword = !isSetPassword;
            setPasswordView(isSetPassword);
        } else if (viewId == R.id.iv_open_camera) {
            isOpenCamera = !isOpenCamera;
            setOpenCamera(isOpenCamera);
        } else if (viewId == R.id.btn_courseware) {
            openCourseware();
        } else if (viewId == R.id.btn_start_room) {
            startMeeting();
        } else {
            super.onClick(view);
        }
    }

    /**
     * Validates the form in this order: type, title, pending file upload, tags, password. It stops
     * at the first failure with a toast. On success it hides the keyboard and starts the
     * countdown, which creates the room.
     */
    private void startMeeting() {
        if (mIsCreatingRoom) {
            return;
        }
        mRoomName = edtTitle.getText().toString().trim();
        password = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(liveType)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请选择会议类型");
            return;
        }
        if (TextUtils.isEmpty(mRoomName)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请输入会议标题");
            return;
        }
        // A courseware from source "2" is a local file, and it must finish uploading
        // (uploadFileSate == 2) first. A source "1" library item needs no upload.
        if (materialBean != null && materialBean.getMaterialSource().equals("2")) {
            if (uploadFileSate != 2) {
                ToastUtil.getInstance().normal(this, "文件上传中，请稍后");
                return;
            }
        }
        // The tag check reads tvTag, which only showTagStr fills in.
        if (TextUtils.isEmpty(tvTag.getText().toString().trim())) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请选择标签");
            return;
        }
        // With a password enabled, only the length is checked here: 4 to 6 characters. Three or
        // seven characters are rejected, and so is an empty value.
        boolean isPasswordError = isSetPassword && (TextUtils.isEmpty(password) || (password.length() < 4 || password.length() > 6));
        if (isPasswordError) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请输入4～6位数字密码");
            return;
        }
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtTitle.getWindowToken(), 0); //强制隐藏键盘
        countDown();
    }

    /**
     * Starts a meeting from an appointment notice. liveFlag "5" makes the countdown create the
     * room.
     */
    private void startNoticeLive() {
        setOpenCamera(isOpenCamera);
        liveFlag = "5";
        countDown();
    }

    /**
     * Keeps the icon, the camera preview and the switch-camera button in step with the camera
     * state.
     */
    public void setOpenCamera(boolean isOpenCamera) {
        ivOpenCamera.setImageResource(isOpenCamera ? R.drawable.ic_switch_p : R.drawable.ic_switch_n);
        if (isOpenCamera) {
            mLiveRoom.startCameraPreview(cameraBefore, mTXCloudVideoView, null);
        } else {
            mLiveRoom.stopCameraPreview();
        }
        tvSwitchCamera.setVisibility(isOpenCamera ? View.VISIBLE : View.GONE);
    }

    private void updateLiveCover() {
        PictureSelector.create(this)
                .isSingleModel(true)//是否单选模式
                .enableCrop(true)//是否裁剪，true：开启；false：关闭；默认关闭
                .withAspectRatio(16, 9)//裁剪的比例
                .forResult(new PictureResultCallBack() {
                    @Override
                    public void onResult(List<String> paths) {
                        if (paths != null && paths.size() > 0) {
                            uploadImage(paths.get(0));
                        }
                    }
                });
    }

    private void uploadImage(String path) {
        RoomManager.getInstance().updatePortrait(path, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    UploadImageBean uploadImageBean = (UploadImageBean) data;
                    mCoverPicUrl = uploadImageBean.getUrl();
                    ImageLoader.getInstance().loadImageRound(MeetingAnchorActivity.this, mCoverPicUrl, ivCover, TCUtils.dp2pxConvertInt(MeetingAnchorActivity.this, 6), R.drawable.ic_default_image);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void showLog() {
        mShowLog = !mShowLog;
        mLiveRoom.showVideoDebugLog(mShowLog);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.showLog(mShowLog);
        }
    }

    /**
     * Runs a three-step countdown on a java.util.Timer, with each tick posted to the UI thread.
     * The value 3 shows at once. At 1 s the counter shows 2. At 2 s time drops to 1, and that is
     * the only tick that creates the room (liveFlag "0" or "5") or re-enters it (liveFlag "1"). At
     * 3 s the counter is hidden and the timer cancelled. Any other liveFlag just runs the
     * countdown. time is reset to 3 on every call.
     */
    public void countDown() {
        time = 3;
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MaxLog.i("countDown time: " + time);
                        time--;
                        if (time <= 0) {
                            tvCountDown.setVisibility(View.GONE);
                            timer.cancel();
                            return;
                        }
                        // Fires once per countdown, on the tick where time has just become 1,
                        // about 2 s after countDown started.
                        if (time == 1) {//准备完成
                            if (liveFlag.equals("0") || liveFlag.equals("5")) {
                                createRoom();
                            } else if (liveFlag.equals("1")) {
                                enterRoom();
                            }
                        }
                        tvCountDown.setText(String.valueOf(time));
                    }
                });
            }
        };
        MaxLog.i("countDown time: " + time);
        // First run after 1000 ms, then every 1000 ms, so the three ticks land at 1 s, 2 s and 3
        // s.
        timer.schedule(task, 1000, 1000);
        tvCountDown.setVisibility(View.VISIBLE);
        tvCountDown.setText(String.valueOf(time));
        showLiveSuccess(true);
    }

    /**
     * Creates the meeting on the server. With no id, the whole form is sent: cover, title, type
     * id, tags, optional courseware, camera and password state, and an optional recordId. With an
     * id, from the appointment or notice flow, only the id is sent. mIsCreatingRoom stays true
     * after success and goes back to false only in onFailed, so startMeeting ignores later taps.
     */
    public void createRoom() {
        mIsCreatingRoom = true;
        mRoomName = edtTitle.getText().toString().trim();

        LoadLiveInfoBean loadLiveInfoBean = new LoadLiveInfoBean();
        if (TextUtils.isEmpty(id)) {
            loadLiveInfoBean.setCoverImgUrl(mCoverPicUrl);
            loadLiveInfoBean.setTitle(mRoomName);
            loadLiveInfoBean.setType(liveTypeId);
            // Screen size goes out as decimal strings taken from com.blankj.utilcode.util.ScreenUtils.getScreenWidth() and com.blankj.utilcode.util.ScreenUtils.getScreenHeight().
            loadLiveInfoBean.setScreenWidth(String.valueOf(com.blankj.utilcode.util.ScreenUtils.getScreenWidth()));
            loadLiveInfoBean.setScreenHeight(String.valueOf(com.blankj.utilcode.util.ScreenUtils.getScreenHeight()));
            loadLiveInfoBean.setTags(selectTagIdList);
            // The courseware is attached only while tvCourseware shows a name as well as
            // materialBean being set.
            if (materialBean != null && !TextUtils.isEmpty(tvCourseware.getText())) {//选择了课件
                loadLiveInfoBean.setMaterial(materialBean);
            }
            // Camera status "0" means on and "1" means off. Encryption status "0" means password
            // and "1" means none. The password text is sent even when no password is set.
            loadLiveInfoBean.setCameraStatus(isOpenCamera ? "0" : "1");//0：开启；1：关闭
            loadLiveInfoBean.setEncryptionStatus(isSetPassword ? "0" : "1");//加密状态：0：密码；1：不加密
            loadLiveInfoBean.setEncryptionPassword(edtPassword.getText().toString().trim());
            if (!TextUtils.isEmpty(recordId)) {
                loadLiveInfoBean.setRecordId(recordId);
            }
        } else {
            loadLiveInfoBean.setId(id);
        }
        RoomManager.getInstance().createRoom(loadLiveInfoBean, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    mLoadLiveInfoBean = (LoadLiveInfoBean) data;
                    // roomId must be a decimal integer string, because Integer.valueOf parses it.
                    // The room is entered only when it is non-empty. The screenshot settings are
                    // refreshed even when it is empty.
                    if (!TextUtils.isEmpty(mLoadLiveInfoBean.getRoomId())) {
                        mRoomId = Integer.valueOf(mLoadLiveInfoBean.getRoomId());
                        liveId = mLoadLiveInfoBean.getId();
                        enterRoom();
                    }
                    isNeedScreenshot = mLoadLiveInfoBean.getNeedScreenshot();
                    screenshotTime = mLoadLiveInfoBean.getScreenshotTime();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                mIsCreatingRoom = false;
                showLiveSuccess(false);
                MaxLog.i("创建房间失败[" + code + "]:" + msg);
            }
        });
    }

    /**
     * The dialog is built once, and its camera, mic and screen-share controls are refreshed on
     * every show.
     */
    private void showMoreDialog() {
        if (mLiveMoreBottomDialog == null) {
            mLiveMoreBottomDialog = new LiveMoreBottomDialog(this, 1, AppUtil.getDeviceHeight(this) / 3, new LiveMoreBottomDialog.OnClickListener() {
                @Override
                public void onClick(int type) {
                    switch (type) {
                        case 1://镜头翻转
                            switchCamera();
                            break;

                        case 2://镜像切换
                            if (mLiveRoom != null) {
                                isMirror = !isMirror;
                                mLiveRoom.setMirror(isMirror);
                            }
                            break;

                        case 3://查看成员
                            mLiveMoreBottomDialog.dismiss();
                            getAudienceList(false, true);
                            break;

                        case 4://分享
                            mLiveMoreBottomDialog.dismiss();
                            showShareDialog();
                            break;
                        case 5://屏幕分享
                            mLiveMoreBottomDialog.dismiss();
                            toggleScreenCapture();
                            break;
                        case 6:
                            mLiveMoreBottomDialog.dismiss();
                            toggleCamera();
                            break;
                        case 7:
                            mLiveMoreBottomDialog.dismiss();
                            toggleMic();
                            break;
                    }
                }
            });
        }
        mLiveMoreBottomDialog.showShareCamera(true);
        mLiveMoreBottomDialog.updateScreenCloneState(isOpenCamera);//摄像头
        mLiveMoreBottomDialog.updateMicState(isOpenMic);//麦克
        mLiveMoreBottomDialog.setCloneCameraEnabled(!isScreenSharing);
        mLiveMoreBottomDialog.show();
    }

    private void toggleCamera() {
        if (mLiveRoom == null || mTXCloudVideoView == null) {
            return;
        }
        isOpenCamera = !isOpenCamera;
        setOpenCamera(isOpenCamera);
    }

    /**
     * isOpenMic true means unmuted, so the local audio is muted with the inverse value.
     */
    private void toggleMic() {
        if (mLiveRoom == null) {
            return;
        }
        isOpenMic = !isOpenMic;
        mLiveRoom.muteLocalAudio(!isOpenMic);
    }

    private void showShareDialog() {
        if (mLoadLiveInfoBean == null) {
            return;
        }
        ShareData shareData = new ShareData();
        shareData.setUrl(mLoadLiveInfoBean.getLink());
        shareData.setImageUrl(mLoadLiveInfoBean.getShareIcon());
        shareData.setTitle(mLoadLiveInfoBean.getShareTitle());
        shareData.setText(mLoadLiveInfoBean.getShareContent());
        shareData.setImagePath(mLoadLiveInfoBean.getRouter());
        if (mLiveShareBottomDialog == null) {
            mLiveShareBottomDialog = new LiveShareBottomDialog(this, AppUtil.getDeviceHeight(this) / 3, shareData);
        }
        mLiveShareBottomDialog.show();
    }

    /**
     * Asks the host to accept a link-mic request. The limit check and the dialog both run on
     * mMainHandler. Once maxLinkMicCount tiles are shown (10 by default), the request is refused
     * at once and no dialog appears.
     */
    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, final int timeout) {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("提示");
        commonDialog.setMessage(userInfo.userName + "向您发起连麦请求");
        commonDialog.setPositiveButton("连接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                mLiveRoom.responseJoinAnchor(userInfo.userId, true, "");
            }
        });
        commonDialog.setNegativeButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveRoom.responseJoinAnchor(userInfo.userId, false, "主播拒绝了您的连麦请求");
                commonDialog.dismiss();
            }
        });
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (linkMicListMap != null && linkMicListMap.size() >= maxLinkMicCount) {
                    mLiveRoom.responseJoinAnchor(userInfo.userId, false, "主播端连麦人数超过最大限制");
                    return;
                }
                commonDialog.show();
                // After timeout ms the dialog is only dismissed, and no answer is sent from here.
                // onDestroy clears this pending runnable through removeCallbacksAndMessages.
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commonDialog.dismiss();
                    }
                }, timeout);
            }
        });
    }

    /**
     * Called once the room exists. Publishing starts under the host's own id. Only on code 0 does
     * it restore likes for a resumed meeting, record the live, refresh members, show the
     * courseware and schedule the screenshot.
     */
    @Override
    protected void onCreateRoomSuccess() {
        if (mLoadLiveInfoBean == null) {
            return;
        }
        showLiveSuccess(true);
        setLiveIdView(mLoadLiveInfoBean);
        mLiveInfoViewUtil.setLiveInfo(1, mLoadLiveInfoBean);

        mLiveRoom.startPublish(mSelfUserId, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    Log.d(TAG, "开播成功");
                    if (liveFlag.equals("1")) {//恢复直播点赞数
                        if (mLoadLiveInfoBean != null) {
                            // Resuming restores the like total from the server string, which must
                            // be a decimal integer.
                            likeTotalCount = Integer.valueOf(mLoadLiveInfoBean.getLikeCount());
                            likeCountTv.setText(mLoadLiveInfoBean.getLikeCount());
                        }
                    }
                    if (mLoadLiveInfoBean != null) {
                        RoomManager.getInstance().liveRecord(mLoadLiveInfoBean.getId());
                    }
                    getAudienceList(false, false);
                    setCoursewareBtn();
                    // screenshotTime is in seconds. The default 120 becomes 120000 ms, which is
                    // two minutes after publishing.
                    if (isNeedScreenshot) {
                        HandlerUtil.runOnUiThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                screenshot();
                            }
                        }, screenshotTime * 1000);
                    }
                } else {
                    showLiveSuccess(false);
                    Log.e(TAG, "开播失败" + msg);
                }
            }
        });
        getAudienceList(false, false);
    }

    /**
     * The util is created on the first call with the file name taken from mRoomName at that
     * moment. Later calls reuse it.
     */
    private void screenshot() {
        if (mScreenshotUtil == null) {
            mScreenshotUtil = new ScreenshotUtil(this, FileManager.getInstance().getImageFolderPath(), mRoomName + ".png");
        }
        mScreenshotUtil.startCapture();
    }

    private void showMemberManagerDialog() {
        mMemberManagers = mAvatarListAdapter.getData();
        if (mMemberManagerBottomDialog == null) {
            mMemberManagerBottomDialog = new MeetingMemberManagerBottomDialog(this, true, AppUtil.getDeviceHeight(this) / 2, mMemberManagers, new MeetingMemberManagerBottomDialog.OnSelectListener() {
                @Override
                public void select(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
                    mLiveRoom.sendRoomCustomMsg(user.userId, user.isStop ? 700 : 701, "10000", null);// 禁言 / 解除禁言
                    RoomManager.getInstance().forbidMsg(String.valueOf(mRoomId), user.userId, user.isStop);
                }

                @Override
                public void selectKickOut(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
                    if (user == null || TextUtils.isEmpty(user.userId)) {
                        return;
                    }
                    if (mSelfUserId.equals(user.userId)) {
                        Toast.makeText(MeetingAnchorActivity.this, "不能踢出自己", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Kicks a member with custom message 705. The local list, the dialog, the
                    // avatar row, the count and any link-mic tile are updated only after the send
                    // reports code 0. A fresh list is then fetched to resync.
                    mLiveRoom.sendRoomCustomMsg(user.userId, 705, user.userId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                if (mMemberManagers != null) {
                                    // Removes only the first entry with a matching userId, then
                                    // stops.
                                    for (int i = 0; i < mMemberManagers.size(); i++) {
                                        TRTCLiveRoomDef.TRTCLiveUserInfo userInfo = mMemberManagers.get(i);
                                        if (userInfo != null && user.userId.equals(userInfo.userId)) {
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
                                mCurrentMemberCount = mMemberManagers != null ? mMemberManagers.size() : 0;
                                mliveCount.setText(String.format(Locale.CHINA, "%d", mCurrentMemberCount));
                                removeLinkMicView(user.userId);
                                getAudienceList(true, false);//踢人完毕 改为底部展示用户
                                Toast.makeText(MeetingAnchorActivity.this, "已将'" + user.userName + "'踢出", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MeetingAnchorActivity.this, "踢出失败：" + msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void selectAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                    // Transfers or returns the host role with custom message 704. The local
                    // isAnchor flag toggles only after the send succeeds. If the member was marked
                    // anchor, the host takes the role back and restarts its own preview. Otherwise
                    // the host's camera preview stops.
                    mLiveRoom.sendRoomCustomMsg(userInfo.userId, 704, userInfo.userId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                mCurrentHostId = userInfo.userId; // 记录当前主持人
                                if (userInfo.isAnchor) {
                                    userInfo.isAnchor = false;
                                    mLiveRoom.startCameraPreview(cameraBefore, mTXCloudVideoView, null);
                                    Toast.makeText(MeetingAnchorActivity.this, "你已恢复主持人身份", Toast.LENGTH_SHORT).show();
                                } else {
                                    userInfo.isAnchor = true;
                                    mLiveRoom.stopCameraPreview();
                                    Toast.makeText(MeetingAnchorActivity.this, "已将主持人转移给 " + userInfo.userName, Toast.LENGTH_SHORT).show();
                                }
                                if (mMemberManagerBottomDialog != null) {
                                    mMemberManagerBottomDialog.refresh(mMemberManagers);
                                }
                            } else {
                                Toast.makeText(MeetingAnchorActivity.this, "操作失败：" + msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void selectMicrophone(TRTCLiveRoomDef.TRTCLiveUserInfo info) {
                    mLiveRoom.sendRoomCustomMsg(info.userId, info.isStop ? 702 : 703, "10000", null); // 禁麦 / 解除禁麦
                }
            });
            mMemberManagerBottomDialog.setTitle("在线用户");
        }
        mMemberManagerBottomDialog.refresh(mMemberManagers);
        mMemberManagerBottomDialog.show();
    }

    /**
     * Marks each member's isStop from the server's muted-id list, then shows the member dialog. An
     * empty or null list leaves the existing isStop flags as they are. A failure shows nothing.
     */
    private void forbidList() {
        RoomManager.getInstance().forbidList(String.valueOf(mRoomId), new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                List<String> userIdList = JsonUtil.parseArrList((String) data, String.class);
                mMemberManagers = mAvatarListAdapter.getData();
                if (userIdList != null && !userIdList.isEmpty()) {
                    for (TRTCLiveRoomDef.TRTCLiveUserInfo user : mMemberManagers) {
                        user.isStop = userIdList.contains(user.userId);
                    }
                }
                showMemberManagerDialog();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Fetches the member list 500 ms later, on mHandler. On code 0 it rebuilds mMemberManagers
     * from the result, leaving out the host's own id. It then refreshes the avatar row and the
     * count, and can open the member dialog or load the muted list. Failures are only logged.
     */
    private void getAudienceList(final boolean showMemberManagerDialog, boolean isForbidList) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                        TRTCLogger.i(TAG, "getAudienceList code:" + code + " msg:" + msg + " list:" + (list != null ? list.size() : 0));
                        if (code == 0) {
                            if (mMemberManagers == null) {
                                mMemberManagers = new LinkedList<>();
                            }

                            // The previous members are always cleared, so an empty result
                            // empties the row and the count.
                            mMemberManagers.clear();
                            if (list != null && list.size() > 0) {
                                for (TRTCLiveRoomDef.TRTCLiveUserInfo userInfo : list) {
                                    if (!mSelfUserId.equals(userInfo.userId)) {
                                        mMemberManagers.add(userInfo);
                                    }
                                }
                            }
                            mAvatarListAdapter.setNewData(mMemberManagers);

                            mCurrentMemberCount = mMemberManagers.size();
                            mliveCount.setText(String.format(Locale.CHINA, "%d", mCurrentMemberCount));
                            if (showMemberManagerDialog) {
                                showMemberManagerDialog();
                            }
                            if (isForbidList) {
                                forbidList();
                            }
                        } else {
                            Log.w(TAG, String.format("获取观众列表失败, code=%s,error=%s", code, msg));
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * With no types loaded, the info is fetched again and the dialog is not shown. The dialog is
     * built once on top of the first list it gets.
     */
    private void showLiveTypeDialog() {
        if (typeList == null || typeList.isEmpty()) {
            ToastUtil.getInstance().normal(getApplicationContext(), "获取直播类型失败，请重试");
            loadLiveInfo();
            return;
        }
        if (mLiveTypeBottomDialog == null) {
            mLiveTypeBottomDialog = new LiveTypeBottomDialog(this, AppUtil.getDeviceHeight(this) / 2, typeList, new LiveTypeBottomDialog.OnSelectListener() {
                @Override
                public void select(LiveTypeBean liveTypeBean) {
                    // Deselecting the type clears the label, liveType and liveTypeId.
                    if (liveTypeBean.isSelect()) {
                        liveType = liveTypeBean.getName();
                        liveTypeId = liveTypeBean.getId();
                        tvType.setText(liveType);
                        setImageCover(liveTypeBean.getCoverImgList(), liveTypeBean.getCoverImgTag());
                        mLiveTypeBottomDialog.dismiss();
                    } else {
                        liveType = "";
                        liveTypeId = "";
                        tvType.setText("");
                    }
                }
            });
        }
        mLiveTypeBottomDialog.show();
    }


    @Override
    public void onAnchorEnter(String userId) {
        Log.d(TAG, "onAnchorEnter userId：" + userId);
        addLinkMicView(userId);
    }

    @Override
    public void onAnchorExit(String userId) {
        Log.d(TAG, "onAnchorExit userId：" + userId);
        removeLinkMicView(userId);

    }

    @Override
    public void onTRTCStreamAvailable(String userId) {

    }

    @Override
    public void onTRTCStreamUnavailable(String userId) {

    }

    @Override
    protected void onBroadcasterTimeUpdate(long time) {
        super.onBroadcasterTimeUpdate(time);
    }

    @Override
    protected void handleMemberJoinMsg(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        super.handleMemberJoinMsg(user);
        getAudienceList(false, false);
    }

    @Override
    protected void handleMemberQuitMsg(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        super.handleMemberQuitMsg(user);
        getAudienceList(false, false);
    }


    private void initLinkMicAdapter() {
        mLinkMicRootView = (ViewGroup) findViewById(R.id.link_mic_layout);
        linkMicListMap = new HashMap<>();
        // Link-mic tiles are square and a quarter of the screen width, and firstVideoX equals that
        // width. For example, a 1080 px wide screen gives 270 px tiles placed at x = 270.
        firstVideoX = linkMicWidth = ScreenUtils.getScreenWidth(this) / 4;
        firstVideoY = 0;
    }

    private void initAvatarListAdapter() {
        mMemberManagers = new ArrayList<>();
        mAvatarListAdapter = new BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder>(R.layout.liveroom_item_user_avatar, mMemberManagers) {

            @Override
            protected void convert(BaseViewHolder helper, TRTCLiveRoomDef.TRTCLiveUserInfo item) {
                if (item != null) {
                    ImageLoader.getInstance().loadImage(getApplicationContext(), item.userAvatar, helper.<ImageView>getView(R.id.iv_avatar), R.drawable.ic_default_portrait);
                    helper.setText(R.id.tv_name, item.userName);
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);
        mUserAvatarList.setAdapter(mAvatarListAdapter);
    }

    /**
     * Adds one video tile per remote anchor. A userId already in linkMicListMap is ignored, so
     * repeated enter events add nothing.
     */
    private void addLinkMicView(String userId) {
        TRTCLogger.i(TAG, "addLinkMicView: " + userId);
        if (linkMicListMap.containsKey(userId)) {
            TRTCLogger.i(TAG, "containsKey: " + userId);
            return;
        }
        TCVideoView videoView = new TCVideoView(this);
        // The host's own id gets no tile, because its preview is drawn in mTXCloudVideoView.
        if (!mSelfUserId.equals(userId)) { // 不绘制自己
            videoView.mUserId = userId;
            videoView.showKickoutBtn(true);
            startPlay(userId, videoView.getPlayerVideo());

            videoView.setOnRoomViewListener(new TCVideoView.OnRoomViewListener() {
                @Override
                public void onKickUser(String kickUserId) {
                    if (TextUtils.isEmpty(userId)) {
                        return;
                    }
                    mLiveRoom.kickoutJoinAnchor(userId, null);
                }
            });

            linkMicListMap.put(userId, videoView);
            mLinkMicRootView.addView(videoView, linkMicWidth, linkMicWidth);
            videoView.setmUserId(userId);
            videoView.setX(firstVideoX);
            showLinkMicView();
        }
    }

    /**
     * Playback starts 1000 ms after the tile is added. The result is only logged.
     */
    private synchronized void startPlay(String userId, TXCloudVideoView videoView) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLiveRoom.startPlay(userId, videoView, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        TRTCLogger.i(TAG, "code: " + code + " msg: " + msg);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Removes the tile, realigns the remaining tiles to firstVideoX, refreshes the toggle and
     * stops that user's stream. An unknown userId does nothing.
     */
    private synchronized void removeLinkMicView(String userId) {
        if (linkMicListMap.containsKey(userId)) {
            TCVideoView videoView = linkMicListMap.remove(userId);
            mLinkMicRootView.removeView(videoView);
            for (Map.Entry<String, TCVideoView> entry : linkMicListMap
                    .entrySet()
            ) {
                TCVideoView view = entry.getValue();
                view.setX(firstVideoX);
            }
            showLinkMicView();
            mLiveRoom.stopPlay(userId, null);
        }
    }

    /**
     * Mirroring follows the camera in use: on for the front camera, off for the back one.
     */
    private void switchCamera() {
        if (mLiveRoom != null) {
            cameraBefore = !cameraBefore;
            isMirror = cameraBefore;
            mLiveRoom.switchCamera();
            mLiveRoom.setMirror(isMirror);
        }
    }

    /**
     * Switches screen sharing. Starting only asks for the system permission, and the capture
     * itself begins in onActivityResult.
     */
    private void toggleScreenCapture() {
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(this);
        }
        if (isScreenSharing) {
            stopScreenCapture();
            if (mLiveMoreBottomDialog != null) {
                mLiveMoreBottomDialog.updateScreenShareState(false);
            }
        } else {
            startScreenCapture();
            if (mLiveMoreBottomDialog != null) {
                mLiveMoreBottomDialog.updateScreenShareState(true);
            }
        }
    }

    private void startScreenCapture() {
        requestScreenCapturePermission();
    }

    /**
     * Stops sharing and brings back the camera preview, with its mirror setting, only if the
     * camera was on.
     */
    private void stopScreenCapture() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopScreenCapture();
        }
        isScreenSharing = false;

        if (isOpenCamera) {
            mLiveRoom.startCameraPreview(cameraBefore, mTXCloudVideoView, null);
            mLiveRoom.setMirror(isMirror);
        }
        if (mLiveMoreBottomDialog != null) {
            mLiveMoreBottomDialog.setCloneCameraEnabled(true);
        }
        ToastUtil.getInstance().normal(this, "屏幕分享已停止");
    }

    private void pauseScreenCapture() {
        if (mTRTCCloud != null) {
            mTRTCCloud.pauseScreenCapture();
        }
    }

    private void resumeScreenCapture() {
        if (mTRTCCloud != null) {
            mTRTCCloud.resumeScreenCapture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only RESULT_OK gets this far, because of the early return above. The capture starts
            // only if mTRTCCloud was already obtained by toggleScreenCapture or
            // requestScreenCapturePermission.
            case REQUEST_MEDIA_PROJECTION:// 开启屏幕分享
                if (resultCode == RESULT_OK && data != null) {
                    if (mTRTCCloud != null) {
                        // The camera preview is stopped before screen capture starts.
                        // stopScreenCapture restarts it only when isOpenCamera is set.
                        mLiveRoom.stopCameraPreview();
                        TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
                        // Screen share is encoded landscape at 1280x720, 15 fps, bitrate 2000,
                        // with enableAdjustRes on.
                        encParams.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
                        encParams.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
                        encParams.videoFps = 15;
                        encParams.enableAdjustRes = true;
                        encParams.videoBitrate = 2000;
                        TRTCCloudDef.TRTCScreenShareParams params = new TRTCCloudDef.TRTCScreenShareParams();
                        mTRTCCloud.startScreenCapture(encParams, params);
                        // isScreenSharing is set only here, after the user has allowed capture. It
                        // disables the camera toggle in the more dialog until sharing stops.
                        isScreenSharing = true;
                        ToastUtil.getInstance().normal(this, "屏幕分享已开启");
                        if (mLiveMoreBottomDialog != null) {
                            mLiveMoreBottomDialog.updateScreenShareState(true);
                            mLiveMoreBottomDialog.setCloneCameraEnabled(false);
                        }
                    }
                } else {
                    // 处理截屏结果并上传
                    HandlerUtil.runOnUiThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            String folderPath = mScreenshotUtil.handleData(resultCode, data);
                            uploadScreenshot(folderPath);
                        }
                    }, 3000);
                }
                break;
            // Courseware picked from the database screen. Only the first item is used. Source "1"
            // is a library item referenced by its id. Any other source is a file path, which is
            // uploaded and later replaced by the uploaded URL.
            case 3000:
                String dataBaseJson = data.getStringExtra("databaseJson");

                List<CoursewareBean> coursewareBeans = JsonUtil.parseArrList(dataBaseJson, CoursewareBean.class);
                if (coursewareBeans == null || coursewareBeans.isEmpty()) {
                    return;
                }
                CoursewareBean coursewareBean = coursewareBeans.get(0);
                if (coursewareBean == null) {
                    return;
                }
                materialBean = new MaterialBean();
                String materialName;
                materialBean.setMaterialSource(coursewareBean.getSourceType());
                if (coursewareBean.getSourceType().equals("1")) {
                    materialName = coursewareBean.getTitle();
                    materialBean.setMaterialUrl(coursewareBean.getId());
                } else {
                    materialName = coursewareBean.getFileName();
                    materialBean.setMaterialName(materialName);
                    materialBean.setMaterialUrl(coursewareBean.getFilePath());
                    String fileSize = "" + coursewareBean.getLength();
                    materialBean.setMaterialSize(fileSize);
                    String fileSuffix = coursewareBean.getSuffix();
                    materialBean.setMaterialSuffix(fileSuffix);
                    uploadFile(materialBean);
                }
                tvCourseware.setText(materialName);
                break;
            // Tag names and ids come back as comma-separated strings. They are split, duplicates
            // are dropped while keeping the first position, and tvTag is refreshed. A missing or
            // empty extra leaves that list empty.
            case 3001:
                if (selectTagNameList != null) {
                    selectTagNameList.clear();
                } else {
                    selectTagNameList = new ArrayList<>();
                }
                if (selectTagIdList != null) {
                    selectTagIdList.clear();
                } else {
                    selectTagIdList = new ArrayList<>();
                }
                String tagNameStr = data.getStringExtra("selectTagNameList");
                if (!TextUtils.isEmpty(tagNameStr)) {
                    for (String tagName : tagNameStr.split(",")) {
                        if (!selectTagNameList.contains(tagName)) {
                            selectTagNameList.add(tagName);
                        }
                    }
                }
                String tagIdStr = data.getStringExtra("selectTagIdList");
                if (!TextUtils.isEmpty(tagIdStr)) {
                    for (String tagId : tagIdStr.split(",")) {
                        if (!selectTagIdList.contains(tagId)) {
                            selectTagIdList.add(tagId);
                        }
                    }
                }
                showTagStr();
                break;
        }
    }

    /**
     * Joins the tag names with commas and also writes them to tvTag. An empty list gives "".
     */
    private String showTagStr() {
        String tagTemp = "";
        for (int i = 0; i < selectTagNameList.size(); i++) {
            if (i == 0) {
                tagTemp = selectTagNameList.get(i);
            } else {
                tagTemp = tagTemp + "," + selectTagNameList.get(i);
            }
        }

        tvTag.setText(tagTemp);

        return tagTemp;
    }

    /**
     * Joins the tag ids with commas. An empty list gives "".
     */
    private String getTagIds() {
        String tagTemp = "";
        for (int i = 0; i < selectTagIdList.size(); i++) {
            if (i == 0) {
                tagTemp = selectTagIdList.get(i);
            } else {
                tagTemp = tagTemp + "," + selectTagIdList.get(i);
            }
        }

        return tagTemp;
    }

    /**
     * 向系统请求屏幕录制权限，等待 {@link #onActivityResult(int, int, Intent)} 回调是否允许
     */
    private void requestScreenCapturePermission() {
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(this);
        }
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }

    /**
     * The show/hide toggle is visible only while at least one link-mic tile exists.
     */
    private void showLinkMicView() {
        for (Map.Entry<String, TCVideoView> entry : linkMicListMap.entrySet()) {
            entry.getValue().setVisibility(isShowLinkMicView ? View.VISIBLE : View.GONE);
        }
        showVideoTv.setText(isShowLinkMicView ? "隐藏" : "显示");
        showVideoTv.setVisibility(linkMicListMap == null || linkMicListMap.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles only request code 100. Any denied permission shows the exit dialog, and otherwise
     * the room is entered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    showExitInfoDialog("获取权限失败", true);
                    return;
                }
            }
            enterRoom();
        }
    }

    /**
     * Uploads a local courseware file. uploadFileSate becomes 1 before the upload and 2 only on
     * success, when the material URL is swapped for the uploaded one. An error drops the courseware
     * and sets the state back to -1.
     */
    private void uploadFile(MaterialBean materialBean) {
        if (materialBean == null) {
            return;
        }
        MaxLog.json(JsonUtil.toJsonString(materialBean));
        UploadFileManager.getInstance().uploadFile(materialBean.getMaterialUrl(), materialBean.getMaterialSuffix(), new UploadRequestCallBack() {
            @Override
            public void onBefore() {
                uploadFileSate = 1;
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuccess(FileData fileData) {
                MaxLog.json(JsonUtil.toJsonString(fileData));
                ToastUtil.getInstance().normal(MeetingAnchorActivity.this, "文件上传成功");
                materialBean.setMaterialUrl(fileData.getUrl());
                uploadFileSate = 2;
            }

            @Override
            public void onSuccess(List<String> data) {

            }

            @Override
            public void onError(String msg) {
                ToastUtil.getInstance().normal(MeetingAnchorActivity.this, "文件上传失败");
                if (materialBean == MeetingAnchorActivity.this.materialBean) {
                    MeetingAnchorActivity.this.materialBean = null;
                    tvCourseware.setText("");
                }
                uploadFileSate = -1;
            }
        });
    }

    @Override
    protected void enterRoom() {
        super.enterRoom();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int code) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    /**
     * Drops pending mMainHandler work, such as the link-mic dialog timeout, before leaving the
     * RxBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        mHandler.removeCallbacksAndMessages(null);
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void exitRoom() {
        super.exitRoom();
        mLinkMicRootView.setVisibility(View.GONE);
    }

    /**
     * The camera preview stops before the base class finishes the room.
     */
    @Override
    protected void finishRoom() {
        mLiveRoom.stopCameraPreview();
        super.finishRoom();
    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        super.onRoomInfoChange(roomInfo);
    }

    /**
     * Uploads a saved screenshot and submits its URL against liveId. The local file is deleted
     * only after a successful upload. An empty path does nothing.
     */
    public void uploadScreenshot(String folderPath) {
        MaxLog.d("folderPath: " + folderPath);
        if (TextUtils.isEmpty(folderPath)) {
            return;
        }
        UploadFileManager.getInstance().uploadImage(folderPath, new UploadRequestCallBack() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuccess(FileData fileData) {
                MaxLog.i("path: ", fileData.getUrl());
                submitScreenshot(liveId, fileData.getUrl());
                FileUtil.deleteFile(folderPath);
            }

            @Override
            public void onSuccess(List<String> fileDataList) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void submitScreenshot(String id, String screenshotUrl) {
        RoomManager.getInstance().academicScreenshot(id, screenshotUrl, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Meeting start pushed over RxBus. Camera status "0" means on and "1" means off.
     */
    @Subscribe(tags = @Tag(value = {"LIVE_REFRESH_VALUE"}))
    public void onRefreshLive(StartMeetingEvent startMeetingEvent) {
        id = startMeetingEvent.getId();
        isOpenCamera = startMeetingEvent.getCameraStatus().equals("0");//0：开启；1：关闭
        startNoticeLive();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_meeting_activity_anchor;
    }
}
