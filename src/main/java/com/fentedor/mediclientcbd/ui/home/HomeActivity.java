/*
 * Main screen with a bottom tab bar and a left drawer that holds MyFragment, with tab and fragment
 * logic delegated to HomePresenter. initView registers with RxBus and sizes the drawer. initData
 * starts the presenter's service, builds the tabs, parses the launch intent and logs the cached
 * member into SeltaRio, and onNewIntent repeats the parsing and the login. RxBus events refresh
 * sessions, toggle the permission card, reset the tabs on logout and open or close the drawer, and
 * onDestroy unregisters. Login results and join dialogs for meetings either continue or clear the
 * presenter's pending meeting action.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.chat.core.websocket.WebSocketMananger;
import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppCompatActivity;
import com.zallalio.common.res.base.BaseAppManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.common.widget.tab.ComHomeTabLayout;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.meetinglist.MyMeetingActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.room.mine.EditMemberInfo;
import com.fentedor.mediclientcbd.ui.home.contract.HomeContract;
import com.fentedor.mediclientcbd.ui.home.presenter.HomePresenter;
import com.fentedor.mediclientcbd.ui.personal.MyFragment;
import com.dorreren.bao.roommeeting.common.SeltaRioLoginManager;

public class HomeActivity extends BaseCompatActivity<HomeContract.presenter> implements HomeContract.view {
    @BindView(R.id.tab_bottom)
    ComHomeTabLayout mTabLayout;
    @BindView(R.id.layout_left)
    FrameLayout leftView;

    /**
     * Request codes for the login screen. onActivityResult uses them to choose between resuming
     * the pending meeting action, dropping it, or opening MyMeetingActivity.
     */
    public static final int REQUEST_CODE_LOGIN_FOR_LINK_MEETING = 12001;
    public static final int REQUEST_CODE_LOGIN_FOR_MY_MEETING = 12002;

    @BindView(R.id.left_drawer_layout)
    DrawerLayout leftDrawerlayout;
    @BindView(R.id.permission_toast)
    CardView permissionToastLayout;
    private MyFragment mMyFragment;

    @Override
    protected void initTitle() {
    }

    /**
     * The drawer spans the full screen height and the screen width minus 65dp, so a strip of the
     * home screen stays visible beside it. For example, if dip2px gives 195px for 65dp, a
     * 1080px-wide screen yields an 885px drawer.
     */
    private void initLeftView() {
        ViewGroup.LayoutParams layoutParams = leftView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 65.0F);
        layoutParams.height = ScreenUtils.getScreenHeight(this);
        leftView.setLayoutParams(layoutParams);

        FragmentManager fm = getHomeFragmentManager();
        // MyFragment is added only when the container is empty, so a re-created activity whose
        // fragment manager already restored it does not get a second copy.
        if (fm.findFragmentById(R.id.layout_left) == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.layout_left, new MyFragment());
            transaction.commit();
        }
    }

    /**
     * Logs the cached member into SeltaRio by username. Does nothing when no member is cached or
     * the username is empty. Success and failure are only logged, so no caller sees the result.
     */
    private void loginToSeltaRio() {
        //从缓存读取当前登录用户信息
        MemberInfoData memberInfo = MemberCacheManager.getInstance().getMemberInfo();
        if (memberInfo == null || TextUtils.isEmpty(memberInfo.getUsername())) {
            MaxLog.w(BaseAppCompatActivity.TAG, "loginToSeltaRio skipped - user not logged in");
            return;
        }
        //用当前用户名登录 SeltaRio
        SeltaRioLoginManager.SeltaRioLoginCallback seltaRioLoginCallback = new SeltaRioLoginManager.SeltaRioLoginCallback() {
            @Override
            public void onFailed(int code, String msg) {
                MaxLog.w("pew", "loginToSeltaRio failed, code=" + code + ", msg=" + msg);
            }

            @Override
            public void onSuccess() {
                MaxLog.i("pew", "loginToSeltaRio success");
            }
        };

        SeltaRioLoginManager.getInstance(getApplicationContext()).loginToSeltaRio(getApplicationContext(),
                memberInfo.getUsername(), seltaRioLoginCallback);
    }

    /**
     * Returns an empty string for a null user. Otherwise it normalizes userName, falling back to
     * phone when userName is null or empty.
     */
    private String resolveSeltaRioUserId(UserModel userInfo) {
        if (null == userInfo) {
            return "";
        }
        if (!TextUtils.isEmpty(userInfo.userName)) {
            return SeltaRioLoginManager.normalizeUserId(userInfo.userName);
        }
        return SeltaRioLoginManager.normalizeUserId(userInfo.phone);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The presenter is null-checked here, but the SeltaRio login runs on every new intent
        // regardless.
        if (mPresenter != null) {
            mPresenter.parseOnNewIntent(intent);
        }
        loginToSeltaRio();
    }

    @Subscribe(tags = {@Tag("refresh_session_list")})
    public void onRefreshSessionEvent(RefreshSessionEvent event) {
        // Only a non-null event with its refresh flag set reloads the sessions; a false flag is
        // ignored.
        if (event != null && event.isRefresh()) {
            mPresenter.onRefreshSession();
        }
    }

    @Subscribe(tags = {@Tag("show_permission")})
    public void onShowPermission(RefreshEvent event) {
        if (event != null) {
            // The flag drives visibility both ways: true shows the card, and false sets it to GONE
            // so it takes no layout space.
            permissionToastLayout.setVisibility(event.isRefresh() ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(tags = {@Tag("exit_login")})
    public void onExitLoginEvent(RefreshEvent event) {
        // On logout the presenter drops its fragments and the centre tab's tip count goes to 0. If
        // tab index 2 was selected, the bar falls back to tab 0.
        if (event != null && event.isRefresh()) {
            mPresenter.detachFragments();
            mTabLayout.showCenterTip(0);
            if (mTabLayout.getCurrentTab() == 2) {
                mTabLayout.setCurrentTab(0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The websocket is asked to reconnect each time this screen returns to the foreground.
        WebSocketMananger.getInstance().reconnectServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is only logged, so teardown carries on.
        try {
            RxBus.getDefault().unregister(this);
        } catch (Exception e) {
            MaxLog.e("Exception: " + e.getMessage());
        }
    }

    @Override
    protected void initData() {
        // Tabs are built before the launch intent is parsed, and the SeltaRio login runs last.
        mPresenter.loadStartService();
        mPresenter.initTab(mTabLayout);
        mPresenter.parseOnNewIntent(getIntent());
        loginToSeltaRio();
    }

    @Override
    protected void initView() {
        // Enables the @Subscribe handlers in this class; onDestroy undoes it.
        RxBus.getDefault().register(this);
        BaseAppManager.getInstance().clear(this);
        initLeftView();
    }

    @Subscribe(tags = {@Tag("EVENT_OPEN_LEFT_VIEW")})
    public void openLeftView(Boolean isopen) {
        // True opens the drawer from the left edge. False closes it by passing the drawer's own
        // child view.
        if (isopen) {
            leftDrawerlayout.openDrawer(Gravity.LEFT);
        } else {
            leftDrawerlayout.closeDrawer(leftView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pending action continues only when the login screen returned RESULT_OK and the app
        // reports a logged-in state. Any other outcome clears it, and the return skips the second
        // check.
        if (requestCode == REQUEST_CODE_LOGIN_FOR_LINK_MEETING) {
            if (resultCode == RESULT_OK && AppStatusManager.getLoginStatus()) {
                mPresenter.continuePendingMeetingAction();
            } else {
                mPresenter.clearPendingMeetingAction();
            }
            return;
        }

        // On a successful login the meeting list opens. The pending action is cleared in every
        // case, success or not.
        if (requestCode == REQUEST_CODE_LOGIN_FOR_MY_MEETING) {
            if (resultCode == RESULT_OK && AppStatusManager.getLoginStatus()) {
                startActivity(new Intent(this, MyMeetingActivity.class));
            }
            mPresenter.clearPendingMeetingAction();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not finish this activity. It launches the home-screen intent and returns true
        // to consume the key, so the app goes to the background instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected HomeContract.presenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public FragmentManager getHomeFragmentManager() {
        return getSupportFragmentManager();
    }


    @Override
    public void showJoinMeetingDialog(String title, String meetingCode, int haveNewMeeting, String roleFor) {
        // When haveNewMeeting is 1, the user is offered the ongoing meeting and confirming calls
        // judeInformation. Any other value asks them to complete their profile. Confirming that
        // clears the pending action and opens EditMemberInfo with title as meetingId, meetingCode
        // as roomId and roleFor as role.
        if (haveNewMeeting == 1) {
            new CommonDialog(this)
                    .setPosButtonColor(R.color.red)
                    .setMessage("您当前有正在进行中的会议\n是否直接入会？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("直接入会", v -> {
                                mPresenter.judeInformation(title, meetingCode);
                            }
                    ).show();
        } else {
            new CommonDialog(this)
                    .setPosButtonColor(R.color.red)
                    .setMessage("您当前信息不完整，请补充个人资料")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", v -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("meetingId", title);
                                bundle.putString("roomId", meetingCode);
                                bundle.putString("role", roleFor);
                                mPresenter.clearPendingMeetingAction();
                                ActivityStartUtil.gotoActivity(this, EditMemberInfo.class, bundle);
                            }
                    ).show();
        }
    }

    /**
     * The notice appears only when isHuaweiMobileServicesAvailable returns anything but SUCCESS.
     * The dialog is built in a runnable posted to the main looper, so this method may be called
     * from any thread.
     */
    public void showHmsInstallDialog(Activity act) {
        HuaweiApiAvailability huaweiApiAvailability = HuaweiApiAvailability.getInstance();
        if (huaweiApiAvailability.isHuaweiMobileServicesAvailable(act, 0) != com.huawei.hms.api.ConnectionResult.SUCCESS) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LayoutInflater inflater = act.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_custom, null);
                    TextView titleView = dialogView.findViewById(R.id.dialog_title);
                    TextView messageView = dialogView.findViewById(R.id.dialog_message);
                    TextView buttonView = dialogView.findViewById(R.id.dialog_button);
                    // 设置标题和消息内容
                    titleView.setText("提示");
                    messageView.setText("您的设备未安装最新版本的 HMS Core，医家无法正常运行。");
                    // new Dialog
                    AlertDialog dialog = new AlertDialog.Builder(act).setView(dialogView).create();
                    buttonView.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            });
        }
    }

    /**
     * Shows the same notice as showHmsInstallDialog, also posted to the main looper, but
     * unconditionally, with no HMS availability check.
     */
    public void showHandlerHmsInstallDialog(Activity act) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = act.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_custom, null);
                TextView titleView = dialogView.findViewById(R.id.dialog_title);
                TextView messageView = dialogView.findViewById(R.id.dialog_message);
                TextView buttonView = dialogView.findViewById(R.id.dialog_button);
                // 设置标题和消息内容
                titleView.setText("提示");
                messageView.setText("您的设备未安装最新版本的 HMS Core，医家无法正常运行。");
                // new Dialog
                AlertDialog dialog = new AlertDialog.Builder(act).setView(dialogView).create();
                buttonView.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
    }


}
