/*
 * Passes the row layout and the list to the base adapter and fills each row in convert. The string
 * goes into tv_name parsed as HTML, so tags such as <b> show as styling rather than as literal
 * text.
 */
package com.fentedor.mediclientcbd.ui.debug.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class DebugListAdapter extends BaseRecyclerViewAdapter<String> {

    public DebugListAdapter(Context context, List<String> data) {
        super(context, R.layout.item_debug_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item, int position) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(Html.fromHtml(item));
    }
}
