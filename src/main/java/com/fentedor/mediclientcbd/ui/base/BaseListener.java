/*
 * Callback contract for showing a titled loading indicator and hiding it again.
 */
package com.fentedor.mediclientcbd.ui.base;

public interface BaseListener {
    void showLoading(String title);

    void hideLoading();
}
