/*
 * Binds each MemberInfoData to an item_face_to_face_friend row through the shared
 * BaseRecyclerViewAdapter, which calls convert for each position with a reused holder.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.MemberInfoData;

import java.util.List;

public class FaceToFaceFriendAdapter extends BaseRecyclerViewAdapter<MemberInfoData> {

    public FaceToFaceFriendAdapter(Context context, List<MemberInfoData> mData) {
        super(context, R.layout.item_face_to_face_friend, mData);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MemberInfoData item, int position) {
        // Entries with an empty nickname show a blank name and the default portrait.
        if (!StringUtil.isEmpty(item.getNickname())) {
            // Both views are looked up only when a nickname exists, since the portrait is loaded
            // from the member data.
            CircleImageView ivPortrait = baseViewHolder.getView(R.id.cv_portrait);
            TextView tvName = baseViewHolder.getView(R.id.tv_name);

            ImageLoader.getInstance().loadImage(
                    context, item.getPortrait(), ivPortrait,
                    R.drawable.ic_default_portrait
            );
            tvName.setText(item.getNickname());
        } else {
            // Both views are reset here because holders are reused, so a row without a nickname
            // would otherwise keep the previous member's name and portrait.
            baseViewHolder.setText(R.id.tv_name, "");
            baseViewHolder.setImageResource(R.id.cv_portrait, R.drawable.ic_default_portrait);
        }
    }
}
