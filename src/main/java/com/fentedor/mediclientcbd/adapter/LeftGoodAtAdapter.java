/*
 * Shows a list of AreaData names in which one row is drawn as selected, with pink text on white.
 * That row is the one whose index equals code; every other row gets gray text on the
 * left_adapter_bg color.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.AreaData;

import java.util.List;

/**
 * 擅长选择的地区的adapter
 *
 */
public class LeftGoodAtAdapter extends EnhancedQuickAdapter<AreaData> {
    /**
     * Index of the selected row, starting at the first row; getSelectId maps it to that row's id.
     */
    private int code = 0;

    public LeftGoodAtAdapter(Context context, List<AreaData> list) {
        super(context, list, R.layout.item_area_list);
    }

    public String getSelectId() {
        if (getData() != null && getData().size() > 0)
            return getData().get(code).getId();
        // With null or empty data there is no row to read, so an empty string is returned.
        return "";
    }

    public void setSelectId(int poisition) {
        // Only stores the index; the highlight moves when the rows are next bound.
        code = poisition;
    }

    public int getCode() {
        return code;
    }

    @Override
    protected void convert(AdapterHelper helper, AreaData item, boolean isScrolling) {
        helper.setText(R.id.textview_name, item.getName());
        if (code == helper.getPosition()) {
            helper.setTextColorRes(R.id.textview_name, R.color.pink);
            helper.setBackgroundColor(R.id.list_layout, ContextCompat.getColor(context, R.color.white));
        } else {
            helper.setTextColorRes(R.id.textview_name, R.color.text_gray_color);
            helper.setBackgroundColor(R.id.list_layout, ContextCompat.getColor(context, R.color.left_adapter_bg));
        }
    }
}
