package com.fentedor.mediclientcbd.webview.widget;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.fentedor.mediclientcbd.Interface.JsInterface;
import com.fentedor.mediclientcbd.popupwindow.SharePopupWindow;

import common.share.ShareBean;

/**
 * The "control" object of the H5 pages of WebViewActivity: the page hands calls to the app
 * (transfer), opens the share panel, changes the title bar and passes data back (JsInterface).
 * Page calls arrive on a WebView thread; the share panel is opened on the main thread.
 */
public class WebViewJavaScriptInterface {

    private final Activity mActivity;
    private final WebPresenter mPresenter;
    private final JsInterface mJsInterface;
    private ShareBean mShareModel;

    public WebViewJavaScriptInterface(Activity activity, WebPresenter presenter, JsInterface jsInterface) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        this.mJsInterface = jsInterface;
    }

    /**
     * What the share panel shares (title, text, image, link of the page).
     */
    public void setShareModel(ShareBean shareModel) {
        this.mShareModel = shareModel;
    }

    /**
     * A call of the page as JSON {"functionName": ..., "functionParams": {...}}.
     */
    @JavascriptInterface
    public void transfer(String data) {
        if (mPresenter != null) {
            mPresenter.transfer(data);
        }
    }

    /**
     * Opens the share panel with the page's share data.
     */
    @JavascriptInterface
    public void share() {
        if (mActivity == null || mShareModel == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mActivity.isFinishing()) {
                    new SharePopupWindow(mActivity, mShareModel).show();
                }
            }
        });
    }

    @JavascriptInterface
    public void changTitle(String title, boolean isShowRightBtn, String rightBtnName, boolean isInAnswer, boolean isGoBack) {
        if (mJsInterface != null) {
            mJsInterface.changTitle(title, isShowRightBtn, rightBtnName, isInAnswer, isGoBack);
        }
    }

    @JavascriptInterface
    public void getAnswerList(String listUrl) {
        if (mJsInterface != null) {
            mJsInterface.getAnswerList(listUrl);
        }
    }

    @JavascriptInterface
    public void getHospitalId(String hospitalId) {
        if (mJsInterface != null) {
            mJsInterface.getHospitalId(hospitalId);
        }
    }
}
