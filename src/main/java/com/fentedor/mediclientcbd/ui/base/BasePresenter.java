/*
 * Presenter contract with a single start() hook, invoked after the view creates its presenter.
 */
package com.fentedor.mediclientcbd.ui.base;

public interface BasePresenter {

    void start();

}
