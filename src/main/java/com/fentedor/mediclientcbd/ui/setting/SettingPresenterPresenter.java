/*
 * Carries out the settings actions for the settings view. Rating and calling go straight to
 * AppUtil, and the update check runs UpdateManager and reports its start and end to the view.
 * Logout and cache clearing first ask for confirmation in a dialog. A confirmed logout exits
 * through Utils.exitApp, sends the logout request through the model built in start, clears the
 * activity stack and opens the main screen. A confirmed clear deletes the cache and refreshes the
 * size label.
 */
package com.fentedor.mediclientcbd.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.update.UpdateManager;
import com.fentedor.mediclientcbd.utils.Utils;
import com.fentedor.mediclientcbd.widget.dialog.MaterialDialog;

import com.zallalio.common.res.base.BaseAppManager;

public class SettingPresenterPresenter implements SettingModeContract.presenter, SettingModeContract.onGetLogoutLoginListener {
    private SettingModeContract.view mView;
    private SettingModel mSettingModel;

    /**
     * This must be an Activity, because clearOrRefreshData casts it in order to clear the stack
     * and to finish it.
     */
    private Context mContext;
    private DataManager mDataManager;

    public SettingPresenterPresenter(Context context, SettingModeContract.view view, DataManager dataManager) {
        this.mContext = context;
        this.mView = view;
        this.mDataManager = dataManager;
    }

    @Override
    public void start() {
        mSettingModel = new SettingModel(this);
    }

    @Override
    public void logoutLogin() {
        exitDialog();
    }

    @Override
    public void versionUpdate() {
        checkApkUpdate();
    }

    @Override
    public void score() {
        AppUtil.startMarket(mContext);
    }

    @Override
    public void call() {
        // The dialed number comes from a string resource.
        AppUtil.actionDial(mContext, mContext.getResources().getString(R.string.call_number));
    }

    @Override
    public void clearCache(TextView tvCache) {
        deleteCache(tvCache);
    }

    /**
     * The model's loading callbacks for logout arrive here and show nothing on screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getLoginLoginSuccess() {
    }

    /***
     * 退出登录dialog
     */
    private void exitDialog() {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.setTitle("退出登录");
        dialog.setMessage(R.string.exit_dialg_content);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // After the dialog is dismissed, the confirm path calls exitApp, then sends the
                // logout request through the model, then clears the stack and returns to the main
                // screen; mSettingModel is still null here if start has not run.
                Utils.exitApp(mContext);

                //注销登录信息
                mSettingModel.logoutLogin();

                clearOrRefreshData();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 清除页面并返回主页
     */
    private void clearOrRefreshData() {
        Utils.exitApp(mContext);

        //清除activity
        BaseAppManager.getInstance().clear((Activity) mContext);

        // The current activity is handed to BaseAppManager.clear before the main screen opens, and
        // it is finished afterwards so it does not stay beneath that screen.
        mDataManager.gotoActivity(NewMainActivity.class);
        ((Activity) mContext).finish();
    }


    /***
     * 删除缓存dialog
     */
    private void deleteCache(final TextView tvCache) {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.setTitle("清除缓存");
        dialog.setMessage(R.string.clear_cache_content);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DataManager.getInstance(mContext).clearCache();
                // The size is read again after clearing so the label shows what the cache now
                // holds rather than a fixed value.
                tvCache.setText(DataManager.getInstance(mContext).getCacheSize());
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void checkApkUpdate() {
        UpdateManager updateMan = new UpdateManager(mContext);
        // The callback turns the update manager's start and end into showing and hiding the view's
        // progress dialog.
        updateMan.checkUpdate(new UpdateManager.UpdateCallback() {
            @Override
            public void onStart() {
                mView.updateStart();
            }

            @Override
            public void onAfter() {
                mView.updateStop();
            }
        });
    }
}
