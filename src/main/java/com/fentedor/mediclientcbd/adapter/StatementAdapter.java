/*
 * Binds account statement rows from StatementBean: date, time, status text and price. The price is
 * colored from the bean's color string when one is given.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.StatementBean;

import java.util.List;

public class StatementAdapter extends BaseRecyclerViewAdapter<StatementBean> {

    public StatementAdapter(Context context, RecyclerView recyclerView, @Nullable List<StatementBean> datas) {
        super(context, recyclerView, datas, R.layout.item_statement_list);
    }

    @Override
    public void convert(RecyclerAdapterHelper recyclerAdapterHelper, StatementBean statementBean, int position, boolean isScrolling) {
        recyclerAdapterHelper.setText(R.id.tvDate, statementBean.getDate());
        recyclerAdapterHelper.setText(R.id.tvTime, statementBean.getTime());
        recyclerAdapterHelper.setText(R.id.tvName, statementBean.getStatusText());
        recyclerAdapterHelper.setText(R.id.tvPrice, statementBean.getPrice());
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on unrecognized text. A blank string skips the call, leaving
        // the price color as set by the layout or a previous bind.
        if (!StringUtil.isBlank(statementBean.getColorStatusText())) {
            recyclerAdapterHelper.setTextColor(R.id.tvPrice, Color.parseColor(statementBean.getColorStatusText()));
        }
    }
}
