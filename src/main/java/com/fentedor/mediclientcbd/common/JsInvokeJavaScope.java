/*
 * Static handlers for requests from pages in the WebView, all sharing one signature: the WebView,
 * the request JSON, a JsCallback and a NativeCallBack. Some hand the JSON to the NativeCallBack,
 * some build a router URL and open it, some finish the hosting JsWebViewActivity, one replies to
 * the page through a new JsCallback, and one posts an RxBus event. No state is kept between calls.
 */
package com.fentedor.mediclientcbd.common;

import android.net.Uri;

import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.ActivityUtils;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.event.PrivateDoctorEvent;
import com.fentedor.mediclientcbd.jsbridge.JsCallback;
import com.fentedor.mediclientcbd.jsbridge.NativeCallBack;
import com.fentedor.mediclientcbd.ui.JsWebViewActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsInvokeJavaScope {


    /**
     * 改变 标题
     *
     * @param webView
     * @param data
     * @param jsCallback
     * @param callBack
     */
    public static void changeTitle(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        // A null payload is ignored; otherwise the NativeCallBack, which must be non-null,
        // receives it.
        if (data != null) {
            callBack.changeTitle(data);
        }
    }

    /**
     * 是否登录
     */
    public static void isLogin(final WebView webView, final JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
       // Unlike changeTitle, this passes the payload on even when it is null.
       callBack.isLogin(data);
    }
    /**
     * 是否选择保存
     */
    public static void isClickSave(WebView webView, final JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        callBack.isClick(data);
    }
    /**
     * 获取家庭成员信息
     */
    public static void getFamilyInfor(WebView webView, final JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        callBack.getFamily(data);
    }
    /**
     * 拨打客服电话
     */
    public static void callPhone(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        // Dials the number stored in the call_number string resource; the request data is not
        // read.
        AppUtil.actionDial(webView.getContext(), webView.getContext().getResources().getString(R.string.call_number));
    }

    public static void router(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        // Opens FilterGenDoctorActivity whatever the payload holds.
        ActivityUtils.startActivity(webView.getContext(), FilterGenDoctorActivity.class);
    }

    /**
     * 调取原生聊天页面
     *
     * @param webView
     * @param data
     * @param jsCallback
     * @param callBack
     */
    public static void goConsulting(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        if (data != null) {
            // optString returns "" for a missing key, so absent ids still produce
            // "memberId=&abstractId=".
            String abstractId = data.optString("abstractId");
            String memberId = data.optString("memberId");
            String url = "router://chating?memberId=" + memberId
                    + "&abstractId=" + abstractId;
            Routers.open(webView.getContext(), url);
        }
    }

    /**
     * 获取订单号
     *
     * @param webView
     * @param data
     * @param jsCallback
     */
    public static void getOrderId(WebView webView, final JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        if (data != null) {
            callBack.getOrderId(data);
        }
    }

    /**
     * 调起原生聊天页面
     *
     * @param webView
     * @param data
     * @param jsCallback
     * @param callBack
     */
    public static void call(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        if (data != null) {
            String memberId = data.optString("memberId");
            String abstractId = data.optString("abstractId");
            // Same chat route as goConsulting, with "&oldPersonService=true" appended.
            String url = "router://chating?memberId=" + memberId + "&abstractId=" + abstractId + "&oldPersonService=true";
            Routers.open(webView.getContext(), url);
        }
    }

    /**
     * 获取appversion
     */
    public static void setAppVersion(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        Map<String, String> versions = new HashMap<>();
        JSONObject jsonObject = JsonUtil.jsToJsNativeObject(versions);
        try {
            // The version text is fixed here rather than read from the package.
            jsonObject.put("version", "appVersion=2.3.0");
            jsonObject.put("isAppShow", "show");
            // Replies through a new JsCallback aimed at the page's "getNativeVersion" function
            // instead of the jsCallback passed in. Any exception leaves the page without a reply.
            JsCallback.newInstance(webView, null, "getNativeVersion").call(true, jsonObject, null);
        } catch (Exception e) {

        }
    }


    /**
     * 关闭当前页面
     *
     * @param webView
     * @param data
     * @param jsCallback
     * @param callBack
     */
    public static void closeCurrentPage(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        // The WebView must be hosted by a JsWebViewActivity, or this cast throws
        // ClassCastException.
        JsWebViewActivity webViewActivity = (JsWebViewActivity) webView.getContext();
        webViewActivity.finish();
    }

    /**
     * 拼接路由参数并跳转
     *
     * @param webView
     * @param data
     * @param jsCallback
     * @param callBack
     */
    public static void goActivity(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        if (data != null) {
            StringBuilder routerurl = new StringBuilder();
            String mobilerouter = data.optString("mobilerouter");
            routerurl.append(mobilerouter);
            routerurl.append("?");
            Iterator<String> iterator = data.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = data.optString(key);
                if (!"mobilerouter".equals(key)) {
                    routerurl.append(key);
                    routerurl.append("=");
                    if (!StringUtil.isBlank(value)) {
                        // Non-blank values are percent-encoded with Uri.encode so that characters
                        // such as "&" or "=" inside a value do not split the query.
                        value = Uri.encode(value, "utf-8");
                        routerurl.append(value);
                    } else {
                        // Blank values leave just "key=" in the URL.
                        routerurl.append("");
                    }
                    routerurl.append("&");
                }
            }
            Routers.open(webView.getContext(), routerurl.toString());
        }
    }

    /**
     * 医生选择
     *
     * @param webView
     * @param data
     * @param jsCallback
     * @param callBack
     */
    public static void privateDoctorSelect(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        JsWebViewActivity webViewActivity = (JsWebViewActivity) webView.getContext();
        // Needs a non-null payload and a JsWebViewActivity host, as closeCurrentPage does.
        String id = data.optString("doctorId");
        String doctorName = data.optString("doctorName");
        PrivateDoctorEvent doctorEvent = new PrivateDoctorEvent();
        doctorEvent.isFinsh = true;
        try {
            // A missing or non-numeric doctorId returns here, so no event is posted and the page
            // stays open.
            doctorEvent.doctorId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return;
        }
        doctorEvent.doctorInfor = doctorName;
        // The event goes out under SELECT_PRIVATE_DOCTOR before the page closes, so subscribers
        // get the choice as it finishes.
        RxBus.getDefault().post(Constants.SELECT_PRIVATE_DOCTOR, doctorEvent);
        webViewActivity.finish();
    }

    /**
     * toast
     *
     * @param webView
     * @param data
     * @param jsCallback
     * @param callBack
     */
    public static void nativeToast(WebView webView, JSONObject data, JsCallback jsCallback, NativeCallBack callBack) {
        if (data != null) {
            String toastStr = data.optString("messageHint");
            // A missing "messageHint" shows an empty toast, since optString returns "".
            ToastUtil.showMessage(toastStr);
        }
    }



}
