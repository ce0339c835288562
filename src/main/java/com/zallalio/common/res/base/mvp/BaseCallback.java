/*
 * Loading indicator callbacks: show with a message, then hide.
 */
package com.zallalio.common.res.base.mvp;

public interface BaseCallback {

    void showLoading(String loadingMsg);

    void hideLoading();

}
