/*
 * Feeds a list of strings to BaseRecyclerViewAdapter with the item_my_shelves_list_layout row
 * layout; convert is handed each holder, item and position but sets no views on the row.
 */
package com.fentedor.mediclientcbd.ui.shelves.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class ShelvesListAdapter extends BaseRecyclerViewAdapter<String> {

    public ShelvesListAdapter(Context context, List<String> data) {
        super(context, R.layout.item_my_shelves_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item, int position) {

    }
}
