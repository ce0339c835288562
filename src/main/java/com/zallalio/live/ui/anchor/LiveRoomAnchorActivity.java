/*
 * Runs the broadcaster side of a live room on top of LiveBaseAnchorActivity and a shared
 * TRTCLiveRoom instance. initView finds the views and asks for camera, audio and storage
 * permissions, and builds the co-host and audience lists. initData then logs in to IM and loads
 * either a fresh live setup (no "id" extra) or a given live detail. That load can lead to a
 * recovery prompt, a certificate dialog or an appointment notice. Once the room is created the
 * stream is published and the audience list is refreshed, while each remote co-host gets a small
 * video view kept in linkMicListMap by user id. Playback and audience fetches are posted with
 * delays to a main-looper Handler, and onDestroy clears those posts and the RxBus registration.
 */
package com.zallalio.live.ui.anchor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.permissionx.guolindev.PermissionX;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.live.R;
import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef.TRTCLiveRoomInfo;
import com.zallalio.live.model.TRTCLiveRoomDef.TRTCLiveUserInfo;
import com.zallalio.live.model.impl.base.TRTCLogger;
import com.zallalio.live.ui.bean.AppointmentInfo;
import com.zallalio.live.ui.bean.LiveTypeBean;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.bean.UploadImageBean;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.utils.ImUtils;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.widget.LiveMemberManagerBottomDialog;
import com.zallalio.live.ui.widget.LiveMoreBottomDialog;
import com.zallalio.live.ui.widget.LiveNoticeView;
import com.zallalio.live.ui.widget.LiveShareBottomDialog;
import com.zallalio.live.ui.widget.LiveTypeBottomDialog;
import com.zallalio.live.ui.widget.video.TCVideoView;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.zallalio.share.ShareData;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class LiveRoomAnchorActivity extends LiveBaseAnchorActivity {

    private static final String TAG = "==>TCCameraAnchor";

    /**
     * 连麦窗口宽度
     */
    private int linkMicWidth = 100;
    /**
     * 连麦主播最大数量
     */
    private int maxLinkMicCount = 10;

    /**
     * Backs the audience row; after initAvatarListAdapter its data list is mMemberManagers, which
     * getAudienceList clears and refills.
     */
    private BaseQuickAdapter<TRTCLiveUserInfo, BaseViewHolder> mAvatarListAdapter;
    private ViewGroup mLinkMicRootView;
    private TXCloudVideoView mTXCloudVideoView;
    private XRecyclerView mUserAvatarList;
    /**
     * Co-host video views keyed by remote user id; its size decides whether join requests are
     * refused and whether the show/hide label appears.
     */
    private HashMap<String, TCVideoView> linkMicListMap;
    /**
     * Set to a quarter of the screen width in initLinkMicAdapter and used as the x of every
     * co-host view.
     */
    private int firstVideoX;
    private int firstVideoY;
    private TextView showVideoTv;
    /**
     * Toggled by the show_video_tv click; showLinkMicView applies it to every co-host view.
     */
    private boolean isShowLinkMicView = true;
    private UserModel userModel;
    /**
     * Starts true; switchCamera flips it and copies it into isMirror, so mirroring follows this
     * flag after each switch.
     */
    private boolean cameraBefore = true;
    /**
     * Also toggled on its own from the more menu; startPreview applies whatever value it holds at
     * that time.
     */
    private boolean isMirror = true;
    /**
     * Main-looper handler for the delayed startPlay and getAudienceList calls; onDestroy removes
     * its pending callbacks so they don't run after the activity is gone.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Requested together through PermissionX in requestPermission; any denial finishes the
     * activity.
     */
    private String[] LIVE_PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};
    private LiveTypeBottomDialog mLiveTypeBottomDialog;
    private LiveMoreBottomDialog mLiveMoreBottomDialog;
    /**
     * Filled from the live detail; only the value "2" is tested, and it shows the exit dialog.
     */
    private String liveStatus = "0";
    private LiveShareBottomDialog mLiveShareBottomDialog;
    private CommonDialog recoveryLiveDialog;
    /**
     * Gates the recovery prompt in updateLoadLiveInfoView; it starts true.
     */
    private boolean isAllowRecoveryLive = true;

    private LiveMemberManagerBottomDialog mMemberManagerBottomDialog;
    /**
     * Mostly the adapter's own data list; forbidList and showMemberManagerDialog reassign it to
     * getData() before use.
     */
    private List<TRTCLiveUserInfo> mMemberManagers;
    private View viewNotice;
    private LiveNoticeView mLiveNoticeView;
    private boolean mShowLog;
    /**
     * Set from the loaded live info; showLiveTypeDialog refuses to open and reloads when it is
     * null or empty.
     */
    private List<LiveTypeBean> typeList;

    @Override
    public int getLayoutId() {
        return R.layout.liveroom_activity_anchor;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls read the new extras; initData
        // reads the "id" extra only once, during initView.
        setIntent(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Adds a square co-host view for a remote user. A user already in linkMicListMap is ignored,
     * so the several callbacks that reach here (stream available, anchor enter, accepted join
     * request) never create two views for one user. Playback starts one second later via
     * startPlay, and the kick button asks the room to remove that co-host.
     */
    private void addLinkMicView(String userId) {
        TRTCLogger.i(TAG, "addLinkMicView: " + userId);
        if (linkMicListMap.containsKey(userId)) {
            TRTCLogger.i(TAG, "containsKey: " + userId);
            return;
        }
        TCVideoView videoView = new TCVideoView(LiveRoomAnchorActivity.this);
        // Only other users get a view; for the anchor's own id nothing is added to the map or
        // layout.
        if (!mSelfUserId.equals(userId)) {
            videoView.mUserId = userId;
            videoView.showKickoutBtn(true);
            startPlay(userId, videoView.getPlayerVideo());
            videoView.setOnRoomViewListener(new TCVideoView.OnRoomViewListener() {
                @Override
                public void onKickUser(String userId) {
                    if (!TextUtils.isEmpty(userId)) {
                        mLiveRoom.kickoutJoinAnchor(userId, null);
                    }
                }
            });
            linkMicListMap.put(userId, videoView);
            // Width and height are both linkMicWidth, e.g. 270 px on a 1080 px wide screen after
            // initLinkMicAdapter.
            mLinkMicRootView.addView(videoView, linkMicWidth, linkMicWidth);
            videoView.setmUserId(userId);
            videoView.setX(firstVideoX);
            // Reapplies the show/hide state so the new view obeys isShowLinkMicView and the label
            // becomes visible.
            showLinkMicView();
        }
    }
    @Override
    protected void exitRoom() {
        super.exitRoom();
        // The co-host layout is hidden after the base class has left the room.
        mLinkMicRootView.setVisibility(View.GONE);
    }
    @Override
    protected void finishRoom() {
        // The camera preview is stopped before the base class finishes the room.
        mLiveRoom.stopCameraPreview();
        super.finishRoom();
    }

    /**
     * Binds mMemberManagers to a horizontal list where each row shows the user's avatar (falling
     * back to a default portrait) and name; null items are skipped.
     */
    private void initAvatarListAdapter() {
        mMemberManagers = new ArrayList<>();
        mAvatarListAdapter = new BaseQuickAdapter<TRTCLiveUserInfo, BaseViewHolder>(R.layout.liveroom_item_user_avatar, mMemberManagers) {
            @Override
            protected void convert(BaseViewHolder helper, TRTCLiveUserInfo item) {
                if (item != null) {
                    ImageLoader.getInstance().loadImage(getApplicationContext(),
                            item.userAvatar, (ImageView) helper.getView(R.id.iv_avatar), R.drawable.ic_default_portrait);
                    helper.setText(R.id.tv_name, item.userName);
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);
        mUserAvatarList.setAdapter(mAvatarListAdapter);
    }

    private void initLinkMicAdapter() {
        mLinkMicRootView = findViewById(R.id.link_mic_layout);
        linkMicListMap = new HashMap<>();
        // Both the view size and the x position become a quarter of the screen width, replacing
        // the field's starting size of 100.
        firstVideoX = linkMicWidth = ScreenUtils.getScreenWidth(this) / 4;
        firstVideoY = 0;
    }

    /**
     * A missing or empty "id" extra means a fresh live setup via loadLiveInfo; otherwise the
     * existing live is loaded by that id.
     */
    private void loadData() {
        if (TextUtils.isEmpty(id)) {
            loadLiveInfo();
        } else {
            loadLiveDetail(id);
        }
    }

    /**
     * Asks whether to resume an earlier live. The dialog is built once and reused: confirming
     * dismisses it and starts the base class countDown, and cancelling calls exitRoom. The
     * isShowing check keeps repeated calls from showing it twice.
     */
    private void recoveryLive() {
        if (recoveryLiveDialog == null) {
            recoveryLiveDialog = new CommonDialog(this);
            recoveryLiveDialog.setTitle("提示");
            recoveryLiveDialog.setMessage("你之前有一场直播，是否恢复");
            recoveryLiveDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recoveryLiveDialog.dismiss();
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

    /**
     * Synchronized like startPlay; removes the user's view, resets the remaining views' x,
     * refreshes the label and stops playing that user's stream. Unknown ids do nothing, so a
     * second exit callback for the same user changes nothing.
     */
    private synchronized void removeLinkMicView(String userId) {
        if (linkMicListMap.containsKey(userId)) {
            mLinkMicRootView.removeView(linkMicListMap.remove(userId));
            for (Map.Entry<String, TCVideoView> item : linkMicListMap.entrySet()) {
                item.getValue().setX(firstVideoX);
            }
            showLinkMicView();
            mLiveRoom.stopPlay(userId, null);
        }
    }

    /**
     * Blocks going live until certification is done. For status "1" the dialog has one button that
     * finishes the room. For "0" that button first navigates to the authentication route, and a
     * cancel button that also finishes the room is added. Any other status gets the "0" title and
     * message but no route and no cancel. The dialog is made non-cancelable.
     */
    private void showCertificateDialog(String memberCertificateStatus) {
        CommonDialog dialog = new CommonDialog(this);
        String title = memberCertificateStatus.equals("1") ? "提示" : "认证";
        String message = memberCertificateStatus.equals("1") ? "正在审核中，请耐心等待" : "根据相关法律的规定，必须完成认证后才能开播。";
        String buttonText = memberCertificateStatus.equals("1") ? "知道了" : "立即认证";
        dialog.setCancelable(false);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(buttonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (memberCertificateStatus.equals("0")) {
                    RouterManager.getInstance().navigation(LiveRoomAnchorActivity.this, "medidoctor://identityAuthentication");
                }
                finishRoom();
            }
        });
        if (memberCertificateStatus.equals("0")) {
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finishRoom();
                }
            });
        }
        dialog.show();
    }

    /**
     * Applies isShowLinkMicView to every co-host view and flips the label text; the label itself
     * is hidden whenever no co-host views exist.
     */
    private void showLinkMicView() {
        for (Map.Entry<String, TCVideoView> item : linkMicListMap.entrySet()) {
            item.getValue().setVisibility(isShowLinkMicView ? View.VISIBLE : View.GONE);
        }
        showVideoTv.setText(isShowLinkMicView ? "隐藏" : "显示");
        showVideoTv.setVisibility(linkMicListMap == null || linkMicListMap.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the live type picker. Without types it shows a toast and reloads the live info
     * instead, so a later tap can succeed. The dialog is built once at half the device height with
     * the list of that moment and reused afterwards.
     */
    private void showLiveTypeDialog() {
        if (typeList == null || typeList.isEmpty()) {
            ToastUtil.getInstance().normal(getApplicationContext(), "获取直播类型失败，请重试");
            loadLiveInfo();
            return;
        }
        if (mLiveTypeBottomDialog == null) {
            mLiveTypeBottomDialog = new LiveTypeBottomDialog(this, AppUtil.getDeviceHeight(LiveRoomAnchorActivity.this) / 2, typeList, new LiveTypeBottomDialog.OnSelectListener() {
                @Override
                public void select(LiveTypeBean bean) {
                    // Deselecting clears the shown name, liveType and liveTypeId.
                    if (bean.isSelect()) {
                        liveType = bean.getName();
                        liveTypeId = bean.getId();
                        mLiveRoomNameTv.setText(bean.getName());
                        mLiveTypeBottomDialog.dismiss();
                    } else {
                        liveType = "";
                        liveTypeId = "";
                        mLiveRoomNameTv.setText("");
                    }
                }
            });
        }
        mLiveTypeBottomDialog.show();
    }

    /**
     * Each call flips the video debug overlay on both the room and the local preview view.
     */
    private void showLog() {
        mShowLog = !mShowLog;
        mLiveRoom.showVideoDebugLog(mShowLog);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.showLog(mShowLog);
        }
    }

    /**
     * Shows online members with a per-user toggle. Selecting a member sends a custom room message
     * with command 700 when item.isStop is set and 701 otherwise, then passes the same flag to
     * RoomManager.forbidMsg. The dialog is built once and refreshed with the current adapter data
     * on each show.
     */
    private void showMemberManagerDialog() {
        mMemberManagers = mAvatarListAdapter.getData();
        if (mMemberManagerBottomDialog == null) {
            mMemberManagerBottomDialog = new LiveMemberManagerBottomDialog(this, true, AppUtil.getDeviceHeight(LiveRoomAnchorActivity.this) / 2, mMemberManagers,
                    new LiveMemberManagerBottomDialog.OnSelectListener() {
                        @Override
                        public void select(TRTCLiveUserInfo item) {
                            mLiveRoom.sendRoomCustomMsg(item.userId, item.isStop ? 700 : 701, "10000", null);
                            RoomManager.getInstance().forbidMsg(String.valueOf(mRoomId), item.userId, item.isStop);
                        }
                    });
            mMemberManagerBottomDialog.setTitle("在线用户");
        }
        mMemberManagerBottomDialog.refresh(mMemberManagers);
        mMemberManagerBottomDialog.show();
    }

    /**
     * Menu codes: 1 switches camera, 2 toggles mirroring, 3 loads the audience list and then the
     * forbid list, 4 opens sharing. Only 3 and 4 dismiss the menu first, so camera and mirror taps
     * leave it open.
     */
    private void showMoreDialog() {
        if (mLiveMoreBottomDialog == null) {
            mLiveMoreBottomDialog = new LiveMoreBottomDialog(this, 1, AppUtil.getDeviceHeight(LiveRoomAnchorActivity.this) / 3, new LiveMoreBottomDialog.OnClickListener() {
                @Override
                public void onClick(int type) {
                    switch (type) {
                        case 4:
                            mLiveMoreBottomDialog.dismiss();
                            showShareDialog();
                            break;
                        case 3:
                            mLiveMoreBottomDialog.dismiss();
                            getAudienceList(false,true);
                            break;
                        case 2:
                            if (mLiveRoom != null) {
                                isMirror = !isMirror;
                                mLiveRoom.setMirror(isMirror);
                            }
                            break;
                        case 1:
                            switchCamera();
                            break;
                    }
                }
            });
        }
        mLiveMoreBottomDialog.show();
    }

    /**
     * Needs loaded live info; fills link, icon, title, content, and the router value as image
     * path. The share dialog receives this ShareData only when first created and is reused on
     * later calls.
     */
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
            mLiveShareBottomDialog = new LiveShareBottomDialog(this, AppUtil.getDeviceHeight(LiveRoomAnchorActivity.this) / 3, shareData);
        }
        mLiveShareBottomDialog.show();
    }
    /**
     * Reached from the notice view's start button and the LIVE_REFRESH_VALUE event; sets liveFlag
     * to "5", unlike the recovery path which uses "1", then starts the base countdown.
     */
    private void startNoticeLive(){
        liveFlag = "5";
        countDown();
    }

    /**
     * Waits one second before playing a co-host's stream into its view, and the result is only
     * logged. A pending post is removed if the activity is destroyed first.
     */
    private synchronized void startPlay(String anchorId, TXCloudVideoView videoView) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLiveRoom.startPlay(anchorId, videoView, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        TRTCLogger.i(TAG, "code: " + code + " msg: " + msg);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Each switch flips cameraBefore and sets mirroring to match, so after the first switch from
     * the starting state both are false. Does nothing while mLiveRoom is null.
     */
    private void switchCamera() {
        if (mLiveRoom != null) {
            cameraBefore = !cameraBefore;
            mLiveRoom.switchCamera();
            isMirror = cameraBefore;
            mLiveRoom.setMirror(isMirror);
        }
    }

    /**
     * Lets the user pick one image cropped to 16:9; only the first returned path is uploaded, and
     * a null or empty result does nothing.
     */
    private void updateLiveCover() {
        PictureSelector.create(this)
                .isSingleModel(true)
                .enableCrop(true)
                .withAspectRatio(16, 9)
                .forResult(new PictureResultCallBack() {
                    @Override
                    public void onResult(List<String> imagePaths) {
                        if (imagePaths != null && imagePaths.size() > 0) {
                            uploadImage(imagePaths.get(0));
                        }
                    }
                });
    }

    /**
     * Applies loaded live info: a cover, the type list, then the certification gate. A status that
     * is empty or "2" passes the gate and, when recovery is allowed and liveFlag is "1", offers
     * recovery. Any other status shows the certificate dialog instead.
     */
    private void updateLoadLiveInfoView() {
        if (mLoadLiveInfoBean == null) {
            return;
        }
        List<String> coverImgList = mLoadLiveInfoBean.getCoverImgList();
        if (coverImgList != null && !coverImgList.isEmpty()) {
            // Picks a random cover each load, e.g. index 0, 1 or 2 for three covers, shown with 6
            // dp rounded corners.
            mCoverPicUrl = coverImgList.get(new Random().nextInt(coverImgList.size()));
            ImageLoader.getInstance().loadImageRound(this, mCoverPicUrl, mLiveRoomCoverImg, TCUtils.dp2pxConvertInt(this, 6), R.drawable.ic_default_image);
        }
        typeList = mLoadLiveInfoBean.getTypeList();
        String memberCertificateStatus = mLoadLiveInfoBean.getMemberCertificateStatus();
        if (TextUtils.isEmpty(memberCertificateStatus) || memberCertificateStatus.equals("2")) {
            //判断是否有可恢复的直播
            if (isAllowRecoveryLive) {
                liveFlag = mLoadLiveInfoBean.getLiveFlag();
                if (liveFlag.equals("1")) {
                    recoveryLive();
                }
            }
            return;
        }
        showCertificateDialog(memberCertificateStatus);
    }

    @Override
    protected void onBroadcasterTimeUpdate(long time) {
        super.onBroadcasterTimeUpdate(time);
    }

    @Override
    protected void onCreateRoomSuccess() {
        // Skipped entirely while the base class has no live info view helper.
        if (mLiveInfoViewUtil == null) {
            return;
        }
        showLiveSuccess(true);
        mLiveInfoViewUtil.setLiveInfo(1, mLoadLiveInfoBean);
        // Publishes the anchor's stream. On success with liveFlag "1" the like counter is restored
        // from the saved live; the live id is then passed to liveRecord and the audience list is
        // refreshed. On failure showLiveSuccess is called again with false.
        mLiveRoom.startPublish(mSelfUserId, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    Log.d(TAG, "开播成功");
                    //只针对恢复直播
                    if (liveFlag.equals("1") && mLoadLiveInfoBean != null) {
                        likeTotalCount = Integer.valueOf(mLoadLiveInfoBean.getLikeCount());
                        likeCountTv.setText(mLoadLiveInfoBean.getLikeCount());
                    }
                    if(mLoadLiveInfoBean != null){
                        RoomManager.getInstance().liveRecord(mLoadLiveInfoBean.getId());
                    }
                    getAudienceList(false, false);
                } else {
                    showLiveSuccess(false);
                    Log.e(TAG, "开播失败" + msg);
                }
            }
        });
    }

    /**
     * RxBus event carrying a live id; it stores the id and starts the notice flow, and only
     * arrives because initData registered this object.
     */
    @Subscribe(tags = @Tag("LIVE_REFRESH_VALUE"))
    public void onRefreshLive(String id) {
        this.id = id;
        startNoticeLive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both handlers are emptied so delayed playback, audience refreshes and join-request
        // timeouts don't run after destruction; the unregister pairs with initData's register.
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        mHandler.removeCallbacksAndMessages(null);
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void handleMemberJoinMsg(TRTCLiveUserInfo userInfo) {
        // Each join or quit triggers a fresh audience fetch half a second later rather than
        // editing the list locally.
        super.handleMemberJoinMsg(userInfo);
        getAudienceList(false, false);
    }

    @Override
    protected void handleMemberQuitMsg(TRTCLiveUserInfo userInfo) {
        super.handleMemberQuitMsg(userInfo);
        getAudienceList(false, false);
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
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.show_video_tv) {
            isShowLinkMicView = !isShowLinkMicView;
            showLinkMicView();
        } else if (viewId == R.id.tv_live_room_name || viewId == R.id.iv_right_arrow) {
            showLiveTypeDialog();
        } else if (viewId == R.id.iv_more) {
            showMoreDialog();
        } else if (viewId == R.id.tv_live_count) {
            getAudienceList(false, true);
        } else if (viewId == R.id.tv_switch_cam_before_live || viewId == R.id.btn_switch_cam_before_live) {
            switchCamera();
        } else if (viewId == R.id.img_live_room_cover || viewId == R.id.tv_update_image) {
            updateLiveCover();
        } else if (viewId == R.id.stv_prev_live) {
            // Opens BookingListActivity with type "0".
            Bundle bundle = new Bundle();
            bundle.putString("type","0");
            ActivityStartUtil.gotoActivity(this,BookingListActivity.class,bundle);
        } else {
            super.onClick(view);
        }
    }

    /**
     * PK quit and PK requests are ignored on this screen.
     */
    @Override
    public void onQuitRoomPK() {

    }

    /**
     * Offers a co-host request. The dialog is built at once but shown from mMainHandler. If ten or
     * more co-host views exist (maxLinkMicCount) by then, the request is refused without showing
     * anything. Otherwise the dialog auto-dismisses after timeout milliseconds, and in that case
     * no response is sent. Accepting responds and adds the view right away, before any stream
     * callback.
     */
    @Override
    public void onRequestJoinAnchor(final TRTCLiveUserInfo userInfo, String reason, final int timeout) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(userInfo.userName + "向您发起连麦请求");
        dialog.setPositiveButton("连接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mLiveRoom.responseJoinAnchor(userInfo.userId, true, "");
                addLinkMicView(userInfo.userId);
            }
        });

        dialog.setNegativeButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveRoom.responseJoinAnchor(userInfo.userId, false, "主播拒绝了您的连麦请求");
                dialog.dismiss();
            }
        });
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (linkMicListMap != null && linkMicListMap.size() >= maxLinkMicCount) {
                    mLiveRoom.responseJoinAnchor(userInfo.userId, false, "主播端连麦人数超过最大限制");
                    return;
                }
                dialog.show();
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, timeout);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled: a single denied entry shows the exit dialog, while all
        // granted, including an empty result array, enters the room.
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    showExitInfoDialog("获取权限失败", true);
                    return;
                }
            }
            enterRoom();
        }
    }

    @Override
    public void onRequestRoomPK(TRTCLiveUserInfo userInfo, int timeout) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoomInfo roomInfo) {
        super.onRoomInfoChange(roomInfo);
    }

    @Override
    protected void enterRoom() {
        super.enterRoom();

    }

    @Override
    public void onTRTCStreamAvailable(String userId) {
        addLinkMicView(userId);
    }

    @Override
    public void onTRTCStreamUnavailable(String userId) {
        removeLinkMicView(userId);
    }

    /**
     * Registers for RxBus first, so even the early return on a missing user model leaves a
     * registration that onDestroy removes. Copies the profile into the base fields, using the user
     * id when the name is empty, then logs in to IM and loads data for the intent's "id".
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
        mIsEnterRoom = false;
        if (TextUtils.isEmpty(mSelfName)) {
            mSelfName = mSelfUserId;
        }
        mAnchorName.setText(mSelfName);
        ImageLoader.getInstance().loadImage(this, mSelfAvatar, mHeadIcon, R.drawable.ic_default_portrait);
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        loginIm();
        id = getIntent().getStringExtra("id");
        loadData();
    }

    /**
     * Order matters: the preview view and room are set before requestPermission, whose grant
     * callback uses both. The avatar list view is found before initAvatarListAdapter, and initData
     * runs last because its loaders may use mLiveNoticeView.
     */
    @Override
    protected void initView() {
        super.initView();
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        requestPermission();
        viewNotice = findViewById(R.id.view_notice);
        mLiveNoticeView = new LiveNoticeView(this, viewNotice, new LiveNoticeView.OnClickListener() {
            @Override
            public void onClick(AppointmentInfo appointmentInfo) {
                // Only button status "3" hides the notice and starts the live; the cancel action
                // closes the activity.
                if(appointmentInfo.getButtonStatus().equals("3")){
                    mLiveNoticeView.setGone(true);
                    startNoticeLive();
                }
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        mUserAvatarList = findViewById(R.id.anchor_rv_avatar);
        showVideoTv = findViewById(R.id.show_video_tv);
        showVideoTv.setOnClickListener(this);
        initLinkMicAdapter();
        initAvatarListAdapter();
        findViewById(R.id.stv_prev_live).setOnClickListener(this);
        initData();
    }

    /**
     * Fetches the room's forbid list as a JSON string array, marks each current member's isStop by
     * membership, then opens the member dialog. A null or empty list leaves existing isStop flags
     * as they were; failures do nothing.
     */
    private void forbidList() {
        RoomManager.getInstance().forbidList(String.valueOf(mRoomId), new RoomManager.ActionCallback() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(Object data) {
                List<String> ids = JsonUtil.parseArrList((String) data, String.class);
                mMemberManagers = mAvatarListAdapter.getData();
                if (ids != null && !ids.isEmpty()) {
                    for (TRTCLiveUserInfo item :
                            mMemberManagers) {
                        item.isStop = ids.contains(item.userId);
                    }
                }
                showMemberManagerDialog();
            }
        });
    }

    /**
     * Half a second after the call, fetches the audience, drops the anchor's own entry, and
     * replaces the adapter data and the count. For example, three users including the anchor give
     * a count of 2. isShowDialog opens the member dialog directly, while isShowMember goes through
     * forbidList, which opens it after marking flags. Errors are only logged.
     */
    private void getAudienceList(boolean isShowDialog, boolean isShowMember) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCLiveUserInfo> list) {
                        TRTCLogger.i(TAG, "getAudienceList code:" + code + " msg:" + msg + " list:" + (list != null ? list.size() : 0));
                        if (code == 0) {
                            if (mMemberManagers == null) {
                                mMemberManagers = new LinkedList<>();
                            }
                            // The previous members are always cleared, so an empty result
                            // empties the row and the count.
                            mMemberManagers.clear();
                            if (list != null && list.size() > 0) {
                                for (TRTCLiveUserInfo userInfo :
                                        list) {
                                    if (!mSelfUserId.equals(userInfo.userId)) {
                                        mMemberManagers.add(userInfo);
                                    }
                                }
                            }
                            // setNewData receives the same list object it was cleared from, now
                            // refilled.
                            mAvatarListAdapter.setNewData(mMemberManagers);
                            mCurrentMemberCount = mMemberManagers.size();
                            // Locale.CHINA fixes how the digits of the count are formatted.
                            mliveCount.setText(String.format(Locale.CHINA, "%d", mCurrentMemberCount));
                            if (isShowDialog) {
                                showMemberManagerDialog();
                            }
                            if(isShowMember){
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
     * Loads a known live by id. Appointment type "1" hands the appointment info to the notice
     * view. Otherwise live status "2" shows the exit dialog, and anything else sets liveFlag "1"
     * and offers recovery. Failures and null data do nothing.
     */
    private void loadLiveDetail(String id) {
        RoomManager.getInstance().liveDetail(id, new RoomManager.ActionCallback() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    mLoadLiveInfoBean = (LoadLiveInfoBean) data;
                    if (!TextUtils.isEmpty(mLoadLiveInfoBean.getAppointmentType()) && mLoadLiveInfoBean.getAppointmentType().equals("1")) {
                        mLiveNoticeView.initData(id,mLoadLiveInfoBean.getAppointmentInfo());
                    }else {
                        liveStatus = mLoadLiveInfoBean.getLiveStatus();
                        if(!TextUtils.isEmpty(liveStatus) && liveStatus.equals("2")){
                            showExitInfoDialog("直播已结束", true);
                        }else {
                            liveFlag = "1";
                            recoveryLive();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the default setup with type "0"; failures are ignored, so the type list and cover stay
     * unset until a reload, such as the one showLiveTypeDialog triggers.
     */
    private void loadLiveInfo() {
        RoomManager.getInstance().loadLiveInfo("0", null, new RoomManager.ActionCallback() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(Object data) {
                mLoadLiveInfoBean = (LoadLiveInfoBean) data;
                updateLoadLiveInfoView();
            }
        });
    }

    /**
     * Logs in to IM; both the success and failure results are ignored.
     */
    private void loginIm() {
        ImUtils.getInstance().loginIM(this, new ProfileManager.ActionCallback() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }


    /**
     * Requests all four permissions; a full grant starts the camera preview, and any denial
     * finishes the activity.
     */
    public void requestPermission() {
        PermissionX.init(this).permissions(LIVE_PERMISSION).request((allGranted, granted, denied) -> {
            if (allGranted) {
                startPreview();
            } else {
                finish();
            }
        });
    }

    /**
     * Shows the preview view and starts the camera into it, then applies the current mirror flag
     * so the preview matches isMirror.
     */
    protected void startPreview() {
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        mLiveRoom.startCameraPreview(true, mTXCloudVideoView, null);
        mLiveRoom.setMirror(isMirror);
    }

    /**
     * Uploads the picked cover through updatePortrait; on success the returned URL becomes
     * mCoverPicUrl and is shown with 6 dp rounded corners. Null data and failures keep the
     * previous cover.
     */
    private void uploadImage(String imagePath) {
        RoomManager.getInstance().updatePortrait(imagePath, new RoomManager.ActionCallback() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    UploadImageBean infoBean = (UploadImageBean) data;
                    mCoverPicUrl = infoBean.getUrl();
                    ImageLoader.getInstance().loadImageRound(LiveRoomAnchorActivity.this, mCoverPicUrl, mLiveRoomCoverImg, TCUtils.dp2pxConvertInt(LiveRoomAnchorActivity.this, 6), R.drawable.ic_default_image);
                }
            }
        });
    }

}
