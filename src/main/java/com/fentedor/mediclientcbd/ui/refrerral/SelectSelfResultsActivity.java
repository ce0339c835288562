/*
 * Lets the user pick several diagnosis results from a list and hands the choice back to the
 * calling screen. The "id" extra carries the ids already chosen, separated by commas. After each
 * batch of results arrives, setSelectShow marks the matching items as selected. Tapping an item
 * toggles its flag, and the title bar's finish button returns the adapter's selected ids and names
 * with RESULT_OK. isRefresh links onRecRefresh, showLoading and showResultList: when set, the
 * loading dialog is skipped and the old rows are cleared before the new ones are added.
 */
package com.fentedor.mediclientcbd.ui.refrerral;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.SelectSelfResultAdapter;
import com.fentedor.mediclientcbd.bean.DiagnosisResultInfo;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.refrerral.contract.SelectSelfResultsContarct;
import com.fentedor.mediclientcbd.ui.refrerral.presenter.SelectSelfResultsPresenter;
import com.fentedor.mediclientcbd.utils.StringUtils;

import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Router("selectSelfResults")
public class SelectSelfResultsActivity extends BaseSwileBackActivity implements SelectSelfResultsContarct.view,
        XRecyclerView.LoadingListener, RecyclerViewAdapter.OnItemClickListener {


    private XRecyclerView mXRecyclerView;

    private Intent intent;

    private Bundle bundle;

    private SelectSelfResultAdapter adapter;

    private List<DiagnosisResultInfo> mResultInfoList = new ArrayList<>();

    private SelectSelfResultsContarct.presenter mPresenter;

    /**
     * True from a pull-to-refresh until the next result list arrives; the first load in initData
     * runs with it false.
     */
    private boolean isRefresh;

    /**
     * Comma-separated ids chosen earlier, used only to preselect rows.
     */
    private String diagnosisId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_self_result;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.self_results);
        titleBar.setNavRightText(R.string.finish, R.id.finish, this);
    }

    @Override
    protected void initView() {
        mXRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        mXRecyclerView.setRefreshProgressStyle(17);
        mXRecyclerView.setLoadingMoreProgressStyle(17);
        mXRecyclerView.setLoadingListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        // Load-more is off and onLoadMore is empty, so each refresh fetches the whole list in one
        // call.
        mXRecyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            diagnosisId = bundle.getString("id");
        }
        adapter = new SelectSelfResultAdapter(this, mXRecyclerView, mResultInfoList);
        adapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(adapter);
        mPresenter = new SelectSelfResultsPresenter(this, this);
        mPresenter.start();
        // The first load runs with isRefresh false, so showLoading opens the dialog and the
        // results are appended to the empty list.
        mPresenter.refresh();

    }

    @Override
    protected View getTargetView() {
        return mXRecyclerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                intent = new Intent();
                bundle = new Bundle();
                // The id and name strings come as built by the adapter from the current selection
                // and are passed back unchanged.
                bundle.putString("id", adapter.getSelectId());
                bundle.putString("name", adapter.getSelectName());
                intent.putExtras(bundle);
                // The caller receives these extras through its activity result with RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void setSelectShow() {
        if (!StringUtils.isEmpty(diagnosisId)) {
            // Example: "3,7" gives arr ["3","7"], so the items whose ids are "3" and "7" are set
            // selected and an item "5" is left as it was. The inner break stops at the first
            // match, and no flag is ever cleared here.
            String[] arr = diagnosisId.split(",");
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                for (int j = 0; j < arr.length; j++) {
                    if (adapter.getDatas().get(i).getId().equals(arr[j])) {
                        adapter.getDatas().get(i).setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showResultList(List<DiagnosisResultInfo> infoList) {
        // Resets the flag first so that later loads append, then empties the backing list and
        // hands it to replaceAll to clear the adapter before adding the new batch.
        if (isRefresh) {
            isRefresh = false;
            mResultInfoList.clear();
            adapter.replaceAll(mResultInfoList);
        }
        adapter.addAll(infoList);
        // Runs after addAll so the ids from the intent are applied to the newly added items as
        // well.
        setSelectShow();
    }

    @Override
    public void setPresenter(SelectSelfResultsContarct.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        // During a pull-to-refresh the list's refresh header is already showing, so the dialog is
        // skipped.
        if (!isRefresh) {
            startDialog(msg);
        }
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {
        // Passes the message to the base class's empty-state view together with the empty-list
        // image.
        showEmpty(true, msg, R.drawable.ic_img_empty);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onRecRefresh() {
        // Waits one second, then marks the load as a refresh, asks the presenter for data and
        // closes the pull header.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                mPresenter.refresh();
                mXRecyclerView.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onItemClick(View view, Object o, int i) {
        // Flips the selected flag of the tapped item at position i; notifyDataSetChanged then
        // redraws every row so the new state is shown.
        if (adapter.getDatas().get(i).isSelect()) {
            adapter.getDatas().get(i).setSelect(false);
        } else {
            adapter.getDatas().get(i).setSelect(true);
        }
        adapter.notifyDataSetChanged();
    }
}
