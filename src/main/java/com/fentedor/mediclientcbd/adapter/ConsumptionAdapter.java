/*
 * Shows payment records as list rows from item_balance_payments, one Consumption per row, with the
 * row's child views cached in a ViewHolder kept as the view's tag. Each bind writes the date,
 * time, status text and price, and colours the price from a colour string the record supplies.
 * setList swaps the list reference without notifying the list view.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.Consumption;

import java.util.List;

public class ConsumptionAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Consumption> list;

    public ConsumptionAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<Consumption> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Position must lie within getCount; the list is indexed directly.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is local here, so this adapter keeps no per-bind state between calls.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_balance_payments, null);
            viewHolder = new ViewHolder();
            viewHolder.ll_balance = convertView.findViewById(R.id.ll_balance);
            viewHolder.tvBalanceTime = convertView.findViewById(R.id.balance_payments_time_tv);
            viewHolder.tvBalanceDate = convertView.findViewById(R.id.balance_payments_date_tv);
            viewHolder.tvBalanceName = convertView.findViewById(R.id.balance_payments_name_tv);
            viewHolder.tvBalancePrice = convertView.findViewById(R.id.balance_payments_price_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each entry must be non-null, since its getters are called without a check.
        Consumption consumption = list.get(position);
            // The container is set visible on every bind, so each recycled row shows it.
            viewHolder.ll_balance.setVisibility(View.VISIBLE);
            viewHolder.tvBalanceDate.setText(consumption.getDate());//日期
            viewHolder.tvBalanceTime.setText(consumption.getTime());//时间
            viewHolder.tvBalanceName.setText(consumption.getStatusText());//充值/打赏
            viewHolder.tvBalancePrice.setText(consumption.getPrice());//消费金额
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some colour names,
            // e.g. "#FF0000" gives red; any other string throws IllegalArgumentException out of
            // getView.
            viewHolder.tvBalancePrice.setTextColor(Color.parseColor(consumption.getColorStatusText()));
        return convertView;
    }

    /**
     * Child views of one row, looked up once when the row is inflated.
     */
    static class ViewHolder {
        private LinearLayout ll_balance;
        private TextView tvBalanceTime;
        private TextView tvBalanceDate;
        private TextView tvBalanceName;
        private TextView tvBalancePrice;
    }
}
