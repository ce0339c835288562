/*
 * Shows a chat message describing a listed service, with its picture, name and price, on the left
 * or right side depending on isLeft. initView inflates the matching side layout at two-thirds of
 * the device width and looks up the views. bindData parses the message content into a shelves
 * parameter object, which onClick later reads. Tapping the info block turns the service detail
 * into a router and opens it.
 */
package com.fentedor.mediclientcbd.adapter.chatviewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamShelves;
import com.fentedor.mediclientcbd.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.utils.StringUtils;

/**
 * 说明： 商品上架显示
 */

public class ChatItemShelvesHolder extends ChatItemHolder {

    private LinearLayout llBaseInfo;

    private ImageView ivShelvePic;

    private TextView tvServiceName;

    private TextView tvServicePrice;

    /**
     * Prepended to the price on bind, so a price of 99 displays as "¥ 99".
     */
    private final String priceTag = "¥ ";

    /**
     * Null until a bind parses successfully, and the click handler checks for null before using
     * it.
     */
    private HybridParamShelves hybridParamShelves;

    private int itemWidth;

    public ChatItemShelvesHolder(Context context , ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
    }

    @Override
    protected void initView() {
        super.initView();

        // Integer division runs first, so a width of 1000 gives 1000/3 = 333, times 2 = 666
        // pixels, and a width of 1080 gives 720.
        itemWidth = AppUtil.getDeviceWidth(mContext)/3*2;
        if (isLeft){
            llChatConvent.addView(View.inflate(getContext(), R.layout.chat_item_left_shelves_layout, null),itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            findViewById();
        }else {
            llChatConvent.addView(View.inflate(getContext(), R.layout.chat_item_right_shelves_layout, null),itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            findViewById();
        }
    }


    /**
     * Both layouts must define these ids, since the same lookups run for either side.
     */
    private void findViewById() {
        llBaseInfo = itemView.findViewById(R.id.ll_base_info);

        ivShelvePic = itemView.findViewById(R.id.iv_shelve_pic);

        tvServiceName = itemView.findViewById(R.id.tv_service_name);

        tvServicePrice = itemView.findViewById(R.id.tv_service_price);

        // The holder itself is the listener, and onClick dispatches on the view id.
        llBaseInfo.setOnClickListener(this);

    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        // Relies on super.bindData having set message from data.
        hybridParamShelves = JsonUtil.parseObject(message.getContent(), HybridParamShelves.class);
        // On a parse failure the views keep the values from the previous bind.
        if (hybridParamShelves == null) return;

        ImageLoader.getInstance().loadImage(mContext, hybridParamShelves.getPortrait(), ivShelvePic, R.drawable.ic_chat_shelves);

        tvServiceName.setText(hybridParamShelves.getServiceName());

        tvServicePrice.setText(priceTag + hybridParamShelves.getServicePrice());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_base_info:
                if(hybridParamShelves != null){
                    // The open is skipped when the conversion gives an empty router.
                    String router = StringUtils.changeToCRouter(hybridParamShelves.getServiceDetail());
                    if( !StringUtil.isEmpty(router) )Routers.open(mContext, router);
                }
                break;
        }
    }
}
