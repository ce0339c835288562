/*
 * Backs the order list RecyclerView: each OrderData becomes an order_list_item row with its title,
 * creation date, status message and service type. The service type label is tinted with a color
 * string from the data. Tapping the row opens ChattingActivity through DataManager with the
 * order's route URL. When the order asks for it, an evaluate button is drawn with fill, stroke and
 * text colors taken from the data, and it opens the evaluation route through Routers. The list is
 * held by reference and may be null, which counts as empty.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.utils.StringUtils;

import java.util.List;

/**
 * 我的订单list
 */

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    private List<OrderData> list;
    private DataManager mDataManager;
    private Context context;
    /**
     * Stroke width in pixels for the evaluate button's border, passed to
     * GradientDrawable.setStroke.
     */
    private int storeWidth = 3;
    /**
     * setCornerRadius takes pixels, so this 8 is not scaled by screen density.
     */
    private int roundRadius = 8; // 矩形边框圆角半径

    public MyOrderAdapter(Context context,DataManager dataManager,List<OrderData> list){
        this.context = context;
        this.list = list;
        mDataManager = dataManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView attaches the row itself.
        ViewHolder viewHolder =new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_list_item,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderData orderData = list.get(position);
        // Each color string goes through Color.parseColor, which accepts forms such as "#RRGGBB"
        // or "#AARRGGBB" and throws IllegalArgumentException on a string it cannot parse.
        GradientDrawable myGrad = (GradientDrawable) holder.tvStatus.getBackground();
        myGrad.setColor(Color.parseColor(orderData.getServeTypeColor()));
        holder.tvOrderName.setText(orderData.getTitle());
        holder.tvOrderTime.setText(orderData.getOrderCreateDate());
        holder.tvOrderStatus.setText(orderData.getOrderStatusMsg());
        holder.tvStatus.setText(orderData.getServeType());
        // Listeners are set again on every bind, so a reused holder acts on the order at its
        // current position.
        holder.view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row whose route URL is empty does nothing when tapped.
                if (!StringUtils.isEmpty(orderData.getRouteUrl())){
                    mDataManager.gotoActivity(ChattingActivity.class,orderData.getRouteUrl());
                }

            }
        });
        // The button is shown and styled only when getEvaShowButton is true. Otherwise it is
        // hidden, so a reused holder does not keep a button from an earlier order.
        if (orderData.getEvaShowButton()){
            holder.btnEvaluate.setVisibility(View.VISIBLE);
            GradientDrawable mDrawable = (GradientDrawable)holder.btnEvaluate.getBackground();
            mDrawable.setColor(Color.parseColor(orderData.getEvaButtonBg()));
            mDrawable.setStroke(storeWidth,Color.parseColor(orderData.getEvaButtonStrokeColor()));

            holder.btnEvaluate.setTextColor(Color.parseColor(orderData.getEvaButtonTextColor()));
            mDrawable.setCornerRadius(roundRadius);
            holder.btnEvaluate.setText(orderData.getEvaButtonText());
            holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The evaluation route is opened only when it is not empty.
                    if (!StringUtil.isEmpty(orderData.getEvaRoute())){
                        Routers.open(context, orderData.getEvaRoute());
                    }
                }
            });

        }else{
            holder.btnEvaluate.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return list == null?0:list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(view) in the constructor, so itemView is already set
         * when these lookups run.
         */
        RelativeLayout view1 = (RelativeLayout) itemView.findViewById(R.id.view);
        TextView tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        TextView tvOrderName = (TextView) itemView.findViewById(R.id.tvOrderName);
        TextView tvOrderTime = (TextView) itemView.findViewById(R.id.tvOrderTime);
        TextView tvOrderStatus = (TextView) itemView.findViewById(R.id.tvOrderStatus);
        TextView btnEvaluate = (TextView) itemView.findViewById(R.id.btnEvaluate);


        ViewHolder(View view) {
            super(view);
        }
    }

}
