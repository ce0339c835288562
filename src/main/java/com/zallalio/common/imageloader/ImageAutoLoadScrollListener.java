/*
 * Pauses image loading while a RecyclerView is dragged or settling, and resumes it once scrolling
 * goes idle, through the shared ImageLoader singleton. Exceptions from either call are caught and
 * logged, so they never escape the scroll callback.
 */
package com.zallalio.common.imageloader;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.log.MaxLog;

public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {

    private Context mContext;

    public ImageAutoLoadScrollListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 恢复
            try {
                ImageLoader.getInstance().resumeRequest(mContext);
            } catch (Exception e) {
                MaxLog.d("TAG", "RecyclerView 恢复了图片加载请求异常了" + e.getMessage());
            }
        } else { // 停止
            // Every state other than idle lands here, so pause can be requested more than once
            // during one gesture before the single resume at idle.
            try {
                ImageLoader.getInstance().pauseRequest(mContext);
            } catch (Exception e) {
                MaxLog.d("TAG", "RecyclerView 停止图片加载请求异常了" + e.getMessage());
            }
        }
    }
}
