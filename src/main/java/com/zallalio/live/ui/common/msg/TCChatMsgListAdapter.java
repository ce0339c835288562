package com.zallalio.live.ui.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zallalio.live.databinding.LiveroomItemMsgBinding;

import java.util.List;

/**
 * The room's chat list: the sender's name in colour, then the text; notices (type other than 0)
 * in one colour. The list keeps to its newest line.
 */
public class TCChatMsgListAdapter extends BaseAdapter {
    private final Context mContext;
    private final ListView mListView;
    private final List<TCChatEntity> mList;

    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> list) {
        mContext = context;
        mListView = listView;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveroomItemMsgBinding binding = convertView == null
                ? LiveroomItemMsgBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : LiveroomItemMsgBinding.bind(convertView);
        TCChatEntity item = mList.get(position);
        String name = item.getSenderName() == null ? "" : item.getSenderName();
        String content = item.getContent() == null ? "" : item.getContent();
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (item.getType() == 0) {
            text.append(name).append("：").append(content);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD76E")), 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text.append(name).append(content);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#7AE6FF")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.sendcontext.setText(text);
        return binding.getRoot();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mListView != null && !mList.isEmpty()) {
            mListView.setSelection(mList.size() - 1);
        }
    }
}
