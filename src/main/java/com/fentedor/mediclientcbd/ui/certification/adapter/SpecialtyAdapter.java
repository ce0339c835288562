/*
 * Shows a checkable list of specialties, one row per item, with its name and a check or uncheck
 * icon taken from the item's ischecked flag. The adapter never toggles that flag itself. A row tap
 * is only forwarded to the registered OnCheckCallback with the item and its position, so the icon
 * changes only after the receiver updates the item and the list is rebound.
 */
package com.fentedor.mediclientcbd.ui.certification.adapter;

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

public class SpecialtyAdapter extends BaseRecyclerViewAdapter<SpecialtyData> {

    /**
     * May stay null, in which case row taps do nothing.
     */
    private OnCheckCallback mCallback;

    /**
     * Receives the tapped item and the position it was bound at.
     */
    public interface OnCheckCallback {
        void onCheck(SpecialtyData specialtyData, int position);
    }

    public SpecialtyAdapter(Context context, List<SpecialtyData> list) {
        super(context, R.layout.item_select_specialty, list);
    }

    /**
     * Can be set or replaced at any time, because the click listener reads this field on each tap
     * rather than at bind time.
     */
    public void setOnCheckCallback(OnCheckCallback callback) {
        mCallback = callback;
    }

    @Override
    public void convert(BaseViewHolder holder, SpecialtyData item, int position) {
        RelativeLayout rel_parent = holder.getView(R.id.rel_parent);
        TextView tv_option = holder.getView(R.id.tv_option);
        ImageView iv_select = holder.getView(R.id.iv_select);

        tv_option.setText(item.getName());

        if (item.isIschecked()) {
            iv_select.setImageResource(R.drawable.ic_check);
        } else {
            iv_select.setImageResource(R.drawable.ic_uncheck);
        }

        // A new listener is attached on every bind and replaces the one from the row's previous
        // item, so a recycled row reports its current item and position.
        rel_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onCheck(item, position);
                }
            }
        });
    }
}
