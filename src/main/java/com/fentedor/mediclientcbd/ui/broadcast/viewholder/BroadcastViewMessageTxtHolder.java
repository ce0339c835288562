/*
 * Message-list holder for text and picture broadcasts. It fills a collapsible text block and a
 * picture grid below the sender header from its base class. Expansion state is stored on each data
 * item, and the grid's callback is taken from the adapter on every bind.
 */
package com.fentedor.mediclientcbd.ui.broadcast.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalio.common.widget.image.NineGridView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.adapter.BroadcastMessageListAdapter;

/**
 * 文本或图片文件
 *
 */
public class BroadcastViewMessageTxtHolder extends BroadcastBaseMessageItemHolder{

    private TextView tvContent,tvState;


    private NineGridView mNineGridView;

    public BroadcastViewMessageTxtHolder(Context context, ViewGroup parent, BroadcastMessageListAdapter adapter) {
        super(context,parent,adapter);
    }

    private void setContentShowState(final BroadcastMessageData item){
        // The toggle is shown only where the item allows it, and tapping flips the item's flag and
        // reapplies. Expanded removes the line limit and shows the retract label; collapsed keeps
        // 4 lines and shows full_text. Otherwise all lines show.
        if (item.isShowCheckAll()){
            tvState.setVisibility(View.VISIBLE);
            setTextState(item.isExpanded());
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
        // Unlike the link holder, a null span only blanks the text: the view stays visible and the
        // toggle still runs.
        if (data.getContentSpan() != null) {
            tvContent.setText(data.getContentSpan());
        } else {
            tvContent.setText("");
        }
        setContentShowState(data);
        mNineGridView.setNewData(data.getUriList());
        // The adapter is fetched at bind time, after construction has assigned it.
        mNineGridView.setCallback(getAdapter().getCallback());
    }

    @Override
    protected void inflateContentView() {
        tvContent = findViewById(R.id.tv_content);
        tvState=findViewById(R.id.tv_state);
        mNineGridView = findViewById(R.id.ll_pictures);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.broadcast_message_item_txt_image;
    }
}
