package com.zallalio.picture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zallalio.picture.PictureManager;
import com.zallalio.picture.R;
import com.zallalio.picture.databinding.ItemImagePreviewBinding;
import com.zallalio.picture.entity.LocalMedia;
import com.zallalio.picture.widget.photoview.OnViewTapListener;

import java.util.List;

/**
 * One zoomable page per picture; a tap on a page goes back.
 */
public class PreViewAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<LocalMedia> mImages;
    private OnCallBackActivity mOnCallBackActivity;

    public interface OnCallBackActivity {
        void onActivityBackPressed();
    }

    public PreViewAdapter(Context context, List<LocalMedia> images) {
        mContext = context;
        mImages = images;
    }

    public void setBackActivity(OnCallBackActivity onCallBackActivity) {
        mOnCallBackActivity = onCallBackActivity;
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemImagePreviewBinding binding = ItemImagePreviewBinding.inflate(LayoutInflater.from(mContext), container, false);
        if (PictureManager.getInstance().getLoader() != null) {
            PictureManager.getInstance().getLoader().loadImageView(mContext, binding.ivPreview,
                    mImages.get(position).getPath(), R.drawable.ic_picture_placeholder);
        }
        binding.ivPreview.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (mOnCallBackActivity != null) {
                    mOnCallBackActivity.onActivityBackPressed();
                }
            }
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
