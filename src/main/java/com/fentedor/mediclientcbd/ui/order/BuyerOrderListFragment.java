/*
 * Shows a paged list of buyer orders for one order state, with pull-to-refresh and load-more
 * driven by the refresh layout. The state string travels from newInstance's arguments into
 * initView, which builds the adapter and empty view; initData then asks the presenter for the
 * first page after a short delay. The presenter answers through showLoading, showOrderList and
 * hideLoading. The shared status field tells those callbacks whether the request was the initial
 * load, a refresh or a load-more, so it must be set before each presenter call. Tapping an item
 * opens BuyerOrderDetailsActivity with that order's id.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.OrderListData;
import com.fentedor.mediclientcbd.ui.order.adapter.BuyerOrderListAdapter;
import com.fentedor.mediclientcbd.ui.order.contract.BuyerOrderListContract;
import com.fentedor.mediclientcbd.ui.order.presenter.BuyerOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BuyerOrderListFragment extends BaseFragment<BuyerOrderListContract.presenter>
        implements BuyerOrderListContract.view, BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Order state sent with every presenter call; it is null if the fragment was created without
     * arguments.
     */
    private String state;

    @BindView(R.id.xRecyclerView)    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)   XRefreshLayout mXRefreshLayout;

    private BuyerOrderListAdapter mListAdapter;
    private List<OrderListData> mOrderListData = new ArrayList<>();
    /**
     * Last loadMore flag received in showOrderList; while it is false, onLoadMore sends no
     * request.
     */
    private boolean isLoadMore;
    // 0: initial load, 1: pull to refresh, 2: load more
    private int status = 0;
    /**
     * Page number for load-more requests. Refresh resets it to 1 and each load-more pre-increments
     * it, so the first load-more asks for page 2.
     */
    private int indexPage = 1;
    private TextView tvEmptyText;
    private ImageView  mEmptyImg;

    /**
     * Stores state under the key "state", which initView reads back.
     */
    public static BuyerOrderListFragment newInstance(String state) {
        BuyerOrderListFragment fragment = new BuyerOrderListFragment();
        Bundle b = new Bundle();
        b.putString("state", state);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected BuyerOrderListContract.presenter createPresenter() {
        return new BuyerOrderListPresenter(getContext());
    }

    @Override
    protected int getContentViewLayoutID() {
        return  R.layout.fragment_order_list;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // The first refresh is posted 100 ms later on the UI thread, and isAdded() is checked when
        // it runs, so no request goes out if the fragment was detached in between. The adapter
        // gets the presenter right away, before that request. This line relies on mListAdapter
        // having been created in initView.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) mPresenter.refresh(state);
            }
        }, 100);
        mListAdapter.setPresenter(mPresenter);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The state comes from newInstance's arguments, or back from a saved instance.
        if (getArguments() != null) {
            state = getArguments().getString("state");
        }
        // A saved value under the same key takes precedence; if the bundle lacks it, the value
        // from the arguments is kept.
        if(savedInstanceState != null) {
            state = savedInstanceState.getString("state", state);
        }
        mListAdapter = new BuyerOrderListAdapter(getContext(), mOrderListData);
        mXRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(this);
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
        mXRefreshLayout.setCustomColor(R.color.color_F5F5F5, R.color.color_515151);

        // The empty view is inflated without a parent and handed to the adapter, which decides
        // when to show it. Its icon, text and text colour are set once here.
        View mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_empty_page_view, null);
        mEmptyImg = mEmptyView.findViewById(R.id.iv_icon);
        tvEmptyText = mEmptyView.findViewById(R.id.tv_message);
        mEmptyImg.setImageResource(R.drawable.ic_order_empty);
        tvEmptyText.setText(R.string.order_empty);
        tvEmptyText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7D7D7D));
        mListAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onItemClick(View v, Object obj, int position) {
       // A null object is ignored; otherwise the order id is sent under "orderId" to the details
       // screen.
       OrderListData  data = (OrderListData) obj;
       if (data != null) {
           Bundle b = new Bundle();
           b.putString("orderId", data.getId());
           gotoActivity(BuyerOrderDetailsActivity.class, b);
       }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When the last response said there is no more data, nothing is requested and indexPage
        // stays unchanged.
        if(isLoadMore) {
            status = 2;
            mPresenter.loadMore(state, ++indexPage);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
       status = 1;
       indexPage = 1;
       // Clears any no-more-data state that showOrderList set, so load-more works again after this
       // refresh.
       mXRefreshLayout.setNoMoreData(false);
       mPresenter.refresh(state);
    }

    @Override
    public void showLoading(String msg) {
        // The full-page loader is shown only for the initial load, because refresh and load-more
        // already show the refresh layout's own header or footer.
        if(status == 0 ) {
            showLoadView(msg);
        }
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showOrderList(List<OrderListData> list, boolean loadMore) {
        isLoadMore = loadMore;
        // A false loadMore ends the footer with no-more-data, which keeps load-more off until a
        // refresh resets it.
        if(!loadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // On a refresh the old rows are dropped before the new page is appended; for the initial
        // load (status 0) or a load-more (status 2) the page is added to the rows already there.
        // For example, with 15 rows shown and 10 returned, a pull-to-refresh leaves 10 rows, while
        // a load-more leaves 25.
        if(status == 1) {
            mOrderListData.clear();
            mListAdapter.replaceAll(mOrderListData);
        }
        mListAdapter.addAll(list);
    }

    @Override
    public void hideLoading() {
         // Ends whichever indicator matches the request that status marks, so status must not
         // change between a request and its hideLoading.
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

    /**
     * Lets a host reload the list from page 1 with the same steps as onRefresh. It does nothing
     * while mPresenter is still null.
     */
    public void onRefreshOrderList() {
        if(mPresenter != null) {
            status = 1;
            indexPage = 1;
            mXRefreshLayout.setNoMoreData(false);
            mPresenter.refresh(state);
        }
    }
}
