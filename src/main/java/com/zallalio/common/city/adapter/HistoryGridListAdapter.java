package com.zallalio.common.city.adapter;

import android.content.Context;

import com.zallalio.common.city.model.HistoryCity;

import java.util.List;

/**
 * Grid of recently chosen cities; tapping one reports it to the InnerListener.
 */
public class HistoryGridListAdapter extends GridListAdapter {

    public HistoryGridListAdapter(Context context, List<HistoryCity> data) {
        super(context, data);
    }
}
