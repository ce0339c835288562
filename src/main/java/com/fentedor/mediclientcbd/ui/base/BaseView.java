/*
 * Generic view contract typed by its presenter: it accepts the presenter and renders loading,
 * error, empty and network-error states.
 */
package com.fentedor.mediclientcbd.ui.base;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void showEmpty(String msg);

    void showNetError();

}
