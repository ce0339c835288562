/*
 * Binds one recommended-doctor row per RcoDocBean into the item_recommed_doc layout. Each row
 * shows a star badge, a working or resting status icon, the department for the specialist label
 * only, then avatar, name and title. The base adapter calls convert for each visible position.
 * Every view is set on both branches because rows are reused across positions.
 */
package com.fentedor.mediclientcbd.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.RcoDocBean;

import java.util.List;

/**
 * 全科医生
 */
public class RecommendGenDocAdapter extends BaseRecyclerViewAdapter<RcoDocBean> {

    /**
     * The row layout is fixed, so the caller only supplies the RecyclerView and the backing list.
     */
    public RecommendGenDocAdapter(RecyclerView recyclerView, List<RcoDocBean> mList) {
        super(recyclerView, mList, R.layout.item_recommed_doc);
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, RcoDocBean item, int position, boolean isScrolling) {

        TextView tvDepartment = (TextView) helper.getItemView().findViewById(R.id.tvDepartment);
        ImageView ivStar = (ImageView) helper.getItemView().findViewById(R.id.ivStar);
        ImageView ivStatus = (ImageView) helper.getItemView().findViewById(R.id.ivStatus);

        // Visibility is set in both branches so a recycled row never keeps the badge of a previous
        // doctor.
        if (item.isIsStar()) {
            ivStar.setVisibility(View.VISIBLE);
        } else {
            ivStar.setVisibility(View.GONE);
        }

        if (item.isInService()) {
            ivStatus.setImageResource(R.drawable.ic_status_work);
        } else {
            ivStatus.setImageResource(R.drawable.ic_status_rest);
        }
        // Compared by exact Chinese label. Any other doctor type hides the department view.
        if("全科医生".equals(item.getDoctorType())){
            tvDepartment.setVisibility(View.GONE);
        }else if("专科医生".equals(item.getDoctorType())){

            tvDepartment.setVisibility(View.VISIBLE);
            tvDepartment.setText(item.getDepartmentName());
        }else{
            tvDepartment.setVisibility(View.GONE);
        }
        // bg_touxiang is passed as the default avatar image, and the avatar goes into
        // R.id.ivAvatar.
        helper.setImageUrl(R.id.ivAvatar, item.getPortrait(), R.drawable.bg_touxiang);
        helper.setText(R.id.tvName, item.getRealname());
        helper.setText(R.id.tvTitle, item.getTitleType());
    }
}
