/*
 * Binds each group-chat entry to a RecyclerView row by setting its name and loading its icon into
 * a round image, with a default portrait as the placeholder. Only the final row also shows a label
 * that counts all the groups in the list.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class ChatGroupListAdapter extends BaseRecyclerViewAdapter<ChatGroupData> {

    public ChatGroupListAdapter(Context context, List<ChatGroupData> datas) {
        super(context, R.layout.item_chat_group_list_layout, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatGroupData item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        CircleImageView ivPortrait = (CircleImageView) holder.getView(R.id.iv_portrait);
        TextView tvGroupCount = (TextView) holder.getView(R.id.tv_groupCount);
        ImageLoader.getInstance().loadImage(context, item.getIcon(), ivPortrait, R.drawable.ic_default_portrait);
        // The count appears once, under the last row. With 3 groups, position 2 shows "3个" plus
        // the group_chat string, while positions 0 and 1 set the label to GONE so it takes no
        // space.
        if (position == getDatas().size() - 1) {
            tvGroupCount.setVisibility(View.VISIBLE);
            tvGroupCount.setText(String.valueOf(getDatas().size()) + "个" + CommonUtil.getString(R.string.group_chat));
        } else {
            tvGroupCount.setVisibility(View.GONE);
        }
    }

}
