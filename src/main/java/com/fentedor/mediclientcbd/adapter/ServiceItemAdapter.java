/*
 * Lists service item names in service_items_item, with all rows in one text color chosen by the
 * caller. The list may be null when passed in.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.annotation.Nullable;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ServiceItemsBean;

import java.util.List;

public class ServiceItemAdapter extends EnhancedQuickAdapter<ServiceItemsBean> {
    /**
     * A color resource id, such as R.color.pink, that is passed to setTextColorRes for every row.
     */
    private int mColorsStr;

    public ServiceItemAdapter(Context context, @Nullable List<ServiceItemsBean> datas, int colorsStr) {
        super(context, datas, new int[]{R.layout.service_items_item});
        mColorsStr = colorsStr;

    }

    @Override
    protected void convert(AdapterHelper helper, ServiceItemsBean item, boolean itemChanged) {
        helper.setText(R.id.tvServiceItemName, item.getName());
        helper.setTextColorRes(R.id.tvServiceItemName, mColorsStr);
    }


}
