/*
 * Debug screen for choosing which API base URL the app uses and whether it restarts after a
 * switch. DebugSettingPresenter fills two RecyclerViews: its model builds the choices and calls
 * back into showApiData and showRestartApp. Those methods copy the choices into this activity's
 * own lists, so the click handlers index exactly what the adapters display. Picking a fixed API
 * saves it under the "url" preference, then either restarts into StartActivity or just moves the
 * selection mark. Picking the custom entry hands off to the presenter's dialog instead. The
 * title-bar button opens CrashLogActivity, but only when FileUtils.GetVideoFileName returns any
 * names.
 */
package com.fentedor.mediclientcbd.ui.setting.debug;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.DebugSettingAdapter;
import com.fentedor.mediclientcbd.adapter.RestartAppAdapter;
import com.fentedor.mediclientcbd.bean.DebugSettingBean;
import com.fentedor.mediclientcbd.bean.SwitchesBean;
import com.fentedor.mediclientcbd.sqlite.DbOperation;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.start.StartActivity;
import com.fentedor.mediclientcbd.utils.FileUtils;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.Utils;

import java.util.ArrayList;

/**
 * 调试设置
 */
public class DebugSettingActivity extends BaseSwileBackActivity implements DebugSettingContract.view, View.OnClickListener {

    private RecyclerView apiRecyclerView;
    private DebugSettingAdapter mDebugAdapter;
    private DebugSettingPresenter mPresenter;
    /**
     * The activity owns this list and hands it to the adapter. showApiData refills it in place
     * rather than swapping the reference.
     */
    private ArrayList<DebugSettingBean> mDebugList = new ArrayList<>();
    private ArrayList<SwitchesBean> mSwitchesList = new ArrayList<>();
    private RecyclerView restartApp;
    private RestartAppAdapter mAppAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.debug_setting_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.debug_setting);
        // This right-hand action uses id R.id.submit, which onClick handles.
        titleBar.setNavRightText("查看错误日志",R.id.submit,this);
    }

    @Override
    protected void initView() {
        apiRecyclerView = (RecyclerView) findViewById(R.id.apiRecyclerView);
        restartApp = (RecyclerView) findViewById(R.id.restartApp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        apiRecyclerView.setLayoutManager(layoutManager);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        restartApp.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
        initApiModule();
        initRestartApp();
        // Both adapters are created before the presenter starts. This order matters because start
        // synchronously calls showApiData and showRestartApp, and those call replaceAll on
        // mDebugAdapter and mAppAdapter.
        mPresenter = new DebugSettingPresenter(this, this);
        mPresenter.start();
    }

    private void initApiModule() {
        // The last argument is false here, whereas the presenter's history list in the custom
        // dialog passes true.
        mDebugAdapter = new DebugSettingAdapter(this, apiRecyclerView, mDebugList, false);
        apiRecyclerView.setAdapter(mDebugAdapter);

        mDebugAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                DebugSettingBean debugSettingBean = (DebugSettingBean) o;
                if (debugSettingBean.isCustomApi()) {// 自定义api
                    // The dialog receives the saved history of entered APIs as its pickable rows.
                    mPresenter.customApiDialog(debugSettingBean, DbOperation.queryHistoryListApi());
                } else {// 切换不同的api
                    // The restart choice is read before anything else. When it is unset it comes
                    // back as "", which counts as no restart.
                    String isRestartApp = (String) SPUtils.readTempData(ClientApp.getApp(), "isRestartApp", "");
                    Utils.exitApp(DebugSettingActivity.this);
                    // The new URL is saved after Utils.exitApp has run. After that, a "是" switch
                    // restarts into StartActivity; any other value only updates the selection
                    // flags below.
                    SPUtils.saveTempData(ClientApp.getApp(), "url", debugSettingBean.getApiUrl());
                    if ("是".equals(isRestartApp)) {
                        AppUtil.restartApp(DebugSettingActivity.this, StartActivity.class);
                    } else {
                        // Every flag is cleared before the tapped row is set, so exactly one row
                        // ends up marked.
                        for(int i=0;i<mDebugList.size();i++){
                            mDebugList.get(i).setIsSelApi(false);
                        }
                        mDebugList.get(position).setIsSelApi(true);
                        mDebugAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initRestartApp(){
        mAppAdapter = new RestartAppAdapter(this, restartApp, mSwitchesList);
        restartApp.setAdapter(mAppAdapter);

        mAppAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                SwitchesBean bean = mSwitchesList.get(position);
                // The stored value is the row's display text, "是" or "否". The API click handler
                // compares exactly this text against "是".
                SPUtils.saveTempData(ClientApp.getApp(), "isRestartApp",bean.getShowStr());
                for(int i=0;i<mSwitchesList.size();i++){
                    mSwitchesList.get(i).setOpen(false);
                }
                mSwitchesList.get(position).setOpen(true);
                mAppAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showApiData(ArrayList<DebugSettingBean> mDebugList) {
        // The rows are copied into the existing list so that the click handlers, which read
        // mDebugList by position, see the same rows the adapter shows.
        this.mDebugList.clear();
        this.mDebugList.addAll(mDebugList);
        mDebugAdapter.replaceAll(this.mDebugList);
    }

    @Override
    public void showRestartApp(ArrayList<SwitchesBean> mSwitchesList) {
        this.mSwitchesList.clear();
        this.mSwitchesList.addAll(mSwitchesList);
        mAppAdapter.replaceAll(this.mSwitchesList);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.submit:
                // When the result is null or empty, no navigation happens and the tap has no
                // visible effect.
                ArrayList<String> strings =  FileUtils.GetVideoFileName();
                if (strings != null && strings.size() > 0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file",strings);
                    gotoActivity(CrashLogActivity.class,bundle);
                }
                break;
        }
    }

    @Override
    public void setPresenter(DebugSettingContract.presenter presenter) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showNetError() {
    }
}
