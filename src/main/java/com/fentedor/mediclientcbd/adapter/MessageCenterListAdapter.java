/*
 * Fills message-center rows from MessageCenterBean items, putting type, time and content into text
 * views. The type label's background is tinted with the item's hex color when one is given, and
 * read messages get a gray row and dimmer text. A long press on a row passes the item and its
 * bound position to the listener set through setOnLongClickListener. When no listener is set, the
 * press is still consumed.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.MessageCenterBean;

import java.util.List;

/**
 * 消息中心列表 adapter
 *
 */
public class MessageCenterListAdapter extends BaseRecyclerViewAdapter<MessageCenterBean> {
    /**
     * Read only when a long press happens, so it can be set before or after rows are bound.
     */
    private OnLongClickListener onLongClickListener;

    public MessageCenterListAdapter(Context context, RecyclerView recyclerView, @Nullable List<MessageCenterBean> data) {
        super(context, recyclerView, data, R.layout.item_message_center_list);
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, MessageCenterBean item, int position, boolean isScrolling) {
        helper.setText(R.id.tvType, item.getType());
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvMessage, item.getContent());
        // A new listener is attached on every bind so that a reused row reports the item and
        // position it now shows.
        helper.getItemView().setOnLongClickListener(new ItemLongClick(item, position));
        TextView tvType = helper.getItemView().findViewById(R.id.tvType);
        if (!StringUtil.isBlank(item.getColor())) {
            // mutate() gives this view its own drawable state, so tinting one label does not
            // recolor other labels that share the same background resource.
            GradientDrawable myGrad = (GradientDrawable) tvType.getBackground().mutate();
            // The stored color has no leading #, so a value such as "FF5A5F" becomes "#FF5A5F"
            // before parsing. When the color is blank, the label keeps whatever tint the reused
            // view already had.
            myGrad.setColor(Color.parseColor("#" + item.getColor()));
        }

        LinearLayout rlMessage = helper.getItemView().findViewById(R.id.rlMessage);
        // An isRead of 1 marks a read message; any other value gets the unread white style.
        if (item.getIsRead() == 1) {
            rlMessage.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F5F5F5));
            helper.setTextColorRes(R.id.tvMessage, R.color.color_B3_9B9B9B);
        } else {
            rlMessage.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            helper.setTextColorRes(R.id.tvMessage, R.color.color_B4_4A4A4A);
        }
    }

    private class ItemLongClick implements View.OnLongClickListener {
        private MessageCenterBean item;
        private int position;

        public ItemLongClick(MessageCenterBean item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            if (onLongClickListener != null) {
                onLongClickListener.onLongClick(item, position);
            }
            // Returns true, so the long press is consumed and no click follows.
            return true;
        }
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClick(MessageCenterBean messageCenterBean, int position);
    }

}
