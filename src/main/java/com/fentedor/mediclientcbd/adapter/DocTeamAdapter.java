/*
 * Binds team doctors to doc_infor_item rows: avatar, name, hospital, a work or rest status icon, a
 * star tag, specialty text, and a type label plus title line chosen by doctor type. The sign and
 * sign-gift views are always hidden in this list. On every bind, the backgrounds of the star tag
 * and the type tag get a 1dp stroke in their own colours.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.RelatedDocBean;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

/**
 * 团队内邀请医生
 */

public class DocTeamAdapter extends BaseRecyclerViewAdapter<RelatedDocBean> {

    public DocTeamAdapter(Context context, RecyclerView recyclerView, @Nullable List<RelatedDocBean> data) {
        super(context,recyclerView,data, R.layout.doc_infor_item);
        // Sets the context field inherited from the base adapter, which convert uses for dimension
        // and colour lookups.
        this.context = context;
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, RelatedDocBean item, int position, boolean isScrolling) {
        CircleImageView ivIcon = (CircleImageView) helper.getItemView().findViewById(R.id.ivIcon);
        ImageView ivIsService = (ImageView) helper.getItemView().findViewById(R.id.ivIsService);
        ImageView ivSignGift = (ImageView) helper.getItemView().findViewById(R.id.ivSignGift);
        TextView tvStar = (TextView) helper.getItemView().findViewById(R.id.tvStar);
        TextView tvName = (TextView) helper.getItemView().findViewById(R.id.tvName);
        TextView tvDocType = (TextView) helper.getItemView().findViewById(R.id.tvDocType);
        TextView tvSign = (TextView) helper.getItemView().findViewById(R.id.tvSign);
        TextView tvDocTitle = (TextView) helper.getItemView().findViewById(R.id.tvDocTitle);
        TextView tvBeGood = (TextView) helper.getItemView().findViewById(R.id.tvBeGood);
        TextView tvAddress = (TextView) helper.getItemView().findViewById(R.id.tvAddress);
        // The casts require both backgrounds to be GradientDrawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable mDrawable = (GradientDrawable) tvStar.getBackground();
        GradientDrawable mDoctypeDrawable = (GradientDrawable) tvDocType.getBackground();
        mDrawable.setStroke(AppUtil.dip2px(context, 1), ContextCompat.getColor(context, R.color.color_R2_D43E72));
        mDoctypeDrawable.setStroke(AppUtil.dip2px(context, 1), ContextCompat.getColor(context, R.color.color_B1_56ABE4));

        ImageLoaderHelper.displayImage(item.getPortrait(), ivIcon,
                R.drawable.bg_touxiang);

        tvName.setText(item.getRealname());
        tvAddress.setText(item.getHospitalName());
        if (item.isInService()) {//工作中
            ivIsService.setImageResource(R.drawable.ic_status_work);
        } else {
            ivIsService.setImageResource(R.drawable.ic_status_rest);
        }

        // Both branches reset the visibility because rows are recycled.
        if(item.isIsStar()) {
            tvStar.setVisibility(View.VISIBLE);
        } else {
            tvStar.setVisibility(View.GONE);
        }

        // The sign controls from the shared row layout are not used for team members.
        ivSignGift.setVisibility(View.GONE);
        tvSign.setVisibility(View.GONE);
        // String concatenation turns a null specialty into the literal text null after the label.
        tvBeGood.setText("擅长:" + item.getSpecial());//擅长

        // Only an exact match on this type string shows the specialist label; any other value,
        // including null, shows general practice.
        if ("专科医生".equals(item.getDoctorType())) {
            tvDocType.setText("专科"); //                医生类型
                // Title and department are joined by one space. For example, a title of A and
                // department of B gives "A B", and a null part prints as null.
                tvDocTitle.setText(item.getTitleTypeText()+ " " + item.getDepartmentName());
                tvDocTitle.setVisibility(View.VISIBLE);
        } else {
            tvDocType.setText("全科"); //                医生类型
                // The title line is hidden only when both parts are null; with one null it still
                // shows, and the setVisibility calls reset recycled rows.
                if((item.getTitleTypeText() == null)&&(item.getDepartmentName()==null)){
                    tvDocTitle.setVisibility(View.GONE);
                }else {
                    tvDocTitle.setText(item.getTitleTypeText()+ " " + item.getDepartmentName());
                    tvDocTitle.setVisibility(View.VISIBLE);
                }
        }
    }
}
