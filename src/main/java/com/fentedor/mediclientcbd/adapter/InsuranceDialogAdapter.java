/*
 * Lists plain strings in a dialog: each row inflates item_list_message_dialog and puts its string
 * into the tvItem view.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.List;

/**
 * Dialog对话框的adapter
 *
 */
public class InsuranceDialogAdapter extends EnhancedQuickAdapter<String> {
    public InsuranceDialogAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_list_message_dialog);
    }

    @Override
    protected void convert(AdapterHelper helper, String item, boolean isScrolling) {
        helper.setText(R.id.tvItem, item);
    }
}
