/*
 * Lets a developer choose the server the app talks to. A fixed list of three environments, each
 * with a name, an HTTP address and a WebSocket address, is shown with a footer switch button.
 * Tapping a row marks it as checked in the adapter, and the button reads that row back. On
 * confirmation the account is cleared, the addresses are saved through SPUtil with a
 * custom-address flag, and the app exits one second later.
 */
package com.fentedor.mediclientcbd.ui.debug;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.AppConfig;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.data.EnvironmentData;
import com.fentedor.mediclientcbd.ui.debug.adapter.EnvironmentListAdapter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 环境切换
 */
public class EnvironmentActivity extends BaseSwileBackActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.tv_currentUrl)
    TextView mTvCurrentUrl;
    @BindView(R.id.rv_list)
    XRecyclerView mRvList;

    /**
     * Lives in the list footer rather than in the activity layout, so initView looks it up by hand
     * instead of binding it.
     */
    private StateButton btnSwitch;

    /**
     * Row order gives the position that onItemClick passes to setCheckIndex.
     */
    private List<EnvironmentData> getList() {
        List<EnvironmentData> list = new ArrayList<>();
        list.add(new EnvironmentData("正式", "https://gate1.service.example", "wss://gate1.service.example/chat"));
        list.add(new EnvironmentData("预发布", "https://gate1.service.example", "wss://gate1.service.example/chat"));
        list.add(new EnvironmentData("测试", "https://face-api.dev.service.example", "wss://face-api.dev.service.example/chat-service/chat"));
        return list;
    }

    private EnvironmentListAdapter mListAdapter;

    @Override
    protected void initData() {
        mTvCurrentUrl.setText("HTTP:" + AppConfig.getServiceUrl() + "\nSOCKET:" + AppConfig.getSocketUrl());
    }

    @Override
    protected void initView() {
        // Passing the list's parent with attach set to false gives the footer proper layout params
        // without adding it to that parent; the adapter adds it as a footer instead.
        View footView = this.getLayoutInflater().inflate(R.layout.item_environment_footer_layout, (ViewGroup) mRvList.getParent(), false);
        mListAdapter = new EnvironmentListAdapter(getList());
        mListAdapter.setOnItemClickListener(this);
        mListAdapter.addFooterView(footView);
        mRvList.setAdapter(mListAdapter);
        // The footer exists only after the inflation above, so the button is found here and wired
        // to onClick.
        btnSwitch = (StateButton) footView.findViewById(R.id.btn_switch);
        btnSwitch.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("开发环境设置");
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.environment_activity;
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

    @Override
    public void onItemClick(View view, Object o, int i) {
        // Only records the choice; nothing switches until the footer button is pressed.
        mListAdapter.setCheckIndex(i);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_switch) {
            showSwitchDialog();
        }
    }

    private void showSwitchDialog() {
        // Null when no row has been checked, in which case a hint shows instead of the dialog.
        EnvironmentData data = mListAdapter.getSelectItem();
        if (data != null) {
            CommonUtil.showPositiveDialog(this, "将要切换服务器到\n\n" + data.getUrl(), "确认", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //清除session
                    AppManager.clearAccount();
                    //设置自定义环境属性
                    SPUtil.save("is_customUrl", Boolean.TRUE);
                    // These addresses are stored beside the flag written just above, before the
                    // exit is scheduled.
                    SPUtil.save("custom_http_url", data.getUrl());
                    SPUtil.save("custom_socket_url", data.getSocketUrl());
                    //延迟退出app
                    HandlerUtil.runOnUiThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread 1000 ms after confirmation, once the account
                            // is cleared and the addresses are saved.
                            AppManager.exitApp();
                        }
                    }, 1000L);
                }
            });
        } else {
            ToastUtil.normal("请选择要切换的地址");
        }
    }
}
