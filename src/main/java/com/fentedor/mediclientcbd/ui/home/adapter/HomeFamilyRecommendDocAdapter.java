/*
 * Fills recommended family doctor rows with a portrait, real name and tag type text, one
 * RecoFamilyDoctor per row. The adapter keeps no state, and each bind reads only the current item.
 */
package com.fentedor.mediclientcbd.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.home.RecoFamilyDoctor;

import java.util.List;

public class HomeFamilyRecommendDocAdapter extends BaseRecyclerViewAdapter<RecoFamilyDoctor> {

    public HomeFamilyRecommendDocAdapter(Context context, List<RecoFamilyDoctor> data) {
        super(context, R.layout.item_home_recommend_doctor_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, RecoFamilyDoctor recoFamilyDoctor, int position) {
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.iv_portrait);
        // The portrait loads into a circular image view with ic_default_portrait as the fallback,
        // rather than the ic_default_image used by the other adapters here.
        ImageLoader.getInstance().loadImage(mContext,recoFamilyDoctor.getPortrait(),imageView,
                R.drawable.ic_default_portrait);
        holder.setText(R.id.tv_name,recoFamilyDoctor.getRealname());
        holder.setText(R.id.tv_title,recoFamilyDoctor.getTagType());
    }
}
