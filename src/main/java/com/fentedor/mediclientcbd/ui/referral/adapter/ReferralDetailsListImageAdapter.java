/*
 * Binds a horizontal strip of image URLs. Each cell is imageSize dp wide (default 64) with 15 dp
 * gaps, and tapping an image opens the full-screen viewer at that position. setFirstNoMargin and
 * setImageSize change the layout of cells bound after the call, so they belong before the adapter
 * is attached, as the medical message list does.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ReferralDetailsListImageAdapter extends BaseRecyclerViewAdapter<String> {

    private int imageSize = 64;
    private boolean isFirstNoMargin = false;

    public ReferralDetailsListImageAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_referral_details_list_image_layout, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, String data, final int position) {
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        SquareRelativeLayout rlRoot = (SquareRelativeLayout) holder.getView(R.id.rl_root);
        // Width is imageSize dp; the height wraps its content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtil.dip2px(context, imageSize), RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With first-no-margin on and three images, position 0 gets a left margin of 0, positions
        // 1 and 2 get 15 dp, and only position 2 gets a 15 dp right margin.
        if (isFirstNoMargin && position == 0)
            params.leftMargin = 0;
        else
            params.leftMargin = AppUtil.dip2px(mContext, 15.0F);
        if (position == getItemCount() - 1) {
            params.rightMargin = AppUtil.dip2px(mContext, 15.0F);
        } else {
            params.rightMargin = 0;
        }
        rlRoot.setLayoutParams(params);

        ImageLoader.getInstance().loadImage(mContext, getItem(position), ivImage, R.drawable.ic_default_image);

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives the whole list and the tapped position so it can page
                // through every image.
                ChatFullViewActivity.startLargeImage(context, (ArrayList<String>) getDatas(), position);
            }
        });
    }


    public void setFirstNoMargin(boolean firstNoMargin) {
        isFirstNoMargin = firstNoMargin;
    }


    /**
     * The new size applies only to cells bound afterwards; nothing here refreshes the list.
     */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }
}
