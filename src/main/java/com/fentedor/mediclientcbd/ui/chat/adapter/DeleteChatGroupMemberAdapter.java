/*
 * Lists chat group members under letter index headers from the indexablerv IndexableAdapter, and
 * lets the user tick members. The library calls the title create and bind methods for index rows,
 * and the content pair for each ChatInfoData. Selection is kept in each entity's status (0
 * selectable, 1 locked, 2 selected). A click switches between 0 and 2, reports the change through
 * SelectMemberCallback and redraws the whole list, so the icons follow the new status.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Simple Adapter
 */
public class DeleteChatGroupMemberAdapter extends IndexableAdapter<ChatInfoData> {
    private Context mContext;
    private LayoutInflater mInflater;

    private SelectMemberCallback mSelectMemberCallback;

    public DeleteChatGroupMemberAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact_index_title, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_select_chat_group_list_layout, parent, false);
        return new ContentVH(view);
    }

    /**
     * indexName is the header text the library supplies for the section.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexName) {
        ((IndexVH) holder).tvIndex.setText(indexName);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ChatInfoData entity) {
        ((ContentVH) holder).tvName.setText(entity.getNickname());
        ImageLoader.getInstance().loadImage(
                mContext, entity.getPortrait(),
                ((ContentVH) holder).ivPortrait, R.drawable.ic_default_portrait
        );
        // Sets the enabled state and icon from the status: rows with status 1 are disabled and get
        // the not-clickable icon.
        final int status = entity.getStatus();
        switch (status) {
            case 0://未点击，可被选中
                ((ContentVH) holder).itemView.setEnabled(true);
                ((ContentVH) holder).ivStatus.setImageResource(R.drawable.ic_select_members_normal);
                break;
            case 1://已点击，不可发被选中
                ((ContentVH) holder).itemView.setEnabled(false);
                ((ContentVH) holder).ivStatus.setImageResource(R.drawable.ic_select_members_not_click);
                break;
            case 2://已选中，可被取消不未选中
                ((ContentVH) holder).itemView.setEnabled(true);
                ((ContentVH) holder).ivStatus.setImageResource(R.drawable.ic_select_members_selected);
                break;
        }
        // A new listener is set on every bind, replacing the one for the entity the recycled view
        // showed before.
        setOnItemClick((ContentVH) holder, entity);
    }

    private void setOnItemClick(ContentVH holder, ChatInfoData entity) {
        holder.itemView.setOnClickListener(view -> {
            // The status is read at click time, so repeated clicks alternate: 0 becomes 2 with
            // onAddMember, then 2 becomes 0 with onRemoveMember.
            int dataStatus = entity.getStatus();
            switch (dataStatus) {
                case 0://可被选中，状态变为选中
                    entity.setStatus(2);
                    if (mSelectMemberCallback != null) {
                        mSelectMemberCallback.onAddMember(entity);
                    }
                    break;
                case 1://不可被选中，状态不变
                    break;
                case 2://已选中，可被取消
                    entity.setStatus(0);
                    if (mSelectMemberCallback != null) {
                        mSelectMemberCallback.onRemoveMember(entity);
                    }
                    break;
            }
            // The listener never changes the icon itself; the full redraw rebinds this row, so its
            // icon and enabled state match the new status.
            notifyDataSetChanged();
        });
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvIndex;

        public IndexVH(View view) {
            super(view);
            tvIndex = view.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivStatus;
        CircleImageView ivPortrait;

        public ContentVH(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivPortrait = view.findViewById(R.id.iv_portrait);
            ivStatus = view.findViewById(R.id.iv_status);
        }
    }

    public interface SelectMemberCallback {
        void onAddMember(ChatInfoData member);

        void onRemoveMember(ChatInfoData member);
    }

    public void setSelectMemberCallback(SelectMemberCallback cb) {
        mSelectMemberCallback = cb;
    }
}
