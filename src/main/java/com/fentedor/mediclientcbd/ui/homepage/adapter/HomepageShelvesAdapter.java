/*
 * Binds shelf product cards with an icon, title, price and sales count. The icon's height is
 * recomputed on every bind from the screen size. The price row is hidden whenever the price text
 * is empty.
 */
package com.fentedor.mediclientcbd.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class HomepageShelvesAdapter extends BaseRecyclerViewAdapter<ShelvesData> {
    public HomepageShelvesAdapter(Context context, List<ShelvesData> list) {
        super(context, R.layout.item_homepage_shelves, list);
    }

    @Override
    public void convert(BaseViewHolder holder, ShelvesData item, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvTotalSold = holder.getView(R.id.tv_total_sold);

        // Visibility and text are both set each bind, so a recycled card never shows a stale or
        // blank price row.
        tvPrice.setVisibility(StringUtil.isEmpty(item.getPrice()) ? View.GONE : View.VISIBLE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
        // Takes the first value from CommonUtil.getScreenSize, subtracts 20 and halves it. For
        // example, 1080 gives (1080 − 20) / 2 = 530. The cast assumes the icon sits in a
        // LinearLayout.
        layoutParams.height = (CommonUtil.getScreenSize(context)[0] - 20) / 2;
        ivIcon.setLayoutParams(layoutParams);

        ImageLoader.getInstance().loadImage(mContext, item.getIcon(), ivIcon, R.color.color_white);
        tvTitle.setText(item.getTitle());
        tvPrice.setText(item.getPrice());
        tvTotalSold.setText(item.getTotalsold());
    }
}
