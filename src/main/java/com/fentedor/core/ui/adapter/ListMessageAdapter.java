/*
 * Shows a list of strings, one per row, by inflating item_list_message_dialog and writing each
 * string into its tvItem; the scrolling flag is ignored.
 */
package com.fentedor.core.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.fentedor.maxim.R;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;

import java.util.List;

public class ListMessageAdapter extends BaseRecyclerViewAdapter<String> {

    public ListMessageAdapter(Context mContext, RecyclerView mRecyclerView, @Nullable List<String> data) {
        super(mContext, mRecyclerView, data, R.layout.item_list_message_dialog);
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, String item, int position, boolean isScrolling) {
        // The view is looked up on every bind rather than through a cached holder.
        TextView tvItem = (TextView) helper.getItemView().findViewById(R.id.tvItem);
        tvItem.setText(item);
    }
}
