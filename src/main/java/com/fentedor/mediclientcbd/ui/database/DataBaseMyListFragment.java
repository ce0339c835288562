/*
 * Shows the user's own saved database entries for one channel and category as a paged,
 * pull-to-refresh list, with all requests going through a DataBaseListPresenter. The fragment is
 * the contract's view. refreshList asks for page 1 and loadMoreData asks for later pages, while
 * showList, showEmpty, showLoading and hideLoading handle the results. The shared status field
 * records which kind of request is in flight, so those callbacks know whether to replace or append
 * rows and which indicator to close. A removal remembers its row, and on success the row is
 * dropped and a database_refresh_list event is posted on RxBus.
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
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;
import com.fentedor.mediclientcbd.data.event.RefreshDataBaseEvent;
import com.fentedor.mediclientcbd.ui.database.adapter.DataBaseMyListAdapter;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseListContract;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseTypeBean;
import com.fentedor.mediclientcbd.ui.database.presenter.DataBaseListPresenter;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.util.ViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DataBaseMyListFragment extends BaseFragment<DataBaseListContract.presenter> implements DataBaseListContract.view,
        OnRefreshLoadMoreListener, DataBaseMyListAdapter.onItemRemoveListener, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;

    /**
     * Row list handed to the adapter when it is built; it is cleared on an initial load or refresh
     * before new rows are appended.
     */
    private List<DataBaseListData> mBaseListData;
    private DataBaseMyListAdapter mDataBasePublicListAdapter;//适配器

    private DataBaseTypeBean mDataBaseTypeBean;
    /**
     * Adapter position recorded by onClickRemove; showAddOrRemoveSuccess drops the row at this
     * position once the presenter reports success.
     */
    private int mRemovePosition;//删除位置
    /**
     * Filters passed with every presenter request. channel and the type bean come from saved
     * state, disease comes from updateDisease or refresh events, and type stays the empty string
     * when no type bean is present.
     */
    private String channel;
    private String disease;
    private String type;
    private int status;//0 initial load, 1 pull-to-refresh, 2 load more
    /**
     * Page last requested; every full reload resets it to 1, and it is incremented before each
     * load-more request, so two load-mores ask for pages 2 and 3.
     */
    private int indexPage;
    /**
     * Set by the last showList call; while it is false, onLoadMore ignores load-more gestures.
     */
    private boolean isLoadMore;
    /**
     * Placeholder for an empty list, built once in initData; its add button is handled in onClick.
     */
    private View mEmptyView;
    private StateButton btnAdd;

    /**
     * Stores the type bean under "data" and the channel under "channel", the same keys initView
     * reads from savedInstanceState.
     */
    public static DataBaseMyListFragment newIntance(String channel, DataBaseTypeBean mDataBaseTypeBean) {
        DataBaseMyListFragment myListFragment = new DataBaseMyListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mDataBaseTypeBean);
        bundle.putString("channel", channel);
        myListFragment.setArguments(bundle);
        return myListFragment;
    }

    /**
     * Defaults select an initial load (status 0) of page 1 with an empty type string.
     */
    public DataBaseMyListFragment() {
        super();
        mBaseListData = new ArrayList<>();
        type = "";
        status = 0;
        indexPage = 1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Subscribes to tagged RxBus events such as database_refresh_list; the matching unregister
        // is in onDestroy.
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
        mDataBasePublicListAdapter = new DataBaseMyListAdapter(getContext(), mBaseListData);
        mXRecyclerView.setAdapter(mDataBasePublicListAdapter);
        mDataBasePublicListAdapter.setOnItemClickListener(this);
        mDataBasePublicListAdapter.setOnItemRemoveListener(this);
        mEmptyView = ViewUtils.getView(R.layout.item_database_list_empty_layout);
        btnAdd = mEmptyView.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        // Without a type bean no first request is sent, so the list stays empty until a refresh,
        // updateDisease or a refresh event triggers one.
        if (mDataBaseTypeBean == null) {
            return;
        }
        // The first refreshList is posted to run 100 ms later. status is still 0 at that point, so
        // it uses the full-screen loading view.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.refreshList(channel, disease, type);
            }
        },100);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the empty view's add button is handled here; every click is passed to the base
        // class first.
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

    @Override
    public void showEmpty(String msg) {
        // The empty view is attached at most once; msg is not used.
        if (mDataBasePublicListAdapter.getEmptyView() == null) {
            mDataBasePublicListAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void showLoading(String title) {
        // Only a status-0 load shows the full-screen loading view; refresh and load-more use the
        // refresh layout's own header and footer.
        if (status == 0) {
            showLoadView(title);
        }
    }

    @Override
    public void hideLoading() {
        // Closes the indicator that matches the request in flight; any status other than 0, 1 or 2
        // leaves every indicator as it is.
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
        // Pull-to-refresh restarts at page 1 and clears the no-more-data flag, so load-more can
        // run again after the new first page arrives.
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
    public void onClickRemove(DataBaseListData dataBaseListData, int position) {
        // status 0 gives the removal request the full-screen loading view. A null item sends
        // nothing but still leaves status at 0.
        status = 0;
        if (dataBaseListData != null) {
            mRemovePosition = position;
            mPresenter.clickRemoveDataBase(dataBaseListData.getId());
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
        // fragment's, so an event carrying the same pair, such as the one posted in
        // showAddOrRemoveSuccess, is ignored. The event's disease is adopted before reloading;
        // channel and type stay as they are.
        if (refreshDataBaseEvent != null && mPresenter != null) {
            if (!TextUtils.equals(this.channel, refreshDataBaseEvent.getChannel()) || !TextUtils.equals(this.disease, refreshDataBaseEvent.getDisease())) {
                status = 0;
                indexPage = 1;
                mXRefreshLayout.setNoMoreData(false);
                this.disease = refreshDataBaseEvent.getDisease();
                mPresenter.refreshList(channel, disease, type);
            }
        }
    }

    @Override
    public void showAddOrRemoveSuccess() {
        // Removes the row at the position stored by onClickRemove, then shows the empty view once
        // no rows remain.
        mDataBasePublicListAdapter.remove(mRemovePosition);
        ToastUtil.normal(R.string.remove_my_databse_tips);
        if (mDataBasePublicListAdapter.getDatas().isEmpty()) {
            showEmpty("");
        }

        // Tells other subscribers to the same tag about the change, passing this fragment's
        // channel and disease.
        RxBus.getDefault().post("database_refresh_list",
                new RefreshDataBaseEvent(this.channel, this.disease));
    }

    /**
     * The disease is always stored, but the reload runs only after the views are bound; before
     * that, later requests simply pick up the stored value.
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
