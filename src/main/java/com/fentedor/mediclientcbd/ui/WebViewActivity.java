/*
 * Shows a web page inside a SafeWebView and lets the page drive the native title bar, sharing and
 * a reservation flow. initData reads the launch Bundle into fields and uses views found in
 * initView, so initView must run first. initData builds the share model before loadWebView, which
 * hands that model to the JS interface registered as "control". Page callbacks such as changTitle
 * set isInAnswer and isGoBack, which steer the left button and the back key. The reservation
 * button checks login, then optionally asks SignPresent whether a doctor is signed, and opens
 * ServiceTableActivity or the doctor filter for a result.
 */
package com.fentedor.mediclientcbd.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.valbefen.core.HybridManager;
import com.valbefen.core.HybridWebViewClient;
import com.valbefen.widget.SafeWebView;
import com.fentedor.mediclientcbd.Interface.JsInterface;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.bean.WebBean;
import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.common.config.AppConfig;
import com.fentedor.mediclientcbd.common.config.UrlConfig;
import com.fentedor.mediclientcbd.jsbridge.JsBridgeWebChromeClient;
import com.fentedor.mediclientcbd.mvp.presenter.SignPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.SignPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.SignView;
import com.fentedor.mediclientcbd.popupwindow.SharePopupWindow;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.Utils;
import com.fentedor.mediclientcbd.webview.widget.WebPresenter;
import com.fentedor.mediclientcbd.webview.widget.WebPresenterImpl;
import com.fentedor.mediclientcbd.webview.widget.WebRequestView;
import com.fentedor.mediclientcbd.webview.widget.WebViewJavaScriptInterface;
import com.fentedor.mediclientcbd.widget.dialog.MaterialDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.analytics.MobclickAgent;

import common.share.ShareBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用H5界面
 */
@Router(value = "ShowDiagnostics", boolExtra = "isDiagnostics")
public class WebViewActivity extends BaseSwileBackActivity implements WebRequestView, SignView, JsInterface {

    /**
     * Holds the launch extras at first; goActivity and improveInfo later overwrite it with new
     * bundles for the next screen.
     */
    private Bundle bundle;
    private WebViewJavaScriptInterface webViewJavaScriptInterface;
    private SafeWebView webView;
    private WebSettings webSettings;
    private ImageButton left, right;
    private TextView tv_title, tvRight;//标题
    /**
     * loadWebView rewrites url with extra query parameters and a base URL, but the share model
     * keeps the string url held when addShareModel ran.
     */
    private String url, title, content, icon, name, id,globalType;
    private ShareBean shareModel;
    private SharePopupWindow sharePopupWindow;
    private ProgressBar progressBar;
    private HybridWebViewClient hybridWebViewClient;
    private WebPresenter webPresenter;
    private Button btnReservation;//预约服务
    /**
     * Only type 31 shows the reservation bar; it stays 0 when no extras were passed.
     */
    private int type;
    private boolean isShare, isSign,isDiagnostics;
    private LinearLayout layoutReservation;
    private SignPresent signPresent;
    /**
     * Query part after the last '?' of the launch url, or null when there is none.
     */
    private String rblUrl;
    /**
     * Shared event parameter map: passed to RBIUtils.rBIpointH5 and refilled on share clicks.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Set only by changTitle; while true, going back asks the page's popup() instead of leaving
     * the page.
     */
    private boolean isInAnswer = false;
    /**
     * Set only by changTitle; when true, the left button closes the screen even if the web view
     * has history.
     */
    private boolean isGoBack = false;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        left = (ImageButton) findViewById(R.id.left);
        left.setOnClickListener(this);
        right = (ImageButton) findViewById(R.id.right);
        right.setOnClickListener(this);
        right.setImageResource(R.drawable.ic_nav_share_svg);
        tv_title = (TextView) findViewById(R.id.title);
        progressBar = (ProgressBar) findViewById(R.id.mProgress);
        layoutReservation = (LinearLayout) findViewById(R.id.reservation_layout);
        btnReservation = (Button)findViewById(R.id.reservation_service_btn);
        btnReservation.setOnClickListener(this);
        tvRight = (TextView) findViewById(R.id.tvRight);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webPresenter = new WebPresenterImpl(this, this);
        // With no extras, every field keeps its default, url stays null and nothing is loaded, but
        // the presenters and an empty share model are still created.
        bundle = getIntent().getExtras(); //获得传递过来的Bundle
        if (bundle != null) {
            id = bundle.getString("id");
            type = bundle.getInt("type", 0);
            isShare = bundle.getBoolean("isShare", false);//判断是否需要分享

            url = bundle.getString("url"); //获得Intent中的数据，该处为一个字符串
            content = bundle.getString("content");
            title = bundle.getString("title");
            icon = bundle.getString("icon");
            isSign = bundle.getBoolean("isSign");
            name = bundle.getString("name");
            globalType =  bundle.getString("globalType");
            isDiagnostics = bundle.getBoolean("isDiagnostics");
            tv_title.setText(title);//设置标题
            if (isShare) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }
            if (url != null) {
                try {
                    // Example: "page?a=1&b=2" gives "a=1&b=2"; a url ending in '?' gives an empty
                    // string, which is still passed on below.
                    rblUrl = url.lastIndexOf("?") >= 0 ? url.substring(url.lastIndexOf("?") + 1) : null;
                } catch (Exception e) {
                    rblUrl = null;
                }
                if (rblUrl != null) {
                    RBIUtils.rBIpointH5(this, rblUrl, "dis", map);
                }
            }
        }
        signPresent = new SignPresentImpl(this, this);
        if (type == 31){
            layoutReservation.setVisibility(View.VISIBLE);
        }
        // Must precede loadWebView, which passes shareModel to the JS interface.
        addShareModel();
        loadWebView(); // 加载webview
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                // Order matters: answer mode wins, then isGoBack, then normal history navigation;
                // with no history the screen closes.
                if (webView.canGoBack()) {
                    if (isInAnswer) {
                        webView.loadUrl("javascript:popup()");
                    } else {
                        if (isGoBack){
                            finish();
                        }else{
                            webView.goBack();
                        }
                    }
                } else {
                    finish();
                }
                break;
            case R.id.tvRight:
                // Hands the text button's click to the page's loadHref() function.
                webView.loadUrl("javascript:loadHref()");
                break;
            case R.id.right:
                // Clears earlier entries so the share event carries only mk and stc, with the
                // unmodified launch url as stc.
                map.clear();
                map.put("mk", "clk_c_prm_med_qyyl_actde_share");
                map.put("stc", url);
                RBIUtils.httpRBI(this, map);
                sharePopupWindow = new SharePopupWindow(this, shareModel);
                sharePopupWindow.show();
                break;
            case R.id.reservation_service_btn:
                //rbi
                RBIUtils.rBIpointH5(this, rblUrl, "clk", map);
                // Login state comes from SPUtils under "IsLogin", defaulting to false.
                boolean isLogin = (boolean) SPUtils.readTempData(this, "IsLogin", false);
                if (isLogin){
                    // Signed bookings need a server check whose answer arrives in isSignDoc;
                    // otherwise navigation is direct.
                    if (isSign){
                        signPresent.isSignDoc();
                    }else{
                        goActivity();
                    }
                }else{
                    Utils.gotoH5Login(this);
                }
                break;
            default:
                break;

        }

    }

    /**
     * 跳转
     */
    private void goActivity() {
        // Only globalType "LNGA" navigates; any other value, or null, makes the click do nothing.
        // The local map shadows the field.
        if (globalType!=null&&globalType.equals("LNGA")){
            HashMap<String,String> map = new HashMap<>();
            map.put("agreementId",id);
            bundle = new Bundle();
            bundle.putString("url", StringUtils.appendParams(Urls.OLD_MAN_URL,map));
            bundle.putString("title","预约服务");
            // Request code 1000 is handled in onActivityResult, which may close this screen.
            gotoActivityReSult(ServiceTableActivity.class, bundle,1000);
        }
    }


    /**
     * 提示
     */
    private void showReservationDialog(){
        final MaterialDialog mustDialog = new MaterialDialog(this);
        mustDialog.setMessage(R.string.reservation_hint);
        mustDialog.setPositiveButton(R.string.go_sel_doctor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter's answer arrives in improveInfo, which opens the doctor filter.
                signPresent.ImproveInfo();
            }
        });
        mustDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored; the extras are read by their Chinese keys.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1000:
                    if (data.getBooleanExtra("是否取消该订单",false)){
                        finish();
                    }
                    break;
                case 1001:
                    if (data.getBooleanExtra("是否预约",false)){
                        // After a successful booking, the next reservation click goes through the
                        // signed-doctor check.
                        isSign = true;
                    }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 添加分享参数
     */
    private void addShareModel() {
        // Built from the raw extras, so it can hold nulls when the launch gave no values.
        shareModel = new ShareBean();
        shareModel.setTitle(title);//分享标题
        shareModel.setText(content);//分享文本
        shareModel.setImageUrl(icon);//分享图标
        shareModel.setUrl(url);
    }


    /**
     * 加载WebView组件
     */
    private void loadWebView() {
        webView = (SafeWebView) findViewById(R.id.webView_html);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 允许使用js
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(true);//設置是否支持縮放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
        StringBuilder sb = new StringBuilder();
        // Example: default agent "UA" becomes "UA-<HYBRID_VERSION>-<app name>".
        sb.append(webSettings.getUserAgentString()).append('-').append(AppConfig.HYBRID_VERSION).append('-').append(HybridManager.getAppName());
        webSettings.setUserAgentString(sb.toString());
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webViewJavaScriptInterface = new WebViewJavaScriptInterface(this, webPresenter,this);
        webViewJavaScriptInterface.setShareModel(shareModel);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        // js调用java
        webView.addJavascriptInterface(webViewJavaScriptInterface, "control");
        hybridWebViewClient = new HybridWebViewClient(webView);
        webView.setWebViewClient(hybridWebViewClient);
        webView.setWebChromeClient(new JsBridgeWebChromeClient(null, progressBar));
        if (url != null) {
            // Diagnostics pages get memberId, others get channel=android. Example: "/h5/p" becomes
            // "/h5/p?channel=android"; "/h5/p?a=1" becomes "/h5/p?a=1&channel=android".
            if (isDiagnostics){
                String memberId = (String) SPUtils.readTempData(this,"MemberId","");
                if (url.contains("?")) {
                    url = url +"&memberId="+memberId;
                } else {
                    url = url + "?memberId="+memberId;
                }
            }else{
                if (url.contains("?")) {
                    url = url +"&channel=android";
                } else {
                    url = url + "?channel=android";
                }
            }
        }

        if (!TextUtils.isEmpty(url)) {
            // A relative url such as "/h5/p?channel=android" has no host, so the configured base
            // URL is prefixed.
            if (TextUtils.isEmpty(Uri.parse(url).getHost())) {
                url = UrlConfig.getBaseUrl() + url;
            }
            // The host filter and cookie sync use the final absolute url, and both happen before
            // loadUrl.
            hybridWebViewClient.setHostFilter(Uri.parse(url).getHost());
            CookieManagers.getInstance().syncCookie(url);
            webView.loadUrl(url);
        }

    }


    /**
     * 登录跳转
     */
    @Override
    public void startIntent(WebBean bean) {
        // Only the "login" function name is acted on; other names are ignored.
        if (bean.getFunctionName().equals("login")) {
            Utils.gotoH5Login(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        // Pairs with onPageStart in onResume so Umeng times this page under TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Hides the soft keyboard so it does not stay up after leaving.
        InputMethodUtils.closeInputMethod(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key uses only isInAnswer; isGoBack is consulted only by the left button.
            if (webView.canGoBack()) {
                if (isInAnswer) {
                    webView.loadUrl("javascript:popup()");
                } else {
                    webView.goBack();
                }
                return true;
            } else {
                // With no history the screen finishes, and the event still goes on to super.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The web view is released after the base class has torn down.
            webView.destroy();
        }
    }

    @Override
    public void improveInfo(boolean isImprove) {
        // isImprove is not read; the doctor filter always opens with isCallBack and request code
        // 1001.
        bundle = new Bundle();
        bundle.putBoolean("isCallBack",true);
        gotoActivityReSult(FilterGenDoctorActivity.class,bundle,1001);
    }

    @Override
    public void isSignDoc(DoctorData data) {
        // Any non-null DoctorData counts as signed; null leads to the dialog offering to pick a
        // doctor.
        if (data != null){//是签约用户,
            goActivity();
        }else{//不是签约用户，提示是否要跳转去签约
            showReservationDialog();
        }
    }

    @Override
    public void signDoc(ParseSignBean result) {

    }

    /**
     * 改变标题
     */
    @Override
    public void changTitle(final String title, final boolean isShowRightBtn, final String rightBtnName, final boolean mIsInAnswer, final boolean mIsGoBack) {
        // Work is posted with runOnUiThread so callers on other threads can still update views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isInAnswer = mIsInAnswer;
                isGoBack = mIsGoBack;
                // A null title keeps the current text, while the flags are always replaced.
                if (title != null) {
                    tv_title.setText(title);
                }
                    // Both branches hide the share icon, overriding isShare: the text button shows
                    // the page-given name, or INVISIBLE keeps the icon's space while the text
                    // button is removed.
                    if (isShowRightBtn) {
                        right.setVisibility(View.GONE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(rightBtnName);
                        } else {
                            right.setVisibility(View.INVISIBLE);
                            tvRight.setVisibility(View.GONE);
                        }
            }
        });
    }

    /**
     * 获取调查问卷列表
     * @param listUrl
     */
    @Override
    public void getAnswerList(final String listUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list url is loaded as given, without the channel parameter, base URL prefix
                // or cookie sync done in loadWebView.
                webView.loadUrl(listUrl);
            }
        });
    }

    @Override
    public void getHospitalId(String hospitalId) {

    }
}
