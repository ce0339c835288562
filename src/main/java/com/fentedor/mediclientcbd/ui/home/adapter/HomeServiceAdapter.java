/*
 * Binds HomeServiceData items to service rows that show only an icon. No text or other state is
 * set.
 */
package com.fentedor.mediclientcbd.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.home.HomeServiceData;

import java.util.List;

public class HomeServiceAdapter extends BaseRecyclerViewAdapter<HomeServiceData> {

    public HomeServiceAdapter(Context context, List<HomeServiceData> data) {
        super(context, R.layout.item_home_service_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeServiceData homeServiceData, int position) {
        ImageView imageView = holder.getView(R.id.iv_image);
        // The icon comes from the item's icon value through the shared ImageLoader, with
        // ic_default_image given as the fallback drawable.
        ImageLoader.getInstance().loadImage(context,homeServiceData.getIcon(),imageView,
                R.drawable.ic_default_image);
    }
}
