/*
 * Binds recommended-doctor rows with a check icon. Checked state lives in each RecommendDocData
 * item, not in the adapter. Tapping the icon flips that item's flag and redraws only its row, so
 * callers read the selection by scanning the data list for checked items.
 */
package com.fentedor.mediclientcbd.ui.found.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.found.RecommendDocData;

import java.util.List;

public class RecommednDocListAdapter extends BaseRecyclerViewAdapter<RecommendDocData> {
    @Override
    public void convert(BaseViewHolder helper, RecommendDocData data, int layoutPosition) {
        CircleImageView iv_portrait = helper.getView(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(context, data.getPortrait(), iv_portrait, R.drawable.ic_default_portrait);
        helper.setText(R.id.tv_name, data.getRealname());
        helper.setText(R.id.tv_titleType, data.getTitle());
        helper.setText(R.id.tv_hospitalName, data.getHospitalName());
        helper.setText(R.id.tv_specialty, data.getSpecialty());
        // The icon is derived from the item's flag on every bind, so a recycled view always shows
        // its current item's state.
        if (data.isChecked()) {
            helper.setImageResource(R.id.iv_check, R.drawable.ic_check);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.ic_uncheck);
        }
        // A fresh listener per bind holds the item and its layout position as of that bind.
        helper.getView(R.id.iv_check).setOnClickListener(new OnClickCheck(data, layoutPosition));
    }

    public RecommednDocListAdapter(Context context, List<RecommendDocData> data) {
        super(context, R.layout.item_found_recommend_doc_list_layout, data);

    }

    private class OnClickCheck implements View.OnClickListener {
        private RecommendDocData item;
        private int position;

        public OnClickCheck(RecommendDocData item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A null item ignores the tap; otherwise the branches simply invert the checked flag.
            if (item != null) {
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                // Redraws only the stored row, which rebinds it and swaps the icon to match the
                // new flag.
                notifyItemChanged(position);
            }
        }
    }
}
