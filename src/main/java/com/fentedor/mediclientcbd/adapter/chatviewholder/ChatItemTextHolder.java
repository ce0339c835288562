package com.fentedor.mediclientcbd.adapter.chatviewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

/**
 * Text bubble of the older chat list: the message content, with web addresses and phone numbers as
 * links; a long press copies the text.
 */
public class ChatItemTextHolder extends ChatItemHolder {

    protected TextView tvChatContent;

    public ChatItemTextHolder(Context context, ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        tvChatContent = new TextView(getContext());
        tvChatContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getContext().getResources().getDisplayMetrics());
        tvChatContent.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
        tvChatContent.setBackgroundResource(isLeft ? R.drawable.chat_bg_left_white : R.drawable.chat_bg_right_white);
        tvChatContent.setTextColor(isLeft ? Color.parseColor("#4A4A4A") : Color.parseColor("#333333"));
        tvChatContent.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        tvChatContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyText();
                return true;
            }
        });
        llChatConvent.addView(tvChatContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        if (o instanceof ChatMessageBean) {
            String content = ((ChatMessageBean) o).getContent();
            tvChatContent.setText(content == null ? "" : content);
        }
    }

    private void copyText() {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("chat", tvChatContent.getText()));
            Toast.makeText(getContext(), "已复制", Toast.LENGTH_SHORT).show();
        }
    }
}
