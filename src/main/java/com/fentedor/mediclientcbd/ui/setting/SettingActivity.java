/*
 * Builds the settings screen, a list of rows for sharing, feedback, store rating, update check,
 * cache clearing, about, calling and logout, all routed through one onClick. Navigation rows open
 * other activities directly. Rating, update, cache, call and logout are handed to the presenter,
 * which initData creates with this activity as its view. The screen also shows the app version and
 * the current cache size, and shows the logout button only when the stored login flag is true. The
 * presenter calls updateStart and updateStop to show and hide a progress dialog around the update
 * check.
 */
package com.fentedor.mediclientcbd.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.Utils;

@Router("setting")
public class SettingActivity extends BaseSwileBackActivity implements SettingModeContract.view {
    private LinearLayout ll_tellfriend;
    private LinearLayout ll_feedback;
    private LinearLayout ll_score;
    private LinearLayout ll_version_update;
    private LinearLayout ll_clear_cache;
    private LinearLayout ll_call;
    private LinearLayout ll_about_us;
    private SettingPresenterPresenter mPresenter;
    private Button btn_exit;

    private TextView tv_about;
    private TextView tv_cache;
    private TextView tvHybridVersion;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("设置");
    }

    @Override
    protected void initView() {
        btn_exit = (Button) findViewById(R.id.setting_exit_button);
        // Each clickable view registers this activity as its listener, and onClick tells them
        // apart by view id.
        btn_exit.setOnClickListener(this);

        tvHybridVersion = (TextView) findViewById(R.id.tvHybridVersion);

        ll_tellfriend = (LinearLayout) findViewById(R.id.setting_tell_friend_layout);
        ll_tellfriend.setOnClickListener(this);

        ll_feedback = (LinearLayout) findViewById(R.id.setting_feedback_layout);
        ll_feedback.setOnClickListener(this);

        ll_score = (LinearLayout) findViewById(R.id.setting_score_layout);
        ll_score.setOnClickListener(this);

        ll_version_update = (LinearLayout) findViewById(R.id.setting_version_update_layout);
        ll_version_update.setOnClickListener(this);

        ll_call = (LinearLayout) findViewById(R.id.setting_call);
        ll_call.setOnClickListener(this);

        ll_clear_cache = (LinearLayout) findViewById(R.id.setting_clear_cache_layout);
        ll_clear_cache.setOnClickListener(this);
        // tv_cache is later handed to the presenter so the label can be refreshed after the cache
        // is deleted.
        tv_cache = (TextView) findViewById(R.id.tv_setting_cache_size);

        ll_about_us = (LinearLayout) findViewById(R.id.setting_about_us_layout);
        ll_about_us.setOnClickListener(this);
        tv_about = (TextView) findViewById(R.id.tv_setting_about_us);
    }

    @Override
    protected void initData() {
        mPresenter = new SettingPresenterPresenter(this, this, dataManager);
        // start creates the presenter's model, which the logout confirmation later uses.
        mPresenter.start();

        // The flag defaults to false, so a missing entry hides the logout button; the cast assumes
        // the stored value is a Boolean.
        Boolean isLogin = (Boolean) SPUtils.readTempData(this, "IsLogin", false);
        if (isLogin) {//判断是否登录状态
            btn_exit.setVisibility(View.VISIBLE);
        } else {
            btn_exit.setVisibility(View.GONE);
        }
        tv_about.setText(getResources().getString(R.string.current_version) + Utils.getAppVersionName());
        // The size comes from the DataManager singleton, the same source the presenter reads again
        // after clearing.
        tv_cache.setText(DataManager.getInstance(this).getCacheSize());

        // The hybrid version label is hidden on every entry to the screen.
        tvHybridVersion.setVisibility(View.GONE);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_tell_friend_layout:
                gotoActivity(TellFriendActivity.class);
                break;

            case R.id.setting_feedback_layout:
                gotoActivity(FeedBackActivity.class);
                break;

            case R.id.setting_score_layout:
                mPresenter.score();
                break;

            case R.id.setting_version_update_layout:
                mPresenter.versionUpdate();
                break;

            case R.id.setting_clear_cache_layout:
                // Passes the label so the presenter can rewrite it after the user confirms
                // clearing.
                mPresenter.clearCache(tv_cache);
                break;

            case R.id.setting_about_us_layout:
                gotoActivity(AboutUSActivity.class);
                break;

            case R.id.setting_call:
                mPresenter.call();
                break;

            case R.id.setting_exit_button:
                // This does not log out at once; the presenter first asks for confirmation.
                mPresenter.logoutLogin();
                break;
        }
    }

    @Override
    public void setPresenter(SettingModeContract.presenter presenter) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showLoading(String message) {
        startDialog();
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showEmpty(String emptyMessage) {

    }

    @Override
    public void updateStart() {//更新时调用
        // Shown while the update check runs and closed by updateStop.
        startDialog("正在更新");
    }

    @Override
    public void updateStop() {//更新完成后调用
        stopDialog();
    }
}
