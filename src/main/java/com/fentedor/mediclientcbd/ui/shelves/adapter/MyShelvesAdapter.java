/*
 * Binds the user's own shelf items into a row with an icon sized from the screen width, a review
 * status badge, a label, title, price and a delete icon. convert first resolves the row's views
 * into fields through initView and then fills them in initData, so the two must run in that order
 * for the same row. Tapping the delete icon passes the item to the OnRemoveShelvesClick callback
 * set through setOnRemoveShelvesCallback.
 */
package com.fentedor.mediclientcbd.ui.shelves.adapter;

import android.annotation.SuppressLint;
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

public class MyShelvesAdapter extends BaseRecyclerViewAdapter<ShelvesData> {
    /**
     * Spacing passed in at construction and subtracted twice from the screen width when sizing the
     * icon.
     */
    private int itemSpace;
    /**
     * These view fields refer only to the row currently being bound; initView overwrites them on
     * each convert call before initData reads them.
     */
    private TextView tvTitle;
    private ShapeTextView tvCategory, tvShelfType;
    private TextView tvStatus , tvRMBPrice;
    private ImageView ivSelect , ivIcon;
    private OnRemoveShelvesClick mOnRemoveShelvesClick;

    public MyShelvesAdapter(Context context, List<ShelvesData> dataList, int itemSpace) {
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
        // Takes the first element of CommonUtil.getScreenSize, subtracts 20 and two item spaces,
        // and divides by three with integer division. For example, 1080 with itemSpace 10 gives
        // (1080 - 20 - 20) / 3 = 346, which becomes the icon height.
        int width = (CommonUtil.getScreenSize(context)[0] - 20 - itemSpace * 2) / 3;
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
        // Marks the item with list type 2, which ShelvesGroupListAdapter reads to show the delete
        // icon.
        item.setListType(2);
        ImageLoader.getInstance().loadImage(context, item.getIcon(), ivIcon,
                R.color.color_b6b6b6);
        getShelvesStatus(item.getStatus());
        // Platform type 1 shows the item's category text plus the shelf type badge. Any other
        // value shows a goods or service label derived from the item type and hides the badge.
        if (item.getPlatformType() == 1) {
            tvCategory.setText(item.getCategory());
            tvShelfType.setVisibility(View.VISIBLE);
        } else {
            tvCategory.setText(getShelvesType(item.getType()));
            tvShelfType.setVisibility(View.GONE);
        }
        tvRMBPrice.setVisibility(StringUtil.isEmpty(item.getPrice()) ? View.GONE : View.VISIBLE);
        tvTitle.setText(item.getTitle());
        tvRMBPrice.setText(item.getPrice());
        ivSelect.setImageResource(R.drawable.ic_shelf_delete);
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRemoveShelvesClick != null) {
                    mOnRemoveShelvesClick.onRemoveShelves(item);
                }
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void getShelvesStatus(int status) {
        switch (status) {
            case 1:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.reviewing);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_88000000));
                break;
            case 2:
                tvStatus.setVisibility(View.GONE);
                break;
            case 3:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.review_not_pass);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_7D7D7D));
                tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_E1E1E1));
                break;
        }
    }

    /**
     * Type 2 maps to the service string, while type 1 and every other value map to the goods
     * string.
     */
    private String getShelvesType(int type) {
        switch (type) {
            case 1:
                return mContext.getResources().getString(R.string.goods);
            case 2:
                return mContext.getResources().getString(R.string.service);
            default:
                return mContext.getResources().getString(R.string.goods);
        }
    }

    public interface OnRemoveShelvesClick {
        void onRemoveShelves(ShelvesData data);
    }

    public void setOnRemoveShelvesCallback(OnRemoveShelvesClick onRemoveShelvesCallback) {
        this.mOnRemoveShelvesClick = onRemoveShelvesCallback;
    }
}
