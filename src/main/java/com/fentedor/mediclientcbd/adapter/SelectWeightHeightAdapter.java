/*
 * Lists weight or height values as strings, appending a unit chosen by setType. The row at
 * selectIndex is colored pink and all others deep gray.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class SelectWeightHeightAdapter extends EnhancedQuickAdapter<String> {

    /**
     * Holds WEIGHT or HEIGHT; left at 0 or set to any other value, values show without a unit.
     */
    private int mType;
    public static final int WEIGHT = 1;
    public static final int HEIGHT = 2;
    private int selectIndex = -1;

    public SelectWeightHeightAdapter(Context context, List<String> data) {
        super(context, data, new int[]{R.layout.item_select_weight_height_list});
    }

    public void setType(int type) {
        mType = type;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(AdapterHelper adapterHelper, String item, boolean itemChanged) {
        // The unit is only added to the displayed text. For example, 60 with WEIGHT shows 60kg
        // while the data list keeps 60.
        switch (mType) {
            case WEIGHT:
                item = item + "kg";
                break;
            case HEIGHT:
                item = item + "cm";
                break;
            default:
                break;
        }
        adapterHelper.setText(R.id.tvName, item);
        // A selectIndex of -1 matches no row, so nothing is highlighted.
        if (adapterHelper.getPosition() == selectIndex) {
            adapterHelper.setTextColorRes(R.id.tvName, R.color.pink);
        } else {
            adapterHelper.setTextColorRes(R.id.tvName, R.color.text_deep_gray_color);
        }
    }
}
