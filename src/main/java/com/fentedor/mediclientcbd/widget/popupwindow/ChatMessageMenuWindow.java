/*
 * A drop-down menu popup that inflates one layout holding two sets of entries. On each tap it
 * dismisses itself and opens the matching screen. show(View, int, int, int) first runs setView to
 * choose which entries are visible for the given type constant, while show(View) keeps whatever
 * visibility an earlier call or the layout left. The scan, live and meeting entries first ask for
 * runtime permissions through PermissionUtil, and the live and meeting entries then chain two
 * LiveUtils callbacks before navigating. Every navigation and toast uses mContext, the context
 * given to the constructor.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.live.ui.anchor.LiveRoomAnchorActivity;
import com.zallalio.live.ui.meeting.MeetingAnchorActivity;
import com.zallalio.live.ui.meetinglist.MyMeetingActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.live.InitLiveCallback;
import com.fentedor.mediclientcbd.live.LiveUtils;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.broadcast.NoteBroadcastActivity;
import com.fentedor.mediclientcbd.ui.chat.CreateGroupChatActivity;
import com.fentedor.mediclientcbd.ui.chat.FaceToFaceGroupChatActivity;
import com.fentedor.mediclientcbd.ui.contacts.AddFriendsActivity;
import com.fentedor.mediclientcbd.ui.fileFolder.FileFolderListActivity;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.home.release.ReleaseVideoPPTActivity;
import com.fentedor.mediclientcbd.ui.home.release.RichEditorWebActivity;
import com.fentedor.mediclientcbd.ui.scan.ScanQrCodeManager;
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordActivity;
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordDoctorActivity;

public class ChatMessageMenuWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Root of the inflated popup_message_add_menu layout; it becomes the popup's content and is
     * the parent searched by initView.
     */
    private View mMenuView;
    /**
     * Context used by every click branch; the scan, live and meeting branches cast it to Activity,
     * so a non-Activity context there throws ClassCastException.
     */
    private Context mContext;
    /**
     * Each of these is a clickable menu entry whose taps are routed to onClick by id.
     */
    private RelativeLayout ll_CreateGroup, ll_FaceToFace, ll_addFirends, ll_scan, llCreateLive, ll_broadcast, ll_folder, llVisitRecord;
    private RelativeLayout layoutMeeting, layoutMyMeeting, layoutVideo, layoutArticle, layoutPpt;
    private Group addGroup, moreGroup;                  //加号组、更多组
    private TextView visitRecode;                       //就诊记录
    /**
     * Type constants accepted by show(View, int, int, int); setView has no default branch, so any
     * other value leaves visibility unchanged.
     */
    public final static int TYPE_ADD = 1;
    public final static int TYPE_MORE = 2;

    public final static int TYPE_HOME_ADD = 3;
    /**
     * Runtime permissions requested before the live and meeting entries open; the constructor
     * fixes the set once, based on the device SDK level.
     */
    private final String[] LIVE_PERMISSION;

    public ChatMessageMenuWindow(Context context) {
        super(context);
        // From Android 13 the broad storage read is replaced by READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO. From Android 10 up to 12 only READ_EXTERNAL_STORAGE is asked, and
        // older devices also ask WRITE_EXTERNAL_STORAGE. For example, API 30 yields camera, record
        // audio and read external storage.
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
        // Stored for the click handlers; init itself works from the context parameter.
        this.mContext = context;
        init(context);
    }

    /**
     * Builds the popup: inflates the layout, sizes the window to its content, binds the entries
     * and sets how the popup is dismissed.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's own layout params are not applied; the window
        // size is set explicitly just below.
        mMenuView = inflater.inflate(R.layout.popup_message_add_menu, null);

        setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        initView(mMenuView);

        // A fully transparent background; PopupWindow needs some background for outside touches to
        // dismiss it on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0));
        // 点击外部关闭窗口
        setOutsideTouchable(true);

        // A focusable popup takes input focus, so the back key closes it instead of reaching the
        // Activity underneath.
        setFocusable(true);
        setAnimationStyle(R.style.pop_add);

        // 添加触摸事件监听
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the window are consumed here and close the popup. Returning
                // false for everything else lets taps reach the menu entries normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // 如果点击了popupwindow的外部，popupwindow也会消失
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Every listed entry gets this window as its click listener, so all taps land in onClick. Each
     * id must exist in popup_message_add_menu, or findViewById returns null and the next
     * setOnClickListener throws.
     */
    private void initView(View view) {
        ll_addFirends = view.findViewById(R.id.ll_addFirends);
        ll_addFirends.setOnClickListener(this);
        ll_scan = view.findViewById(R.id.ll_scan);
        ll_scan.setOnClickListener(this);
        ll_CreateGroup = view.findViewById(R.id.ll_CreateGroup);
        ll_CreateGroup.setOnClickListener(this);
        ll_FaceToFace = view.findViewById(R.id.ll_FaceToFace);
        ll_FaceToFace.setOnClickListener(this);
        llCreateLive = view.findViewById(R.id.ll_create_live);
        llCreateLive.setOnClickListener(this);
        ll_broadcast = view.findViewById(R.id.ll_broadcast);
        ll_broadcast.setOnClickListener(this);
        ll_folder = view.findViewById(R.id.ll_folder);
        ll_folder.setOnClickListener(this);
        llVisitRecord = view.findViewById(R.id.ll_visit_record);
        llVisitRecord.setOnClickListener(this);

        // Label of the visit-record entry; it has no listener of its own, and setView writes its
        // text.
        visitRecode = view.findViewById(R.id.tv_visit_record);

        layoutMeeting = view.findViewById(R.id.ll_meeting);
        layoutMyMeeting = view.findViewById(R.id.ll_my_meeting);
        layoutVideo = view.findViewById(R.id.ll_video);
        layoutArticle = view.findViewById(R.id.ll_article);
        layoutPpt = view.findViewById(R.id.ll_ppt);

        layoutMeeting.setOnClickListener(this);
        layoutMyMeeting.setOnClickListener(this);
        layoutVideo.setOnClickListener(this);
        layoutArticle.setOnClickListener(this);
        layoutPpt.setOnClickListener(this);

        // ConstraintLayout Groups switch the visibility of all the views they reference at once;
        // setView uses them to swap between the add set and the more set.
        addGroup = view.findViewById(R.id.group_add);
        moreGroup = view.findViewById(R.id.group_more);
    }

    /**
     * Chooses the visible entry set for a type. TYPE_ADD and TYPE_HOME_ADD differ only in
     * layoutMyMeeting, which is GONE for the first and VISIBLE for the second.
     */
    private void setView(int type) {
        switch (type) {
            case TYPE_ADD:
                addGroup.setVisibility(View.VISIBLE);
                moreGroup.setVisibility(View.GONE);
                llCreateLive.setVisibility(View.VISIBLE);
                layoutMeeting.setVisibility(View.VISIBLE);
                layoutMyMeeting.setVisibility(View.GONE);
                break;
            case TYPE_MORE:
                addGroup.setVisibility(View.GONE);
                moreGroup.setVisibility(View.VISIBLE);
                // Reads the stored STATUS_USER value, which is 1 when nothing has been saved.
                if (((Integer) SPUtil.get("STATUS_USER", Integer.valueOf(1))).intValue() == 1) {
                    visitRecode.setText("就诊记录");
                } else {
                    visitRecode.setText("就诊记录");
                }
                break;
            case TYPE_HOME_ADD:
                addGroup.setVisibility(View.VISIBLE);
                moreGroup.setVisibility(View.GONE);
                llCreateLive.setVisibility(View.VISIBLE);
                layoutMeeting.setVisibility(View.VISIBLE);
                layoutMyMeeting.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Closing first means the popup is gone before any new screen or permission dialog
        // appears, even for branches that later fail or show only a toast.
        dismiss();
        // Created for every tap, but only the video and PPT branches put anything in it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_CreateGroup:    //开始聊天
                ActivityStartUtil.gotoActivity(mContext, CreateGroupChatActivity.class);
                break;
            case R.id.ll_FaceToFace:     //面对面建群
                ActivityStartUtil.gotoActivity(mContext, FaceToFaceGroupChatActivity.class);
                break;
            case R.id.ll_addFirends:     //添加朋友
                ActivityStartUtil.gotoActivity(mContext, AddFriendsActivity.class);
                break;
            case R.id.ll_scan:           //扫一扫
                // Only the camera permission is needed for scanning. The scanner starts on grant,
                // and a denial leaves the empty onDenied handler, so nothing further happens.
                PermissionUtil.applyPermissiomNew((Activity) mContext, new String[]{Manifest.permission.CAMERA},
                        "权限使用说明： \n 医家将在您开启相机权限后，可使用扫一扫功能", new PermissionUtil.OnPermissionCallback() {
                            @Override
                            public void onGranted(String[] permission) {
                                ScanQrCodeManager.getInstance().start(mContext,null);
                            }
                            @Override
                            public void onDenied(boolean doNotAskAgain, String[] permission) {

                            }
                        });

                break;
            case R.id.ll_create_live:    //创建直播
                // Two chained async steps: initLive, then fnInitLiveUserInfo. The anchor screen
                // opens only if the first reports a non-null result and the second 0; anything
                // else shows a toast and stops.
                PermissionUtil.applyPermissiomNew((Activity) mContext, LIVE_PERMISSION, mContext.getResources().getString(R.string.permission_message_menu_zhibo), new PermissionUtil.OnPermissionCallback() {

                    @Override
                    public void onGranted(String[] permission) {
                        // Only exceptions thrown while initLive runs in this call are caught; the
                        // catch logs them and shows the same toast as a null result.
                        try {
                            LiveUtils.getInstance().initLive(new InitLiveCallback() {
                                @Override
                                public void onInitLiveComplete(Integer isSuccess) {
                                    // The first step treats only null as failure, so any non-null
                                    // value, such as 1, moves on to fnInitLiveUserInfo.
                                    if (isSuccess != null) {

                                        LiveUtils.getInstance().fnInitLiveUserInfo(new InitLiveCallback() {
                                            @Override
                                            public void onInitLiveComplete(Integer isSuccess) {
                                                // This step is strict. Exactly 0 opens the anchor
                                                // screen, while null or any other value shows the
                                                // login-failure toast. The null check comes first,
                                                // so unboxing for == 0 cannot throw.
                                                if (isSuccess != null && isSuccess == 0) {
                                                    ActivityStartUtil.gotoActivity(mContext, LiveRoomAnchorActivity.class);
                                                } else {
                                                    Toast.makeText(mContext, "IM登录失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });

                                    } else {
                                        Toast.makeText(mContext, "初始化liveSdkAppId失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            MaxLog.e("TAG", "开直播 loginIM ChatMessageMenuWindow： " + e.toString());
                            Toast.makeText(mContext, "初始化liveSdkAppId失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(boolean doNotAskAgain, String[] permission) {

                    }
                });
                break;
            case R.id.ll_broadcast:      //我的速记
                ActivityStartUtil.gotoActivity(mContext, NoteBroadcastActivity.class);
                break;
            case R.id.ll_folder:         //我的文档
                ActivityStartUtil.gotoActivity(mContext, FileFolderListActivity.class);
                break;
            case R.id.ll_visit_record:   //就诊记录
                // With STATUS_USER at 1, or unset, this opens VisitRecordActivity; any other
                // stored value opens VisitRecordDoctorActivity.
                if (((Integer) SPUtil.get("STATUS_USER", Integer.valueOf(1))).intValue() == 1) {
                    ActivityStartUtil.gotoActivity(mContext, VisitRecordActivity.class);
                } else {
                    ActivityStartUtil.gotoActivity(mContext, VisitRecordDoctorActivity.class);
                }
                break;
            // Follows the create-live path step for step: the same permissions, the same two
            // callbacks and the same toasts. The only difference is that success opens
            // MeetingAnchorActivity.
            case R.id.ll_meeting:
                PermissionUtil.applyPermissiomNew((Activity) mContext, LIVE_PERMISSION, mContext.getResources().getString(R.string.permission_message_menu_zhibo), new PermissionUtil.OnPermissionCallback() {

                    @Override
                    public void onGranted(String[] permission) {
                        try {
                            LiveUtils.getInstance().initLive(new InitLiveCallback() {
                                @Override
                                public void onInitLiveComplete(Integer isSuccess) {
                                    if (isSuccess != null) {

                                        LiveUtils.getInstance().fnInitLiveUserInfo(new InitLiveCallback() {
                                            @Override
                                            public void onInitLiveComplete(Integer isSuccess) {
                                                if (isSuccess != null && isSuccess == 0) {
                                                    ActivityStartUtil.gotoActivity(mContext, MeetingAnchorActivity.class);
                                                } else {
                                                    Toast.makeText(mContext, "IM登录失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });

                                    } else {
                                        Toast.makeText(mContext, "初始化liveSdkAppId失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            MaxLog.e("TAG", "开直播 loginIM ChatMessageMenuWindow： " + e.toString());
                            Toast.makeText(mContext, "初始化liveSdkAppId失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(boolean doNotAskAgain, String[] permission) {

                    }
                });
                break;
            case R.id.ll_my_meeting:
                // This entry needs a logged-in user. Otherwise, from HomeActivity the login screen
                // is started through startLoginActivityReSult with 12002, and from any other
                // context through startLoginActivity.
                if (AppStatusManager.getLoginStatus()) {
                    ActivityStartUtil.gotoActivity(mContext, MyMeetingActivity.class);
                } else {
                    if (mContext instanceof HomeActivity) {
                        AppStatusManager.startLoginActivityReSult(mContext, null, 12002);
                    } else {
                        AppStatusManager.startLoginActivity(mContext, null);
                    }
                }
                break;
            case R.id.ll_video:
                // Video and PPT share ReleaseVideoPPTActivity and differ only by the "type" string
                // extra, "0" here and "1" for PPT.
                bundle.putString("type", "0");
                ActivityStartUtil.gotoActivity(mContext, ReleaseVideoPPTActivity.class, bundle);
                break;
            case R.id.ll_article:
                ActivityStartUtil.gotoActivity(mContext, RichEditorWebActivity.class);
                break;
            case R.id.ll_ppt:
                bundle.putString("type", "1");
                ActivityStartUtil.gotoActivity(mContext, ReleaseVideoPPTActivity.class, bundle);
                break;
        }

    }

    /**
     * Does not call setView, so the visible entries are those from the last typed show call or the
     * layout defaults.
     */
    public void show(View parent) {
        showAsDropDown(parent);
    }

    /**
     * Only x goes through ScreenUtils.dip2px before showAsDropDown; y is passed on unchanged.
     */
    public void show(View parent, int x, int y, int type) {
        setView(type);
        showAsDropDown(parent, ScreenUtils.dip2px(mContext, x), y);
    }
}
