/*
 * Binds home-page services into rows with an icon, name and description, and draws the name in the
 * item's own color.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PatientHomeSubBean;

import java.util.List;

/**
 * Description: 主页服务列表的适配器
 */
public class HomeServiceAdapter extends EnhancedQuickAdapter<PatientHomeSubBean> {

    private Context mContext;

    public HomeServiceAdapter(Context context, List<PatientHomeSubBean> dataSource, int... layoutResIds) {
        super(context, dataSource, layoutResIds);
        this.mContext = context;
    }

    @Override
    protected void convert(AdapterHelper helper, PatientHomeSubBean item, boolean itemChanged) {
        helper.setImageUrl(R.id.ivServiceIcon, item.getPicture(), R.drawable.default_image);
        helper.setText(R.id.tvServiceName, item.getName());
        helper.setText(R.id.tvInfor, item.getDescription());
        // nameColor must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB,
        // because the parsed value is applied directly.
        helper.setTextColor(R.id.tvServiceName, Color.parseColor(item.getNameColor()));
    }
}
