/*
 * Fluent builder that writes picker options into the shared PictureSelectionConfig instance and
 * then opens PictureSelectorActivity. create keeps the activity only through a WeakReference, so
 * the builder does not hold it alive. Each option setter returns this for chaining. forResult ends
 * the chain: it stores the callback in the config, then starts the screen.
 */
package com.zallalio.picture;

import android.app.Activity;
import android.content.Intent;

import com.zallalio.picture.config.PictureSelectionConfig;
import com.zallalio.picture.utils.DoubleUtils;

import java.lang.ref.WeakReference;

public class PictureSelector {
    private final WeakReference<Activity> mActivtiy;
    private PictureSelectionConfig mSelectionConfig;


    private PictureSelector(Activity activity) {
        mActivtiy = new WeakReference<>(activity);
        mSelectionConfig = PictureSelectionConfig.getInstance();
    }

    public void forResult(PictureResultCallBack mResultCallBack) {
        // The callback is stored before the double-click check, so a second rapid call still
        // replaces it even though no second screen opens.
        mSelectionConfig.mResultCallBack = mResultCallBack;
        if (!DoubleUtils.isFastDoubleClick()) {
            Activity actvity = getActvity();
            // If the activity has already been collected, nothing is started.
            if (actvity == null) return;
            Intent intent = new Intent(actvity, PictureSelectorActivity.class);
            actvity.startActivity(intent);
            actvity.overridePendingTransition(R.anim.a5, 0);
        }
    }

    /**
     * 是否是单选模式
     */
    public PictureSelector isSingleModel(boolean isSingleModel) {
        // Mode 1 means single and 2 means multiple; the preview screen tests selectionMode == 1
        // for single-pick and crop behaviour.
        if (isSingleModel) {
            mSelectionConfig.selectionMode = 1;
        } else {
            mSelectionConfig.selectionMode = 2;
        }
        return this;
    }

    public PictureSelector withAspectRatio(int x, int y) {
        // These are static fields on the config class, not fields of the instance this builder
        // holds.
        PictureSelectionConfig.aspectRatioX = x;
        PictureSelectionConfig.aspectRatioY = y;
        return this;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector enableCrop(boolean enableCrop) {
        mSelectionConfig.enableCrop = enableCrop;
        return this;
    }

    public PictureSelector enablePreview(boolean enablePreview) {
        mSelectionConfig.enablePreview = enablePreview;
        return this;
    }

    Activity getActvity() {
        return mActivtiy.get();
    }

    public PictureSelector imageSpanCount(int spanCount) {
        mSelectionConfig.imageSpanCount = spanCount;
        return this;
    }

    /**
     * 是否显示全部类型
     */
    public PictureSelector isAllType(boolean isAllType){
        // Passing false leaves mimeType unchanged instead of resetting it.
        if (isAllType){
            mSelectionConfig.mimeType = 0;
        }
        return this;
    }

    /**
     * 设置是否进行压缩
     */
    public PictureSelector isCompress(boolean compress) {
        mSelectionConfig.isCompress = compress;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        mSelectionConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector setType(int mimeType) {
        mSelectionConfig.mimeType = mimeType;
        return this;
    }

    public PictureSelector showCamera(boolean showCamera) {
        mSelectionConfig.showCamera = showCamera;
        return this;
    }

    public PictureSelector zoomAnim(boolean zoomAnim) {
        mSelectionConfig.zoomAnim = zoomAnim;
        return this;
    }
}
