package com.zallalio.common.callback;

import android.net.Uri;

/**
 * 路由跳转之后的回调
 */
public interface RouterCallback {
    /**
     * 找到了对应路由
     */
    void onFound(Uri uri);

    /**
     * 没有找到对应路由
     */
    void onLost(Uri uri);

    /**
     * 跳转成功后
     */
    void onArrival(Uri uri);


}
