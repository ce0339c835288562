/*
 * Displays a list of image paths or URLs with an optional tile at the end for adding another
 * image. While editing is on and the count differs from maxCount, getItemCount adds one row and
 * isShowAddImageView turns that last position into the foot view; otherwise only images are shown.
 * Paths containing the device storage prefix go to a plain ImageView, and other URLs are fetched
 * to a file and shown in a subsampling view with a computed scale. Delete and add taps go to
 * optional callbacks, and the caller owns the list and calls replaceAll after changing it.
 */
package com.fentedor.mediclientcbd.widget.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.imageloader.OnImageLoaderListener;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectImageAloneAdapter extends RecyclerView.Adapter<SelectImageAloneAdapter.MyViewHolder>{
    private Context mContext;
    private List<String> imgUrls = new ArrayList<>();
    private int itemNum;
    private String itemText;
    private int itemWidth = 12;
    private boolean isInput = true;
    /**
     * The default of -1 never equals a list size, so with no limit set the add tile always shows
     * while editing is on.
     */
    private int maxCount = -1;//上传图片个数,用于限制
    private final int FOOT_VIEW = 0;//尾部View
    private final int IMAGE_VIEW = 1;//图片展示View
    private int CURRENT_VIEW;

    public SelectImageAloneAdapter(Context context, List<String> imgUrls, int itemNum, String itemText) {
        this.mContext = context;
        this.imgUrls = imgUrls;
        this.itemNum = itemNum;
        this.itemText = itemText;
    }

    //按屏幕宽度计算图片的缩放比例
    private float getViewWidth(File file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opts);
        return (CommonUtil.getScreenSize(mContext)[0] - 30) / opts.outWidth;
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

    /*判断是否显示添加图片*/
    private boolean isShowAddImageView(int position) {
        // Example with maxCount 3: two images put the tile at position 2, while three images are
        // never followed by a tile. isInput is not checked here because getItemCount already drops
        // the extra row when editing is off.
        int itemCount = imgUrls.size();
        return position == itemCount//条目与数量相等
                && itemCount != maxCount;//当前数量没达最大值
    }

    @Override
    public int getItemCount() {
        // With editing off or the limit reached, there is exactly one row per image.
        return isInput && maxCount != imgUrls.size() ? imgUrls.size() + 1 : imgUrls.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType == FOOT_VIEW ? R.layout.item_select_image_foot : R.layout.item_select_alione_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (holder.getItemViewType() == IMAGE_VIEW) {
            // Paths under the device storage prefix are shown by the plain ImageView, which
            // adjusts its bounds to the picture; everything else is downloaded to a file for the
            // subsampling view.
            if (StringUtil.isContain(imgUrls.get(position), "/storage/emulated/")) {
                holder.ivImage.setVisibility(View.GONE);
                holder.locationImage.setVisibility(View.VISIBLE);
                holder.locationImage.setAdjustViewBounds(true);
                ImageLoader.getInstance().loadImage(mContext, imgUrls.get(position),
                        holder.locationImage, R.drawable.ic_default_image);
            } else {
                holder.ivImage.setVisibility(View.VISIBLE);
                holder.locationImage.setVisibility(View.GONE);
                // Zoom is off, so once loaded the image stays at the scale computed by
                // getViewWidth.
                holder.ivImage.setZoomEnabled(false);
                holder.ivImage.setMinScale(1);
                holder.ivImage.setMaxScale(10);
                ImageLoader.getInstance().loadImageFile(mContext, imgUrls.get(position), R.drawable.ic_default_image, new OnImageLoaderListener() {
                    @Override
                    public void onLoaderSuccess(File drawable) {
                        // Nothing is set on the view unless the downloaded file exists.
                        if (drawable.exists()) {
                            holder.ivImage.setImage(ImageSource.uri(Uri.fromFile(drawable)),
                                    new ImageViewState(getViewWidth(drawable), new PointF(0, 0), 0));
                        }
                    }
                });
            }
            // With editing off the delete icon is hidden, matching getItemCount dropping the add
            // tile.
            holder.ivDelete.setVisibility(isInput ? View.VISIBLE : View.GONE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDeleteImageClick != null) {
                        // Passes the adapter position, which equals the index in imgUrls because
                        // the tile sits after all images.
                        mOnDeleteImageClick.onDeleteImageClick(position);
                    }
                }
            });
        } else if (holder.getItemViewType() == FOOT_VIEW) {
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

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Image rows and the foot row inflate different layouts, so in each holder the fields
         * belonging to the other layout are null.
         */
        SubsamplingScaleImageView ivImage;
        ImageView locationImage;
        ImageView ivDelete;

        LinearLayout linAddImage;
        TextView tvAddImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = (SubsamplingScaleImageView) itemView.findViewById(R.id.iv_image);
            locationImage = (ImageView) itemView.findViewById(R.id.iv_location_image);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);

            linAddImage = (LinearLayout) itemView.findViewById(R.id.lin_add_image);
            tvAddImage = (TextView) itemView.findViewById(R.id.tv_add_image);
        }
    }

    /*删除图片接口*/
    public interface OnDeleteImageClick {
        void onDeleteImageClick(int position);
    }

    private OnDeleteImageClick mOnDeleteImageClick;

    public void setOnDeleteImageCallback(OnDeleteImageClick onDeleteImageClick) {
        this.mOnDeleteImageClick = onDeleteImageClick;
    }

    /*添加图片接口*/
    public interface OnAddImageClick {
        void onAddImageClick();
    }

    private OnAddImageClick mOnAddImageClick;

    public void setOnAddImageCallback(OnAddImageClick addImagerrorCallback) {
        this.mOnAddImageClick = addImagerrorCallback;
    }

    /*刷新数据*/
    public void replaceAll() {
        notifyDataSetChanged();
    }

    /*设置是否支持编辑状态*/
    public void setInputEnabled(boolean input) {
        isInput = input;
        notifyDataSetChanged();
    }

    /*设置图片最大上传个数*/
    public void setMaxCount(int maxCount) {
        // Zero or negative limits are ignored and the previous value is kept. No redraw is
        // triggered, so callers set the limit before the list is shown or call replaceAll
        // afterwards.
        if (maxCount <= 0) {
            return;
        }
        this.maxCount = maxCount;
    }
}
