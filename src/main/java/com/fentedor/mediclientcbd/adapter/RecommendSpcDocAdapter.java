/*
 * Binds recommended-doctor rows into the same item_recommed_doc layout, setting the star badge,
 * status icon, department, avatar, name and title from each RcoDocBean. It differs from the
 * general-practitioner adapter in two ways: it looks up the status view through helper.getView,
 * and it loads the portrait into R.id.ivIcon rather than R.id.ivAvatar.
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
 * 专科医生
 */
public class RecommendSpcDocAdapter extends BaseRecyclerViewAdapter<RcoDocBean> {

    public RecommendSpcDocAdapter(RecyclerView recyclerView, List<RcoDocBean> mList) {
        super(recyclerView, mList, R.layout.item_recommed_doc);
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, RcoDocBean item, int position, boolean isScrolling) {

        TextView tvDepartment = (TextView) helper.getItemView().findViewById(R.id.tvDepartment);
        ImageView ivStar = (ImageView) helper.getItemView().findViewById(R.id.ivStar);
        ImageView ivService = (ImageView) helper.getView(R.id.ivStatus);

        // Both states are set explicitly, so a reused row cannot show a stale star.
        if (item.isIsStar()) {
            ivStar.setVisibility(View.VISIBLE);
        } else {
            ivStar.setVisibility(View.GONE);
        }
        // A doctor in service gets the work icon, and any other state gets the rest icon.
        if (item.isInService()) {
            ivService.setImageResource(R.drawable.ic_status_work);
        } else {
            ivService.setImageResource(R.drawable.ic_status_rest);
        }
        // The department is only shown for this exact label. Other doctor types hide the view.
        if("专科医生".equals(item.getDoctorType())){
            tvDepartment.setVisibility(View.VISIBLE);
            tvDepartment.setText(item.getDepartmentName());
        } else {
            tvDepartment.setVisibility(View.GONE);
        }
        // bg_touxiang is the default image passed for the portrait.
        helper.setImageUrl(R.id.ivIcon, item.getPortrait(), R.drawable.bg_touxiang);
        helper.setText(R.id.tvName, item.getRealname());
        helper.setText(R.id.tvTitle, item.getTitleType());

    }
}
