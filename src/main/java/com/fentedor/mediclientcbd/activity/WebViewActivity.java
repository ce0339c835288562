/*
 * Hosts an HTML page in a WebView and connects it to native screens. initViewById reads the page
 * URL, title, share text and flags from the intent and builds the share model. Next, loadWebView
 * copies stored HTTP cookies into the WebView, tags the URL and loads it. Last, a receiver is
 * registered that closes the screen once an order payment succeeds. Page script reaches the app
 * through a JavaScript interface registered as "control", which gets this activity as its view;
 * changTitle and getAnswerList post their work to the UI thread, and changTitle sets the
 * isInAnswer and isGoBack flags that steer the back button. A reservation button starts a login,
 * sign-up and booking chain, whose results come back through onActivityResult.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.ui.ServiceTableActivity;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.loopj.android.http.PersistentCookieStore;
import com.fentedor.mediclientcbd.Interface.JsInterface;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.ShareModel;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.mvp.presenter.SignPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.SignPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.SignView;
import com.fentedor.mediclientcbd.popupwindow.SharePopupWindow;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.bean.WebBean;
import com.fentedor.mediclientcbd.webview.widget.WebPresenter;
import com.fentedor.mediclientcbd.webview.widget.WebPresenterImpl;
import com.fentedor.mediclientcbd.webview.widget.WebRequestView;
import com.fentedor.mediclientcbd.webview.widget.WebViewJavaScriptInterface;
import com.fentedor.mediclientcbd.widget.view.ProgressWebViewClient;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseSwileBackActivity implements WebRequestView, SignView, JsInterface {
    /**
     * Request codes 1000 and 1001 tell onActivityResult whether the booking screen or the sign-up
     * chain has returned.
     */
    private static final int SERVICE_MAKE_SUCCESS_REQUEST_CODE = 0x3e8;
    private static final int SIGN_REQUEST_CODE = 0x3e9;
    private ImageButton left;
    private TextView tv_title;
    private boolean isShare;
    private ImageButton right;
    private TextView tvRight;

    private SharePopupWindow sharePopupWindow;
    private ShareModel shareModel;

    /**
     * Only the value 31 changes behaviour here: it shows the reservation bar.
     */
    private int type;
    private String url;
    private String id;

    private String title;
    private String icon;
    private String content;
    private String name;
    private boolean isSign;
    private boolean isDiagnostics;
    /**
     * Query part of the page URL, passed to both H5 tracking calls.
     */
    private String rblUrl;
    /**
     * Tracking parameters shared by every tracking call in this screen; only the share click
     * clears and refills it.
     */
    private Map<String, String> map = new HashMap<>();

    private WebView webView;
    private ProgressBar progressBar;
    private WebSettings webSettings;
    private WebViewJavaScriptInterface webViewJavaScriptInterface;
    private LinearLayout layoutReservation;
    private Button btnReservation;
    /**
     * Starts as the intent extras, but goActivity and improveInfo replace it with the bundle for
     * the next screen.
     */
    private Bundle bundle;
    private WebPresenter webPresenter;

    // 预约服务
    private SignPresent signPresent;

    // 标识 正在处于答案页
    private boolean isInAnswer = false;
    // 标识 直接 返回 并关闭页面
    private boolean isGoBack = false;

    // 获取订单付款成功广播
    private IntentFilter filter;
    private FinishBroadcastReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ShareSDK.initSDK(this);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        webPresenter = new WebPresenterImpl(this, this);
        bundle = getIntent().getExtras();
        // Without extras, the title, the share button visibility and the tracking call are all
        // skipped.
        if (bundle != null) {
            id = bundle.getString("id");
            type = bundle.getInt("type", 0);
            isShare = bundle.getBoolean("isShare", false);
            url = bundle.getString("url");
            content = bundle.getString("content");
            title = bundle.getString("title");
            icon = bundle.getString("icon");
            isSign = bundle.getBoolean("isSign");
            name = bundle.getString("name");
            isDiagnostics = bundle.getBoolean("isDiagnostics");
            tv_title.setText(title);
            if (isShare) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }
            if (url != null) {
                try {
                    // Takes everything after the last '?'. With no '?', lastIndexOf gives -1, so
                    // the whole URL is used; e.g. a URL ending in p?a=1&b=2 gives a=1&b=2.
                    rblUrl = url.substring(url.lastIndexOf("?") + 1);
                } catch (Exception e) {
                    rblUrl = null;
                }

                if (rblUrl != null)
                    RBIUtils.rBIpointH5(this, rblUrl, "dis", map);
            }

        }
        signPresent = new SignPresentImpl(this, this);
        progressBar = (ProgressBar) findViewById(R.id.mProgress);
        layoutReservation = (LinearLayout) findViewById(R.id.reservation_layout);
        btnReservation = (Button) findViewById(R.id.reservation_service_btn);
        btnReservation.setOnClickListener(this);
        tvRight = (TextView) findViewById(R.id.tvRight);
        tvRight.setOnClickListener(this);
        if (type == 31) {
            layoutReservation.setVisibility(View.VISIBLE);
        }
        // The share model must exist before loadWebView, which gives a converted form of it to the
        // JavaScript interface. The model also captures url before loadWebView appends its
        // parameter, so shared links carry no channel or member id.
        addShareModel();
        loadWebView();
        initData();
    }

    private void initData(){
        //接收订单成功支付广播
        finishReceiver = new FinishBroadcastReceiver();
        // Registered here and unregistered in onDestroy; this action string must match the one the
        // receiver checks.
        filter = new IntentFilter("com.fentedor.client.pay.order.success");
        registerReceiver(finishReceiver,filter);
    }


    @Override
    protected void initViewTitle() {
        left = (ImageButton) findViewById(R.id.left);
        left.setOnClickListener(this);
        right = (ImageButton) findViewById(R.id.right);
        right.setOnClickListener(this);
        right.setImageResource(R.mipmap.icon_share);
        tv_title = (TextView) findViewById(R.id.title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                // Back arrow: when the page has history and shows an answer page, the page's
                // popup() script handles it. Otherwise isGoBack closes the screen at once instead
                // of stepping back, and with no history the screen also closes.
                if (webView.canGoBack()) {
                    if (isInAnswer) {
                        webView.loadUrl("javascript:popup()");
                    } else {
                        if (isGoBack) {
                            animFinsih();
                        } else
                            webView.goBack();
                    }
                } else {
                    animFinsih();
                }
                break;
            case R.id.right:
                // The share click rebuilds the tracking map; url here already carries the
                // parameter that loadWebView appended.
                map.clear();
                map.put("mk", "clk_c_prm_med_qyyl_actde_share");
                map.put("stc", url);
                RBIUtils.httpRBI(this, map);
                sharePopupWindow = new SharePopupWindow(WebViewActivity.this, shareModel);
                sharePopupWindow.show();
                break;
            case R.id.tvRight:
                // The text button shown by changTitle hands off to the page's loadHref() script.
                webView.loadUrl("javascript:loadHref()");
                break;
            case R.id.reservation_service_btn:
                RBIUtils.rBIpointH5(this, rblUrl, "clk", map);
                // A logged-out user goes to login. When isSign is set, the presenter's isSignDoc
                // lookup decides the next step, and its answer arrives in isSignDoc(DoctorData);
                // otherwise the booking screen opens directly.
                if (sharePreUtils.getIsLogin()) {
                    if (isSign) {
                        signPresent.isSignDoc();
                    } else {
                        goActivity();
                    }
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
        }
    }


    /**
     * 跳转预约服务界面
     */
    private void goActivity() {
        // One named service opens a web booking form with the agreement id appended as a
        // parameter; every other service opens the native reservation screen with id and isSign.
        // Both return under SERVICE_MAKE_SUCCESS_REQUEST_CODE.
        if (name != null && name.equals("老年关爱")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("agreementId", id);
            bundle = new Bundle();
            bundle.putString("url", StringUtils.appendParams("http://m.service.example/html/makeServe/", map));
            bundle.putString("title", "预约服务");
            startActivityReSult(ServiceTableActivity.class, bundle, SERVICE_MAKE_SUCCESS_REQUEST_CODE);
        } else {
            bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putBoolean("isSign", isSign);
            startActivityReSult(ReservationServiceActivity.class, bundle, SERVICE_MAKE_SUCCESS_REQUEST_CODE);
        }
    }

    /**
     * 显示未选择签约医生的对话框
     */
    private void showReservationDialog() {
        MustDialog mustDialog = new MustDialog(this);
        mustDialog.setMessage(R.string.reservation_hint);
        mustDialog.setVisibleIvCancel(true);
        // Confirming asks the presenter whether the profile is complete; the answer arrives in
        // improveInfo, which picks the next screen.
        mustDialog.setNegativeButton(R.string.go_sel_doctor, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                signPresent.ImproveInfo();
            }
        });
        mustDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are read, and data is then expected to be non-null. A true flag
        // from the booking screen closes this screen, and a true flag from the sign-up chain sets
        // isSign, so the next reservation tap goes through the doctor check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SERVICE_MAKE_SUCCESS_REQUEST_CODE:
                    boolean edit = data.getBooleanExtra("是否取消该订单", false);
                    if (edit) finish();
                    break;
                case SIGN_REQUEST_CODE:
                    boolean sign = data.getBooleanExtra("是否预约", false);
                    if (sign) isSign = true;
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 封装shareModel
     */
    private void addShareModel() {
        shareModel = new ShareModel();
        shareModel.setCircle_text(content);
        shareModel.setFriend_text(content);
        shareModel.setWeixin_title(title);
        shareModel.setQQ_title(title);
        shareModel.setQQ_text(content);
        shareModel.setQQ_titleUrl(url);
        shareModel.setQQ_site(title);
        shareModel.setQQ_siteUrl(url);
        shareModel.setSina_text(content);
        shareModel.setImageUrl(icon);
        shareModel.setUrl(url);
    }

    private void loadWebView() {
        webView = (WebView) findViewById(R.id.webView_html);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        // No cache, so every load fetches the page afresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webViewJavaScriptInterface = new WebViewJavaScriptInterface(this, webPresenter, this);
        webViewJavaScriptInterface.setShareModel(SharePopupWindow.toShareBean(shareModel));
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page script reaches the app under the name control.
        webView.addJavascriptInterface(webViewJavaScriptInterface, "control");
        webView.setWebViewClient(new ProgressWebViewClient(progressBar));
        webView.setWebChromeClient(new WebChromeClient() { //进度条
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        //同步cookie
        synCookies();
        // The cookies were already set for url before this tagging. Pages reached from the check
        // flow get the member id appended with '?', whatever the URL already holds. Others get
        // channel=android, joined with '&' when a query exists: p?a=1 becomes
        // p?a=1&channel=android, and p becomes p?channel=android.
        if (isDiagnostics) {//是否从检测页跳转过来
            url = url + "?memberId=" + sharePreUtils.getMemberId();
        } else {
            if (url.contains("?"))
                url = url + "&channel=android";
            else
                url = url + "?channel=android";
        }
        webView.loadUrl(url);
    }

    /**
     * 同步cookies
     */
    private void synCookies() {
        // With no URL there is no target for the cookies, so the WebView's cookies stay as they
        // were.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        CookieStore cookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = cookieStore.getCookies();
        LogUtils.i("TAG", url + ">>>>>cookie count:" + cookies.size());
        cookieManager.setAcceptCookie(true);
        // All existing WebView cookies are dropped first, so afterwards the WebView holds only the
        // cookies from the persistent store that the async HTTP client saves into.
        cookieManager.removeAllCookie();
        //pass each cookie to webview
        for (Cookie cookie : cookies) {
            // Only the name and value are passed, so each cookie is set against this page's URL,
            // not its original domain or path.
            cookieManager.setCookie(url, cookie.getName() + "=" + cookie.getValue());
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 解析webView跳转过来的参数
     *
     * @param webBean
     */
    @Override
    public void startIntent(WebBean webBean) {
        // Only the login function is acted on; any other name is ignored.
        if (webBean.getFunctionName().equals("login"))
            startActivity(LoginActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the activity.
        webView.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the back arrow, this does not check isGoBack. With history, the key always
            // steps back or calls popup() and is consumed; with none, the close animation starts
            // and the key also goes on to the superclass.
            if (webView.canGoBack()) {
                if (isInAnswer) {
                    webView.loadUrl("javascript:popup()");
                } else {
                    webView.goBack();
                }
                return true;
            } else {
                animFinsih();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 销毁WebView 避免内存泄露
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setup from onCreate and initData: stops the SDK, unregisters the payment
        // receiver and destroys the WebView.
        ShareSDK.stopSDK(this);
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        if (webView != null) {
            webView.destroy();
        }
    }


    /***************************************************************
     * 预约服务 判断逻辑
     *******************************************************************/

    @Override
    public void improveInfo(boolean isImproveInfo) {
        // Both branches set isCallBack and use SIGN_REQUEST_CODE, so either route ends in
        // onActivityResult. A true answer goes to doctor selection, and false goes to the basic
        // information form.
        if (isImproveInfo) {
            bundle = new Bundle();
            bundle.putBoolean("isCallBack", true);
            startActivityReSult(RecommendActivity.class, bundle, SIGN_REQUEST_CODE); // 先选择签约医生
        } else {
            bundle = new Bundle();
            bundle.putBoolean("isCallBack", true);
            startActivityReSult(BaseInformationActivity.class, bundle, SIGN_REQUEST_CODE);
        }
    }

    @Override
    public void isSignDoc(DoctorData data) {
        // A non-null doctor lets booking go ahead; null shows the dialog that asks the user to
        // choose one.
        if (data != null) {
            goActivity();
        } else {
            showReservationDialog();
        }
    }

    @Override
    public void signDoc(ParseSignBean data) {

    }


    // 广播接收 订单支付成功后关闭页面
    private class FinishBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // defaultFinish runs only for the payment success action.
            String action = intent.getAction();
            if (action.equals("com.fentedor.client.pay.order.success"))
                defaultFinish();
        }

    }



    /**************************************************************************************************************
     * 健检问卷
     ****************************************************************************************************************/

    @Override
    public void changTitle(final String title, final boolean isShowRightBtn, final String rightBtnName, final boolean mIsInAnswer, final boolean mIsGoBack) {
        // View updates and flag changes are posted with runOnUiThread, so they happen on the UI
        // thread whatever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 是否处于答案界面
                isInAnswer = mIsInAnswer;
                // 是否可以直接返回 关闭页面
                isGoBack = mIsGoBack;

                // A null title keeps the current one.
                if (title != null) {
                    tv_title.setText(title);
                }

                // With a right-hand label, the share icon is removed and the text button shown.
                // Without one, the share icon becomes INVISIBLE, so it keeps its space but stays
                // hidden even when isShare is set.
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

    @Override
    public void getAnswerList(final String listUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loads the list URL as given, without the parameter that loadWebView adds.
                webView.loadUrl(listUrl);
            }
        });
    }

    /** The older page does not ask for a doctor by hospital. */
    @Override
    public void getHospitalId(String hospitalId) {

    }
}
