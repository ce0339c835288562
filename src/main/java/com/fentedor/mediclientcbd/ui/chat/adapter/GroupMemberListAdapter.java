/*
 * Renders group members as portrait-and-name cells, then adds one or two placeholder cells at the
 * end that show an add icon and, when isCreated is true, a delete icon. replaceAll appends empty
 * placeholder items after the real data, and convert picks a cell's look from its position
 * relative to the list size. isCreated must therefore be set before replaceAll is called and must
 * not change until the next replaceAll, or convert will treat real members as placeholders or the
 * reverse.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zallalio.common.adapter.listviewBaseAdapter.AdapterHelper;
import com.zallalio.common.adapter.listviewBaseAdapter.BaseCommonAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

import java.util.List;

public class GroupMemberListAdapter extends BaseCommonAdapter<ChatInfoData> {

    /**
     * Controls both how many placeholders replaceAll appends and how convert reads the tail of the
     * list.
     */
    private boolean isCreated;

    public void setCreated(boolean created) {
        isCreated = created;
    }

    public GroupMemberListAdapter(Context context, List<ChatInfoData> data) {
        super(context, data, new int[]{R.layout.item_chat_group_member_list_layout});
    }

    @Override
    public void replaceAll(List<ChatInfoData> data) {
        super.replaceAll(data);
        // Placeholders are empty ChatInfoData objects. For example, 3 members with isCreated true
        // gives a size of 5, with position 3 as add and position 4 as delete.
        getData().add(new ChatInfoData());
        if (isCreated) {
            getData().add(new ChatInfoData());
        }
    }

    @Override
    protected void convert(AdapterHelper helper, ChatInfoData item, boolean isScrolling) {
        CircleImageView ivPortrait = helper.getView(R.id.iv_portrait);
        TextView tvName = helper.getView(R.id.tv_name);
        int position = helper.getPosition();
        // With isCreated true, the last two positions are placeholders: size minus 2 is add and
        // size minus 1 is delete.
        if (isCreated && position >= getData().size() - 2) {
            if (position == getData().size() - 2) {
                ivPortrait.setImageResource(R.drawable.ic_chat_add);
            } else {
                ivPortrait.setImageResource(R.drawable.ic_chat_delete);
            }
            tvName.setText("");
        } else if (!isCreated && position >= getData().size() - 1) {
            ivPortrait.setImageResource(R.drawable.ic_chat_add);
            tvName.setText("");
        } else {
            // A real member: loads the portrait, with the default drawable as placeholder, and
            // shows the nickname.
            ImageLoader.getInstance().loadImage(context, item.getPortrait(), ivPortrait, R.drawable.ic_default_portrait);
            tvName.setText(item.getNickname());
        }

    }
}
