/*
 * Binds each team doctor to an item_cooperation_team row. It loads the portrait into a circular
 * avatar with a default placeholder, fills in name, title and department text, and shows a star
 * mark for starred doctors.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorTeamBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 合作团队列表
 */

public class CooperationTeamAdapter extends BaseRecyclerViewAdapter<DoctorTeamBean> {

    public CooperationTeamAdapter(Context context, RecyclerView recyclerView, @Nullable List<DoctorTeamBean> data) {
        super(context,recyclerView,data, R.layout.item_cooperation_team);
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, DoctorTeamBean doctorBean, int position, boolean isScrolling) {
        CircleImageView ivAvatar = (CircleImageView) helper.getItemView().findViewById(R.id.ivAvatar);
        ImageLoaderHelper.displayImage(doctorBean.getPortrait(), ivAvatar, R.drawable.bg_touxiang);
        helper.setText(R.id.tvName, doctorBean.getRealname());
        helper.setText(R.id.tvTitle, doctorBean.getTitleType());
        helper.setText(R.id.tvDepartment, doctorBean.getDepartmentName());
        ImageView ivStar = (ImageView) helper.getItemView().findViewById(R.id.ivStar);
        // Both branches set the visibility because rows are recycled. INVISIBLE rather than GONE
        // keeps the star's space, so the row layout does not shift between starred and unstarred
        // doctors.
        if (doctorBean.isStar()) {
            ivStar.setVisibility(View.VISIBLE);
        } else {
            ivStar.setVisibility(View.INVISIBLE);
        }
    }
}
