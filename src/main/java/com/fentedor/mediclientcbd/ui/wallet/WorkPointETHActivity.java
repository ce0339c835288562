/*
 * Screen for the ETH balance and its transaction records. initData asks the presenter for ETH
 * data, which comes back through showWalletETH to fill a header in the list and through
 * showRecordsList to fill the rows below it. The collection button opens a receive screen, the
 * transfer button opens a withdraw screen for a result, and a successful transfer reloads the
 * data. Tapping a record opens its details by id.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;
import com.fentedor.mediclientcbd.data.wallet.WalletTransactionData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.WalletTransactionRecordsAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletETHContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.WalletETHPresenter;

import java.util.ArrayList;
import java.util.List;

public class WorkPointETHActivity extends BaseSwileBackActivity<WalletETHContract.presenter>
    implements WalletETHContract.view, BaseRecyclerViewAdapter.OnItemClickListener {
  @BindView(R.id.rv_list)
  XRecyclerView mRecyclerView;
  @BindView(R.id.btn_collection)
  LinearLayout btnCollection;
  @BindView(R.id.btn_transfer)
  LinearLayout btnTransfer;

  private WalletTransactionRecordsAdapter mRecordsAdapter;
  /**
   * Backing list handed to the adapter; replaceAll swaps its contents when records arrive.
   */
  private List<WalletTransactionData> mDataList = new ArrayList<>();
  private Bundle mBundle;
  private TextView tvTotal, tvTotalValue;
  private CircleImageView ivIcon;
  private TextView tvName;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_workpoint_eth;
  }

  @Override
  protected void initTitle() {
    titleBar.setNavTitle(R.string.eth);
  }

  @Override
  protected void initView() {
    // The header is inflated against the content root for layout params only and is attached when
    // it is added to the adapter below.
    View view = LayoutInflater.from(this).inflate(R.layout.item_wallet_eth_head,
        (ViewGroup) findViewById(android.R.id.content),false);
    tvTotal = view.findViewById(R.id.tv_total);
    tvTotalValue = view.findViewById(R.id.tv_totalValue);
    ivIcon = view.findViewById(R.id.ic_icon);
    tvName = view.findViewById(R.id.tv_name);
    mRecordsAdapter = new WalletTransactionRecordsAdapter(this, mDataList);
    mRecyclerView.setAdapter(mRecordsAdapter);
    // The header is added once here and never removed, so reloads update its text views in place.
    mRecordsAdapter.addHeaderView(view);
    mRecordsAdapter.setOnItemClickListener(this);
    btnCollection.setOnClickListener(this);
    btnTransfer.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    // The same "ETH" key is used again when a transfer result comes back.
    mPresenter.loadWalletETH("ETH");
  }

  @Override
  protected WalletETHContract.presenter createPresenter() {
    return new WalletETHPresenter(this);
  }

  @Override
  protected View getTargetView() {
    return null;
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    int id = view.getId();
    if (id == R.id.btn_collection){
      mBundle = new Bundle();
      // The same "type" key carries an int for collection but a String for transfer, so each
      // target screen has to read it with the matching getter.
      mBundle.putInt("type", ExchangeOrCollectionActivity.COLLECTION);
      gotoActivity(ExchangeOrCollectionActivity.class, mBundle);
    }else if (id == R.id.btn_transfer) {
      mBundle = new Bundle();
      mBundle.putString("type", "ETH");
      // Request code 1 links this transfer to the reload in onActivityResult.
      gotoActivityReSult(MentionMoneyActivity.class, mBundle, 1);
    }
  }

  @Override
  public void hideLoading() {
    hideLoadView();
  }

  @Override
  public void showLoading(String title) {
    showLoadView(title);
  }

  @Override
  public void showEmpty(String title) {

  }

  @Override
  public void showRecordsList(List<WalletTransactionData> list) {
    mRecordsAdapter.replaceAll(list);
  }

  @Override
  public void showWalletETH(WalletLHPData data) {
    tvTotal.setText(data.getTotal());
    tvTotalValue.setText(data.getTotalValue());
    tvName.setText(data.getName());
    ImageLoader.getInstance().loadImage(this, data.getIcon(), ivIcon, 0);
  }

  @Override
  public void onItemClick(View view, Object item, int position) {
    // The item is cast directly, so every item in this adapter must be a WalletTransactionData; a
    // null item opens nothing.
    WalletTransactionData data = (WalletTransactionData) item;
    if(data != null){
      Bundle bundle = new Bundle();
      bundle.putLong("id", data.getId());
      gotoActivity(TransactionDetailsActivity.class, bundle);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads both the header totals and the records after a transfer screen returns RESULT_OK.
    if (resultCode == RESULT_OK && requestCode == 1){
      mPresenter.loadWalletETH("ETH");
    }
  }
}
