/*
 * Collects a phone number and area code for registration and passes them on to the code-entry
 * screen. Views are bound by id. initView wires the clicks, the phone field's match callback and
 * an RxBus subscription, and initData prefills any username passed in. The confirm button turns on
 * only when PhoneEditText reports a match, and a tap also needs the agreement toggle set. A
 * captcha page in an embedded WebView can instead report back through a JavaScript bridge, which
 * then opens the same next screen with the captcha fields added. The bus subscription and the
 * WebView are both released in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.util.TextLinkUtil;
import com.zallalio.common.widget.PhoneEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.DevelopmentConfig;
import com.fentedor.mediclientcbd.data.event.ClosePageEvent;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import org.json.JSONObject;

/**
 * @desc 注册输入手机号
 */
public class RegisterInputPhoneActivity extends BaseSwileBackActivity implements PhoneEditText.InputLengthCallback {

    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.edt_phone)
    PhoneEditText edtPhone;
    @BindView(R.id.btn_determine)
    StateButton btnDetermine;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_reg_agreement)
    TextView tvRegAgreement;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    /**
     * Extras for RegisterInputCodeActivity. They are rebuilt from scratch on each confirm tap or
     * passed captcha, so no values carry over between attempts.
     */
    private Bundle mBundle;
    private String username;
    /**
     * Agreement toggle state, flipped by taps on ivAgreement. A confirm tap is refused while it is
     * false.
     */
    private boolean isAgree = false;
    private TextLinkUtil mTextLinkUtil;

    /**
     * Builds the link handler only once for the agreement text. Each tapped link opens
     * HybridWebViewActivity with the URL under "shareUrl". The "title" stays the default detail
     * text unless the URL ends with the agreement or privacy page address, each of which picks its
     * own title.
     */
    private void initLinkUtil() {
        if (mTextLinkUtil == null) {
            mTextLinkUtil = new TextLinkUtil(tvRegAgreement, getResources().getColor(R.color.color_BE3468), linkUrl -> {
                MaxLog.i("linkUrl: " + linkUrl);
                String title = "详情";
                if (linkUrl.endsWith("https://gate1.app.example/operating-activities/index.html#/agreement")) {
                    title = "用户服务协议";
                } else if (linkUrl.endsWith("https://gate1.app.example/operating-activities/index.html#/privacy")) {
                    title = "隐私权政策";
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("shareUrl", linkUrl);
                ActivityStartUtil.gotoActivity(this, HybridWebViewActivity.class, bundle);
            });
        }
    }

    @BindView(R.id.webView)
    HybridWebView webview;
    @BindView(R.id.webViewLayout)
    RelativeLayout webViewLayout;
    /**
     * Sets the enabled state and the normal background colour together, so a disabled button also
     * looks grey.
     */
    private void setBtnEnable(boolean isEnable) {
        btnDetermine.setEnabled(isEnable);
        if (isEnable) {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_E6E6E6));
        }
    }

    /**
     * Finishes this screen when an event with isClose true is posted under the
     * "close_mobile_input" tag. Events only arrive while the activity is registered, between
     * initView and onDestroy.
     */
    @Subscribe(tags = {@Tag("close_mobile_input")})
    public void closePageEvent(ClosePageEvent event) {
        if (event != null && event.isClose()) {
            finish();
        }
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.input_mobile);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_input_phone;
    }

    @Override
    protected void initData() {
        // Prefills the phone field with a passed "username" and puts the cursor after its last
        // character. A missing bundle or an empty name leaves the field as it is.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            username = bundle.getString("username", "");
            if (!StringUtil.isEmpty(username)) {
                edtPhone.setText(username);
                edtPhone.setSelection(username.length());
            }
        }
    }

    @Override
    protected void initView() {
        RxBus.getDefault().register(this);
        edtPhone.setCallback(this);
        btnDetermine.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        ivAgreement.setOnClickListener(this);
        // The agreement text is set from HTML before initLinkUtil runs, so the link helper is
        // built on the final text.
        tvRegAgreement.setText(Html.fromHtml(CommonUtil.getRegAgreement()));
        initLinkUtil();
    }



    /**
     * Sets up the captcha WebView with JavaScript and DOM storage on and no cache. It wipes the
     * cache, history, cookies and form data so each load starts fresh. Debugging of web contents
     * follows the app's debuggable flag. Every link loads inside the same view rather than in
     * another app, and the page reports back through the "testInterface" bridge.
     */
    @SuppressLint("ResourceAsColor")
    public void initWevView(){
        WebSettings settings = webview.getSettings();
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//webView不缓存、直接从网络加载
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webview.clearCache(true);
        webview.clearHistory();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        webview.clearFormData();

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在这里处理新打开的网页，可以使用view.loadUrl(url)来加载新的网页
                view.loadUrl(url);
                // Returning true after loadUrl tells the WebView that this client handled the
                // navigation itself.
                return true;
            }
        });


        webview.loadUrl(DevelopmentConfig.getH5Url() + "aliCaptchaAndroid");
        webview.addJavascriptInterface(new testInterface(this), "testInterface");



    }

    /**
     * Bridge object that the captcha page calls under the name "testInterface".
     */
    public class testInterface {

        Activity mActivity;

        testInterface(Activity activity) {
            mActivity = activity;
        }

        /**
         * Called by the page with a JSON string. An empty string, a false "captchaResult" or
         * unparsable JSON shows a failure toast. On success the phone, area code,
         * "captchaVerifyParam" and "sceneId" go to RegisterInputCodeActivity. The layout is hidden
         * at the end, which a false result still reaches; after a parse failure the method returns
         * early and the layout stays visible.
         */
        @JavascriptInterface
        public void captchaResult(String result) {
            if(StringUtil.isEmpty(result)){
                ToastUtil.normal("验证失败");
                return;
            }


            try {
                JSONObject jsonObject = new JSONObject(result);
                if(jsonObject.getBoolean("captchaResult")){
                    ToastUtil.normal("验证通过");

                    mBundle = new Bundle();
                    mBundle.putString("username", edtPhone.getTextPnone());
                    mBundle.putString("prefix", tvAreaCode.getText().toString());

                    mBundle.putString("captchaVerifyParam",jsonObject.getString("captchaVerifyParam"));
                    mBundle.putString("sceneId",jsonObject.getString("sceneId"));

                    gotoActivity(RegisterInputCodeActivity.class, mBundle);

                }else {
                    ToastUtil.normal("验证失败");
                }

            } catch (Exception e) {
               e.printStackTrace();
                ToastUtil.normal("验证失败");
                return;
            }


            // JavascriptInterface methods run on a WebView background thread, so the view change
            // is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webViewLayout.setVisibility(View.GONE);
                    Log.d("LoginActivity","WebView set to GONE");
                }
            });



        }
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String message) {

    }

    /**
     * Confirm needs the agreement toggle set, then sends the phone and area code on. The delete
     * icon clears the field. The area code label opens SelectRegionActivity with request code 1,
     * and its answer arrives in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                if (!isAgree) {
                    ToastUtil.normal(R.string.select_agreement_tips);
                    return;
                }

                mBundle = new Bundle();
                mBundle.putString("username", edtPhone.getTextPnone());
                mBundle.putString("prefix", tvAreaCode.getText().toString());
                gotoActivity(RegisterInputCodeActivity.class, mBundle);

                break;
            case R.id.iv_delete:
                edtPhone.setText("");
                break;
            case R.id.tv_area_code:
                gotoActivityReSult(SelectRegionActivity.class, null, 1);
                break;
            case R.id.iv_agreement:
                isAgree = !isAgree;
                ivAgreement.setImageResource(isAgree ? R.drawable.ic_select_members_selected : R.drawable.ic_select_members_normal);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the captcha WebView layout once the phone field holds text. An empty field only shows
     * the input-phone toast.
     */
    public void initShowWebView(){
        if(edtPhone.getTextPnone().equals("") || edtPhone.getTextPnone() == null){
            ToastUtil.normal(R.string.input_phone);
            return;
        }


        // 切换到UI线程执行WebView操作
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webViewLayout.setVisibility(View.VISIBLE);
            }
        });




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the region picker started from the area code label. A non-empty
        // "code" extra updates both the label and the phone field's code. A cancelled pick or an
        // empty code keeps the old value.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            String code = data.getStringExtra("code");
            if (!StringUtil.isEmpty(code)) {
                tvAreaCode.setText(code);
                edtPhone.setPhoneCode(code);
            }
        }
    }

    @Override
    public void onFocusChange(boolean hasFocus) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        AppUtil.closeInputMethod(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // The bridge is removed before destroy so the page can no longer call into this activity.
        if(webview != null){
            webview.removeJavascriptInterface("testInterface");
            webview.destroy();
        }
    }

    /**
     * PhoneEditText callback. The delete icon tracks whether any text exists, and confirm is
     * enabled exactly when isMatch is true.
     */
    @Override
    public void onTextChanged(String phone, boolean isMatch) {
        if (!TextUtils.isEmpty(phone)) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        if (isMatch) {
            setBtnEnable(true);
        } else {
            setBtnEnable(false);
        }
    }


}
