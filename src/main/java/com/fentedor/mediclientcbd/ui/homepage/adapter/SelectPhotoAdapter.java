/*
 * Shows a grid of photo paths in a RecyclerView, plus a trailing "add" tile after the last photo
 * while input is enabled. getItemCount reserves the extra slot, getItemViewType marks the position
 * equal to photos.size() as the foot type, and onCreateViewHolder inflates one of two layouts per
 * type. onBindViewHolder sizes each tile from the screen width and wires taps to the optional add,
 * delete and item callbacks. The adapter keeps the list it was given, so callers change that list
 * and then call replaceAll or setInputEnabled to redraw.
 */
package com.fentedor.mediclientcbd.ui.homepage.adapter;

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

import java.util.List;

public class SelectPhotoAdapter extends RecyclerView.Adapter<SelectPhotoAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> photos;//数据集合
    private final int FOOT_VIEW = 0;
    private final int IMAGE_VIEW = 1;
    /**
     * Overwritten on every getItemViewType call and read back only within that same call.
     */
    private int CURRENT_VIEW;

    public SelectPhotoAdapter(Context context, List<String> photos) {
        this.mContext = context;
        this.photos = photos;
    }

    public interface OnAddImageClick {
        void onAddImageClick();
    }

    /**
     * 删除图片
     */
    public interface OnDeleteImageClick {
        void onDeleteImageClick(int photo);
    }

    private OnAddImageClick mOnAddImageClick;  //点击回调事件
    private OnDeleteImageClick mOnDeleteImageClick;
    /**
     * Subtracted twice from the screen width in getViewWidth and once more from the add tile's
     * width.
     */
    private int itemWidth = 12;

    /**
     * With 3 photos and input enabled this returns 4, and position 3 becomes the add tile; with
     * input disabled it returns 3, so no position reaches photos.size() and the add tile never
     * shows.
     */
    public int getItemCount() {
        if (isInput){
            return photos.size() + 1;
        }
        return photos.size();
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

    /**
     * Starts true; it controls both the extra foot item in getItemCount and whether delete icons
     * are visible.
     */
    private boolean isInput = true ;

    public void setInputEnabled(boolean isEnabled){
        this.isInput=isEnabled;
        // A full refresh is needed because the item count changes by one and every delete icon's
        // visibility changes.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (holder.getItemViewType() == IMAGE_VIEW) {
            // The cast requires ivImage's parent in item_select_many_image to be a RelativeLayout;
            // any other parent type throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivImage.getLayoutParams();
            layoutParams.width = getViewWidth();
            layoutParams.height = getViewWidth();
            holder.ivImage.setLayoutParams(layoutParams);
            // The grey color resource is the placeholder shown until the image at this path has
            // loaded.
            ImageLoader.getInstance().loadImage(mContext, photos.get(position), holder.ivImage, R.color.color_E1E1E1);

            // 点击图片item
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClick != null) {
                        // Reports the photo path and its index in photos, which equals the adapter
                        // position because photo rows come before the foot row.
                        mOnItemClick.onItemClick(view, photos.get(position), position);
                    }
                }
            });

           holder.tvCover.setVisibility(View.GONE);
           holder.ivDelete.setImageResource(R.drawable.ic_hp_img_delete);
           holder.ivDelete.setVisibility(isInput?View.VISIBLE:View.GONE);

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDeleteImageClick != null) {
                        // Only reports the index; removing the photo from the list and refreshing
                        // are left to the callback's owner.
                        mOnDeleteImageClick.onDeleteImageClick(position);
                    }
                }
            });
            
        } else if (holder.getItemViewType() == FOOT_VIEW){
            // The add tile is narrower than a photo tile by itemWidth but just as tall; with a 342
            // px tile it is 330 by 342.
            holder.linAddImage.setLayoutParams(new LinearLayout.LayoutParams(getViewWidth() - itemWidth, getViewWidth()));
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

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 加载尾部视图Foot_View
        View view = LayoutInflater.from(mContext).inflate(viewType == FOOT_VIEW ? R.layout.item_select_image_foot : R.layout.item_select_many_image, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Both layouts go through the same lookups, so views that a layout lacks stay null; binding
     * touches only the fields that belong to that row's type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvCover;
        ImageView ivDelete;
        LinearLayout linAddImage;
        TextView tvAddImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvCover = itemView.findViewById(R.id.tv_cover);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            linAddImage = itemView.findViewById(R.id.lin_add_image);
            tvAddImage = itemView.findViewById(R.id.tv_add_image);
        }
    }

    private int getViewWidth() {
        // Three tiles per row after 30 px and two gaps are taken off the screen width; for a 1080
        // px screen, (1080 - 30 - 24) / 3 = 342.
        return (CommonUtil.getScreenSize(mContext)[0] - 30 - itemWidth * 2) / 3;
    }

    private boolean isShowAddImageView(int position) {
        // Position photos.size() is one past the last photo; it exists only while getItemCount
        // adds the extra slot.
        return position == photos.size();
    }

    /**
     * 刷新所有图片
     *
     */
    public void replaceAll() {
        // Does not swap the list; it rebinds every row from the current contents of the list
        // passed to the constructor.
        notifyDataSetChanged();
    }

    //点击相册之后回调的接口
    public void setOnAddImageCallback(OnAddImageClick addImageClick) {
        this.mOnAddImageClick = addImageClick;
    }

    /**
     * 点击回调
     */
    private OnItemClick mOnItemClick;

    public interface OnItemClick {
        void onItemClick(View view, String photo, int position);
    }


    public void setOnDeleteImageCallback(OnDeleteImageClick mOnDeleteImageClick) {
        this.mOnDeleteImageClick = mOnDeleteImageClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}
