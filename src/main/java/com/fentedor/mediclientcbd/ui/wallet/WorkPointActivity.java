/*
 * Screen that shows the wallet's coin list with an optional summary header, and lets the user hide
 * or show the amounts. The presenter loads data through loadWallet and calls back into showWallet
 * and showWalletSpeciesList, plus showLoading and hideLoading around each load. The hide flag is
 * shared by the header's date text, the list adapter and saved preferences, and changeShowNumber
 * keeps all three in step. Wallet data is reloaded on pull-to-refresh and when a detail screen
 * started with request code 1 returns RESULT_OK.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.DataCache;
import com.fentedor.mediclientcbd.data.parse.ParseWalletData;
import com.fentedor.mediclientcbd.data.wallet.WalletSpeciesData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.WalletListAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.WorkPointContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.WorkPointPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WorkPointActivity extends BaseSwileBackActivity<WorkPointContract.presenter>
    implements WorkPointContract.view, BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshListener {

  @BindView(R.id.rv_list)
  XRecyclerView mRecyclerView;
  @BindView(R.id.ic_left)
  AppCompatImageButton ivLeft;
  @BindView(R.id.ic_setting)
  ImageView ivSetting;
  @BindView(R.id.ic_show)
  ImageView ivShow;
  @BindView(R.id.xRefreshLayout)
  XRefreshLayout mXRefreshLayout;

  private TextView tvTitle;
  private TextView tvDate;
  private LinearLayout mWalletLhp;

  private View header;
  private WalletListAdapter mListAdapter;

  /**
   * The adapter is built on this list, so later replaceAll calls update what the recycler shows.
   */
  private List<WalletSpeciesData> mDataList = new ArrayList<>();

  private boolean isHideNumber = false;
  private ParseWalletData mWalletData;
  /**
   * True only while a pull-to-refresh load is running; the loading callbacks use it to choose
   * which indicator to drive.
   */
  private boolean isRefreshing;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_workpoint;
  }

  @Override
  protected void initTitle() {

  }

  @Override
  protected void initView() {
    mXRefreshLayout.setEnableAutoLoadMore(false); //没有自动加载更多
    mXRefreshLayout.setOnRefreshListener(this);//下拉刷新

    // Passing the parent supplies layout params but leaves the header unattached, because
    // showWallet adds it to the adapter only when the data allows it.
    header = getLayoutInflater().inflate(R.layout.item_wallet_head,
        (ViewGroup) mRecyclerView.getParent(), false);
    tvTitle = header.findViewById(R.id.tv_title);
    tvDate = header.findViewById(R.id.tv_date);
    mWalletLhp = header.findViewById(R.id.ll_wallet_lhp);

    // Restores the saved hide flag before the first render; changeShowNumber writes it back after
    // every change.
    isHideNumber = DataCache.getWalletShowNumber();
    mListAdapter = new WalletListAdapter(this, mDataList);
    mListAdapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(mListAdapter);
    ivLeft.setOnClickListener(this);
    ivSetting.setOnClickListener(this);
    ivShow.setOnClickListener(this);
    mWalletLhp.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    mPresenter.loadWallet();//加载钱包信息
    // Runs before any wallet data exists, so with mWalletData still null the date text is set only
    // in the hidden state, e.g. the time label followed by a new line and "*****".
    changeShowNumber();
  }

  @Override
  protected WorkPointContract.presenter createPresenter() {
    return new WorkPointPresenter(this);
  }

  @Override
  protected View getTargetView() {
    return null;
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    int id = view.getId();
    if (id == R.id.ic_left) {
      finish();
    } else if (id == R.id.ic_setting) {
      gotoActivity(PayManagerActivity.class);
    } else if (id == R.id.ic_show) {
      // Each tap flips the flag, and the whole view is then redrawn and the new value saved.
      isHideNumber = !isHideNumber;
      changeShowNumber();
    } else if (id == R.id.ll_wallet_lhp) {
      gotoActivity(SubscribeLHPActivity.class);
    }
  }

  private void changeShowNumber() {
    if (isHideNumber) {
      ivShow.setImageResource(R.drawable.ic_wallet_hide);
      tvDate.setText(CommonUtil.getString(R.string.time) + "\n*****");
    } else {
      ivShow.setImageResource(R.drawable.ic_wallet_show);
      if (mWalletData != null) {
        tvDate.setText(mWalletData.getDateText());
      }
    }
    // The adapter reads the flag while it binds rows, so a full notify is needed to redraw the
    // rows that are already visible.
    mListAdapter.setHideNumber(isHideNumber);//处理后隐藏值或者显示值
    mListAdapter.notifyDataSetChanged();//更新列表适配器
    SPUtil.save("wallet_show_number", isHideNumber);
  }

  @Override
  public void hideLoading() {
    // A refresh load ends by closing the pull spinner and clearing the flag, while other loads
    // close the full-screen load view.
    if (isRefreshing) {
      mXRefreshLayout.finishRefresh();
      isRefreshing = false;
    } else {
      hideLoadView();
    }
  }

  @Override
  public void showLoading(String title) {
    // During pull-to-refresh the layout's own spinner is already showing, so the blocking load
    // view is skipped.
    if (!isRefreshing) {
      showLoadView(title);
    }
  }

  @Override
  public void showEmpty(String title) {

  }

  @Override
  public void showWallet(ParseWalletData data) {
    mWalletData = data;
    if (mListAdapter != null) {
      // Removing the headers first keeps repeated loads from stacking copies of the same header
      // view.
      mListAdapter.removeAllHeaderView();
      if (!mWalletData.isHideRaisemoney()) {
        mListAdapter.addHeaderView(header);//加载头布局
      }
    }

    tvTitle.setText(data.getCoinTitle());
    // Reapplies the hide flag so the newly arrived date text is shown in the right state.
    changeShowNumber();
  }

  @Override
  public void showWalletSpeciesList(List<WalletSpeciesData> list) {
    mListAdapter.replaceAll(list);
  }

  @Override
  public void onItemClick(View view, Object item, int position) {
    // Rows are matched by position rather than by item: row 0 opens the LHP wallet and row 1 opens
    // the ETH screen, and other positions do nothing. Both use request code 1, which
    // onActivityResult checks.
    switch (position) {
      case 0:
        gotoActivityReSult(WalletLHPActivity.class, null, 1);
        break;
      case 1:
        gotoActivityReSult(WorkPointETHActivity.class, null, 1);
        break;
    }
  }


  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Set before loading so that the loading callbacks take the refresh path.
    isRefreshing = true;
    mPresenter.loadWallet();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request code or a cancelled result leaves the shown data unchanged.
    if(resultCode == RESULT_OK && requestCode == 1){
      if(mPresenter != null){
        mPresenter.loadWallet();
      }
    }
  }
}
