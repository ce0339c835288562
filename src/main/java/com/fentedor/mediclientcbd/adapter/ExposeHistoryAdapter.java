package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.fentedor.mediclientcbd.model.ExposeHistoryItem;

import java.util.List;

/**
 * Check list of items (exposure history, illness types). Single mode keeps one item selected;
 * the selected ids and names come back joined with commas. When not editable the rows only show
 * their state.
 */
public class ExposeHistoryAdapter extends TextRowAdapter<ExposeHistoryItem> {

    private boolean editable = true;
    private boolean single;

    public ExposeHistoryAdapter(Context context) {
        super(context);
    }

    public void setData(List<ExposeHistoryItem> items) {
        this.datas = items;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setSelectedPosition(int position) {
        this.selectIndex = position;
    }

    /**
     * Ids of the selected items joined with commas, e.g. "1,3".
     */
    public String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        for (ExposeHistoryItem item : datas) {
            if (item.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.getId());
            }
        }
        return sb.toString();
    }

    public String getSelectedId() {
        return getSelectedIds();
    }

    /**
     * Names of the selected items joined with commas.
     */
    public String getSelectedValue() {
        StringBuilder sb = new StringBuilder();
        for (ExposeHistoryItem item : datas) {
            if (item.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.getName());
            }
        }
        return sb.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView tv = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : null;
        if (tv == null) {
            tv = new CheckedTextView(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding);
        }
        ExposeHistoryItem item = datas.get(position);
        tv.setText(item.getName());
        tv.setChecked(item.isSelected());
        tv.setCheckMarkDrawable(item.isSelected() ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        return tv;
    }

    @Override
    CharSequence textOf(ExposeHistoryItem item) {
        return item.getName();
    }
}
