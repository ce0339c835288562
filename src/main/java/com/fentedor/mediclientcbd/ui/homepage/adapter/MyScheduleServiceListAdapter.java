/*
 * Binds a selectable list of shelf items for a schedule screen. Each row shows an icon, a title, a
 * price, an optional review-status badge and category and platform labels. A shelf-up or
 * shelf-down icon reflects the item's select flag. Tapping either the icon or the whole row flips
 * that flag on the item itself, refreshes the whole list, then reports the item through
 * onSelectShelves. The edit frame in the shared row layout is always made invisible here.
 */
package com.fentedor.mediclientcbd.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

import java.util.List;

public class MyScheduleServiceListAdapter extends BaseQuickAdapter<ShelvesData, BaseViewHolder> {
    private Context mContext;

    public MyScheduleServiceListAdapter(Context context, List<ShelvesData> data) {
        super(R.layout.item_my_service_list, data);
        mContext = context;

    }

    //设置审核状态
    private void handExamineStatue(BaseViewHolder helper, ShelvesData item) {
        ShapeTextView tvExamineStatus = helper.getView(R.id.tv_examine_status);
        // Status 1 and status 3 each show the badge with their own text and colour pair; any other
        // status hides it. Each bind sets visibility, so recycled rows drop an old badge.
        int status = item.getStatus();
        switch (status) {
            case 1:
                tvExamineStatus.setVisibility(View.VISIBLE);
                tvExamineStatus.setText(R.string.reviewing);
                tvExamineStatus.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                tvExamineStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_88000000));
                break;
            case 3:
                tvExamineStatus.setVisibility(View.VISIBLE);
                tvExamineStatus.setText(R.string.review_not_pass);
                tvExamineStatus.setTextColor(mContext.getResources().getColor(R.color.color_7D7D7D));
                tvExamineStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_E1E1E1));
                break;
            default:
                tvExamineStatus.setVisibility(View.GONE);
                break;
        }
    }

    //设置上下架标签
    private void handleDeleteOrAddStatue(BaseViewHolder helper, ShelvesData item) {
        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (item.isSelect()) {
            ivSelect.setImageResource(R.drawable.ic_shelf_down);
        } else {
            ivSelect.setImageResource(R.drawable.ic_shelf_up);
        }
        // The flag is flipped before notifyDataSetChanged so the rebind draws the new icon, and
        // the listener then receives the item in its updated state.
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                if (mSelectShelvesClick != null) {
                    mSelectShelvesClick.onSelectShelves(item);
                }
            }
        });
    }

    //设置标签分类标签与专属商品类型标签
    private void handleLabelStatus(BaseViewHolder helper, ShelvesData item) {
        // Using setGone with true shows the label and with false removes it from the layout, so
        // empty category or platform text takes up no space.
        if (!StringUtil.isEmpty(item.getCategory())) {
            helper.setGone(R.id.tv_category, true);
            helper.setText(R.id.tv_category, item.getCategory());
        } else {
            helper.setGone(R.id.tv_category, false);
        }

        if (!StringUtil.isEmpty(item.getPlatformName())) {
            helper.setGone(R.id.tv_shelf_type, true);
            helper.setText(R.id.tv_shelf_type, item.getPlatformName());
        } else {
            helper.setGone(R.id.tv_shelf_type, false);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ShelvesData item) {
        // Uses setVisible(false), which keeps the edit frame's space in the layout, unlike
        // setGone.
        helper.setVisible(R.id.fl_edit, false);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageLoader.getInstance().loadImage(mContext, item.getIcon(), ivIcon, R.color.color_b6b6b6);
        helper.setText(R.id.tv_title, item.getTitle());
        //审核状态
        handExamineStatue(helper, item);
        //是否显示类型 与分类标签

        handleLabelStatus(helper, item);

        helper.setText(R.id.tv_rmb_price, item.getPrice());

        //上下架
        handleDeleteOrAddStatue(helper, item);

        // Repeats the icon's toggle, so a tap anywhere on the row also selects or deselects the
        // item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                if (mSelectShelvesClick != null) {
                    mSelectShelvesClick.onSelectShelves(item);
                }
            }
        });

    }


    /**
     * Optional listener; while it is null, taps still toggle selection and refresh the list.
     */
    private OnSelectShelvesClick mSelectShelvesClick;

    public void setSelectShelvesClick(OnSelectShelvesClick selectShelvesClick) {
        mSelectShelvesClick = selectShelvesClick;
    }

    public interface OnSelectShelvesClick {
        void onSelectShelves(ShelvesData data);
        void onItemClickListener(ShelvesData shelvesData);

    }
}
