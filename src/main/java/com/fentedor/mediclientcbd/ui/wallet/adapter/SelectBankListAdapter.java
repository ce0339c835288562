/*
 * Lists banks by writing each BankCardData item's bank name into a single fixed row layout through
 * the base adapter's convert callback.
 */
package com.fentedor.mediclientcbd.ui.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;

import java.util.List;

/**
 * 银行列表
 */
public class SelectBankListAdapter extends BaseRecyclerViewAdapter<BankCardData> {
    public SelectBankListAdapter(Context context, List<BankCardData> data) {
        super(context, R.layout.item_select_bank_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BankCardData item, int position) {
        // No other field of the item, and not the position, affects this row.
        holder.setText(R.id.tv_bankName, item.getBankName());
    }
}
