package com.fentedor.mediclientcbd.adapter;

import android.content.Context;

import java.util.List;

/**
 * Search history: one row per earlier search text.
 */
public class HistoryAdapter extends TextRowAdapter<String> {

    public HistoryAdapter(Context context) {
        super(context);
    }

    public HistoryAdapter(Context context, List<String> datas) {
        super(context);
        this.datas = datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    @Override
    CharSequence textOf(String item) {
        return item;
    }
}
