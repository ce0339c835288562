/*
 * Feeds a RecyclerView a grid of picked images, optionally followed by one trailing add tile.
 * getItemCount and getItemViewType together decide whether that extra slot exists: it appears only
 * while input is enabled and the list has not reached maxCount. onBindViewHolder sizes each cell
 * from the screen width split into itemNum columns, loads the picture, and labels position 0 as
 * the cover. It passes delete and add taps to the registered listeners. The constructor keeps the
 * caller's list itself, so the caller changes that list and calls replaceAll to redraw.
 */
package com.fentedor.mediclientcbd.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的适配器
 */
public class SelectImageManyAdapter extends RecyclerView.Adapter<SelectImageManyAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * View type codes: FOOT_VIEW marks the add tile and IMAGE_VIEW a picture cell, and
     * onCreateViewHolder picks the layout from them.
     */
    private final int FOOT_VIEW = 0x0000;
    private final int IMAGE_VIEW = 0x0001;
    private int CURRENT_VIEW;
    private List<String> imgUrls = new ArrayList<>();
    private OnAddImageClick mOnAddImageClick;//添加图片的点击事件
    private OnDeleteImageClick mOnDeleteImageClick;//删除已选的图片
    /**
     * Cells per row; getViewWidth divides by it, so it must not be zero.
     */
    private int itemNum;
    /**
     * Spacing subtracted twice from the usable row width and once from each side of the add tile.
     */
    private int itemWidth = 12;

    /**
     * Both layouts share this holder, and findViewById returns null for views a layout lacks, so
     * image cells touch only the image fields and the add tile only the add fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvCover;
        ImageView ivDelete;
        LinearLayout linAddImage;
        TextView tvAddImage;
        public MyViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            tvCover = (TextView) view.findViewById(R.id.tv_cover);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            linAddImage = (LinearLayout) view.findViewById(R.id.lin_add_image);
            tvAddImage = (TextView) view.findViewById(R.id.tv_add_image);
        }
    }

    private String itemText;

    public SelectImageManyAdapter(Context context, List<String> data, int num, String text) {
        this.mContext = context;
        this.imgUrls = data;
        this.itemNum = num;
        this.itemText = text;
    }

    /**
     * True only for the slot just after the last image, and only while the list is below maxCount.
     * With the default maxCount of -1 the size never matches, so there is no limit; with maxCount
     * 9 and 3 images, position 3 is the add tile.
     */
    private boolean isShowAddImageView(int position) {
        int count = imgUrls.size();
        return position == count && count != maxCount;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while input is on and the limit is not reached: 3 of 9
        // images gives 4 items, and 9 of 9 gives 9.
        return isInput && maxCount != imgUrls.size()?(imgUrls.size() + 1):imgUrls.size();
    }

    @Override
    public int getItemViewType(int position) {
         if (isShowAddImageView(position)) {
            CURRENT_VIEW = FOOT_VIEW;
        } else {
            CURRENT_VIEW = IMAGE_VIEW;
        }
        return CURRENT_VIEW;
    }

    private boolean isInput = true;
    private boolean isCover = true;
    /**
     * Turning input off removes the add tile and hides every delete icon, and the full refresh
     * rebinds every cell.
     */
    public void setInputEnabled(boolean enabled) {
        this.isInput = enabled;
        notifyDataSetChanged();
    }

    public void setIsCoverEnabled(boolean enabled) {
        this.isCover = enabled;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (holder.getItemViewType() == IMAGE_VIEW) {
            // The image height is set to the computed cell size on every bind, because recycled
            // holders may come from a differently sized grid.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivImage.getLayoutParams();
            layoutParams.height = getViewWidth();
            holder.ivImage.setLayoutParams(layoutParams);
            ImageLoader.getInstance().loadImage(mContext, imgUrls.get(position), holder.ivImage, R.color.color_E1E1E1);
            // Only the first image gets the cover label, and only while isCover is set.
            if (isCover) {
                holder.tvCover.setVisibility(position == 0?View.VISIBLE:View.GONE);
            } else {
                holder.tvCover.setVisibility(View.GONE);
            }

            holder.ivDelete.setVisibility(isInput?View.VISIBLE:View.GONE);
            // The listener reports the position that was bound to this holder.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnDeleteImageClick != null) {
                        mOnDeleteImageClick.onDeleteImageClick(position);
                    }
                }
            });
        } else if (holder.getItemViewType() == FOOT_VIEW) {
            // The add tile is square and itemWidth smaller on each side than an image cell's
            // height.
            holder.linAddImage.setLayoutParams(new LinearLayout.LayoutParams(getViewWidth() - itemWidth, getViewWidth() - itemWidth));
            holder.tvAddImage.setText(itemText);
            holder.linAddImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddImageClick != null) {
                        mOnAddImageClick.onAddImageClick();
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType==FOOT_VIEW?R.layout.item_select_image_foot:R.layout.item_select_many_image, parent, false);
        return new MyViewHolder(view);
    }


    private int getViewWidth() {
        int[] screenSize = CommonUtil.getScreenSize(mContext);
        // Example: with a first screen-size value of 1080 and itemNum 4, (1080 - 30 - 24) / 4 =
        // 256 after integer division, so the add tile is 244 on each side.
        return (screenSize[0] - 15 * 2 - itemWidth * 2) / itemNum;
    }

    /**
     * Callers change the shared list in place and then call this to rebind everything.
     */
    public void replaceAll() {
        notifyDataSetChanged();
    }

    //设置最大图片数量
    private int maxCount = -1;
    /**
     * Counts of zero or less are ignored and the previous limit stays, starting at -1, which means
     * no limit.
     */
    public void setMaxCount(int count) {
        if (count <= 0) {
            return;
        }
        this.maxCount = count;
    }
    //添加按钮点击事件回调
    public void setOnAddImageCallback(OnAddImageClick onClick) {
        this.mOnAddImageClick = onClick;
    }
    public interface OnAddImageClick {
        void onAddImageClick();
    }
    //删除已选图片回调
    public void setOnDeleteImageCallback(OnDeleteImageClick onDeleteImageClick) {
        this.mOnDeleteImageClick = onDeleteImageClick;
    }

    public interface OnDeleteImageClick {
        void onDeleteImageClick(int position);
    }
}
