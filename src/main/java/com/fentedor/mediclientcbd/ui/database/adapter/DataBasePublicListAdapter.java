/*
 * Binds public database items to rows showing a thumbnail, title and display time, along with a
 * status control. Items not yet added show an add control that reports taps to the registered
 * listener. Items already added show a grey "added" state that cannot be clicked.
 */
package com.fentedor.mediclientcbd.ui.database.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;

import java.util.List;

/**
 * 公共数据库列表
 *
 */

public class DataBasePublicListAdapter extends BaseRecyclerViewAdapter<DataBaseListData> {
    /**
     * May be null, in which case add taps are dropped.
     */
    private onItemAddListener mOnItemAddListener;

    public DataBasePublicListAdapter(Context context, List<DataBaseListData> data) {
        super(context, R.layout.item_database_public_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DataBaseListData item, int position) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Type "3" gets a square 70×70 dp thumbnail; every other type gets 125×70 dp.
        if (item.getType().equals("3")) {// 缩略图（70*70）
            params.width = ScreenUtils.dip2px(mContext, 70f);
            params.height = ScreenUtils.dip2px(mContext, 70f);
        } else {// 否则为文章类型的（125*70）
            params.width = ScreenUtils.dip2px(mContext, 125f);
            params.height = ScreenUtils.dip2px(mContext, 70f);
        }

        /**
         * 处理是视频的情况
         */
        helper.setVisible(R.id.iv_video_play, item.getType().equals("2"));

        /**
         * 图片加载
         */
        ImageLoader.getInstance().loadImage(context, item.getIcon(), imageView, R.drawable.ic_default_image);

        imageView.setLayoutParams(params);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getDisplayTime());
        /**
         * 点击添加
         */
        TextView tvStatus = helper.getView(R.id.tv_status);
        // No listener is set in this branch, so a recycled view may still hold one from an earlier
        // row.
        if (item.isAdd()) {
            tvStatus.setText(R.string.databse_added);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_d1d1d1));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_database_added, 0, 0, 0);
        } else {
            tvStatus.setText(R.string.database_add);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_BE3468));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_database_add, 0, 0, 0);

            // Captures this binding's item and position for the add callback.
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemAddListener != null) {
                        mOnItemAddListener.onClickAdd(item, position);
                    }
                }
            });
        }
        // Disabling the view stops clicks from firing for added items, including through a
        // listener left over from recycling.
        tvStatus.setEnabled(!item.isAdd());
    }

    public void setOnItemAddListener(onItemAddListener listener) {
        mOnItemAddListener = listener;
    }

    /**
     * Called with the item to add and its position when it was bound.
     */
    public interface onItemAddListener{
        void onClickAdd(DataBaseListData item, int position);
    }
}
