/*
 * Binds platform shelf items into the same row layout as MyShelvesAdapter, but without the review
 * badge and with an up/down icon chosen by the item's selected flag. convert resolves views into
 * fields with initView and then fills them with initData, in that order. Tapping the icon reports
 * the item and its current selected flag to OnSelectShelvesClick; the adapter never changes the
 * flag itself.
 */
package com.fentedor.mediclientcbd.ui.shelves.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class PlatformShelvesAdapter extends BaseRecyclerViewAdapter<ShelvesData> {
    private int itemSpace;
    private TextView tvTitle;
    private ShapeTextView tvCategory, tvShelfType;
    private TextView tvStatus , tvRMBPrice;
    private ImageView ivSelect , ivIcon;
    private OnSelectShelvesClick mOnSelectShelvesClick;

    public PlatformShelvesAdapter(Context context, List<ShelvesData> dataList, int itemSpace) {
        super(context, R.layout.item_my_shelves, dataList);
        this.itemSpace = itemSpace;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ShelvesData item, int position) {
        initView(baseViewHolder);
        initData(item);
    }

    private void initView(BaseViewHolder baseViewHolder) {
        ivIcon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
        // Uses the same sizing as MyShelvesAdapter but subtracts 30 instead of 20. With 1080 and
        // itemSpace 10, (1080 - 30 - 20) / 3 = 343 becomes the icon height.
        int width = (CommonUtil.getScreenSize(context)[0] - 30 - itemSpace * 2) / 3;
        lp.height = width;
        ivIcon.setLayoutParams(lp);
        tvStatus = (TextView) baseViewHolder.getView(R.id.tv_status);
        tvCategory = (ShapeTextView) baseViewHolder.getView(R.id.tv_category);
        tvShelfType = (ShapeTextView) baseViewHolder.getView(R.id.tv_shelf_type);
        tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        tvRMBPrice = (TextView) baseViewHolder.getView(R.id.tv_rmb_price);
        ivSelect = (ImageView) baseViewHolder.getView(R.id.iv_select);
    }

    private void initData(final ShelvesData item) {
        // Tags the item as list type 1, which ShelvesGroupListAdapter uses to choose between the
        // delete icon and the up/down icon.
        item.setListType(1);
        ImageLoader.getInstance().loadImage(context, item.getIcon(), ivIcon,
                R.color.color_b6b6b6);
        tvStatus.setVisibility(View.GONE); // 隐藏状态
        tvCategory.setText(item.getCategory());
        tvShelfType.setVisibility(View.VISIBLE);
        tvRMBPrice.setVisibility(StringUtil.isEmpty(item.getPrice()) ? View.GONE : View.VISIBLE);
        tvTitle.setText(item.getTitle());
        tvRMBPrice.setText(item.getPrice());
        // A selected item shows the down icon and an unselected one shows the up icon. The image
        // only changes when the row is bound again.
        if (item.isSelect()) {
            ivSelect.setImageResource(R.drawable.ic_shelf_down);
        } else {
            ivSelect.setImageResource(R.drawable.ic_shelf_up);
        }
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSelectShelvesClick != null) {
                    // The flag is read at click time, so the callback gets its value at that
                    // moment rather than the value it had when the row was bound.
                    mOnSelectShelvesClick.onSelectShelves(item.isSelect(), item);
                }
            }
        });
    }

    public interface OnSelectShelvesClick {
        void onSelectShelves(boolean isSelect, ShelvesData data);
    }

    public void setOnSelectShelvesCallback(OnSelectShelvesClick onSelectShelvesCallback) {
        this.mOnSelectShelvesClick = onSelectShelvesCallback;
    }
}
