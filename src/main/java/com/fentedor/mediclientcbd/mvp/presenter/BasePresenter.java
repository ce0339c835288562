/*
 * Single-method contract for presenters that load their data on demand.
 */
package com.fentedor.mediclientcbd.mvp.presenter;

public interface BasePresenter {

    /**
     * 加载数据
     *
     */
    void load();

}
