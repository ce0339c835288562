/*
 * Shows a developer menu as a list of labels; tapping one opens the matching debug screen, and the
 * close button or back key finishes the activity. getDebugList supplies the labels, initData hands
 * them to a DebugListAdapter with this activity as the item listener, and onItemClick maps the
 * tapped position to a target screen, so the label order and the case numbers must stay in step.
 */
package com.fentedor.mediclientcbd.ui.debug;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.debug.adapter.DebugListAdapter;
import com.fentedor.mediclientcbd.ui.debug.crash.CrashListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试页面
 */
public class DebugActivity extends BaseCompatActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;
    private DebugListAdapter mListAdapter;

    /**
     * Labels in display order; each label's index is the position that onItemClick receives.
     */
    private List<String> getDebugList() {
        List<String> list = new ArrayList<>();
        list.add("设备概况");
        list.add("查看日志");
        return list;
    }

    @Override
    protected void initData() {
        mListAdapter = new DebugListAdapter(this, getDebugList());
        mListAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void initView() {
        // Registers the activity itself, so the close click arrives in onClick below.
        btnClose.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.debug_activity;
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
    public void onClick(View v) {
        // Passes the click to the base class before checking for the close button.
        super.onClick(v);
        if (v.getId() == R.id.btn_close) {
            finish();
        }
    }

    @Override
    public void onItemClick(View view, Object o, int i) {
        // Position 0 is the device overview and 1 is the log list; the later cases open the
        // environment and push screens.
        switch (i) {
            case 0:
                gotoActivity(DeviceActivity.class);
                break;
            case 1://查看日志
                gotoActivity(CrashListActivity.class);
                break;
            case 2:
                gotoActivity(EnvironmentActivity.class);
                break;
            case 3:
                gotoActivity(PushActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of using the default back handling.
        finish();
    }
}
