package com.zallalio.common.widget.image;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen overlay that pages through pictures (e.g. the thumbnails of a NineGridView),
 * starting at the tapped one. A tap on a picture or the back key closes it.
 */
public class ImagePreviewWatcher extends FrameLayout {

    private final ViewPager mPager;
    private final TextView mIndexView;
    private final List<Uri> mUris = new ArrayList<>();

    public ImagePreviewWatcher(Context context) {
        this(context, null);
    }

    public ImagePreviewWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexView = new TextView(context);
        mIndexView.setTextColor(Color.WHITE);
        mIndexView.setTextSize(16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (40 * getResources().getDisplayMetrics().density);
        addView(mIndexView, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
    }

    /** Opens the pictures of uris at the one shown by clicked (one of imageViews). */
    public void show(ImageView clicked, SparseArray<ImageView> imageViews, List<Uri> uris) {
        mUris.clear();
        if (uris != null) mUris.addAll(uris);
        int start = 0;
        if (imageViews != null) {
            int index = imageViews.indexOfValue(clicked);
            if (index >= 0) start = imageViews.keyAt(index);
        }
        mPager.setAdapter(new PreviewAdapter());
        mPager.setCurrentItem(start, false);
        updateIndex(start);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Closes the preview if it is open; true when it was. */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            return true;
        }
        return false;
    }

    private void updateIndex(int position) {
        mIndexView.setText(mUris.size() > 1 ? (position + 1) + "/" + mUris.size() : "");
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUris.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> handleBackPressed());
            NineGridView.ImageLoader loader = NineGridView.getImageLoader();
            if (loader != null) {
                loader.onDisplayImage(container.getContext(), imageView, mUris.get(position));
            } else {
                imageView.setImageURI(mUris.get(position));
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
