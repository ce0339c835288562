/*
 * Adapter for the search-history grid that shows each entry's text and a delete icon whose
 * visibility follows one shared flag. Tapping a row's icon reports the row position and its item
 * to a single registered callback, which the search activity supplies. setShowDelete redraws every
 * row so the icons switch at once.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;

import java.util.List;

public class SearchDoctorHistoryAdatpter extends BaseRecyclerViewAdapter<SearchDoctorData> {
    /**
     * One flag covers all rows; there is no per-item delete state.
     */
    private boolean isShowDelete = false;
    private onSearchItemDeleteCallback mDeleteCallback;

    public SearchDoctorHistoryAdatpter(Context context, List<SearchDoctorData> data) {
        super(context, R.layout.item_search_doctor_history_list, data);
    }

    public void setShowDelete(boolean bShow) {
        isShowDelete = bShow;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, SearchDoctorData item, int position) {
        holder.setText(R.id.tv_message, item.getContent());
        if (isShowDelete) {
            // The flag goes straight to setGone for the delete icon, so both branches pass the
            // same value as isShowDelete.
            holder.setGone(R.id.iv_delete, true);
        } else {
            holder.setGone(R.id.iv_delete, false);
        }
        // A new listener is attached on every bind and stores the position from bind time; the
        // item is looked up only when the icon is clicked.
        holder.getView(R.id.iv_delete).setOnClickListener(new ClickDelete(position));

    }

    public void setDeleteCallback(onSearchItemDeleteCallback callback) {
        mDeleteCallback = callback;
    }

    private class ClickDelete implements View.OnClickListener {
        private int position;

        public ClickDelete(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // With no callback set, a tap on the icon does nothing.
            if (mDeleteCallback != null) {
                mDeleteCallback.onDeleteItemSearch(position, get(position));
            }
        }
    }

    public interface onSearchItemDeleteCallback {
        void onDeleteItemSearch(int position, SearchDoctorData item);
    }


}
