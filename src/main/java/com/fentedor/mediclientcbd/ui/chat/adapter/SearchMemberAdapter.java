/*
 * Binds contact search results in a RecyclerView. Each row loads the portrait, shows a
 * selection-status icon, and highlights the search string inside the nickname. The status and the
 * search string both come from the ContactsData item, so the adapter keeps no state of its own.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.HighlightTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public class SearchMemberAdapter extends BaseRecyclerViewAdapter<ContactsData> {


    @Override
    public void convert(BaseViewHolder helper, ContactsData item, int position) {
        CircleImageView ivPortrait = helper.getView(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(context, item.getPortrait(), ivPortrait, R.drawable.ic_default_portrait);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        // Status 0, 1 and 2 map to the normal, not-clickable and selected icons. Any other value
        // sets nothing, so a recycled row keeps its previous icon.
        switch (item.getStatus()) {
            case 0:
                ivStatus.setImageResource(R.drawable.ic_select_members_normal);
                break;
            case 1:
                ivStatus.setImageResource(R.drawable.ic_select_members_not_click);
                break;
            case 2:
                ivStatus.setImageResource(R.drawable.ic_select_members_selected);
                break;
        }
        HighlightTextView tvName = helper.getView(R.id.tv_name);
        // The part of the nickname that matches getSearchStr is drawn in the fixed hex color.
        tvName.setHighlightText(item.getNickname(), item.getSearchStr(), Color.parseColor("#BE3468"));
    }


    public SearchMemberAdapter(Context context, List<ContactsData> data) {
        super(context, R.layout.item_select_chat_group_list_layout, data);
    }
}
