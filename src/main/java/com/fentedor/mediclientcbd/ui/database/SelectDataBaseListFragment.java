/*
 * Shows one category's paged list of database items so the user can pick some, and keeps each
 * row's check mark in step with the host activity's selection. Loading goes through the presenter.
 * The status field records which kind of load is running, so that hideLoading closes the matching
 * indicator and showList knows whether to replace the rows or append to them. Check and uncheck
 * events that the adapter posts on RxBus come back here and are passed to the presenter's
 * onCompareList.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;
import com.fentedor.mediclientcbd.data.event.DataBaseEvent;
import com.fentedor.mediclientcbd.ui.database.adapter.SelectDataBaseListAdapter;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseListContract;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseTypeBean;
import com.fentedor.mediclientcbd.ui.database.presenter.DataBaseListPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SelectDataBaseListFragment extends BaseFragment<DataBaseListContract.presenter> implements DataBaseListContract.view, OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;
    /**
     * Backing list handed to the adapter in initData; it is emptied before the rows of a first
     * load or a refresh are added.
     */
    private List<DataBaseListData> mBaseListData = new ArrayList<>();
    private SelectDataBaseListAdapter mSelectDataBaseListAdapter;
    /**
     * Category filter sent with every request; it stays empty when no DataBaseTypeBean was
     * restored.
     */
    private String type = "";
    private DataBaseTypeBean mDataBaseTypeBean;
    private String channel;
    private int status = 0;    // 加载状态 0 首次加载 1 刷新 2 加载更多
    /**
     * One-based page number: onLoadMore raises it before each request, and refreshes and disease
     * changes set it back to 1.
     */
    private int indexPage = 1;
    private boolean isLoadMore; // 是否可以加载更多
    private SelectDataBaseActivity mBaseActivity;
    /**
     * The adapter applies a limit only when this is above zero, so -1 means selection is
     * unlimited.
     */
    private int maxCount = -1;
    private String disease;

    /**
     * Stores its arguments under "maxCount", "data" and "channel", the same keys initView reads
     * back.
     */
    public static SelectDataBaseListFragment newIntance(String channel, DataBaseTypeBean bean, int max) {
        SelectDataBaseListFragment fragment = new SelectDataBaseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("maxCount", max);
        bundle.putSerializable("data", bean);
        bundle.putString("channel", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(String message) {
        // Only the first load shows the full load view; refresh and load-more use the refresh
        // layout's own indicators.
        if (status == 0) {
            showLoadView(message);
        }
    }

    @Override
    public void showEmpty(String emptyView) {

    }

    @Override
    public void hideLoading() {
        // Closes only the indicator that the current status opened; any other value closes
        // nothing.
        switch (status) {
            case 0:
                hideLoadView();
                break;
            case 1:
                mXRefreshLayout.finishRefresh();
                break;
            case 2:
                mXRefreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void showList(List<DataBaseListData> list, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // When the server reports no further pages, the footer is marked finished, and onLoadMore
        // also checks the stored flag.
        if (!isLoadMore) {
            // 没有更多数据
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // A first load or refresh empties the shared list, and replaceAll with that empty list
        // clears the adapter, so addAll starts fresh; for load-more (status 2), 10 shown rows plus
        // 10 new ones give 20.
        if (status == 1 || status == 0) {
            // 刷新
            mBaseListData.clear();
            mSelectDataBaseListAdapter.replaceAll(mBaseListData);
        }
        mSelectDataBaseListAdapter.addAll(list);
        // Marks the new rows that match the activity's current selection.
        if (mBaseActivity != null) mPresenter.onCompareList(true, mBaseActivity.getSelectedList(), mSelectDataBaseListAdapter);
    }

    @Override
    public void showAddOrRemoveSuccess() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_database_list;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        mSelectDataBaseListAdapter = new SelectDataBaseListAdapter(getContext(), mBaseListData, maxCount);
        mXRecyclerView.setAdapter(mSelectDataBaseListAdapter);
        mSelectDataBaseListAdapter.setOnItemClickListener(this);
        // The first fetch runs 100 ms later, while status is still 0, so it counts as a first
        // load.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.refreshList(channel, disease, type);
            }
        }, 100);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Registered here and unregistered in onDestroy, so the tagged methods below receive
        // adapter events for the whole fragment lifetime.
        RxBus.getDefault().register(this);
        // The cast throws ClassCastException if the host is not SelectDataBaseActivity.
        mBaseActivity = (SelectDataBaseActivity) getActivity();
        if (savedInstanceState != null) {
            channel = savedInstanceState.getString("channel");
            mDataBaseTypeBean = (DataBaseTypeBean) savedInstanceState.getSerializable("data");
            maxCount = savedInstanceState.getInt("maxCount", -1);
        }
        if (mDataBaseTypeBean != null) type = mDataBaseTypeBean.getCategory();

        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected DataBaseListPresenter createPresenter() {
        return new DataBaseListPresenter(getActivity());
    }

    @Override
    public void onItemClick(View v, Object object, int position) {
        mPresenter.onClickItem((DataBaseListData) object);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data mark so the footer can load pages again after a refresh.
        status = 1;
        indexPage = 1;
        mXRefreshLayout.setNoMoreData(false);
        mPresenter.refreshList(channel, disease, type);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ignored after the last page; for example, indexPage goes from 1 to 2 before the request
        // is made.
        if (isLoadMore) {
            status = 2;
            mPresenter.loadMoreData(channel, disease, type, ++indexPage);
        }
    }

    /**
     * 添加数据库
     */
    @Subscribe(tags = {@Tag("database_item_check")})
    public void onDataBaseCheckEvent(DataBaseEvent event) {
        // Passes the item whose row was just checked to the presenter with true.
        if (mPresenter == null || event == null) return;
        mPresenter.onCompareList(true, Arrays.asList(event.getData()), mSelectDataBaseListAdapter);
    }

    /**
     * 删除数据库
     */
    @Subscribe(tags = {@Tag("database_item_uncheck")})
    public void onDataBaseUnCheckEvent(DataBaseEvent event) {
        if (mPresenter == null || event == null) return;
        // Passes the item whose row was just unchecked to the presenter with false.
        mPresenter.onCompareList(false, Arrays.asList(event.getData()), mSelectDataBaseListAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Treated as a first load so the load view shows and the rows are replaced; before the view is
     * bound (mXRefreshLayout null), only the disease is stored, and initData's delayed refresh
     * then uses it.
     */
    public void updateDisease(String disease) {
        this.disease = disease;
        status = 0;
        indexPage = 1;
        if (mXRefreshLayout != null) {
            mXRefreshLayout.setNoMoreData(false);
            mPresenter.refreshList(channel, this.disease, type);
        }
    }
}
