/*
 * Fills shelf rows for a chat screen with icon, title and price, and gives each row a send button.
 * convert binds each item and attaches a click listener that hands that row's item to the
 * registered OnClickCallback. The host sets the callback once and then receives whichever item was
 * tapped.
 */
package com.fentedor.mediclientcbd.ui.shelves.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

import java.util.List;

public class ChattingShelvesAdapter extends BaseRecyclerViewAdapter<ShelvesData> {
    /**
     * Optional; while it is null, taps on the send button do nothing.
     */
    private OnClickCallback mOnClickCallback;

    public ChattingShelvesAdapter(Context context, List<ShelvesData> dataList) {
        super(context, R.layout.item_chatting_shelves, dataList);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ShelvesData item, int position) {
        ImageView ivIcon = (ImageView) baseViewHolder.getView(R.id.iv_icon);

        final TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) baseViewHolder.getView(R.id.tv_price);
        ShapeTextView tvSend = (ShapeTextView) baseViewHolder.getView(R.id.tv_send);

        // An empty price hides the price view and any other price shows it. Both cases set the
        // visibility, so a recycled row never keeps the previous item's state.
        tvPrice.setVisibility(StringUtil.isEmpty(item.getPrice()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().loadImage(context, item.getIcon(), ivIcon,
                R.color.color_B2_D8D8D8);
        tvTitle.setText(item.getTitle());
        tvPrice.setText(item.getPrice());
        // A new listener replaces the previous one on each bind, so a tap always sends the item
        // currently bound to this row.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickCallback != null) {
                    mOnClickCallback.send(item);
                }
            }
        });
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.mOnClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void send(ShelvesData data);
    }
}
