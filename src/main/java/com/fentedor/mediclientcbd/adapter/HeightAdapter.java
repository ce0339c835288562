package com.fentedor.mediclientcbd.adapter;

import android.content.Context;

import java.util.List;

/**
 * Grid of heights to pick one from; getSelectName gives the picked one ("" when none is).
 */
public class HeightAdapter extends TextRowAdapter<String> {

    public HeightAdapter(Context context) {
        super(context);
    }

    public void setList(List<String> list) {
        this.datas = list;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public String getSelectName() {
        return selectIndex >= 0 && selectIndex < getCount() ? datas.get(selectIndex) : "";
    }

    @Override
    CharSequence textOf(String item) {
        return item;
    }
}
