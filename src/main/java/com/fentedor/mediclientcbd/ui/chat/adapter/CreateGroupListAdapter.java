/*
 * Shows contacts in an alphabetically indexed list where each contact row can be picked as a
 * member of a new group. The indexing base class asks this adapter for title rows, which show an
 * index letter, and for content rows, which show a contact's name, portrait and selection icon.
 * Each contact's status field sets both the icon and whether the row is enabled. A click flips the
 * status between unselected and selected, reports the change through an optional callback, and
 * then redraws the list.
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
import com.zallalio.common.widget.HighlightTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CreateGroupListAdapter extends IndexableAdapter<ContactsData> {
    private LayoutInflater mInflater;
    /**
     * Kept so the image loader can load portraits in onBindContentViewHolder.
     */
    private Context mContext;

    public CreateGroupListAdapter(Context context) {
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

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactsData entity) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tvName.setText(entity.getNickname());
        ImageLoader.getInstance().loadImage(mContext, entity.getPortrait(),
                contentVH.ivPortrait, R.drawable.ic_default_portrait);
        // Status 0 is selectable but unselected, 1 is shown but disabled, and 2 is selected. Any
        // other value leaves the enabled state and icon as the recycled holder last had them.
        switch (entity.getStatus()) {
            case 0:
                contentVH.itemView.setEnabled(true);
                contentVH.ivStatus.setImageResource(R.drawable.ic_select_members_normal);
                break;
            case 1:
                contentVH.itemView.setEnabled(false);
                contentVH.ivStatus.setImageResource(R.drawable.ic_select_members_not_click);
                break;
            case 2:
                contentVH.itemView.setEnabled(true);
                contentVH.ivStatus.setImageResource(R.drawable.ic_select_members_selected);
                break;
            default:
                break;
        }
        // The listener is set again on each bind, so a recycled holder always acts on the contact
        // it currently shows.
        setOnItemClick(contentVH, entity);
    }

    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tvIndex;

        public IndexVH(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {

        HighlightTextView tvName;
        CircleImageView ivPortrait;
        ImageView ivStatus;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivPortrait = itemView.findViewById(R.id.iv_portrait);
            ivStatus = itemView.findViewById(R.id.iv_status);
        }
    }

    /**
     * A click on status 0 sets 2 and calls onAddMember, and a click on 2 sets 0 and calls
     * onRemoveMember. Status 1 or any other value changes nothing, and the new status is written
     * before the callback runs.
     */
    private void setOnItemClick(ContentVH contentVH, ContactsData entity) {
        contentVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (entity.getStatus()) {
                    case 0:
                        entity.setStatus(2);
                        if (mSelectMemberCallback != null) {
                            mSelectMemberCallback.onAddMember(entity);
                        }
                        break;
                    case 2:
                        entity.setStatus(0);
                        if (mSelectMemberCallback != null) {
                            mSelectMemberCallback.onRemoveMember(entity);
                        }
                        break;
                    default:

                        break;
                }
                // Rebinding every row redraws each icon from its current status; this runs even
                // when the click changed nothing.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Null until setSelectMemberCallback is called; clicks still toggle status without it.
     */
    private SelectMemberCallback mSelectMemberCallback;

    public interface SelectMemberCallback {
        void onAddMember(ContactsData data);

        void onRemoveMember(ContactsData data);
    }

    public void setSelectMemberCallback(SelectMemberCallback selectMemberCallback) {
        mSelectMemberCallback = selectMemberCallback;
    }
}
