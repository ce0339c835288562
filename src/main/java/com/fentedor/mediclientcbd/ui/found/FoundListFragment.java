/*
 * Shows one paged list in a refresh layout, with FoundListPresenter fetching pages and calling
 * showList back. The status field records what started the current request: 0 for a first load or
 * a new filter, 1 for a pull-to-refresh, and 2 for a load-more. It decides whether showList clears
 * the list and which indicator hideLoading stops. indexPage counts loaded pages, and isLoadMore,
 * last reported by the presenter, gates further load-more requests.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.ui.found.adapter.FoundListAdapter;
import com.fentedor.mediclientcbd.ui.found.contract.FoundListContract;
import com.fentedor.mediclientcbd.ui.found.presenter.FoundListPresenter;
import com.fentedor.mediclientcbd.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FoundListFragment extends BaseFragment<FoundListContract.presenter> implements
        FoundListContract.view, OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {


    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;

    private String name;
    private int itemType;
    private FoundListAdapter mListAdapter;
    private List<FoundListItemData> mDataItemList = new ArrayList<>();
    private String channel;
    /**
     * Filter ids sent with every request; empty until onRefeshList sets them.
     */
    private String ids = "";
    private boolean isLoadMore;
    private int status = 0;
    private int indexPage = 1;

    /**
     * Arguments are stored under "name", "channel" and "type"; initView reads the same keys back
     * from saved state.
     */
    public static FoundListFragment newInstance(String title, int itemType, String channel) {
        FoundListFragment fragment = new FoundListFragment();
        Bundle args = new Bundle();
        args.putString("name", title);
        args.putString("channel", channel);
        args.putInt("type", itemType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_found_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("name");
            itemType = savedInstanceState.getInt("type");
            channel = savedInstanceState.getString("channel");
        }
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // The item layout and the adapter's item type both come from itemType, and the adapter
        // works over mDataItemList.
        mListAdapter = new FoundListAdapter(getContext(), FoundListAdapter.getItemLayout(itemType),
                mDataItemList);
        mListAdapter.setItemType(itemType);
        mXRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(this);
        View view = ViewUtils.getEmptyView(R.drawable.ic_list_empty, R.string.no, R.color.color_9B9B9B);
        mListAdapter.setEmptyView(view);
        // First load with status 0, so the full-page load view is used.
        mPresenter.refreshList(name, ids);
    }

    @Override
    protected FoundListContract.presenter createPresenter() {
        return new FoundListPresenter(getActivity());
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (isLoadMore) {//允许加载更多
            status = 2;
            // The page is advanced before the request: after the first page indexPage is 1, so
            // this asks for page 2.
            indexPage += 1;
            mPresenter.loadMoreData(name, ids, indexPage);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        status = 1;
        indexPage = 1;
        // Re-enables the footer that showList may have switched to no-more-data.
        mXRefreshLayout.setNoMoreData(false);
        mPresenter.refreshList(name, ids);
    }

    @Override
    public void showList(List<FoundListItemData> itemList, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // When the presenter says no more pages exist, the footer is closed with no-more-data and
        // onLoadMore ignores further pulls.
        if (!isLoadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (status == 1 || status == 0) {//刷新或第一次加载
            mDataItemList.clear();
            mListAdapter.replaceAll(mDataItemList);
        }
        // Load-more (status 2) appends: a refresh returning 10 items leaves 10, then a load-more
        // returning 5 makes 15.
        mListAdapter.addAll(itemList);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        // Only a first load or a filter reload covers the screen; refresh and load-more use the
        // layout's own header and footer.
        if (status == 0) {
            showLoadView(msg);
        }
    }

    @Override
    public void hideLoading() {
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
            default:
                break;
        }
    }

    /**
     * Stores the new filter ids and reloads from page 1 with status 0, so showList replaces the
     * list.
     */
    public void onRefeshList(String ids) {
        this.ids = ids;
        status = 0;
        indexPage = 1;
        mXRefreshLayout.setNoMoreData(false);
        mPresenter.refreshList(name, ids);

    }

    @Override
    public void onItemClick(View view, Object data, int indexOnPage) {
        // The adapter's data is cast to FoundListItemData and passed with this fragment's channel.
        mPresenter.clickItem(channel, (FoundListItemData) data);
    }
}
