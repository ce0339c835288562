/*
 * Parameter bean for choosing an image, adding three string codes and a clip flag to the
 * HybridParamCallBack base, each with a default so that unset fields still carry a value.
 */
package com.valbefen.param.image;

import com.valbefen.param.HybridParamCallBack;

/**
 * 类描述：选择图片或拍照
 * sizeType：可选：2压缩, 1；原图，默认压缩
 * sourceType：可选：2；图片库，1拍照；默认图片库
 */

public class HybridParamChooseImage extends HybridParamCallBack {

    private String sizeType = "2";

    private String sourceType = "2";

    /**
     * Defaults to the string "1" and is stored as given, with no check on the value.
     */
    private String imageSource = "1";

    /**
     * Starts false until setClip(true) is called.
     */
    private boolean clip;
    public String getSizeType() {
        return sizeType;
    }
    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }
    public String getSourceType() {
        return sourceType;
    }
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getImageSource() {
        return imageSource;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public boolean isClip() {
        return clip;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }
}
