/*
 * Factory contract returning the GlideLoader that ImageLoader routes its calls to.
 */
package com.fentedor.mediclientcbd.imageloader;

public interface IFactory {
    /**
     * 创建Glide图片加载类
     */
    GlideLoader createGlideLoader();
}
