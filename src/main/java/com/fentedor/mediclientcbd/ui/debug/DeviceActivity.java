/*
 * Lists basic facts about the running build and device: channel, package name, device model and
 * system version. addDeviceMessage fills the data list, and initData must call it before building
 * the DebugListAdapter so that the adapter receives the filled list.
 */
package com.fentedor.mediclientcbd.ui.debug;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.SystemUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.debug.adapter.DebugListAdapter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceActivity extends BaseSwileBackActivity {
    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;
    DebugListAdapter mListAdapter;
    /**
     * Created empty with the activity; each call of addDeviceMessage appends four more rows.
     */
    private List<String> data = new ArrayList<>();

    private void addDeviceMessage() {
        // Each row is font markup that pairs a label in one colour with its value in another.
        data.add("<font color=#b3b3bd>渠道信息: </font><font color=#4A4A4A>"+CommonUtil.getChannel()+"</font>");
        data.add("<font color=#b3b3bd>applicationId: </font><font color=#4A4A4A>"+AppUtil.getPackageName(this)+"</font>");
        data.add("<font color=#b3b3bd>设备型号: </font><font color=#4A4A4A>"+SystemUtil.getSystemModel()+"</font>");
        data.add("<font color=#b3b3bd>系统版本: </font><font color=#4A4A4A>"+SystemUtil.getSystemVersion()+"</font>");
    }

    @Override
    protected void initData() {
        addDeviceMessage();
        mListAdapter = new DebugListAdapter(this, data);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        // Sets the heading on the title bar inherited from the base class.
        titleBar.setNavTitle("设备信息");
    }

    @Override
    protected View getTargetView() {
        // Returns no target view and no presenter, since the screen holds only fixed rows.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.device_activity;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

}
