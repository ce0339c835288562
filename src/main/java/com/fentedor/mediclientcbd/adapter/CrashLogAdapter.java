/*
 * Shows each string in the list as one row of text, reusing the debug_setting_item layout and
 * putting the string into its tvApiHint view.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class CrashLogAdapter extends BaseRecyclerViewAdapter<String> {
    public CrashLogAdapter(Context context, RecyclerView recyclerView, List<String> data) {
        super(context, recyclerView, data, R.layout.debug_setting_item);
    }

    @Override
    public void convert(RecyclerAdapterHelper recyclerAdapterHelper, String item, int position, boolean isScrolling) {
        recyclerAdapterHelper.setText(R.id.tvApiHint,item);
    }

}
