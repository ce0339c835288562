/*
 * Renders shelf items in a sectioned list. Header entries show their header text, and every other
 * entry shows a shelf card with icon, title, review badge, category and platform labels, price and
 * an action icon. The action icon depends on the list type that MyShelvesAdapter (2) or
 * PlatformShelvesAdapter (1) writes into an item. A tap on the whole card and a tap on the action
 * icon both go to the same OnSelectShelvesClick callback, through onItemClickListener and
 * onSelectShelves respectively.
 */
package com.fentedor.mediclientcbd.ui.shelves.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

import java.util.List;

public class ShelvesGroupListAdapter extends BaseSectionQuickAdapter<ShelvesData, BaseViewHolder> {
    private Context mContext;

    public ShelvesGroupListAdapter(Context context, List<ShelvesData> data) {
        // The first layout is used for content rows and the second for section headers, which is
        // the order BaseSectionQuickAdapter takes them in.
        super(R.layout.item_shelves_grid_list_layout , R.layout.item_shelves_grid_title_layout , data);
        mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShelvesData item) {
        // Header rows show only the item's header field; none of the content bindings run for
        // them.
        helper.setText(R.id.tv_my_shelves, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShelvesData item) {
        //加载图片
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        ImageLoader.getInstance().loadImage(mContext, item.getIcon(), ivIcon,
                R.color.color_b6b6b6);
        //标题
        helper.setText(R.id.tv_title, item.getTitle());
        //处理审核状态
        handExamineStatue(helper, item);
        //处理标签状态
        handleLabelStatus(helper, item);
        //处理Price
        helper.setText(R.id.tv_rmb_price, item.getPrice());
        //添加和删除状态
        handleDeleteOrAddStatue(helper, item);
        //item 点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectShelvesClick != null) {
                    mSelectShelvesClick.onItemClickListener(item);
                }
            }
        });
    }

    //添加和删除状态
    private void handleDeleteOrAddStatue(BaseViewHolder helper, final ShelvesData item) {
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
        // List type 2 always shows the delete icon. List type 1 shows delete for the user's own
        // goods and otherwise the down or up icon according to the selected flag. Any other list
        // type leaves the image as it was.
        if (item.getListType() == 2) {
            ivSelect.setImageResource(R.drawable.ic_shelf_delete);
        } else if (item.getListType() == 1) {
            if (item.isOwnGoods()) {
                ivSelect.setImageResource(R.drawable.ic_shelf_delete);
            } else {
                if (item.isSelect()) {
                    ivSelect.setImageResource(R.drawable.ic_shelf_down);
                } else {
                    ivSelect.setImageResource(R.drawable.ic_shelf_up);
                }
            }
        }
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //添加和删除操作
                if (mSelectShelvesClick != null) {
                    mSelectShelvesClick.onSelectShelves(item);
                }
            }
        });
    }

    //标签状态
    private void handleLabelStatus(BaseViewHolder helper, ShelvesData item) {
        // setGone with true shows the view and with false hides it, so each label is visible only
        // when its text is non-empty.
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

    //处理审核状态
    private void handExamineStatue(BaseViewHolder helper, ShelvesData item) {
        ShapeTextView tvExamineStatus = (ShapeTextView) helper.getView(R.id.tv_examine_status);
        // Statuses 1 and 3 show the reviewing and not-passed badges, and every other status hides
        // the badge. MyShelvesAdapter differs here, because it leaves unlisted values unchanged.
        switch (item.getStatus()) {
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

    /**
     * A single listener serves both card taps and action-icon taps; while it is null, both are
     * ignored.
     */
    private OnSelectShelvesClick mSelectShelvesClick;

    public void setSelectShelvesClick(OnSelectShelvesClick selectShelvesClick) {
        this.mSelectShelvesClick = selectShelvesClick;
    }

    public interface OnSelectShelvesClick {
        void onSelectShelves(ShelvesData shelvesData); //加减
        void onItemClickListener(ShelvesData shelvesData);
    }
}
