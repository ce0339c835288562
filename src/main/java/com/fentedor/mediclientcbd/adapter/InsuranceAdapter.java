/*
 * Backs a ListView of insurance packages. Each row shows an InsuranceBean's name and its amount
 * followed by the 元 suffix, and tapping the name opens the package's policy URL through Routers.
 * Rows are inflated from item_insurance only when no recycled view is given. The name listener is
 * set again on every call so that it points at the current row's bean.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.InsuranceBean;
import com.fentedor.mediclientcbd.utils.ViewHolder;

import java.util.ArrayList;

/**
 * 套餐的adapter
 *
 */
public class InsuranceAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<InsuranceBean> mInsuranceList;

    public InsuranceAdapter(Context context, ArrayList<InsuranceBean> insuranceList) {
        mContext = context;
        mInsuranceList = insuranceList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mInsuranceList.size();
    }

    @Override
    public Object getItem(int position) {
        return mInsuranceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so a row's id changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View getView, ViewGroup parent) {
        final InsuranceBean insuranceBean = mInsuranceList.get(position);
        if (getView == null) {
            getView = mLayoutInflater.inflate(R.layout.item_insurance, null);
        }
        TextView tvInsuranceName = ViewHolder.get(getView, R.id.tvInsuranceName);
        TextView tvInsurancePrice = ViewHolder.get(getView, R.id.tvInsurancePrice);
        tvInsuranceName.setText(insuranceBean.getInsuranceName());
        // The amount is joined with the 元 suffix as text, so an amount of 99 shows as "99元".
        tvInsurancePrice.setText(insuranceBean.getInsuranceAmount() + "元");
        // Only the name view is clickable; the price view gets no listener.
        tvInsuranceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goInsuranceDetail(insuranceBean.getLookPolicyUrl());
            }
        });
        return getView;
    }

    private void goInsuranceDetail(String url) {
        Routers.open(mContext, url);
    }
}
