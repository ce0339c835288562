/*
 * Shows a compact list of contacts using a small item layout. For each item it binds only the
 * portrait, loaded through the shared ImageLoader with the default portrait as fallback. It keeps
 * no selection or other state; the list contents come entirely from the data passed to the
 * constructor.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public class SelectGroupMemberAdapter extends BaseRecyclerViewAdapter<ContactsData> {


    @Override
    public void convert(BaseViewHolder helper, ContactsData item, int position) {
        CircleImageView ivPortrait = helper.getView(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(context, item.getPortrait(), ivPortrait, R.drawable.ic_default_portrait);
    }

    public SelectGroupMemberAdapter(Context context, List<ContactsData> data) {
        super(context, R.layout.item_group_select_small_list_layout, data);
    }
}
