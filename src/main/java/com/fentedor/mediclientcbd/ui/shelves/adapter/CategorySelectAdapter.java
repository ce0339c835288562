/*
 * Binds category entries into a list row, writing each entry's name into the row's text view. When
 * the adapter is built as the parent list, the row background and text colors also follow the
 * entry's selected flag, with one color pair for selected entries and another for unselected ones;
 * a non-parent list only sets the text.
 */
package com.fentedor.mediclientcbd.ui.shelves.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelveCategoryData;

import java.util.List;

public class CategorySelectAdapter extends BaseRecyclerViewAdapter<ShelveCategoryData> {
    /**
     * Fixed at construction; when false, convert skips both color branches and only the name is
     * written.
     */
    private boolean isParent;

    public CategorySelectAdapter(Context context, List<ShelveCategoryData> dataList, boolean isParent) {
        super(context, R.layout.item_category_select, dataList);
        this.isParent = isParent;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ShelveCategoryData item, int position) {
        LinearLayout linParent = (LinearLayout) baseViewHolder.getView(R.id.lin_parent);
        TextView tvCategory = (TextView) baseViewHolder.getView(R.id.tv_category);
        // Both branches require isParent, so the selected flag is only read for a parent list.
        if (isParent && item.isSelect()) {
            linParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
            tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1291F));
        } else if (isParent && !item.isSelect()){
            linParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F5F5F5));
            tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.color_515151));
        }
        tvCategory.setText(item.getName());
    }
}
