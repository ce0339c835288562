/*
 * Turns each string of a tag list into a newly inflated label view for a FlowLayout, with no view
 * reuse between calls.
 */
package com.fentedor.mediclientcbd.ui.found.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.flowlayout.FlowLayout;
import com.zallalio.common.widget.flowlayout.TagAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.AppCache;

import java.util.List;

public class FoundTagAdapter extends TagAdapter<String> {

    private LayoutInflater mInflater;

    public FoundTagAdapter(List<String> data) {
        super(data);
        // The inflater comes from the application context held by AppCache, not from the parent
        // view's context.
        mInflater = LayoutInflater.from(AppCache.getContext());
    }

    @Override
    public View getView(FlowLayout parent, int position, String item) {

        // attachToRoot is false so the parent supplies layout params while the FlowLayout adds the
        // view itself.
        View flowItemView = mInflater.inflate(R.layout.item_found_list_tag_layout, parent, false);
        ShapeTextView mSTVTag = flowItemView.findViewById(R.id.tv_label);
        mSTVTag.setText(item);
        return flowItemView;
    }
}
