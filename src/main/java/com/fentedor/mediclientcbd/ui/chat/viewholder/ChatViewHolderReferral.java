/*
 * Renders a referral card in two stacked containers whose backgrounds depend on which side the
 * message is on. The title comes from the message text, and the body is the extend field parsed as
 * HTML. A click opens the attach route through the router and asks for a result to come back to
 * the hosting activity.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

public class ChatViewHolderReferral extends ChatBaseItemHolder {

    private LinearLayout llContainerTop;
    private LinearLayout llContainerBottom;
    private TextView tvTitle;
    private TextView tvMessageBody;

    public ChatViewHolderReferral(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_referral;
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    @Override
    public void bindData(ChatMessageData data, int position) {
        super.bindData(data, position);
        // The top and bottom containers are switched together, so both halves of the card face the
        // same side.
        if (isReceivedMessage()) {
            llContainerTop.setBackgroundResource(R.drawable.bg_chat_referral_top_left);
            llContainerBottom.setBackgroundResource(R.drawable.bg_chat_referral_bottom_left);
        } else {
            llContainerTop.setBackgroundResource(R.drawable.bg_chat_referral_top_right);
            llContainerBottom.setBackgroundResource(R.drawable.bg_chat_referral_bottom_right);
        }
        tvTitle.setText(data.getText());
        // getExtend is treated as HTML markup, so tags in it become styled text instead of literal
        // characters.
        tvMessageBody.setText(Html.fromHtml(data.getExtend()));
    }

    @Override
    protected void inflateContentView() {
        llContainerTop = findViewById(R.id.ll_container_top);
        llContainerBottom = findViewById(R.id.ll_container_bottom);
        tvTitle = findViewById(R.id.tv_title);
        tvMessageBody = findViewById(R.id.tv_message_body);
    }

    @Override
    protected void onItemClick() {
        // This override does not call super.onItemClick, so only the router navigation runs.
        // getContext is cast to Activity for navigationForResult, so this holder needs an Activity
        // as its context.
        if (mMessageData != null && !StringUtil.isEmpty(mMessageData.getAttach())) {
            RouterManager.getInstance().navigationForResult((Activity) getContext(), mMessageData.getAttach(), 2004);
        }
    }
}
