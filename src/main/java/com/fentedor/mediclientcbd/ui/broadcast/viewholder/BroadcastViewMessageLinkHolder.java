/*
 * Message-list holder for link broadcasts. It adds a title, an icon with a default image and
 * optional collapsible text beneath the sender header from its base class. A body tap navigates
 * through the router to the item's link when one is set. Whether the text is expanded is stored on
 * the data item itself, so the choice follows the item across recycled holders.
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
import com.fentedor.mediclientcbd.ui.broadcast.adapter.BroadcastMessageListAdapter;

/**
 * 链接消息ViewHolder
 *
 */


public class BroadcastViewMessageLinkHolder extends BroadcastBaseMessageItemHolder{



    /**
     * Body views, bound in inflateContentView from the link content layout.
     */
    private TextView tvDescribe,tvContent,tvState;
    private ImageView ivImage;
    private LinearLayout llContent;


    public BroadcastViewMessageLinkHolder(Context context, ViewGroup parent, BroadcastMessageListAdapter adapter) {
        super(context,parent,adapter);

    }

    /**
     * Example: an item with showCheckAll true and expanded false shows 4 lines and the full_text
     * label. A tap sets expanded true, lifts the limit and shows retract. Items without
     * showCheckAll hide the toggle and show all lines.
     */
    private void setContentShowState(final BroadcastMessageData item){
        if (item.isShowCheckAll()){
            tvState.setVisibility(View.VISIBLE);
            setTextState(item.isExpanded());
            // The listener is set again on every bind and captures the bound item, so later taps
            // never change earlier items.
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

        // A null span hides the text block and skips the toggle setup; the title and icon are set
        // either way.
        if (data.getContentSpan()!=null){
            llContent.setVisibility(View.VISIBLE);
            tvContent.setText(data.getContentSpan());
            setContentShowState(data);
        }else {
            llContent.setVisibility(View.GONE);
        }
        tvDescribe.setText(data.getTitle());
        Context context = getContext();
        ImageLoader.getInstance().loadImage(context, data.getIcon(), ivImage, R.drawable.ic_default_image);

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
