/*
 * Base holder for home-page broadcast items. It inflates a shared frame with a date line, adds the
 * subclass's content layout into the body container, and routes body taps to onItemClick.
 * Subclasses supply getContentLayoutId and inflateContentView, and both run from initView during
 * construction.
 */
package com.fentedor.mediclientcbd.ui.broadcast.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.adapter.BroadcastHomePageListAdapter;

public abstract class BroadcastBaseHomeItemHolder extends CommonViewHolder {


    private TextView tvTime;

    protected LinearLayout mContentContainer;
    protected BroadcastMessageData mMessageData;
    private BroadcastHomePageListAdapter mAdapter;

    public BroadcastBaseHomeItemHolder(Context context, ViewGroup parent, BroadcastHomePageListAdapter adapter) {
        super(context, parent, R.layout.item_broadcast_common_layout);
        // initView has already run inside the super constructor by this point, so mAdapter is
        // still null while it executes.
        this.mAdapter = adapter;
    }

    @Override
    public void initView() {
        tvTime = findViewById(R.id.tv_duration);
        mContentContainer = findViewById(R.id.ll_mesage_item_body);
        // Content is added only to an empty container, so a second copy is never inflated on top
        // of existing children.
        if (mContentContainer.getChildCount() == 0) {
            View.inflate(getContext(), getContentLayoutId(), mContentContainer);
        }
        inflateContentView();
        mContentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });

    }

    /**
     * Does nothing here; subclasses override it to react to taps on the body.
     */
    protected void onItemClick() {

    }

    @Override
    public void bindData(BroadcastMessageData data, int position) {
        this.mMessageData = data;
        refresh(position);
    }

    private void refresh(int position) {

        setTimeTextView(position);
    }

    private void setTimeTextView(int position) {
        tvTime.setText(mMessageData.getDate());
    }

    public BroadcastHomePageListAdapter getAdapter() {
        return mAdapter;
    }

    protected abstract void inflateContentView();
}
