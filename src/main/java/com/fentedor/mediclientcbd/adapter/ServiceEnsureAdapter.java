/*
 * Lists insurance names from InsuranceBean in service_ensure_item, showing the price view on the
 * first row only. Only position 0 is matched, whatever the bean holds.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.InsuranceBean;

import java.util.List;

public class ServiceEnsureAdapter extends EnhancedQuickAdapter<InsuranceBean> {
    private Context mContext;

    public ServiceEnsureAdapter(Context context, List<InsuranceBean> data) {
        super(context, data, new int[]{R.layout.service_ensure_item});
        mContext = context;
    }


    @Override
    protected void convert(AdapterHelper helper, InsuranceBean item, boolean itemChanged) {
        TextView tvInsurancePrice = (TextView) helper.getView(R.id.tvInsurancePrice);
        // INVISIBLE rather than GONE keeps the price view's space, so later rows keep the same
        // layout as row 0. Setting both states resets reused rows.
        if (helper.getPosition() == 0) {
            tvInsurancePrice.setVisibility(View.VISIBLE);
        } else {
            tvInsurancePrice.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tvInsurance, item.getInsuranceName());
    }

}
