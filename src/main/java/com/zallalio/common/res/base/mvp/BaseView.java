package com.zallalio.common.res.base.mvp;

/**
 * View基类
 */
public interface BaseView {


    /**
     * Show empty layout.
     *
     * @param msg error message
     */
    void showEmpty(String msg);

    /**
     * Show progress layout with loading message.
     */
    void showLoading(String msg);

    /**
     * Hide progress layout.
     */
    void hideLoading();

}
