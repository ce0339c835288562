/*
 * Contract for views that can show and hide a loading indicator.
 */
package com.fentedor.mediclientcbd.mvp.view;

public interface BaseView {
    /**
     * 显示加载
     */
    void showDialog();

    /**
     * 隐藏加载条
     */
    void hideDialog();
}
