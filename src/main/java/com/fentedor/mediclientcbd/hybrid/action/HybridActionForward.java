/*
 * Handles "open new page" requests. The page's router string is decoded and, when its url
 * parameter names a page known to MatchHybridUtils, rewritten to a native route, then opened
 * through Routers. orderPay routes first open a pay-interrupt page. Afterwards the action can
 * finish the calling Activity and further Activities tracked by BaseAppManager. The last WebView
 * that sent a request is kept in a static field so that goBackWebView can later close its
 * Activity.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.valbefen.core.HybridAction;
import com.valbefen.utils.lIog.Logger;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.router.UriCompact;
import com.fentedor.maxim.router.util.UrlUtils;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.event.ClearActivityEvent;
import com.fentedor.mediclientcbd.common.Constants;
import com.fentedor.mediclientcbd.common.config.UrlConfig;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamForward;
import com.fentedor.mediclientcbd.utils.MatchHybridUtils;
import com.tencent.smtt.sdk.WebView;

import com.zallalio.common.res.base.BaseAppManager;

import java.util.HashMap;
import java.util.Set;

/**
 * 跳转原生页面
 */

public class HybridActionForward extends HybridAction {

    /**
     * Static and assigned on every call, even when the router is empty, so it always holds the
     * most recent sender.
     */
    public static WebView mWebView;

    @Override
    public void onAction(WebView view, String params, final String jsCallBackMethod) {
        Logger.json(params);
        HybridParamForward mParamForward = mGson.fromJson(params, HybridParamForward.class);
        String routerUrl;
        if (null != mParamForward && !StringUtil.isEmpty(mParamForward.getRouter())) {
            routerUrl = decodeParseUrl(mParamForward.getRouter(), view.getContext());
            // The decoded URL passed here only selects the orderPay branch. goPayInterrupt decodes
            // the raw router again for the route it actually opens.
            goPayInterrupt(routerUrl, mParamForward, view);
        }
        mWebView = view;
    }

    /**
     * 打开路由；orderPay 路由会先打开支付拦截页，之后按参数关闭当前页面及之前的页面
     *
     * @param router 解析后的路由地址
     */
    private void goPayInterrupt(String router, HybridParamForward mParamForward, WebView view) {
        Uri uri = Uri.parse(router);
        if (uri != null && "orderPay".equals(uri.getHost())) {
            Set<String> queryParameterNames = UriCompact.getQueryParameterNames(uri);
            // Looping over the parameter names means nothing extra is opened when abstractId is
            // absent.
            for (String key : queryParameterNames) {
                if ("abstractId".equals(key)) {
                    String abstraceId = uri.getQueryParameter(key);
                    String openBag = "router://proPayInterrupt?abstractId=" + abstraceId;
                    Routers.open(view.getContext(), openBag);
                }
            }
        }
        Routers.open(view.getContext(), decodeParseUrl(mParamForward.getRouter(), view.getContext()));
        // The caller is closed only after the route is opened. It is also removed from
        // BaseAppManager's list, so the index loop below starts from the Activity before it.
        if (mParamForward.isClose()) {
            Activity mActivity = (Activity) view.getContext();
            mActivity.finish();
            BaseAppManager.getInstance().removeActivtiy(mActivity);
        }
        // Each pass finishes and removes whichever Activity is currently last in BaseAppManager's
        // list, so index 2 closes the last two entries. An index of zero or less closes nothing.
        int index = mParamForward.getIndex();
        while (index > 0) {
            int activitiesSize = BaseAppManager.getInstance().size();
            Activity mActivity = (Activity) BaseAppManager.getInstance().getActivities().get(activitiesSize - 1);
            mActivity.finish();
            BaseAppManager.getInstance().removeActivtiy(mActivity);
            index--;
        }
    }

    private String decodeParseUrl(String routerUrl, Context context) {
        String decodeUrl = UriCompact.formatEncode(Uri.decode(routerUrl));
        HashMap<String, String> maps = UrlUtils.getParameters(decodeUrl);
        String url = "";
        if (null != maps) {
            url = maps.get("url");
        }
        if (!TextUtils.isEmpty(url)) {
            String realUrl =
                    TextUtils.isEmpty(UrlUtils.getHost(url)) ? UrlConfig.getBaseUrl() + url : url;
            String regionUrl = UriCompact.formatDecode(UrlUtils.getPathUri(realUrl));
            // The home page path posts a clear-activity event on RxBus, whether or not the path is
            // also registered for rewriting.
            if (TextUtils.equals("/matrix/homepage.html#/", regionUrl)) {
                ClearActivityEvent clearActivityEvent = new ClearActivityEvent();
                clearActivityEvent.isClear = true;
                RxBus.getDefault().post(Constants.CLEAR_ACTIVITY, clearActivityEvent);
            }
            if (MatchHybridUtils.containsKey(regionUrl)) {
                routerUrl = UriCompact.formatDecode("router://" + MatchHybridUtils.getRouterValue(regionUrl) + "?" + UrlUtils.getQuery(decodeUrl));
            }
        }
        return routerUrl;
    }

    /**
     * 关闭最近一次发起跳转的H5页面
     */
    public static void goBackWebView() {
        // Does nothing before the first onAction. The field is not cleared after use, and its
        // context must be an Activity.
        if (mWebView != null) {
            ((Activity) mWebView.getContext()).finish();
        }
    }
}
