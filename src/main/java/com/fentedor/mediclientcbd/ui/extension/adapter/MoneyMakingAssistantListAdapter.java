/*
 * Adapter that fills one list row per MakingMoneyData. It puts the title into a text view, loads
 * the icon through the shared ImageLoader with a default drawable, and puts the state text into a
 * label whose background comes from the item's color string.
 */
package com.fentedor.mediclientcbd.ui.extension.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.extension.MakingMoneyData;

import java.util.List;

public class MoneyMakingAssistantListAdapter extends BaseRecyclerViewAdapter<MakingMoneyData> {

    public MoneyMakingAssistantListAdapter(Context context, List<MakingMoneyData> datas) {
        // The row layout is fixed here, and the caller's list is passed to the base adapter as its
        // data.
        super(context, R.layout.item_money_making_assistant_list_layout, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, MakingMoneyData data, int position) {
        holder.setText(R.id.tv_realname, data.getTitle());

        RoundedImageView imageView = holder.getView(R.id.iv_image);
        ImageLoader.getInstance().loadImage(context, data.getIcon(),
                imageView, R.drawable.ic_default_image);

        ShapeTextView textView = holder.getView(R.id.tv_label);
        textView.setText(data.getState());
        // Only a non-empty status color is parsed. Otherwise the label background is cleared so a
        // reused row does not keep the previous item's color.
        if (!StringUtil.isEmpty(data.getStatusColor())){
            // Color.parseColor accepts strings such as "#FF8800" or "#80FF8800". A string it does
            // not recognise makes it throw IllegalArgumentException while the row is being bound.
            textView.setNormalBackgroundColor(Color.parseColor(data.getStatusColor()));
        } else {
            textView.setNormalBackgroundColor(Color.TRANSPARENT);
        }
    }
}
