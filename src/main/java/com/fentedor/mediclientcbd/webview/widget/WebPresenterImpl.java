package com.fentedor.mediclientcbd.webview.widget;

import android.app.Activity;

import com.fentedor.mediclientcbd.bean.WebBean;
import com.fentedor.mediclientcbd.utils.JsonUtils;

/**
 * Parses the page's call and runs it on the screen's main thread. Text that is no JSON object, or a
 * call without a function name, is dropped.
 */
public class WebPresenterImpl implements WebPresenter {

    private final Activity mActivity;
    private final WebRequestView mView;

    public WebPresenterImpl(Activity activity, WebRequestView view) {
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void transfer(String data) {
        if (data == null || data.trim().isEmpty()) {
            return;
        }
        final WebBean bean = JsonUtils.getWebBean(data);
        if (bean == null || bean.getFunctionName() == null) {
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.startIntent(bean);
            }
        });
    }
}
