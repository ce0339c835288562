package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.cache.callback.OnSessionCallback;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.data.event.UpdateGroupPortraitEvent;
import com.fentedor.mediclientcbd.util.ChatUtil;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.List;

/**
 * Session list rows. Name, type icon and portrait come from the session cache rather than the row
 * item.
 */
public class ChatMessageListAdapter extends BaseRecyclerViewAdapter<ChatSessionData> {
    private boolean mUpdateGroupPortrait = false;
    private String mSessionId;
    private UpdateGroupPortraitEvent mUpdateGroupPortraitEvent;

    public ChatMessageListAdapter(Context context, List<ChatSessionData> datas) {
        super(context, R.layout.item_chat_message_list_layout, datas);
    }

    private void handleChatType(ImageView imageView, int chatType) {
        // Chat types 1 and 2 show the icon; every other type hides it.
        if (chatType == 1 || chatType == 2) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(listener);
    }

    public void setUpdateGroupPortrait(boolean updateGroupPortrait, String sessionId) {
        mUpdateGroupPortrait = updateGroupPortrait;
        mSessionId = sessionId;
    }

    @Override
    public void convert(BaseViewHolder holder, ChatSessionData item, int position) {
        LinearLayout llRoot = (LinearLayout) holder.getView(R.id.ll_root);
        CircleImageView ivPortrait = (CircleImageView) holder.getView(R.id.iv_portrait);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        TextView tvDot = (TextView) holder.getView(R.id.tv_dot);
        ImageView icPrivateChat = (ImageView) holder.getView(R.id.ic_private_chat);
        // 设置内容
        tvContent.setText(ChatUtil.getChatType(item));
        tvDate.setText(DateUtil.getTimeShowString(item.getTime(), false));

        if (StringUtil.isEmpty(item.getGoodsTag())) {
            // The boolean to setGone means "visible", so false hides the label.
            holder.setGone(R.id.tv_label, false);
        } else {
            holder.setText(R.id.tv_label, item.getGoodsTag());
            holder.setGone(R.id.tv_label, true);
        }
        if (item.getUnreadCount() > 0) {
            tvDot.setVisibility(View.VISIBLE);
            tvDot.setText(String.valueOf(item.getUnreadCount()));
        } else {
            tvDot.setVisibility(View.GONE);
        }
        // The cached nickname is also copied onto the row item so the item holds the displayed
        // name; an answer that comes once the row shows another session is left out.
        tvName.setTag(item.getSessionId());
        SessionCacheManager.getInstance().getLocalSessionInfo(item.getSessionId(), new OnSessionCallback() {
            @Override
            public void onSessionInfo(ChatSessionData data) {
                if (data != null && java.util.Objects.equals(tvName.getTag(), item.getSessionId())) {
                    tvName.setText(data.getNickname());
                    item.setNickname(data.getNickname());
                    // 按会话类型显示图标
                    handleChatType(icPrivateChat, data.getChatType());
                    // The item's update flag is passed to the loader and then cleared, so it
                    // affects only one load.
                    ImageLoader.getInstance().loadImage(context, data.getPortrait(), ivPortrait, R.drawable.ic_default_portrait, item
                            .isUpdatePortrait());
                    item.setUpdatePortrait(false);
                }
            }
        });

        // 置顶
        if (item.isStick()) {
            llRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fafafa));
        } else {
            llRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }

        // Passing true shows the marker; false hides it.
        if (item.isHasAt()) {
            holder.setGone(R.id.tv_at, true);
        } else {
            holder.setGone(R.id.tv_at, false);
        }
    }
}
