/*
 * Second registration step. It shows the area prefix and phone number passed in the intent,
 * collects the SMS code, and submits both to the presenter, then opens SetLoginPasswordActivity
 * when showRegisiterComplete is called. A code is requested through a captcha page in a WebView.
 * Tapping the code text reveals the WebView layer, and the page calls back through testInterface.
 * getVerifyResult passes the captcha data to presenter.getCodeNew and returns the outcome to a
 * JavaScript function the page names. captchaResult hides the layer once the page reports a
 * non-empty status.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.DevelopmentConfig;
import com.fentedor.mediclientcbd.data.event.ClosePageEvent;
import com.fentedor.mediclientcbd.ui.login.contract.RegisterInputCodeContract;
import com.fentedor.mediclientcbd.ui.login.presenter.RegisterInputCodePresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInputCodeActivity extends BaseSwileBackActivity<RegisterInputCodeContract.presenter> implements TextWatcher,
        RegisterInputCodeContract.view {
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_reg_agreement)
    TextView tvRegAgreement;
    @BindView(R.id.btn_determine)
    StateButton btnDetermine;

    /**
     * Read from the intent extras in initData. Defaults to "" when the key is absent, and stays
     * null when there are no extras at all.
     */
    private String username;

    /**
     * Has no default, so it is null when the extras lack "prefix".
     */
    private String prefix;

    /**
     * Hosts the captcha page. It is shown and hidden through webViewLayout rather than directly.
     */
    @BindView(R.id.webView)
    HybridWebView webview;

    @BindView(R.id.webViewLayout)
    RelativeLayout webViewLayout;

    @Override
    protected RegisterInputCodeContract.presenter createPresenter() {
        return new RegisterInputCodePresenter(this);
    }

    /**
     * 改变按钮状态
     *
     * @param isEnable
     */
    private void setBtnEnable(boolean isEnable) {
        btnDetermine.setEnabled(isEnable);
        if (isEnable) {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_E6E6E6));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // CommonUtil.isUsableCode decides on every edit whether the code can be submitted, and the
        // button follows its result.
        if (CommonUtil.isUsableCode(edtCode.getText().toString())) {
            setBtnEnable(true);
        } else {
            setBtnEnable(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void gotoLogin() {
        // The ClosePageEvent is posted under this tag before finishing, so pages subscribed to it
        // can close along with this one.
        RxBus.getDefault().post("close_mobile_input", new ClosePageEvent(true));
        finish();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            username = bundle.getString("username", "");
            prefix = bundle.getString("prefix");
        }
        // A prefix of "+1" and a username of "5550100" display as "+1 5550100".
        tvMobile.setText(prefix + " " + username);

        // The WebView is configured and the captcha layer shown only when a number was passed.
        // Otherwise it is never loaded, and tapping the code text shows a toast instead.
        if (!StringUtil.isEmpty(username)) {
            initWevView();

            initShowWebView();

        }
    }

    public void initShowWebView() {
        // Checked again here because this also runs on taps, not only from initData.
        if (username == null || username.equals("")) {
            ToastUtil.normal(R.string.input_phone);
        } else {
            // Posted to the UI thread so the method can be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webViewLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void initView() {
        edtCode.addTextChangedListener(this);
        btnDetermine.setOnClickListener(this);
        tvCode.setOnClickListener(this);

        tvRegAgreement.setText(Html.fromHtml(CommonUtil.getRegAgreement()));
    }

    @Override
    public TextView getCodeTextView() {
        return tvCode;
    }

    @SuppressLint("ResourceAsColor")
    public void initWevView() {
        WebSettings settings = webview.getSettings();
        // Remote debugging of WebView content is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // 设置加载窗口的大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置是否真缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置是否支持JavaScript,这是必须的
        settings.setJavaScriptEnabled(true);
        // 启用本地DOM存储API
        settings.setDomStorageEnabled(true);
        // 清除缓存
        webview.clearCache(true);
        // 清除历史记录
        webview.clearHistory();

        // All cookies are removed and flushed, so the captcha page starts without any stored
        // cookies. The null argument means no completion callback.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        // 清空数据
        webview.clearFormData();
        // Every navigation is loaded in this same WebView. Returning true stops the system from
        // also handling the URL.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }
        });
        // The page address is the configured H5 base URL followed by this path.
        webview.loadUrl(DevelopmentConfig.getH5Url() + "aliCaptchaAndroid");
        // The name "testInterface" is what the page's script calls, and onDestroy removes it under
        // the same name.
        webview.addJavascriptInterface(new testInterface(this), "testInterface");
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                // Closes the keyboard first so it does not cover the loading view. Success comes
                // back through showRegisiterComplete.
                AppUtil.closeInputMethod(this);
                String authCode = edtCode.getText().toString();
                mPresenter.regisiter(username, authCode, prefix);
                break;
            case R.id.tv_code:
                // Each tap brings the captcha layer back, so every code request passes through the
                // captcha again.
                initShowWebView();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 释放资源
        if (webview != null) {
            // The bridge is removed before the WebView is destroyed. super.onDestroy runs last,
            // after the view is released.
            webview.removeJavascriptInterface("testInterface");
            webview.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void showRegisiterComplete() {
        gotoActivity(SetLoginPasswordActivity.class, true);
    }

    /**
     * A non-static inner class, so it can reach the outer activity's mPresenter, username, prefix,
     * webview and webViewLayout.
     */
    public class testInterface {

        Activity mActivity;

        testInterface(Activity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void captchaResult(String status) {
            // A null or empty status shows a failure toast and leaves the captcha layer visible so
            // the user can try again.
            if (StringUtil.isEmpty(status)) {
                ToastUtil.normal("验证失败");
                return;
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webViewLayout.setVisibility(View.GONE);
                        Log.d("LoginActivity", "WebView set to GONE");
                    }
                });
            }
        }

        @JavascriptInterface
        public void getVerifyResult(String result) {
            try {
                // Expects a JSON object with captchaVerifyParam, sceneId and callback. A missing
                // key or malformed text throws, is caught below, and the page then never gets a
                // callback.
                JSONObject jsonObject = new JSONObject(result);
                String captchaVerifyParam = jsonObject.getString("captchaVerifyParam");
                String sceneId = jsonObject.getString("sceneId");
                String callbackName = jsonObject.getString("callback");

                // 调用了网络请求
                mPresenter.getCodeNew(username, prefix, captchaVerifyParam, sceneId, new InitLoginCallback() {
                    @Override
                    public void onInitLoginComplete(Integer integer) throws JSONException {
                        JSONObject json = new JSONObject();
                        // A code of 0 means success, and both fields always carry the same value.
                        // For 0 the result is {"captchaResult":true,"bizResult":true}.
                        boolean isSuccess = integer == 0; // 根据 integer 判断状态，构建返回 JSON
                        json.put("captchaResult", isSuccess);
                        json.put("bizResult", isSuccess);
                        final String result = json.toString();
                        System.out.println(result);
                        // evaluateJavascript must run on the WebView's thread, so it is posted.
                        // With a callback name "cb", the call is
                        // javascript:cb('{\"captchaResult\":true,\"bizResult\":true}').
                        webview.post(new Runnable() {
                            @Override
                            public void run() {
                                // 使用获取到的回调名执行回调
                                webview.evaluateJavascript("javascript:" + callbackName + "('" + escapeJavaScriptString(result) + "')", null);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 字符串转义，解决双引号/单引号嵌套的问题
         */
        private String escapeJavaScriptString(String jsonStr) {
            // The result is placed inside a single-quoted JavaScript string, so quotes and line
            // breaks are escaped. For example, {"a":1} becomes {\"a\":1}.
            return jsonStr.replace("'", "\\'")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r")
                    .replace("\"", "\\\"");
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.input_code_activity;
    }

    @Override
    protected View getTargetView() {
        // Returns null, so no view is handed to the base class for this hook.
        return null;
    }

    @Override
    protected void initTitle() {
        // Only the title is set. The back control keeps the base class default.
        titleBar.setNavTitle(R.string.input_code);
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {
    }
}
