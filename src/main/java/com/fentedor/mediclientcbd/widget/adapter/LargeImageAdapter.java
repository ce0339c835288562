/*
 * Supplies the pages of a swipeable viewer of full-size images from a list of URLs, building a new
 * zoomable PhotoView for each page and loading it through ImageLoader. Taps and long presses on a
 * page go to optional listeners. removeImage, together with the POSITION_NONE answer from
 * getItemPosition, makes the pager rebuild its pages after a deletion.
 */
package com.fentedor.mediclientcbd.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zallalio.common.adapter.viewpagerAdapter.BaseViewPagerAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.picture.widget.photoview.OnViewTapListener;
import com.zallalio.picture.widget.photoview.PhotoView;
import com.fentedor.mediclientcbd.R;

import java.util.List;

/**
 * 伪大图
 */
public class LargeImageAdapter extends BaseViewPagerAdapter {
    private List<String> mImageList;
    private Context mContext;
    private onLargeImageClick mOnLargeImageClick;
    private onLargeImageLongClick mOnLargeImageLongClick;

    /**
     * The list is kept by reference, so removeImage also shrinks the caller's list.
     */
    public LargeImageAdapter(Context context, List<String> imageList) {
        this.mContext = context;
        this.mImageList = imageList;
    }

    public String getImageUrl(int position) {
        // A null list returns null instead of throwing; an index outside the list still throws.
        return mImageList != null ? mImageList.get(position) : null;
    }

    @Override
    public View getView(int position, final View view, final ViewGroup container) {
        PhotoView photoView = new PhotoView(mContext);
        String url = getImageUrl(position);
        ImageLoader.getInstance().loadImage(mContext, url, photoView, R.drawable.ic_default_image);
        photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (mOnLargeImageClick != null) {
                    mOnLargeImageClick.onImageClick(view);
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLargeImageLongClick != null) {
                    mOnLargeImageLongClick.onImageLongCick(v);
                }
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // can still act on it.
                return false;
            }
        });
        return photoView;
    }

    public void removeImage(int pos) {
        if (null != mImageList) {
            mImageList.remove(pos);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and recreate all pages on
        // notifyDataSetChanged, so a removed image does not stay on screen.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Returns zero pages when no list was given.
        return mImageList != null ? mImageList.size() : 0;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    //大图点击
    public interface onLargeImageClick {
        void onImageClick(View view);
    }

    //大图长按
    public interface onLargeImageLongClick {
        void onImageLongCick(View view);
    }

    public void setOnLargeImageClick(onLargeImageClick onLargeImageClick) {
        this.mOnLargeImageClick = onLargeImageClick;
    }

    public void setOnLargeImageLongClick(onLargeImageLongClick onLargeImageLongClick) {
        this.mOnLargeImageLongClick = onLargeImageLongClick;
    }
}
