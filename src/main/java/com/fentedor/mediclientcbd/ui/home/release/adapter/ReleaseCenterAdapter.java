/*
 * Binds each published-content entry to one row: it sizes the thumbnail by the entry's type, loads
 * the icon, and fills in the title, the date and any extension text. It also turns the status view
 * into a delete button. Delete clicks go to the single listener set through
 * setOnItemRemoveListener, so the hosting screen decides what removal does.
 */
package com.fentedor.mediclientcbd.ui.home.release.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.home.release.bean.ReleaseArticleBean;

import java.util.List;

/**
 * 发布中心列表
 */

public class ReleaseCenterAdapter extends BaseRecyclerViewAdapter<ReleaseArticleBean> {

    private Context mContext;

    public ReleaseCenterAdapter(Context context, List<ReleaseArticleBean> datas) {
        super(context, R.layout.item_database_my_list_layout, datas);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder holder, ReleaseArticleBean item, final int position) {
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivImage.getLayoutParams();
        // Type "3" gets a square 70 by 70 dp thumbnail, and every other type gets a 125 by 70 dp
        // one.
        if (item.getType().equals("3")) {
            lp.width = ScreenUtils.dip2px(mContext, 70);
            lp.height = ScreenUtils.dip2px(mContext, 70);
        } else {
            lp.width = ScreenUtils.dip2px(mContext, 125);
            lp.height = ScreenUtils.dip2px(mContext, 70);
        }
        //展示视频icon
        holder.setVisible(R.id.iv_video_play, item.getType().equals("2"));
        ImageLoader.getInstance().loadImage(context, item.getIcon(), ivImage, R.drawable.ic_default_image);
        // The params object was changed in place above; setting it back makes the view lay out
        // again, so a recycled row picks up the size for its new type.
        ivImage.setLayoutParams(lp);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_date, item.getDisplayTime());

        TextView tvStatus = holder.getView(R.id.tv_status);
        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_4D4D4D));
        // Color and drawable are reset on every bind, so the status view looks the same whichever
        // row it last served.
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_database_delete_n, 0, 0, 0);

        // The lambda captures the position from this bind, so the listener gets the index the row
        // had when it was last bound. Clicks do nothing until a listener is set.
        holder.getView(R.id.tv_status).setOnClickListener(v -> {
            if (mOnItemRemoveListener != null) {
                mOnItemRemoveListener.onClickRemove(item, position);
            }
        });


        //显示扩展信息
        if (!TextUtils.isEmpty(item.getDisplayExt())) {
            // This branch runs only for non-empty extension text. An empty or null value takes the
            // other branch and leaves the old text in place.
            holder.setGone(R.id.tv_expand, true);
            holder.setText(R.id.tv_expand, item.getDisplayExt());
        } else {
            holder.setGone(R.id.tv_expand, false);
        }

    }

    /* 点击 已发布数据*/
    private onItemRemoveListener mOnItemRemoveListener;

    public interface onItemRemoveListener {
        void onClickRemove(ReleaseArticleBean item, int position);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null makes
     * delete clicks do nothing.
     */
    public void setOnItemRemoveListener(onItemRemoveListener onItemRemoveListener) {
        this.mOnItemRemoveListener = onItemRemoveListener;
    }


}
