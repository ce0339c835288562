/*
 * Base holder for broadcast message list items, which show the sender's portrait, name and
 * converted creation time above a body that differs per subclass. Construction inflates the frame.
 * initView then adds the subclass content layout, binds its views through inflateContentView, and
 * wires the body and portrait clicks. bindData fills the header, and subclasses extend it to fill
 * their body.
 */
package com.fentedor.mediclientcbd.ui.broadcast.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.adapter.BroadcastMessageListAdapter;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.util.DateUtil;

public abstract class BroadcastBaseMessageItemHolder extends CommonViewHolder {

    private CircleImageView ivPortrait;
    private TextView tvUserName;
    private TextView tvDate;
    private LinearLayout mContentContainer;


    protected BroadcastMessageData mMessageData;

    private BroadcastMessageListAdapter mAdapter;

    public BroadcastBaseMessageItemHolder(Context context,ViewGroup parent, BroadcastMessageListAdapter adapter) {
        super(context,parent,R.layout.item_broadcast_message_list_layout);
        // Assigned only after initView has run in the super constructor, so getAdapter returns
        // null inside initView.
        this.mAdapter=adapter;
    }

    @Override
    public void initView() {
        ivPortrait = findViewById(R.id.iv_portrait);
        tvUserName = findViewById(R.id.tv_username);
        tvDate = findViewById(R.id.tv_date);
        mContentContainer = findViewById(R.id.ll_mesage_item_body);
        // Only an empty body receives the content layout, which avoids duplicate children.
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
        setPortraitClick();

    }

    /**
     * Empty hook; subclasses override it to handle body taps.
     */
    protected void onItemClick(){

    }

    @Override
    public void bindData(BroadcastMessageData data, int position) {
        this.mMessageData=data;
        // A null item leaves the header views untouched, so a reused holder keeps the previous
        // item's values.
        if (mMessageData !=null){
            Context context = getContext();
            ImageLoader.getInstance().loadImage(context, mMessageData.getPortrait(), ivPortrait, R.drawable.ic_default_portrait);
            tvUserName.setText(mMessageData.getNickname());
            tvDate.setText(DateUtil.converTime(mMessageData.getCreated()));
        }

    }

    private void setPortraitClick(){
        ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads mMessageData at tap time. It therefore opens the homepage of
                // whichever item is bound then, passing that item's mid as memberId.
                if (mMessageData!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("memberId",mMessageData.getMid());
                    ActivityStartUtil.gotoActivity(getContext(), MyHomepageActivity.class,bundle);
                }
            }
        });
    }

    public BroadcastMessageListAdapter getAdapter() {
        return mAdapter;
    }

    protected abstract void inflateContentView();
}
