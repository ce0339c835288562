/*
 * Binds one grid cell per PatientHomeSubBean in the home_come_service_item_item layout, filling in
 * its picture, name and description. The whole cell opens the bean's link through Routers when
 * clicked.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.View;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PatientHomeSubBean;
import com.fentedor.mediclientcbd.utils.StringUtils;

import java.util.List;

/**
 * Description: 来院的一个服务项适配器
 */
public class HomeComeServiceItemAdapter extends EnhancedQuickAdapter<PatientHomeSubBean> {

    private Context mContext;
    public HomeComeServiceItemAdapter(Context context, List<PatientHomeSubBean> dataSource) {
        super(context, dataSource, R.layout.home_come_service_item_item);
        this.mContext = context;
    }

    @Override
    protected void convert(AdapterHelper adapterHelper, final PatientHomeSubBean patientHomeSubBean, boolean itemChanged) {
        adapterHelper.setImageUrl(R.id.ivServiceItem, patientHomeSubBean.getPicture(), 0);
        adapterHelper.setText(R.id.tvServiceItem, patientHomeSubBean.getName());
        adapterHelper.setText(R.id.tvBaseService, patientHomeSubBean.getDescription());
        // The listener is replaced on every bind and captures the bound bean, so a reused cell
        // opens the link of the item it now shows.
        adapterHelper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (patientHomeSubBean != null) {
                    // Only a non-empty link is opened; otherwise the click does nothing.
                    if (!StringUtils.isEmpty(patientHomeSubBean.getLink())) {
                        Routers.open(mContext, patientHomeSubBean.getLink());
                    }
                }
            }
        });
    }
}
