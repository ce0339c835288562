/*
 * Fills each frozen-asset row from a FreezeData item through the base adapter's convert callback,
 * using one fixed layout: the amount is parsed as HTML, the remark goes into the date view, and
 * the date goes into the unlock-time view.
 */
package com.fentedor.mediclientcbd.ui.wallet.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.FreezeData;

import java.util.List;

/**
 * 冻结资产收入列表
 */
public class FreezeListAdapter extends BaseRecyclerViewAdapter<FreezeData> {
    public FreezeListAdapter(Context context, List<FreezeData> data) {
        super(context, R.layout.item_wallet_freeze_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, FreezeData item, int position) {
        TextView tv_total = (TextView) holder.getView(R.id.tv_total);//总共数量
        // fromHtml lets the amount string carry markup, such as styled spans, instead of showing
        // the tags as text.
        tv_total.setText(Html.fromHtml(item.getTradeAmount()));

        holder.setText(R.id.tv_date, item.getRemark());

        holder.setText(R.id.tv_unlockTime, item.getDate());//解锁日期时间

    }
}
