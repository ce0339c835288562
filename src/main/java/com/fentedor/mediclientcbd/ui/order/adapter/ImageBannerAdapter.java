/*
 * Feeds a ViewPager banner from a list of image URLs, inflating a fresh page for each position and
 * loading its image with a default placeholder. setImageList swaps in a new list and refreshes the
 * pager.
 */
package com.fentedor.mediclientcbd.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallalio.common.adapter.viewpagerAdapter.BaseViewPagerAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;

import java.util.ArrayList;
import java.util.List;

public class ImageBannerAdapter extends BaseViewPagerAdapter {

    private List<String> imageList = new ArrayList<>();

    private Context mContext;

    private LayoutInflater mInflater;

    public ImageBannerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // The view passed in is ignored; every call inflates a new page.
        View itemView = mInflater.inflate(R.layout.item_order_details_banner_layout, viewGroup, false);

        ImageView photoIv = (ImageView) itemView.findViewById(R.id.image_photo);

        ImageLoader.getInstance().loadImage(mContext, getUrl(position), photoIv, R.drawable.ic_default_image);

        return itemView;
    }

    public void setImageList(List<String> list) {
        // Stores the caller's list reference and notifies the pager so the page count is read
        // again.
        imageList = list;
        notifyDataSetChanged();
    }

    private String getUrl(final int position) {
        // Returns an empty string when the list is null; a position past the end throws.
        return imageList != null ? imageList.get(position) : "";
    }

    @Override
    public int getCount() {
        return imageList != null ? imageList.size() : 0;
    }

    /**
     * Unlike getCount, this assumes the list is non-null.
     */
    public int getSize() {
        return imageList.size();
    }
}
