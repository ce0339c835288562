package com.fentedor.mediclientcbd.adapter;

import android.content.Context;

import com.fentedor.mediclientcbd.bean.PackageInfo;

import java.util.List;

/**
 * Service packages of a doctor: name, duration in months and price.
 */
public class PackageListAdapter extends TextRowAdapter<PackageInfo> {

    public PackageListAdapter(Context context) {
        super(context);
    }

    public void setData(List<PackageInfo> packages) {
        this.datas = packages;
        notifyDataSetChanged();
    }

    @Override
    CharSequence textOf(PackageInfo item) {
        return item.getName() + "  " + item.getMonths() + "个月  ¥" + item.getPrice();
    }
}
