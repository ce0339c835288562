/*
 * Renders rows for a two-column department picker, and one class serves either column depending on
 * a constructor flag. Parent rows show the name with a count of their contents and use the
 * background and text colours to mark the selected row. Child rows keep a white background, mark
 * selection only by text colour and show a divider line. Selection comes from each item's isSelect
 * flag, so callers change it by updating items and rebinding.
 */
package com.fentedor.mediclientcbd.ui.certification.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.DepartmentData;

import java.util.List;

public class DepartmentAdapter extends BaseRecyclerViewAdapter<DepartmentData> {

    /**
     * Fixed at construction; picks which of the two row styles every item in this adapter gets.
     */
    private boolean isParent;

    public DepartmentAdapter(Context context, List<DepartmentData> list, boolean isParent) {
        super(context, R.layout.item_select_department, list);
        this.isParent = isParent;
    }

    @Override
    public void convert(BaseViewHolder holder, DepartmentData data, int position) {
        LinearLayout lin_parent = holder.getView(R.id.lin_parent);
        TextView tv_name = holder.getView(R.id.tv_name);
        View line = holder.getView(R.id.line);

        // For a parent row the label is the name plus the size of getContents, so a department
        // holding 3 entries reads "Name(3)"; getContents must not be null here. A selected parent
        // gets a white background and color_F1291F text, other parents get color_F5F5F5 with
        // color_515151 text, and the divider is hidden in both cases.
        if (isParent && data.isSelect()) {
            tv_name.setText(data.getName() + "(" + data.getContents().size() + ")");
            lin_parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1291F));
            line.setVisibility(View.GONE);
        } else if (isParent) {
            tv_name.setText(data.getName() + "(" + data.getContents().size() + ")");
            lin_parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F5F5F5));
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_515151));
            line.setVisibility(View.GONE);
        } else {
            tv_name.setText(data.getName());
            lin_parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
            if (data.isSelect()) {
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1291F));
            } else {
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_515151));
            }
            line.setVisibility(View.VISIBLE);
        }
    }
}
