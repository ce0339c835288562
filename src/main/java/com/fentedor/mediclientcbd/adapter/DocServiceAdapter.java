/*
 * Binds each service to a single-type list row: its name in the colour given by the item's colour
 * string, and its icon loaded with a default placeholder.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ServiceProvide;

import java.util.List;

public class DocServiceAdapter extends EnhancedQuickAdapter<ServiceProvide> {

    public DocServiceAdapter(Context context, List<ServiceProvide> data) {
        // A one-element layout array means every row uses the same layout.
        super(context, data, new int[]{R.layout.item_doc_service_list});
    }

    @Override
    protected void convert(AdapterHelper helper, ServiceProvide item, boolean itemChanged) {
        helper.setText(R.id.tvName,item.getName());
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for other strings, so every item must carry a valid colour.
        helper.setTextColor(R.id.tvName, Color.parseColor(item.getTextColor()));

        ImageView ivIcon = (ImageView) helper.getItemView().findViewById(R.id.ivIcon);
        ImageLoaderHelper.displayImage(item.getIcon(), ivIcon, R.drawable.doc_like);
        View line =  helper.getItemView().findViewById(R.id.line);
    }
}
