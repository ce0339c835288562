/*
 * Binds a list of OrderData into rows that show a portrait, title, creation time, price text and a
 * status label whose colours depend on the order's button type. getView inflates a row once,
 * caches its five sub-views in a ViewHolder stored as the view's tag, and then handlerOrder copies
 * the order's fields into those cached views. setList replaces the list. getCount treats a null
 * list as empty, but getItem and getView index the list directly.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

public class OrderAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater inflater;
    private List<OrderData> list;
    private UImageLoader uImageLoader;

    public OrderAdapter(Context mContext){
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.uImageLoader = new UImageLoader(mContext, R.mipmap.doc_avatar_default);
    }

    public void setList(List<OrderData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with parent and false applies the layout's own params against the parent
            // without attaching the row, because the ListView attaches it itself.
            convertView = inflater.inflate(R.layout.item_server_progress, parent, false);
            holder = new ViewHolder();
            holder.serverProgersPic = (CircleImageView) convertView.findViewById(R.id.server_progress_iv);
            holder.tvServerName = (TextView) convertView.findViewById(R.id.server_progress_name_tv);
            holder.tvServerTime = (TextView) convertView.findViewById(R.id.server_progress_time_tv);
            holder.tvServerPrice = (TextView) convertView.findViewById(R.id.server_progress_price_tv);
            holder.tvServerStatus = (TextView) convertView.findViewById(R.id.server_progress_status_tv);

            // The holder is stored as the tag so that a recycled convertView skips the
            // findViewById lookups and takes the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderData orderData = list.get(position);

        handlerOrder(holder,orderData);


        return convertView;
    }

    private void handlerOrder(ViewHolder holder, OrderData orderData) {

        uImageLoader.displayImage(orderData.getDocPortrait(), holder.serverProgersPic);
        holder.tvServerName.setText(orderData.getTitle());
        holder.tvServerTime.setText(DateUtils.longToTime(orderData.getCreated(),"MM-dd kk:mm"));
        // The clock and money icons are set on every bind. Each is placed to the left of the time
        // or price text at its intrinsic size.
        holder.tvServerTime.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.me_order_time), null, null, null);
        holder.tvServerPrice.setText(orderData.getPriceText());
        holder.tvServerPrice.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.me_order_money), null, null, null);
        holder.tvServerStatus.setText(orderData.getStatusText());

        // getButtonType must be non-null, or equals throws. Types "1", "2" and "3" each set both a
        // background and a text colour. Any other value sets neither, so a recycled row keeps the
        // status styling of the order it showed last.
        if (orderData.getButtonType().equals("1")) {
            holder.tvServerStatus.setBackgroundResource(R.drawable.button_shape);
            holder.tvServerStatus.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (orderData.getButtonType().equals("2")) {
            holder.tvServerStatus.setBackgroundResource(R.drawable.custom_button_pink_shape);
            holder.tvServerStatus.setTextColor(mContext.getResources().getColor(R.color.pink));
        } else if (orderData.getButtonType().equals("3")) {
            holder.tvServerStatus.setBackgroundResource(R.drawable.button_shape_while);
            holder.tvServerStatus.setTextColor(mContext.getResources().getColor(R.color.pink));
        }
    }

    /**
     * Caches the five sub-views of one row, so rebinding a reused row needs no lookups.
     */
    static class ViewHolder {
        private CircleImageView serverProgersPic;
        private TextView tvServerName;
        private TextView tvServerTime;
        private TextView tvServerPrice;
        private TextView tvServerStatus;
    }
}
