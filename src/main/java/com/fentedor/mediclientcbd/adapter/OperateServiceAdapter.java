/*
 * Binds each OperateServiceBean into an order_operate_layout row through the library helper. The
 * row's icon is loaded from the bean's URL with bg_banner as the default image, and its name is
 * set as the text.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.OperateServiceBean;

public class OperateServiceAdapter extends EnhancedQuickAdapter<OperateServiceBean> {

    public OperateServiceAdapter(Context context) {
        super(context, R.layout.order_operate_layout);
    }

    @Override
    protected void convert(AdapterHelper helper, OperateServiceBean item, boolean itemChanged) {
        helper.setImageUrl(R.id.ivOperateService, item.getIcon(), R.drawable.bg_banner);
        helper.setText(R.id.tvOperateService, item.getName());
        helper.getView(R.id.line);
    }
}
