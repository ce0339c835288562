/*
 * Binds each HomeFindDocData to a find-service row made of an icon and a title. The adapter holds
 * no state of its own.
 */
package com.fentedor.mediclientcbd.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.home.HomeFindDocData;

import java.util.List;

public class HomeFindAdapter extends BaseRecyclerViewAdapter<HomeFindDocData> {

    public HomeFindAdapter(Context context, List<HomeFindDocData> data) {
        super(context, R.layout.item_home_find_service_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeFindDocData data, int position) {
        ImageView imageView = holder.getView(R.id.iv_image);
        // The shared ImageLoader fills the icon from the item's icon value, with ic_default_image
        // passed as the fallback drawable.
        ImageLoader.getInstance().loadImage(context,data.getIcon(),imageView,
                R.drawable.ic_default_image);
        holder.setText(R.id.tv_name,data.getTitle());
    }
}
