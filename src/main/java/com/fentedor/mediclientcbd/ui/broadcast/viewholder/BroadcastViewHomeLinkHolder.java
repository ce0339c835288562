/*
 * Home-page holder for link broadcasts: a title, an icon loaded with a default image, and optional
 * text that collapses to four lines behind a toggle. Tapping the body routes to the item's link.
 * The expanded flag lives on the data item, so a rebound holder shows each item in the state the
 * user left it.
 */
package com.fentedor.mediclientcbd.ui.broadcast.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.adapter.BroadcastHomePageListAdapter;

public class BroadcastViewHomeLinkHolder  extends BroadcastBaseHomeItemHolder{



    private TextView tvDescribe,tvContent,tvState;
    private ImageView ivImage;
    private LinearLayout llContent;


    public BroadcastViewHomeLinkHolder(Context context,ViewGroup parent, BroadcastHomePageListAdapter adapter) {
        super(context,parent,adapter);

    }

    /**
     * When the item allows the toggle, the label and line limit follow its expanded flag, and a
     * tap flips the flag on the item and reapplies them. Example: expanded false gives 4 lines and
     * the full_text label; one tap sets it true and removes the limit. Without the toggle, the
     * text is never cut.
     */
    private void setContentShowState(final BroadcastMessageData item){
        if (item.isShowCheckAll()){
            tvState.setVisibility(View.VISIBLE);
            setTextState(item.isExpanded());
            // A new listener replaces the old one on each bind, so it always captures the item
            // bound at that moment.
            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isExpanded()){
                        item.setExpanded(false);
                    }else {
                        item.setExpanded(true);
                    }
                    setTextState(item.isExpanded());

                }
            });
        } else {
            tvState.setVisibility(View.GONE);
            tvContent.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private void setTextState(boolean isExpand) {
        if (isExpand){
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvState.setText(R.string.retract);
        }else {
            tvContent.setMaxLines(4);
            tvState.setText(R.string.full_text);
        }
    }

    @Override
    public void bindData(BroadcastMessageData data, int position) {
        super.bindData(data, position);

        // With no content span, the whole text block is hidden and the toggle state is left
        // untouched.
        if (data.getContentSpan()!=null){
            llContent.setVisibility(View.VISIBLE);
            tvContent.setText(data.getContentSpan());
            setContentShowState(data);
        }else {
            llContent.setVisibility(View.GONE);
        }
        tvDescribe.setText(data.getTitle());

        ImageLoader.getInstance().loadImage(getContext(), data.getIcon(), ivImage, R.drawable.ic_default_image);

    }

    @Override
    protected void inflateContentView() {
        tvContent=findViewById(R.id.tv_content);
        tvState=findViewById(R.id.tv_state);
        tvDescribe=findViewById(R.id.tv_describe);
        ivImage=findViewById(R.id.iv_image);
        llContent=findViewById(R.id.ll_content);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        if (mMessageData!=null){
            // An empty or missing link makes the tap do nothing.
            if (!StringUtil.isEmpty(mMessageData.getLink())){
                RouterManager.getInstance().navigation(getContext(),mMessageData.getLink());
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.broadcast_message_item_link;
    }
}
