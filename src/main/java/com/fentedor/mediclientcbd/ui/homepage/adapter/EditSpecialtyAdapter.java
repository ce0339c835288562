/*
 * Lists specialty options as rows, each with a checked or unchecked icon. Tapping a row forwards
 * the item and its bind-time position to the registered callback. The adapter never changes the
 * checked flag itself, so the callback owner must update the item and refresh the list.
 */
package com.fentedor.mediclientcbd.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;

import java.util.List;

public class EditSpecialtyAdapter extends BaseRecyclerViewAdapter<SpecialtyData> {
    private OnCheckCallback mCallback;

    public EditSpecialtyAdapter(Context context, List<SpecialtyData> list) {
        super(context, R.layout.item_select_specialty, list);
    }

    @Override
    public void convert(BaseViewHolder holder, SpecialtyData item, int position) {
        RelativeLayout relParent = holder.getView(R.id.rel_parent);
        TextView tvOption = holder.getView(R.id.tv_option);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        tvOption.setText(item.getName());
        // The icon always follows the item's own flag, so a refresh after the callback changes
        // that flag is what moves the checkmark.
        if (item.isIschecked()) {
            ivSelect.setImageResource(R.drawable.ic_check);
        } else {
            ivSelect.setImageResource(R.drawable.ic_uncheck);
        }
        relParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback registered, taps do nothing; the position passed is the one
                // captured when this row was bound.
                if (mCallback != null) {
                    mCallback.onCheck(item, position);
                }
            }
        });

    }

    public void setOnCheckCallback(OnCheckCallback mCallback) {
        this.mCallback = mCallback;
    }

    public interface OnCheckCallback {
        void onCheck(SpecialtyData info, int position);
    }
}
