/*
 * Binds InformationBean items into RecyclerView rows built from item_health_information. Each row
 * shows the item's title in health_info_tv and loads its icon URL into health_info_iv, with
 * bg_banner as the placeholder.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.InformationBean;

import java.util.List;

public class InformationListAdapter extends BaseRecyclerViewAdapter<InformationBean> {
    public InformationListAdapter(Context context, RecyclerView recyclerView, @Nullable List<InformationBean> data) {
        // Hands the row layout to the base adapter; convert below fills that layout's views for
        // each item.
        super(context, recyclerView, data, R.layout.item_health_information);
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, InformationBean informationBean, int position, boolean isScrolling) {
        helper.setText(R.id.health_info_tv, informationBean.getTitle());
        ImageView ivPic = helper.getView(R.id.health_info_iv);
        ImageLoaderHelper.displayImage(informationBean.getIcon(), ivPic, R.drawable.bg_banner);
    }
}
