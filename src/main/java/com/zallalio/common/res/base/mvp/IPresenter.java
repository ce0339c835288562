/*
 * Contract for a presenter tied to a BaseView: attaching and detaching the view, lifecycle hooks,
 * binding a model by name, and access to the network state and the context.
 */
package com.zallalio.common.res.base.mvp;

import android.content.Context;

/**
 * presenter基类
 */
public interface IPresenter<V extends BaseView> {


    void start();

    void onDestory();

    /**
     * View与Presenter关联建立
     *
     * @param baseView
     */
    void attachView(V baseView);

    /**
     * 解除关联
     */
    void detachView();

    void bindModel(String modelClassName);

    V getView();

    /**
     * @return true:网络可用 false:不可用
     */
    boolean isNetworkAvailable();

    Context getContext();
}
