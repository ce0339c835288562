/*
 * Shows filter options as a column of buttons with one selected index. The selected button gets a
 * white fill and dark red text, and the others get a transparent fill and white text. A tap stores
 * its position through setSelectIndex, which redraws the whole list, and then reports the position
 * to the listener if one is set.
 */
package com.fentedor.mediclientcbd.ui.found.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.found.FoundScreenData;

import java.util.List;

public class FoundScreenListAdapter extends BaseRecyclerViewAdapter<FoundScreenData> {


    /**
     * -1 matches no position, so no button starts selected.
     */
    private int selectIndex = -1;
    private onItemSelectedListener mOnItemSelectedListener;

    public FoundScreenListAdapter(Context context, List<FoundScreenData> data) {
        super(context, R.layout.item_found_screen_list_layout, data);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A full refresh is needed so the previously selected row is redrawn unselected as well as
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, FoundScreenData data, int position) {
        StateButton mBtnTxt = helper.getView(R.id.btn_text);
        mBtnTxt.setText(data.getName());
        if (position == selectIndex) {
            mBtnTxt.setNormalBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            mBtnTxt.setNormalStrokeColor(ContextCompat.getColor(context, R.color.color_white));
            mBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.color_7C223E));
        } else {
            mBtnTxt.setNormalBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            mBtnTxt.setNormalStrokeColor(ContextCompat.getColor(context, R.color.color_white));
            mBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        }
        // Each bind installs a listener holding the position at bind time.
        mBtnTxt.setOnClickListener(new BtnClick(position));
    }

    public class BtnClick implements View.OnClickListener {

        private int position;

        public BtnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            setSelectIndex(position);
            // Selection still updates visually when no listener has been registered.
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onSelectedItem(position);
            }
        }

    }

    public void setOnItemSelectedListener(onItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Receives the adapter position of the tapped button, after the selection has already been
     * redrawn.
     */
    public interface onItemSelectedListener {
        void onSelectedItem(int position);
    }

}
