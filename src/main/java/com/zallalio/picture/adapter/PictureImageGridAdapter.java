package com.zallalio.picture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.picture.PictureManager;
import com.zallalio.picture.R;
import com.zallalio.picture.config.PictureMimeType;
import com.zallalio.picture.config.PictureSelectionConfig;
import com.zallalio.picture.databinding.ItemPictureCameraBinding;
import com.zallalio.picture.databinding.ItemPictureImageGridBinding;
import com.zallalio.picture.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of pictures (a camera tile first when the options show the camera). A tap on a tile's
 * check box selects or unselects it, within maxSelectNum (single mode swaps the selection); a tap
 * on the picture previews it, or selects it when previews are off.
 */
public class PictureImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final PictureSelectionConfig mConfig;
    private List<LocalMedia> mImages = new ArrayList<>();
    private List<LocalMedia> mSelectImages = new ArrayList<>();
    private OnPhotoSelectChangedListener mListener;

    public interface OnPhotoSelectChangedListener {
        void onTakePhoto();

        void onChange(List<LocalMedia> selectImages);

        void onPictureClick(LocalMedia media, int position);
    }

    public PictureImageGridAdapter(Context context, PictureSelectionConfig config) {
        mContext = context;
        mConfig = config;
    }

    public void setPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
        mListener = listener;
    }

    public void bindImagesData(List<LocalMedia> images) {
        mImages = images == null ? new ArrayList<LocalMedia>() : images;
        notifyDataSetChanged();
    }

    /** Takes a copy of the selection, so the caller's list is left alone. */
    public void bindselectImages(List<LocalMedia> images) {
        mSelectImages = new ArrayList<>();
        if (images != null) {
            mSelectImages.addAll(images);
        }
        if (mListener != null) {
            mListener.onChange(mSelectImages);
        }
    }

    public List<LocalMedia> getSelectedImages() {
        return mSelectImages;
    }

    public List<LocalMedia> getImages() {
        return mImages;
    }

    private boolean showCamera() {
        return mConfig.showCamera;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera() && position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        return showCamera() ? mImages.size() + 1 : mImages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_CAMERA) {
            return new CameraHolder(ItemPictureCameraBinding.inflate(inflater, parent, false));
        }
        return new PictureHolder(ItemPictureImageGridBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTakePhoto();
                    }
                }
            });
            return;
        }
        final PictureHolder pictureHolder = (PictureHolder) holder;
        final LocalMedia media = mImages.get(showCamera() ? position - 1 : position);
        media.setPosition(position);
        ItemPictureImageGridBinding b = pictureHolder.binding;
        if (PictureManager.getInstance().getLoader() != null) {
            PictureManager.getInstance().getLoader().loadImageView(mContext, b.ivPicture, media.getPath(),
                    R.drawable.ic_picture_placeholder, 0.3f);
        }
        b.ivVideoPlay.setVisibility(media.getPictureType() == PictureMimeType.VIDEO ? View.VISIBLE : View.GONE);
        b.llCheck.setVisibility(mConfig.mimeType == PictureMimeType.VIDEO ? View.GONE : View.VISIBLE);
        int index = indexOf(media);
        b.tvCheck.setSelected(index >= 0);
        b.tvCheck.setText(index >= 0 && mConfig.selectionMode != 1 ? String.valueOf(index + 1) : "");
        b.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(media);
            }
        });
        b.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfig.enablePreview || mConfig.mimeType == PictureMimeType.VIDEO) {
                    if (mListener != null) {
                        mListener.onPictureClick(media, pictureHolder.getAdapterPosition());
                    }
                } else {
                    toggle(media);
                }
            }
        });
    }

    private int indexOf(LocalMedia media) {
        for (int i = 0; i < mSelectImages.size(); i++) {
            if (mSelectImages.get(i).getPath() != null && mSelectImages.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    /** Selects or unselects one medium. */
    void toggle(LocalMedia media) {
        int index = indexOf(media);
        if (index >= 0) {
            mSelectImages.remove(index);
        } else if (mConfig.selectionMode == 1) {
            mSelectImages.clear();
            mSelectImages.add(media);
        } else if (mSelectImages.size() >= mConfig.maxSelectNum) {
            if (PictureManager.getInstance().getLoader() != null) {
                PictureManager.getInstance().getLoader().showToast(mContext,
                        mContext.getString(R.string.picture_message_max_num, mConfig.maxSelectNum));
            }
            return;
        } else {
            mSelectImages.add(media);
        }
        for (int i = 0; i < mSelectImages.size(); i++) {
            mSelectImages.get(i).setNum(i + 1);
        }
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onChange(mSelectImages);
        }
    }

    static class CameraHolder extends RecyclerView.ViewHolder {
        CameraHolder(ItemPictureCameraBinding binding) {
            super(binding.getRoot());
        }
    }

    static class PictureHolder extends RecyclerView.ViewHolder {
        final ItemPictureImageGridBinding binding;

        PictureHolder(ItemPictureImageGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
