/*
 * Shows one state's pages of seller orders in a pull-to-refresh list and opens the details screen
 * for a tapped order. The state string comes from the arguments built by newInstance and is passed
 * unchanged to every presenter call. initView builds the adapter and empty view, and initData then
 * triggers the first load after a short delay. Pull-to-refresh, load-more and onRefreshOrderList
 * ask the presenter again. The status field records which kind of request is running, so the
 * presenter's showLoading, hideLoading and showOrderList callbacks act on the matching indicator
 * and either replace or append rows.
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
import com.fentedor.mediclientcbd.ui.order.adapter.SellerOrderListAdapter;
import com.fentedor.mediclientcbd.ui.order.contract.SellerOrderListContract;
import com.fentedor.mediclientcbd.ui.order.presenter.SellerOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
* 订单列表
*/
public class SellerOrderListFragment extends BaseFragment<SellerOrderListContract.presenter> implements
        SellerOrderListContract.view, BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
  @BindView(R.id.xRecyclerView)
  XRecyclerView mXRecyclerView;
  @BindView(R.id.xRefreshLayout)
  XRefreshLayout mXRefreshLayout;
  private SellerOrderListAdapter mListAdapter;
  private List<OrderListData> mOrderListData = new ArrayList<>();
  /**
   * 0 for the first load, 1 for a refresh, 2 for load-more. Nothing sets it back to 0, so the full
   * loading view only appears before the first refresh or load-more.
   */
  private int status = 0;
  /**
   * Page last requested. A refresh resets it to 1 and load-more pre-increments it, so after a
   * refresh the first load-more asks for page 2.
   */
  private int indexPage = 1;
  /**
   * Last flag received by showOrderList; load-more requests are sent only while it is true.
   */
  private boolean isLoadMore;
  private String state;
  private ImageView mEmptyImg;
  private TextView tvEmptyText;

  /**
   * The state is stored in the arguments bundle so it survives the fragment being recreated.
   */
  public static SellerOrderListFragment newInstance(String state) {
    SellerOrderListFragment fragment = new SellerOrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("state", state);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_order_list;
  }

  @Override
  protected SellerOrderListContract.presenter createPresenter() {
    return new SellerOrderListPresenter(getContext());
  }

  @Override
  protected View getTargetView() {
    return null;
  }

  @Override
  protected void initData() {
    // Waits 100 before the first refresh and checks isAdded, so a fragment detached in the
    // meantime sends no request.
    HandlerUtil.runOnUiThreadDelay(new Runnable() {
      @Override
      public void run() {
        if (isAdded()) mPresenter.refresh(state);
      }
    }, 100);
    // Needs initView to have run first, since mListAdapter is created there.
    mListAdapter.setPresenter(mPresenter);
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    // A state saved in savedInstanceState under the same key wins over the argument. If neither
    // holds it, state stays null.
    if (getArguments() != null) {
      state = getArguments().getString("state");
    }
    if (savedInstanceState != null) {
      state = savedInstanceState.getString("state", state);
    }
    mListAdapter = new SellerOrderListAdapter(getContext(), mOrderListData);
    mXRecyclerView.setAdapter(mListAdapter);
    mListAdapter.setOnItemClickListener(this);
    mXRefreshLayout.setOnRefreshLoadMoreListener(this);
    mXRefreshLayout.setCustomColor(R.color.color_F5F5F5, R.color.color_515151);
    // Inflated with no parent and handed to the adapter as its empty view, showing the empty-order
    // icon and text.
    View errorView = LayoutInflater.from(getContext()).inflate(R.layout.common_empty_page_view, null);
    mEmptyImg = errorView.findViewById(R.id.iv_icon);
    tvEmptyText = errorView.findViewById(R.id.tv_message);
    mEmptyImg.setImageResource(R.drawable.ic_order_empty);
    tvEmptyText.setText(R.string.order_empty);
    tvEmptyText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7D7D7D));
    mListAdapter.setEmptyView(errorView);
  }

  @Override
  public void onItemClick(View view, Object data, int position) {
    // A null item is ignored; otherwise only the order id is passed to the details activity.
    OrderListData mData = (OrderListData) data;
    if (mData != null) {
      Bundle bundle = new Bundle();
      bundle.putString("orderId", mData.getId());
      gotoActivity(SellerOrderDetailsActivity.class, bundle);
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // When the last response said there is no more data, no request is sent.
    if(isLoadMore){
      status = 2;
      mPresenter.loadMore(state, ++indexPage);
    }

  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    status = 1;
    indexPage = 1;
    // Clears the no-more-data mark so load-more works again after a list that had ended.
    mXRefreshLayout.setNoMoreData(false);
    mPresenter.refresh(state);
  }

  /**
   * For callers outside the fragment. It performs the same reset as onRefresh but is skipped while
   * mPresenter is still null.
   */
  public void onRefreshOrderList() {
    if (mPresenter != null) {
      status = 1;
      indexPage = 1;
      mXRefreshLayout.setNoMoreData(false);
      mPresenter.refresh(state);
    }
  }

  @Override
  public void showEmpty(String msg) {

  }

  @Override
  public void showLoading(String msg) {
    // Only the first load uses the full loading view; refresh and load-more rely on the refresh
    // layout's own indicators.
    if (status == 0) {
      showLoadView(msg);
    }
  }

  @Override
  public void hideLoading() {
    // Closes whichever indicator matches the running request; any other status value does nothing.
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
  public void showOrderList(List<OrderListData> mData, boolean isLoadMore) {
    this.isLoadMore =isLoadMore;
    // Marks the end of the data so further load-more gestures stop.
    if (!isLoadMore) {
      mXRefreshLayout.finishLoadMoreWithNoMoreData();
    }
    // On a refresh the old rows are dropped before the new page is added. For the first load and
    // for load-more the page is appended.
    if (status == 1) {
      mOrderListData.clear();
      mListAdapter.replaceAll(mOrderListData);
    }
    mListAdapter.addAll(mData);
  }
}
