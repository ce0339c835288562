/*
 * Shows a horizontal strip of images from URL strings. Every item except the last gets a right
 * gap, and images load through the shared image loader with a grey placeholder.
 */
package com.fentedor.mediclientcbd.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class HomepageImageAdapter extends BaseRecyclerViewAdapter<String> {
    public HomepageImageAdapter(Context context, List<String> list) {
        super(context, R.layout.item_homepage_image, list);
    }
    //设置MARGIN
    public void margin(View view, int left, int top, int right, int bottom) {
        // Only changes views whose layout params carry margins; for any other kind the call is
        // silently ignored.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
    @Override
    public void convert(BaseViewHolder holder, String item, int position) {
        LinearLayout linParent = holder.getView(R.id.lin_parent);
        // With five items, positions 0 to 3 get a 12dp right margin converted to pixels and
        // position 4 gets none. Setting zero explicitly clears a margin a recycled view may still
        // carry.
        if (position < getItemCount()-1){
            margin(linParent,0,0,AppUtil.dip2px(mContext,12.0F),0);
        } else {
            margin(linParent,0,0,0,0);
        }
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        ImageLoader.getInstance().loadImage(mContext,item,ivIcon, R.color.color_E1E1E1);
    }
}
