/*
 * Binds a list of family contacts to list rows, each showing one entry's name and phone from the
 * item_add_user_family layout. The list passed in is stored as given, so getCount and getView read
 * whatever it holds at call time. The context only supplies the inflater.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforBean;
import com.fentedor.mediclientcbd.utils.ViewHolder;

import java.util.ArrayList;

public class UserFamilyInforAdapter extends BaseAdapter {

    private ArrayList<FamilyInforBean> mFamilyInforList;
    private LayoutInflater inflater;
    private Context mContext;

    public UserFamilyInforAdapter(ArrayList<FamilyInforBean> workPersonalInfoList, Context mContext) {
        this.mFamilyInforList = workPersonalInfoList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mFamilyInforList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFamilyInforList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids change when entries are inserted, removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FamilyInforBean personalInforBean = mFamilyInforList.get(position);
        // A row handed back for reuse is filled again as it is; a new row is inflated, without a
        // parent, only when none is passed in.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_add_user_family, null);
        }
        TextView tvRelatingName = (TextView) ViewHolder.get(convertView, R.id.tvRelatingName);
        TextView tvRelatingPhone = (TextView) ViewHolder.get(convertView, R.id.tvRelatingPhone);


        tvRelatingName.setText(personalInforBean.getName());
        tvRelatingPhone.setText(personalInforBean.getPhone());
        return convertView;
    }

}
