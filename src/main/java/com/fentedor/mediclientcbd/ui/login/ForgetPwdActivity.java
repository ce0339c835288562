/*
 * Runs the forgot-password screen: the user picks an area code, enters a phone number, passes a
 * captcha in an embedded web page, gets a verification code and then submits the phone and code
 * for checking. The page talks back through the testInterface JavaScript bridge, which sends the
 * captcha token to the presenter's getCodeNew and returns the outcome to a JavaScript callback
 * whose name the page supplies. Presenter results come back through the view methods:
 * showGetCodeSuccess starts the resend countdown and checkPhoneSuccess opens
 * ResetPasswordActivity. Whether the submit button is enabled depends on both the phone callback
 * and the code-field watcher, and an RxBus event can close the screen.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.PhoneEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.DevelopmentConfig;
import com.fentedor.mediclientcbd.data.event.ClosePageEvent;
import com.fentedor.mediclientcbd.ui.login.contract.ForgetPwdContract;
import com.fentedor.mediclientcbd.ui.login.presenter.ForgetPwdPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.RxCountDownUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 忘记密码
 * 首页&gt;登录&gt;忘记密码
 */

public class ForgetPwdActivity extends BaseSwileBackActivity<ForgetPwdContract.presenter> implements
        ForgetPwdContract.view, PhoneEditText.InputLengthCallback, TextWatcher {

    /**
     * Countdown length passed to RxCountDownUtil; onProcess shows the remaining value with an "s"
     * suffix.
     */
    private static final int TIME = 60;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_determine)
    StateButton btnDetermine;
    @BindView(R.id.edt_phone)
    PhoneEditText edtPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.webView)
    HybridWebView webview;

    @BindView(R.id.webViewLayout)
    RelativeLayout webViewLayout;

    /**
     * Handle returned by the countdown, kept so onDestroy can hand it back to
     * RxCountDownUtil.destory.
     */
    private Object mDisposable;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.validation_mobile);
    }
    @Override
    protected void initView() {
        // Registering lets closeCheckPageEvent receive the close_forgetpwd event; onDestroy undoes
        // it.
        RxBus.getDefault().register(this);
        tvCode.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);
        edtPhone.setCallback(this);
        // The watcher is attached only to the code field, while phone changes arrive through the
        // PhoneEditText callback, so both paths re-check the submit button.
        edtCode.addTextChangedListener(this);
        tvAreaCode.setOnClickListener(this);
        // The code link starts disabled until onTextChanged(phone, usable) reports a usable
        // number.
        tvCode.setEnabled(false);
        ivDelete.setOnClickListener(this);
        initWevView();
    }

    @SuppressLint("ResourceAsColor")
    public void initWevView() {

        WebSettings webSettings = webview.getSettings();
        // Remote debugging of the page is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //设置不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启 JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 主要用于存储第一次加载页面后的数据，这样第二次加载页面速度更快！
        webSettings.setDomStorageEnabled(true);


        // Cache, history, cookies and form data are cleared before loading, and with LOAD_NO_CACHE
        // each opening of the screen fetches the captcha page fresh.
        webview.clearCache(true);
        webview.clearHistory();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();

        webview.clearFormData();

        // Every link opens inside this same WebView rather than being passed to another app;
        // returning true marks the URL as handled.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在这里处理页面中的链接点击事件
                view.loadUrl(url);
                return true; // 返回true表示处理了点击事件，内部链接的点击将在WebView内部进行加载
            }
        });
        // The captcha page sits under the configured H5 base URL; its script reaches the bridge by
        // the name testInterface, which onDestroy removes again.
        webview.loadUrl(DevelopmentConfig.getH5Url() + "aliCaptchaAndroid");
        webview.addJavascriptInterface(new ForgetPwdActivity.testInterface( this), "testInterface");
    }

    /**
     * javascript调用的类
     */
    public class testInterface {
        Activity mActivity;

        testInterface(Activity a) {
            mActivity = a;
        }


        /**
         * The page's script calls this on the WebView's JavaScript thread, not the main thread, so
         * hiding the layout is posted with runOnUiThread. An empty result shows a failure toast
         * and leaves the captcha visible.
         */
        @JavascriptInterface
        public void captchaResult(String resutlt) {
            if (StringUtil.isEmpty(resutlt)){
                //验证失败
                ToastUtil.normal("验证失败");
            }else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                            webViewLayout.setVisibility(View.GONE);
                            Log.d("LoginActivity", "WebView set to GONE");
                    }
                });

            }


        }
        /**
         * Takes the page's verification data as JSON text with the keys captchaVerifyParam,
         * sceneId and callback. A missing key or bad JSON throws, and the catch below prints it,
         * so no code is requested.
         */
        @JavascriptInterface
        public void getVerifyResult(String result) {
            try {
                JSONObject resultJson = new JSONObject(result);
                String captchaVerifyParam = resultJson.getString("captchaVerifyParam");
                String sceneId = resultJson.getString("sceneId");
                String callbackName = resultJson.getString("callback");
                // Phone and area code are read when the page reports, so they reflect the fields'
                // contents at that moment.
                mPresenter.getCodeNew(edtPhone.getTextPnone(), tvAreaCode.getText().toString(), captchaVerifyParam,sceneId,
                        new InitLoginCallback() {
                            @Override
                            public void onInitLoginComplete(Integer result) throws JSONException {
                                JSONObject responseJson = new JSONObject();
                                boolean captchaResult = (result == 0);
                                responseJson.put("captchaResult", captchaResult);
                                responseJson.put("bizResult", captchaResult);
                                String jsString = responseJson.toString();
                                System.out.println(jsString);
                                // The script call is posted to the WebView so it runs on the
                                // WebView's UI thread, whatever thread this callback arrives on.
                                webview.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Builds, for example,
                                        // javascript:cb('{\"captchaResult\":true,...}') with cb
                                        // being the name the page supplied, which passes the JSON
                                        // to it as one string argument.
                                        webview.evaluateJavascript("javascript:" +callbackName + "('"
                                                + escapeJavaScriptString(jsString) + "')", null);
                                    }
                                });
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        /**
         * Makes the JSON fit inside a single-quoted JavaScript string by putting backslashes
         * before quotes and line breaks: {"a":1} becomes {\"a\":1} in the script source, which the
         * script reads back as {"a":1}.
         */
        private String escapeJavaScriptString(String jsonString) {
            return jsonString.replace("'", "\\'")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r")
                    .replace("\"", "\\\"");
        }
    }


    //显示边框
    public void initShowWebView() {
        // Opening the captcha needs a phone number; with an empty field only a prompt is shown.
        if (edtPhone.getTextPnone().equals("") || edtPhone.getTextPnone() == null) {
            ToastUtil.normal(R.string.input_phone);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webViewLayout.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.forget_pwd_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from SelectRegionActivity (request code 1, sent in onClick) are handled. A
        // non-empty code extra updates both the shown area code and the phone field's own code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    String areaCode = data.getStringExtra("code");
                    if (!StringUtil.isEmpty(areaCode)) {
                        tvAreaCode.setText(areaCode);
                        edtPhone.setPhoneCode(areaCode);
                    }
                }
            }
        }
    }

    @Override
    public void onFocusChange(boolean onFocus) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon follows the phone field, even though this watcher fires on edits to the
        // code field.
        ivDelete.setVisibility(TextUtils.isEmpty(edtPhone.getText()) ? View.GONE : View.VISIBLE);
        int phoneSize = edtPhone.getTextPnone().length();
        // Submit is enabled only when the code passes CommonUtil.isUsableCode and the phone has at
        // least 11 characters, so a 10-character phone keeps it disabled whatever the code.
        if (CommonUtil.isUsableCode(edtCode.getText().toString()) && phoneSize >= 11) {
            setBtnEnable(true);
        } else {
            setBtnEnable(false);
        }
    }

    @Override
    protected ForgetPwdContract.presenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showGetCodeSuccess() {
        // The presenter calls this once the code has been sent, and it starts the resend
        // countdown.
        startTimer();
    }

    @Override
    public void checkPhoneSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("username", edtPhone.getTextPnone());
        // The phone is handed to the reset screen under the key "username".
        gotoActivity(ResetPasswordActivity.class, bundle);
    }

    @Override
    public void onTextChanged(String phone, boolean usable) {
        // A usable phone enables the code link, but submit still depends on the code field; an
        // unusable phone disables both.
        if (usable) {
            tvCode.setEnabled(true);
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_BE3468));
            if (CommonUtil.isUsableCode(edtCode.getText().toString())) {
                setBtnEnable(true);
            } else {
                setBtnEnable(false);
            }
        } else {
            tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_d1d1d1));
            tvCode.setEnabled(false);
            setBtnEnable(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_code:
                // The code link does not ask for a code itself: it opens the captcha, and the
                // bridge's getVerifyResult then calls getCodeNew.
                initShowWebView();
                break;
            case R.id.btn_determine:
                AppUtil.closeInputMethod(this);
                // Sends phone, typed code and area code; success comes back through
                // checkPhoneSuccess.
                mPresenter.checkPhone(edtPhone.getTextPnone(), edtCode.getText().toString(), tvAreaCode.getText().toString());
                break;
            case R.id.tv_area_code:
                gotoActivityReSult(SelectRegionActivity.class, null, 1);
                break;
            case R.id.iv_delete:
                edtPhone.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown handle goes back to RxCountDownUtil and the RxBus subscription is dropped
        // along with the activity.
        RxCountDownUtil.getInstance().destory(mDisposable);
        RxBus.getDefault().unregister(this);
        //清除webview上的阿里验证码
        if (webview != null) {
            // The bridge object is taken off the page before the web view is destroyed.
            webview.removeJavascriptInterface("testInterface");
            webview.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }

    @Subscribe(tags = @Tag("close_forgetpwd"))
    public void closeCheckPageEvent(ClosePageEvent event) {
        // Only a non-null event with isClose() true finishes the screen; any other event on this
        // tag is ignored.
        if (event != null && event.isClose()) {
            finish();
        }
    }

    private void setBtnEnable(boolean b) {
        btnDetermine.setEnabled(b);
        // The enabled state and the background colour change together: accent colour when enabled,
        // grey when disabled.
        if (b) {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_E6E6E6));
        }

    }

    private void startTimer() {
        // While running, the countdown disables the code link and shows the has_send text with the
        // remaining count; when done, it enables the link again with the again_send text.
        mDisposable = RxCountDownUtil.getInstance().countdown(TIME, new RxCountDownUtil.CountDownCallback() {
            @Override
            public void onStart() {
                tvCode.setEnabled(false);
                tvCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_D1D1D1));
            }

            @Override
            public void onCompleted() {
                tvCode.setEnabled(true);
                tvCode.setText(R.string.again_send);
                tvCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_BE3468));
            }

            @Override
            public void onProcess(int time) {
                tvCode.setText(CommonUtil.getString(R.string.has_send) + "(" + time + "s)");

            }
        });

    }

}
