/*
 * Shows the shared database entries for one channel and category as a paged, pull-to-refresh list,
 * where the user can add an entry to their own list through a DataBaseListPresenter. refreshList
 * loads page 1 and loadMoreData loads later pages. The status field tells showList, showLoading
 * and hideLoading whether to replace or append rows and which indicator to use. After a successful
 * add the row is marked as added in place, and a database_refresh_list event goes out on RxBus.
 * Subscribers whose channel or disease differ then reload.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.fentedor.mediclientcbd.data.event.RefreshDataBaseEvent;
import com.fentedor.mediclientcbd.ui.database.adapter.DataBasePublicListAdapter;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseListContract;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseTypeBean;
import com.fentedor.mediclientcbd.ui.database.presenter.DataBaseListPresenter;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DataBasePublicListFragment extends BaseFragment<DataBaseListContract.presenter> implements DataBaseListContract.view,
        OnRefreshLoadMoreListener, DataBasePublicListAdapter.onItemAddListener, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;

    /**
     * Row list handed to the adapter when it is built; it is cleared on an initial load or refresh
     * before new rows are appended.
     */
    private List<DataBaseListData> mBaseListData;
    private DataBasePublicListAdapter mDataBasePublicListAdapter;//适配器

    private DataBaseTypeBean mDataBaseTypeBean;
    /**
     * Adapter position recorded by onClickAdd; showAddOrRemoveSuccess marks the item at this
     * position as added.
     */
    private int mAddPosition;//添加位置
    /**
     * Filters passed with every presenter request. disease changes through updateDisease or
     * refresh events, and type stays the empty string without a type bean.
     */
    private String channel;
    private String disease;
    private String type;
    private int status;//0 initial load, 1 pull-to-refresh, 2 load more
    /**
     * Page last requested; it is reset to 1 on full reloads and incremented before each load-more
     * request.
     */
    private int indexPage;
    /**
     * Set by the last showList call; while it is false, onLoadMore does nothing.
     */
    private boolean isLoadMore;

    /**
     * Stores the type bean under "data" and the channel under "channel", the same keys initView
     * reads from savedInstanceState.
     */
    public static DataBasePublicListFragment newIntance(String channel, DataBaseTypeBean mDataBaseTypeBean) {
        DataBasePublicListFragment publicListFragment = new DataBasePublicListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mDataBaseTypeBean);
        bundle.putString("channel", channel);
        publicListFragment.setArguments(bundle);
        return publicListFragment;
    }

    public DataBasePublicListFragment() {
        super();
        mBaseListData = new ArrayList<>();
        type = "";
        status = 0;
        indexPage = 1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Subscribes to tagged RxBus events; the matching unregister is in onDestroy.
        RxBus.getDefault().register(this);
        if (savedInstanceState != null) {
            channel = savedInstanceState.getString("channel");
            mDataBaseTypeBean = (DataBaseTypeBean) savedInstanceState.getSerializable("data");
        }
        if (mDataBaseTypeBean != null) {
            type = mDataBaseTypeBean.getCategory();
        }
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // There is no type-bean check here, so the first request is always posted, with type left
        // empty when no bean was restored.
        mDataBasePublicListAdapter = new DataBasePublicListAdapter(getContext(), mBaseListData);
        mDataBasePublicListAdapter.setOnItemAddListener(this);
        mDataBasePublicListAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mDataBasePublicListAdapter);
        // The first refreshList runs 100 ms later with status 0, so the full-screen loading view
        // is used.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.refreshList(channel, disease, type);
            }
        }, 100);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_add) {
            mPresenter.clickAddDataBase();
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_database_list;
    }

    @Override
    protected DataBaseListPresenter createPresenter() {
        return new DataBaseListPresenter(getActivity());
    }

    @Override
    public void showList(List<DataBaseListData> data, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (status == 1 || status == 0) {
            mBaseListData.clear();
            mDataBasePublicListAdapter.replaceAll(mBaseListData);
        }
        mDataBasePublicListAdapter.addAll(data);
    }

    /**
     * An empty result leaves the list unchanged, and msg is ignored.
     */
    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showLoading(String title) {
        // Only a status-0 load shows the full-screen loading view.
        if (status == 0) {
            showLoadView(title);
        }
    }

    @Override
    public void hideLoading() {
        // Closes the indicator that matches the request in flight; any other status leaves every
        // indicator as it is.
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
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts at page 1 and clears the no-more-data flag so load-more works
        // again.
        status = 1;
        indexPage = 1;
        mXRefreshLayout.setNoMoreData(false);
        mPresenter.refreshList(channel, disease, type);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // indexPage advances before the request, so after page 1 the first load-more asks for page
        // 2.
        if (isLoadMore) {
            status = 2;
            indexPage = indexPage + 1;
            mPresenter.loadMoreData(channel, disease, type, indexPage);
        }
    }

    @Override
    public void onClickAdd(DataBaseListData dataBaseListData, int position) {
        // The position is stored even for a null item, but the request is sent only for a non-null
        // one. status 0 gives the add request the full-screen loading view.
        mAddPosition = position;
        status = 0;
        if (dataBaseListData != null) {
            mPresenter.clickAddDataBase(dataBaseListData.getId());
        }
    }

    @Override
    public void onItemClick(View view, Object value, int position) {
        // value is cast to DataBaseListData, so the adapter must supply that type.
        DataBaseListData listData = (DataBaseListData) value;
        mPresenter.onClickItem(listData);
    }



    @Subscribe(tags = {
            @Tag("database_refresh_list")
    })
    public void onRefreshListEvent(RefreshDataBaseEvent refreshDataBaseEvent) {
        // Reloads from page 1 only when the event's channel or disease differs from this
        // fragment's. The event's disease is adopted first, while channel and type are kept.
        if (refreshDataBaseEvent != null && mPresenter != null) {
            if (!TextUtils.equals(this.channel, refreshDataBaseEvent.getChannel()) || !TextUtils.equals(this.disease, refreshDataBaseEvent.getDisease())) {
                this.status = 0;
                this.indexPage = 1;
                this.disease = refreshDataBaseEvent.getDisease();
                mXRefreshLayout.setNoMoreData(false);
                mPresenter.refreshList(this.channel, disease, type);
            }
        }
    }

    @Override
    public void showAddOrRemoveSuccess() {
        // An item already marked added is left unchanged and no toast appears; otherwise only that
        // row is redrawn.
        if (!mDataBasePublicListAdapter.get(mAddPosition).isAdd()) {
            mDataBasePublicListAdapter.get(mAddPosition).setAdd(true);
            mDataBasePublicListAdapter.notifyItemChanged(mAddPosition);
            ToastUtil.normal(R.string.add_my_databse_tips);
        }

        // Posted after every successful add, even when the item was already marked.
        RxBus.getDefault().post("database_refresh_list",
                new RefreshDataBaseEvent(this.channel, this.disease));
    }

    /**
     * The disease is always stored; the reload runs only once the views are bound.
     */
    public void updateDisease(String diseaseName) {
        this.disease = diseaseName;
        status = 0;
        indexPage = 1;
        if (mXRefreshLayout != null) {
            mXRefreshLayout.setNoMoreData(false);
            mPresenter.refreshList(channel, disease, type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription made in initView.
        RxBus.getDefault().unregister(this);
    }
}
