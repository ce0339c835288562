/*
 * Serves a ViewPager of zoomable PhotoViews, one per image URL in imgs, each loading its URL with
 * bg_banner as the placeholder. A tap on any page goes to the onImageClickListener. The listener
 * is read at tap time, so it can be set after pages exist.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fentedor.maxim.adapter.viewpagerAdapter.BaseViewPagerAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;

import common.gallery.zoomview.PhotoView;
import common.gallery.zoomview.PhotoViewAttacher;

import java.util.ArrayList;

public class DynamicCasesImageAdapter extends BaseViewPagerAdapter {
    private Context mContext;
    private ArrayList<String> imgs;
    private onImageClickListener onImageClickListener;


    public DynamicCasesImageAdapter(Context mContext, ArrayList<String> imgs) {
        this.mContext = mContext;
        this.imgs = imgs;

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imgs != null ? imgs.size() : 0;
    }

    private String getItem(int position) {
        return imgs != null ? imgs.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // A fresh PhotoView is built on every call and convertView is ignored, so no page carries
        // zoom or image state over from another page.
        PhotoView photoView = new PhotoView(mContext);
        ImageLoaderHelper.displayImage(getItem(position), photoView, R.drawable.bg_banner);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(view);
                }
            }
        });
        return photoView;
    }

    public void setOnImageClickListener(DynamicCasesImageAdapter.onImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface onImageClickListener {
        void onImageClick(View view);
    }
}
