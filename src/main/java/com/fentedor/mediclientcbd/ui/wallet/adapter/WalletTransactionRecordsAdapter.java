/*
 * Binds each wallet transaction record to a fixed row layout, writing the operation name, date and
 * traded amount straight into text views with no formatting or color changes.
 */
package com.fentedor.mediclientcbd.ui.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.WalletTransactionData;

import java.util.List;

/**
 * 交易记录列表
 */
public class WalletTransactionRecordsAdapter extends BaseRecyclerViewAdapter<WalletTransactionData> {

    public WalletTransactionRecordsAdapter(Context context, List<WalletTransactionData> data) {
        super(context, R.layout.item_wallet_transaction_records_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, WalletTransactionData item, int position) {
        holder.setText(R.id.tv_name, item.getOperate());
        holder.setText(R.id.tv_date, item.getDate());
        // The amount string is shown exactly as supplied, so any sign or currency text must come
        // from the data.
        holder.setText(R.id.tv_price, item.getTradeAmount());
    }
}
