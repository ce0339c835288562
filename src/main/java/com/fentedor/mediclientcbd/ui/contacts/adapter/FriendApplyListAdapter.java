/*
 * Lists incoming friend requests, each row showing the requester's portrait, nickname, an optional
 * source line and one action button. The button's look depends on the request state: state 0 gives
 * a coloured "accept" button, and states 1 to 3 give greyed labels for added, rejected and
 * expired. Only the accept button is clickable, and it reports the requester's user id to a
 * callback registered with setCallback. Rows are bound by the base adapter through convert.
 */
package com.fentedor.mediclientcbd.ui.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.FriendApplyData;

import java.util.List;

public class FriendApplyListAdapter extends BaseRecyclerViewAdapter<FriendApplyData> {

    /**
     * Remains null until setCallback is called. A tap on accept before that does nothing.
     */
    private OnAcceptFriendCallback mCallback;

    public FriendApplyListAdapter(Context context, List<FriendApplyData> data) {
        super(context, R.layout.item_friends_apply_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final FriendApplyData item, int position) {
        CircleImageView ivPortrait = (CircleImageView) holder.getView(R.id.iv_portrait);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvSource = (TextView) holder.getView(R.id.tv_source);
        StateButton btnCommon = (StateButton) holder.getView(R.id.btn_common);
        tvName.setText(item.getNickname());
        tvSource.setText(item.getSource());
        // The source line is hidden when empty, so rows without a source take no extra space.
        tvSource.setVisibility(!TextUtils.isEmpty(item.getSource()) ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().loadImage(context, item.getPortrait(), ivPortrait, R.drawable.ic_default_portrait);
        // States 0 to 3 each set colour, text and click behaviour. Any other value matches no
        // case, so the button keeps what the recycled holder showed before.
        switch (item.getState()) {
            case 0:
                btnCommon.setNormalBackgroundColor(ContextCompat.getColor(context, R.color.color_D43E72));
                btnCommon.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                btnCommon.setText("接受");
                // The anonymous listener captures this row's item, so a tap reports the user id of
                // the request bound at that time.
                btnCommon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallback != null){
                            mCallback.onAcceptFriend(item.getUserId());
                        }
                    }
                });
                break;
            case 1:
                btnCommon.setNormalBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                btnCommon.setTextColor(ContextCompat.getColor(context, R.color.color_D1D1D1));
                btnCommon.setText("已添加");
                // Clearing the listener keeps a recycled button that once showed accept from still
                // firing the callback.
                btnCommon.setOnClickListener(null);
                break;
            case 2:
                btnCommon.setNormalBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                btnCommon.setTextColor(ContextCompat.getColor(context, R.color.color_D1D1D1));
                btnCommon.setText("已拒绝");
                btnCommon.setOnClickListener(null);
                break;
            case 3:
                btnCommon.setNormalBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                btnCommon.setTextColor(ContextCompat.getColor(context, R.color.color_D1D1D1));
                btnCommon.setText("已失效");
                btnCommon.setOnClickListener(null);
                break;

        }
    }

    public void setCallback(OnAcceptFriendCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Implemented by the screen that performs the accept. It receives the requester's user id.
     */
    public interface OnAcceptFriendCallback{
        void onAcceptFriend(String userId);
    }

}
