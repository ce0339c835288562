/*
 * Assembles a hybrid web page inside a parent ViewGroup: the caller sets the background color and
 * listener, calls createHybridWeb() once, then loads URLs and exchanges bridge messages.
 * createHybridWeb builds the view through a WebCreator and wires a URL loader, lifecycle
 * forwarder, progress indicator, chrome and view clients and web settings around that single view.
 * Back and key events go to an EventHandlerImpl made on first use. The loader, creator and
 * lifecycle getters return null until createHybridWeb has run.
 */
package com.briladex.hybrid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.briladex.hybrid.indicator.IndicatorController;
import com.briladex.hybrid.indicator.IndicatorHandler;
import com.briladex.hybrid.jsbridge.BridgeHandler;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.briladex.hybrid.websetting.AbsHybridWebSettings;
import com.briladex.hybrid.websetting.IHybridWebSettings;

public class HybridWeb {
    private Activity mActivity;
    private WebCreator mWebCreator;
    private ViewGroup mViewGroup;
    private HybridWeb mHybridWeb = null;
    private WebLifeCycle mWebLifeCycle;
    private IUrlLoader mIUrlLoader = null;
    private IEventHandler mIEventHandler;
    private WebChromeClient mWebChromeClient;
    private WebViewClient mWebViewClient;
    private HybridWebListener mHybridWebListener;
    private IndicatorController mIndicatorController;
    private IHybridWebSettings mIHybridWebSettings;
    private int bgColor;

    public HybridWeb(Activity activity, ViewGroup parent) {
        this.mActivity = activity;
        this.mViewGroup = parent;
    }

    /**
     * The handler is built on first use from the created web view, so createHybridWeb must have
     * run already; mWebCreator is dereferenced here without a check.
     */
    public boolean back() {
        if (null == mIEventHandler) {
            mIEventHandler = EventHandlerImpl.getInstantce(mWebCreator.getWebView());
        }
        return mIEventHandler.back();
    }


    /**
     * Sends through the view's JS bridge; before createHybridWeb this silently does nothing and
     * function is never called.
     */
    public void callHandler(String message, String str, CallBackFunction function) {
        if (mWebCreator != null && mWebCreator.getWebView() != null) {
            mWebCreator.getWebView().callHandler(message, str, function);
        }
    }

    /**
     * Order matters: create() must build the view before the loader, lifecycle and clients take
     * it. The listener and background color are read during this call, so setHybridWebListener and
     * setBgColor must come first.
     */
    public HybridWeb createHybridWeb() {
        mWebCreator = createWebCreator();
        mHybridWeb = this;
        mIUrlLoader = new UrlLoaderImpl(mWebCreator.create().getWebView());
        mWebLifeCycle = new DefaultWebLifeCycleImpl(mWebCreator.getWebView());
        mIndicatorController =
                IndicatorHandler.getInstance().inJectIndicator(mWebCreator.offer());
        mWebChromeClient = new BaseChromeClient(mIndicatorController, mHybridWebListener);
        mWebViewClient = new BaseWebViewClient(mWebCreator.getWebView(), mHybridWebListener);
        mWebCreator.getWebView().setWebChromeClient(mWebChromeClient);
        mWebCreator.getWebView().setWebViewClient(mWebViewClient);
        //选择自己使用的配置
        mIHybridWebSettings = AbsHybridWebSettings.getInstance().toSetting(mWebCreator.getWebView());

        return this;
    }


    public boolean handleKeyEvent(int keycode, KeyEvent event) {
        if (null == mIEventHandler) {
            mIEventHandler = EventHandlerImpl.getInstantce(mWebCreator.getWebView());
        }
        return mIEventHandler.onKeyDown(keycode, event);
    }


    /**
     * Needs createHybridWeb first, since the loader is null until then. The indicator is shown
     * only for a non-empty url, while a null or empty url is still passed on to the loader.
     */
    public HybridWeb loadUrl(String url) {
        getIUrlLoader().loadUrl(url);
        if (!TextUtils.isEmpty(url) && null != mIndicatorController) {
            mIndicatorController.offerIndicator().show();
        }
        return this;
    }


    /**
     * Like callHandler, registration before createHybridWeb is dropped without notice, so handlers
     * must be registered after creation.
     */
    public void registerHandler(String message, BridgeHandler bridgeHandler) {
        if (mWebCreator != null && mWebCreator.getWebView() != null) {
            mWebCreator.getWebView().registerHandler(message, bridgeHandler);
        }
    }

    public void unregisterHandler(String message) {
        if (mWebCreator != null && mWebCreator.getWebView() != null) {
            mWebCreator.getWebView().unregisterHandler(message);
        }
    }

    /**
     * bgColor is read only here, at creation time, so a later setBgColor call does not change an
     * existing view.
     */
    private WebCreator createWebCreator() {
        // The web view fills the parent.
        return new DefaultWebCreator(mActivity, mViewGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), 0, -1,
                bgColor, -1, null, null);
    }

    public Context getContext() {
        return mActivity;
    }

    public IUrlLoader getIUrlLoader() {
        return this.mIUrlLoader;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Must be set before createHybridWeb, because both clients capture the listener value held at
     * that moment.
     */
    public void setHybridWebListener(HybridWebListener webListener) {
        this.mHybridWebListener = webListener;
    }
}
