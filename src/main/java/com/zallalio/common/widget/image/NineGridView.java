package com.zallalio.common.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine thumbnails in a grid of three columns (square cells). Images are drawn by the
 * ImageLoader set once for the app; tapping one reports it, with all thumbnails, to the Callback.
 */
public class NineGridView extends ViewGroup {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, Uri uri);

        Bitmap getCacheImage(String url);
    }

    public interface Callback {
        void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageViews, List<Uri> urlList);
    }

    private static final int MAX = 9;
    private static final int COLUMNS = 3;

    private static ImageLoader sImageLoader;

    private final List<Uri> mUris = new ArrayList<>();
    private final SparseArray<ImageView> mImageViews = new SparseArray<>();
    private final int mSpacing;
    private Callback mCallback;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        sImageLoader = loader;
    }

    static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** Shows the first nine of uris. */
    public void setNewData(List<Uri> uris) {
        mUris.clear();
        if (uris != null) {
            mUris.addAll(uris.subList(0, Math.min(MAX, uris.size())));
        }
        removeAllViews();
        mImageViews.clear();
        for (int i = 0; i < mUris.size(); i++) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (mCallback != null) mCallback.onThumbPictureClick(imageView, mImageViews, mUris);
            });
            mImageViews.put(i, imageView);
            addView(imageView);
            if (sImageLoader != null) {
                sImageLoader.onDisplayImage(getContext(), imageView, mUris.get(i));
            }
        }
        setVisibility(mUris.isEmpty() ? GONE : VISIBLE);
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - mSpacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
