/*
 * Binds the fans list, one row per fan, showing portrait, name, doctor category, title, an
 * optional star icon, hospital and department, plus a follow toggle. The toggle only changes its
 * look from isFollow at bind time. A tap reports the row's position and item to a callback set
 * through setClickFollowCallback, and the owning screen decides what to change.
 */
package com.fentedor.mediclientcbd.ui.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.FansData;

import java.util.List;

public class MyFansListAdapter extends BaseRecyclerViewAdapter<FansData> {

    /**
     * Remains null until setClickFollowCallback is called. Until then, taps on the follow button
     * are ignored.
     */
    private OnClickFollowCallback mClickFollowCallback;

    public MyFansListAdapter(Context context, List<FansData> data) {
        super(context, R.layout.item_my_fans_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final FansData item, final int position) {
        ImageView ivPortrait = (ImageView) holder.getView(R.id.iv_portrait);
        //用户头像
        ImageLoader.getInstance().loadImage(context, item.getPortrait(), ivPortrait, R.drawable.ic_default_portrait);
        //用户昵称
        holder.setText(R.id.tv_name, item.getName());
        //医生类别
        holder.setText(R.id.tv_docType, item.getRoleParent());
        //职称类别
        holder.setText(R.id.tv_titleType, item.getRole());
        //星级
        if (item.getStar() == 0) {
            // setGone takes a visibility flag, so false hides the star. A star value of 0 hides
            // the icon, and any other value, such as 2, shows it.
            holder.setGone(R.id.iv_star, false);
        } else {
            holder.setGone(R.id.iv_star, true);
        }
        //医院名称
        holder.setText(R.id.tv_hospitalName, item.getHospital());
        //医院科室
        holder.setText(R.id.tv_specialty, item.getSpecialtyText());
        //是否关注
        ShapeTextView textView = (ShapeTextView) holder.getView(R.id.tv_follow);
        // Both branches set text, colours and icon, so a recycled row never keeps the previous
        // fan's follow state.
        if (item.isFollow()){
            textView.setText(R.string.followed);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_9B9B9B));
            textView.setNormalStrokeColor(ContextCompat.getColor(context, R.color.color_9B9B9B));
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_followed,0,0,0);
        }else {
            textView.setText(R.string.follow);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_BE3468));
            textView.setNormalStrokeColor(ContextCompat.getColor(context, R.color.color_BE3468));
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unfollow,0,0,0);
        }
        // position is the value handed to convert when the row was bound, and it is passed
        // unchanged to the callback along with the item.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickFollowCallback != null){
                    mClickFollowCallback.onClickFollow(position, item);
                }
            }
        });
    }

    public void setClickFollowCallback(OnClickFollowCallback clickFollowCallback) {
        this.mClickFollowCallback = clickFollowCallback;
    }

    /**
     * Implemented by the owning screen, which receives the row position and fan data so it can
     * update the follow state and refresh that row.
     */
    public interface OnClickFollowCallback{
        void onClickFollow(int position,FansData data);
    }
}
