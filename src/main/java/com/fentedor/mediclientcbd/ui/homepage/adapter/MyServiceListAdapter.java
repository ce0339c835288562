/*
 * Binds the same shelf row layout for a service list whose mode is fixed by the type passed at
 * construction. Type 2 shows the edit frame and a delete icon on every row. Type 1 shows a delete
 * icon for the item's own goods and a shelf-up or shelf-down icon otherwise. The adapter only
 * reports clicks: icon taps go to onSelectShelves and row taps go to onItemClickListener, and item
 * state is never changed here. Review badge and label handling match the schedule list.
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

public class MyServiceListAdapter extends BaseQuickAdapter<ShelvesData, BaseViewHolder> {
    private Context mContext;
    /**
     * Mode switch read on every bind; values other than 1 and 2 show neither the edit frame nor a
     * newly set action icon.
     */
    private int type;

    public MyServiceListAdapter(Context context, List<ShelvesData> data, int type) {
        super(R.layout.item_my_service_list, data);
        mContext = context;
        this.type = type;
    }

    //设置审核状态
    private void handExamineStatue(BaseViewHolder helper, ShelvesData item) {
        ShapeTextView tvExamineStatus = helper.getView(R.id.tv_examine_status);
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
        // For types other than 1 and 2 no image is set, so a recycled icon keeps whatever it last
        // showed. For type 1, the own-goods check comes first, so those items never get the up or
        // down icon.
        if (type == 2) {
            ivSelect.setImageResource(R.drawable.ic_shelf_delete);
        } else if (type == 1) {
            if (item.isOwnGoods()) {
                //专属商品
                ivSelect.setImageResource(R.drawable.ic_shelf_delete);
            } else {
                if (item.isSelect()) {
                    ivSelect.setImageResource(R.drawable.ic_shelf_down);
                } else {
                    ivSelect.setImageResource(R.drawable.ic_shelf_up);
                }
            }
        }
        // Unlike the schedule list, the select flag is not flipped, and the listener decides what
        // the tap means for the current type.
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectShelvesClick != null) {
                    mSelectShelvesClick.onSelectShelves(item);
                }
            }
        });
    }

    //设置标签分类标签与专属商品类型标签
    private void handleLabelStatus(BaseViewHolder helper, ShelvesData item) {
        // Shows each label only when its text is non-empty, and removes it from the layout
        // otherwise.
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
        // Makes the edit frame invisible rather than gone for types other than 2, so its space is
        // kept.
        helper.setVisible(R.id.fl_edit, type == 2 ? true : false);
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

        // A row tap is reported separately from an icon tap, so opening an item and changing its
        // shelf state stay distinct actions.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectShelvesClick != null) {
                    mSelectShelvesClick.onItemClickListener(item);
                }
            }
        });

    }


    /**
     * Optional listener; while it is null, both the icon and the row ignore taps.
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
