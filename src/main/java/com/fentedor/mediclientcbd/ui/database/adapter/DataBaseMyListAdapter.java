/*
 * Binds the user's own database items to rows showing a thumbnail, title and display time, along
 * with a remove control. Taps on that control go to the listener registered through
 * setOnItemRemoveListener.
 */
package com.fentedor.mediclientcbd.ui.database.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;

import java.util.List;

/**
 * My
 *
 */

public class DataBaseMyListAdapter extends BaseRecyclerViewAdapter<DataBaseListData> {
    /**
     * May be null, in which case remove taps do nothing.
     */
    private onItemRemoveListener mOnItemRemoveListener;
    private boolean isBold;

    public DataBaseMyListAdapter(Context context, List<DataBaseListData> data) {
        super(context, R.layout.item_database_my_list_layout, data);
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

        // Applies the size chosen above, because changing params alone does not relayout the view.
        imageView.setLayoutParams(params);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getDisplayTime());
        /**
         * 点击移除
         */
        helper.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemRemoveListener != null) {
                    mOnItemRemoveListener.onClickRemove(item, position);
                }
            }
        });
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    /**
     * Receives the item and its adapter position at the time that row was bound.
     */
    public interface onItemRemoveListener{
        void onClickRemove(DataBaseListData item, int position);
    }

    public void setOnItemRemoveListener(onItemRemoveListener listener) {
        mOnItemRemoveListener = listener;
    }
}
