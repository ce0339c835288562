package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fentedor.mediclientcbd.chat.ChatMsg;
import com.fentedor.mediclientcbd.chat.MessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of the older chat screen: received ones on the left, sent ones on the right, text or
 * image; a failed message shows a resend button that reports its position. The hint view is
 * hidden as soon as the doctor has answered.
 */
public class MessageBodyAdapter extends BaseAdapter {

    /** Asks the screen to send the message at position again. */
    public interface getRepeatChatMsgCallBack {
        void getRepeatChatMsg(int position);
    }

    private final Context context;
    private final String toUsername;
    private final TextView tvHint;
    private List<ChatMsg> datas = new ArrayList<>();
    private String memberUrl;
    private getRepeatChatMsgCallBack repeatCallBack;
    private ListView listView;

    public MessageBodyAdapter(Context context, String toUsername, TextView tvHint) {
        this.context = context;
        this.toUsername = toUsername;
        this.tvHint = tvHint;
    }

    public void setDatas(List<ChatMsg> datas) {
        this.datas = datas;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

    public void setRepeatChatMsgCallBack(getRepeatChatMsgCallBack callBack) {
        this.repeatCallBack = callBack;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Redraws and scrolls to the last message.
     */
    public void resfreshSlelectLast() {
        notifyDataSetChanged();
        if (listView != null && getCount() > 0) {
            listView.setSelection(getCount() - 1);
        }
    }

    /**
     * Redraws and scrolls to the message at position.
     */
    public void refreshSeekTo(int position) {
        notifyDataSetChanged();
        if (listView != null && position >= 0) {
            listView.setSelection(position);
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        boolean answered = false;
        for (ChatMsg msg : datas) {
            if (msg.direct == MessageBody.Direct.RECEIVE) {
                answered = true;
                break;
            }
        }
        if (tvHint != null) {
            tvHint.setVisibility(answered ? View.GONE : View.VISIBLE);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (parent instanceof ListView) {
            listView = (ListView) parent;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        ChatMsg msg = datas.get(position);
        boolean send = msg.direct == MessageBody.Direct.SEND;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(send ? Gravity.END : Gravity.START);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (send && msg.getStatus() == MessageBody.Status.FAIL) {
            TextView resend = new TextView(context);
            resend.setText("重发");
            resend.setTextColor(Color.RED);
            resend.setPadding(padding, padding, padding, padding);
            resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (repeatCallBack != null) {
                        repeatCallBack.getRepeatChatMsg(position);
                    }
                }
            });
            row.addView(resend);
        }
        if (msg.getType() == MessageBody.MsgType.IMAGE) {
            ImageView image = new ImageView(context);
            int size = (int) (120 * density);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            Glide.with(context).load(msg.attach).into(image);
        } else {
            TextView text = new TextView(context);
            text.setText(msg.getType() == MessageBody.MsgType.VIDEO ? "[语音] " + msg.medialen + "\"" : msg.getContent());
            text.setPadding(padding, padding, padding, padding);
            text.setBackgroundColor(send ? Color.parseColor("#D8F1FF") : Color.WHITE);
            row.addView(text);
        }
        if (msg.getStatus() == MessageBody.Status.INPROGRESS) {
            TextView sending = new TextView(context);
            sending.setText("…");
            row.addView(sending, 0);
        }
        return row;
    }
}
