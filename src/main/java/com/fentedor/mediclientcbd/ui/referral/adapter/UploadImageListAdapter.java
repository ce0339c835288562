/*
 * Shows picked images as a row of square tiles, uploads each one as it is added, and lets the user
 * retry failed uploads or open uploaded images full screen. Each UploadImageData keeps its status
 * and its list index. uploadData assigns the index and starts uploadImage, remove renumbers the
 * items after the removed one, and the upload callbacks redraw the row at that stored index.
 * Callers read the results with getStringImageUrl and isUploadSuccess.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.data.upload.UploadImageData;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class UploadImageListAdapter extends RecyclerView.Adapter<UploadImageListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller: the constructor keeps the passed list, and replaceAll refills that
     * same object.
     */
    private List<UploadImageData> mUploadImageList;
    /**
     * Tile width and height in dp.
     */
    private int imageSize = 70;

    /**
     * Item states shown by ViewHolder.refresh; only UPLOAD_SUCCESS counts as uploaded.
     */
    public final static int UPLOADING = 0, UPLOAD_FAIL = 1, UPLOAD_SUCCESS = 2;

    public UploadImageListAdapter(Context mContext, List<UploadImageData> mUploadImageList) {
        this.mContext = mContext;
        this.mUploadImageList = mUploadImageList;
    }

    /**
     * Builds the full-screen viewer's list with exactly one entry per item: the server URL once
     * uploaded, the local path otherwise. Because of this, an adapter position is also an index
     * into this list.
     */
    private List<String> getStringLocalImageUrl() {
        List<String> imageUrls = new ArrayList<>();
        if (mUploadImageList != null && !mUploadImageList.isEmpty()) {
            for (UploadImageData uploadImageData : mUploadImageList) {
                if (uploadImageData.getStatus() == UPLOAD_SUCCESS) {
                    imageUrls.add(uploadImageData.getImageUrl());
                } else {
                    imageUrls.add(uploadImageData.getOriginalPath());
                }
            }
        }
        return imageUrls;
    }

    /**
     * Returns null only for a null or empty list; any other out-of-range position still throws
     * from List.get.
     */
    public UploadImageData getItemData(int position) {
        if (mUploadImageList == null || mUploadImageList.isEmpty()) {
            return null;
        }
        return mUploadImageList.get(position);
    }


    /**
     * Returns the server URLs of uploaded images only, in list order, and never returns null.
     */
    public List<String> getStringImageUrl() {
        List<String> imageUrls = new ArrayList<>();
        if (mUploadImageList != null && !mUploadImageList.isEmpty()) {
            for (UploadImageData uploadImageData : mUploadImageList) {
                if (uploadImageData.getStatus() == UPLOAD_SUCCESS) {
                    imageUrls.add(uploadImageData.getImageUrl());
                }
            }
        }
        return imageUrls;
    }

    /**
     * True for a null or empty list, otherwise true only when every image is UPLOAD_SUCCESS.
     */
    public boolean isUploadSuccess() {
        if (mUploadImageList == null || mUploadImageList.isEmpty()) {
            return true;
        } else {
            for (UploadImageData uploadImageData : mUploadImageList) {
                if (uploadImageData.getStatus() != UPLOAD_SUCCESS) {
                    return false;
                }
            }
            return true;

        }
    }

    public void remove(int position) {
        if (mUploadImageList == null || mUploadImageList.isEmpty()) {
            return;
        }
        mUploadImageList.remove(position);
        // Renumbers the shifted items so that an upload still running for one of them redraws its
        // new row. For example, removing index 1 from three items moves the last one from 2 to 1.
        for (int i = position; i < mUploadImageList.size(); i++) {
            mUploadImageList.get(i).setPosition(i);
        }
        notifyItemRemoved(position);
        // Rebinds the following rows so their click listeners capture the new positions and their
        // margins are recomputed; the check below gives the new last row its 15 dp right margin.
        notifyItemRangeChanged(position, mUploadImageList.size() - position);
        if (position > 0 && position == mUploadImageList.size()) {
            notifyItemChanged(position - 1);
        }
    }

    /**
     * Does nothing when the list is null; a null or empty dataList leaves the adapter empty.
     */
    public void replaceAll(List<UploadImageData> dataList) {
        if (mUploadImageList != null) {
            mUploadImageList.clear();
            if (dataList != null && !dataList.isEmpty()) {
                mUploadImageList.addAll(dataList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends all the images, then records each one's index and starts its upload. With two items
     * already present, three new ones get positions 2, 3 and 4. A null or empty dataList changes
     * nothing.
     */
    public void uploadData(List<UploadImageData> dataList) {
        if (mUploadImageList == null) {
            mUploadImageList = new ArrayList<>();
        }
        if (dataList != null && !dataList.isEmpty()) {
            mUploadImageList.addAll(dataList);
            for (int i = 0; i < dataList.size(); i++) {
                UploadImageData uploadImageData = dataList.get(i);
                uploadImageData.setPosition(mUploadImageList.indexOf(uploadImageData));
                uploadImage(uploadImageData);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_upload_image_list_layout,
                parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UploadImageData itemData = getItemData(position);
        if (itemData != null) {
            // Makes a square tile of imageSize dp with 15 dp before the first tile, 10 dp between
            // tiles and 15 dp after the last.
            int cornorSize = AppUtil.dip2px(mContext, imageSize);
            RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(cornorSize,
                    cornorSize);
            if (position == 0) {
                lay.leftMargin = AppUtil.dip2px(mContext, 15);
            } else {
                lay.leftMargin = AppUtil.dip2px(mContext, 10);
            }
            if (position == getItemCount() - 1) {
                lay.rightMargin = AppUtil.dip2px(mContext, 15);
            } else {
                lay.rightMargin = 0;
            }
            holder.rlRoot.setLayoutParams(lay);

            String imageUrl;
            // Prefers the local path and falls back to the server URL only for items that have
            // none.
            if (!StringUtil.isEmpty(itemData.getOriginalPath())) {
                imageUrl = itemData.getOriginalPath();
            } else {
                imageUrl = itemData.getImageUrl();
            }
            ImageLoader.getInstance().loadImage(mContext, imageUrl, holder.ivImage, R.drawable.ic_default_image);
            holder.refresh(itemData.getStatus());
            // Delete only drops the row; no file is deleted here.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(position);
                }
            });

            holder.rlRoot.setOnClickListener(new OnItemClick(holder,itemData,position));

        }
    }

    /**
     * Acts on the status at tap time: a failed image restarts its upload, an uploaded one opens
     * the full-screen viewer at this position, and a tap while uploading does nothing.
     */
    private class OnItemClick implements View.OnClickListener {
        private ViewHolder holder;
        private UploadImageData itemData;
        private int position;

        public OnItemClick(ViewHolder holder, UploadImageData data, int position) {
            this.holder = holder;
            this.itemData = data;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemData.getStatus() == UPLOAD_FAIL) {
                itemData.setStatus(UPLOADING);
                holder.refresh(itemData.getStatus());
                uploadImage(itemData);
            } else if (itemData.getStatus() == UPLOAD_SUCCESS) {
                // The cast relies on getStringLocalImageUrl building an ArrayList.
                ChatFullViewActivity.startLargeImage(mContext, (ArrayList<String>) getStringLocalImageUrl(), position);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(final UploadImageData uploadImageData) {
        // Sends the original file. Each result stores the status and redraws the row at the item's
        // stored position, which remove keeps current.
        UploadFileManager.getInstance().uploadImage(uploadImageData.getOriginalPath(), new ParseUploadCallBack() {

            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);
                uploadImageData.setStatus(UPLOAD_FAIL);
                notifyItemChanged(uploadImageData.getPosition());
            }

            @Override
            public void onSuccess(FileData data) {
                super.onSuccess(data);
                // Once the status is UPLOAD_SUCCESS, this URL is what getStringImageUrl returns
                // and what the viewer shows.
                uploadImageData.setImageUrl(data.getUrl());
                uploadImageData.setStatus(UPLOAD_SUCCESS);
                notifyItemChanged(uploadImageData.getPosition());
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onBefore() {

            }
        });

    }

    @Override
    public int getItemCount() {
        return mUploadImageList != null ? mUploadImageList.size() : 0;
    }

    public boolean isEmpty() {
        return getItemCount() <= 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public SquareRelativeLayout rlRoot;
        public ImageView ivImage, ivDelete;
        public TextView tvFail;
        public AVLoadingIndicatorView ivLoading;

        public ViewHolder(View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rl_root);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivLoading = itemView.findViewById(R.id.iv_avloading);
            tvFail = itemView.findViewById(R.id.tv_uploadfail);
        }

        /**
         * Shows the loading indicator only while uploading and the failure text only after a
         * failure; any other status leaves both views as they were.
         */
        public void refresh(int status) {
            switch (status) {
                case UPLOADING:
                    ivLoading.setVisibility(View.VISIBLE);
                    tvFail.setVisibility(View.GONE);
                    break;
                case UPLOAD_FAIL:
                    ivLoading.setVisibility(View.GONE);
                    tvFail.setVisibility(View.VISIBLE);
                    break;
                case UPLOAD_SUCCESS:
                    ivLoading.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
