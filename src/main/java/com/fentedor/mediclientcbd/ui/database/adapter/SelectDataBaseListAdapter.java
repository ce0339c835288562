/*
 * Binds selectable database items to rows showing a thumbnail, title, display time and a check
 * image. Tapping the check flips the item's check flag, redraws the image and posts a check or
 * uncheck event on RxBus for the list fragment. New checks are refused once the stored selection
 * reaches maxCount.
 */
package com.fentedor.mediclientcbd.ui.database.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;
import com.fentedor.mediclientcbd.data.event.DataBaseEvent;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 选择数据库列表
 *
 */

public class SelectDataBaseListAdapter extends BaseRecyclerViewAdapter<DataBaseListData> {
    /**
     * The limit applies only when above zero; zero or a negative value allows any number.
     */
    private int maxCount;

    public SelectDataBaseListAdapter(Context context, List<DataBaseListData> data, int max) {
        super(context, R.layout.item_select_database_list_layout, data);
        this.maxCount = max;
    }

    @Override
    public void convert(BaseViewHolder helper, DataBaseListData item, int position) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // The layout params must be ConstraintLayout params, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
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

        ImageLoader.getInstance().loadImage(context, item.getIcon(), imageView, R.drawable.ic_default_image);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getDisplayTime());

        setCheckStatus(helper, item);
    }

    /**
     * 文章选择的时候处理消息
     */
    private void handleNoticeMain(final boolean flag, DataBaseListData object) {
        DataBaseEvent eventEntity = new DataBaseEvent(object);
        if (flag) {
            RxBus.getDefault().post("database_item_check", eventEntity);
        }else {
            RxBus.getDefault().post("database_item_uncheck", eventEntity);
        }
    }

    /**
     * 设置选中状态
     */
    private void setCheckStatus(BaseViewHolder helper, DataBaseListData item) {
        // Draws the current state first, then sets a tap handler for this binding's item.
        updateCheckStatus(helper, item.isCheck());
        helper.getView(R.id.iv_check).setOnClickListener(v -> {
            if (!item.isCheck()) {
                // The count comes from the map stored under "databaseSelect", not from this
                // adapter's rows; with maxCount 3 and 3 stored, the tap only shows a toast.
                HashMap<String, DataBaseListData> hashMap = (HashMap<String, DataBaseListData>) SPUtil.getObject("databaseSelect");
                if (maxCount > 0) {
                    if (hashMap != null && hashMap.size() >= maxCount) {
                        ToastUtil.normal("最多选择" + maxCount + "个");
                    }else {
                        updateView(helper, item);
                    }
                }else {
                    updateView(helper, item);
                }
            }else {
                // Unchecking is always allowed, whatever the limit.
                updateView(helper, item);
            }
        });
    }

    /**
     * Flips the flag first, so the event and the image both use the new state.
     */
    private void updateView(BaseViewHolder helper, DataBaseListData item) {
        item.setCheck(!item.isCheck());
        handleNoticeMain(item.isCheck(), item);
        updateCheckStatus(helper, item.isCheck());
    }

    /**
     * Sets the check image to match the flag given.
     */
    private void updateCheckStatus(BaseViewHolder helper, boolean isCheck) {
        ImageView ivCheck = helper.getView(R.id.iv_check);
        ivCheck.setImageResource(isCheck ? R.drawable.ic_check : R.drawable.ic_uncheck);
    }
}
