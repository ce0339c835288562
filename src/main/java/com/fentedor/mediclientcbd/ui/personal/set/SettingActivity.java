/*
 * Settings list that sends most taps through one onClick, which switches on the view ID to show
 * the logout popup or open the feedback, privacy or account-closing screens. The version label
 * shows the app version, and a double tap on it opens DebugActivity. When the user is not logged
 * in, the exit button and account-closing row are hidden. The logout popup is built in initData
 * and shown from onClick.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.ui.debug.DebugActivity;
import com.fentedor.mediclientcbd.widget.OnDoubleClickListener;
import com.fentedor.mediclientcbd.widget.popupwindow.LogoutPopupWindow;

/**
 * 设置界面
 */
public class SettingActivity extends BaseSwileBackActivity {

    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.btn_exit)
    StateButton btnExit;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_logout_account)
    RelativeLayout rlLogoutAccout;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;

    /**
     * Built in initData; the exit-button case calls show on it.
     */
    private LogoutPopupWindow mLogoutPopupWindow;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.setting_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showEmpty(String status) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.settings);
    }

    @Override
    protected void initView() {
        // The activity itself is the click listener, and onClick picks the action by view ID.
        btnExit.setOnClickListener(this);
        // rlAbout has no case in onClick, so its taps end in the default branch after
        // super.onClick.
        rlAbout.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);
        rlLogoutAccout.setOnClickListener(this);
        rlPrivacy.setOnClickListener(this);
        // Label is "版本" followed by the version name.
        tvAbout.setText("版本" + AppUtil.getAppVersionName(this));
        // Replaces the listener set on tvAbout above, since a view keeps one click listener, so
        // its taps go only to the double-click handler.
        tvAbout.setOnClickListener(new OnDoubleClickListener(new OnDoubleClickListener.OnDoubleClickCallback() {
            @Override
            public void onAction() {
                gotoActivity(DebugActivity.class);
            }
        }));

        // Checked once at setup: a logged-out user sees neither the exit button nor the
        // account-closing row.
        if (!AppStatusManager.getLoginStatus()) {
            btnExit.setVisibility(View.GONE);
            rlLogoutAccout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        mLogoutPopupWindow = new LogoutPopupWindow(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the tap first, then the switch below runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_exit: {
                mLogoutPopupWindow.show();
                break;
            }
            case R.id.rl_feedback: {
                ActivityStartUtil.gotoActivity(this, FeedBackActivity.class);
                break;
            }
            case R.id.rl_privacy: {
                ActivityStartUtil.gotoActivity(this, PrivacyActivity.class);
                break;
            }
            case R.id.rl_logout_account:
                // Login is checked again at tap time; a logged-out user is sent to login instead.
                if (AppStatusManager.getLoginStatus()) {
                    ActivityStartUtil.gotoActivity(this, RescissionAccountActivity.class);
                } else {
                    AppStatusManager.startLoginActivity(this, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
