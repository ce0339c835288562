/*
 * Lists ID photo URLs below a fixed header row that opens photo selection. Adapter position 0 is
 * always the header and position n shows imgUrls entry n-1, so item count, binding and every
 * callback shift by one. The list is shared with the caller, who changes it and then calls
 * replaceAll to redraw. Item clicks, delete clicks and header clicks each go to their own optional
 * listener.
 */
package com.fentedor.mediclientcbd.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class SelectIDPhotoAdapter extends RecyclerView.Adapter<SelectIDPhotoAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> imgUrls;
    /**
     * Holds the type last returned by getItemViewType; binding reads the type from the holder
     * instead.
     */
    private int CURRENT_VIEW;
    private final int HEAD_VIEW = 0;//头部浮标View
    private final int IMAGE_VIEW = 1;//image展示View
    private String itemText;
    public SelectIDPhotoAdapter(Context context, List<String> imgUrls, String itemText) {
        this.mContext = context;
        this.imgUrls = imgUrls;
        this.itemText = itemText;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; the type depends on position alone, not on the list
        // contents.
        if (position == 0) {
            CURRENT_VIEW = HEAD_VIEW;
        } else {
            CURRENT_VIEW = IMAGE_VIEW;
        }
        return CURRENT_VIEW;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (holder.getItemViewType() == IMAGE_VIEW) {
            // Example: adapter position 3 shows imgUrls.get(2); the header at position 0 never
            // reaches this branch.
            ImageLoader.getInstance().loadImage(mContext, imgUrls.get(position - 1), holder.ivImage, R.drawable.ic_default_image);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null) {
                        mOnItemClick.onItemClick(v, imgUrls.get(position - 1), position - 1);
                    }
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDeleteImageClick != null) {
                        // Reports the index into imgUrls, not the adapter position, so the
                        // listener can remove that entry directly.
                        mOnDeleteImageClick.onDeleteImageClick(position - 1);
                    }
                }
            });
        } else if (holder.getItemViewType() == HEAD_VIEW) {
            holder.tvUploadType.setText(itemText);
            holder.linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSelectIDPhoto != null) {
                        mOnSelectIDPhoto.onSelectIDPhoto();
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The header and image rows use different layouts, so each holder only has the views from
        // its own layout, and findViewById returns null for the rest.
        if (viewType == HEAD_VIEW) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_id_photo_head, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_id_photo, parent, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header.
        return imgUrls.size() + 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linParent;
        TextView tvUploadType;
        ImageView ivImage;
        ImageView ivDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            linParent = (LinearLayout) itemView.findViewById(R.id.lin_parent);
            tvUploadType = (TextView) itemView.findViewById(R.id.tv_upload_type);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_id_photo);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    private SelectIDPhotoAdapter.OnItemClick mOnItemClick;

    /**
     * item点击接口
     */
    public interface OnItemClick {
        /**
         * docId receives the clicked photo's URL, and position receives its index in imgUrls.
         */
        void onItemClick(View view, String docId, int position);
    }

    public void setOnItemClickListener(SelectIDPhotoAdapter.OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    /*刷新数据*/
    public void replaceAll() {
        notifyDataSetChanged();
    }

    //选择照片接口
    private OnSelectIDPhoto mOnSelectIDPhoto;
    public interface OnSelectIDPhoto {
        void onSelectIDPhoto();
    }

    public void setOnSelectIDPhoto(OnSelectIDPhoto onSelectIDPhoto) {
        this.mOnSelectIDPhoto = onSelectIDPhoto;
    }

    //删除图片接口
    public interface OnDeleteImageClick {
        void onDeleteImageClick(int position);
    }

    private OnDeleteImageClick mOnDeleteImageClick;

    public void setOnDeleteImageClick(OnDeleteImageClick onDeleteImageClick) {
        this.mOnDeleteImageClick = onDeleteImageClick;
    }

}
