/*
 * Runs a phone login screen with two modes, password and SMS code, and hands all decisions to a
 * presenter through the view contract. The presenter reads the input through getUserName,
 * getPrefix and getPwdOrCode. It answers through showAccountLoginMode, showCodeLoginMode,
 * showLastLoginPhone and onLoginSuccess. A code request must first pass a captcha page in an
 * embedded WebView: the page calls back into the bridge, the bridge asks the presenter to send the
 * code, and the result goes back to the page's named callback. Recent accounts are read from
 * shared preferences into a popup that fills the phone and password fields.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import butterknife.BindView;

import com.briladex.hybrid.HybridWebView;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.util.TextLinkUtil;
import com.zallalio.common.widget.PhoneEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.DevelopmentConfig;
import com.fentedor.mediclientcbd.data.event.RefreshMyAddressList;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;
import com.fentedor.mediclientcbd.ui.login.contract.LoginContract;
import com.fentedor.mediclientcbd.ui.login.model.RecentLoginAccount;
import com.fentedor.mediclientcbd.ui.login.presenter.LoginPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.RecentLoginAccountListWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, as the phone field's callback (focus and text changes) and as
 * the password field's TextWatcher, so input from both fields ends up in the same login-button
 * check.
 */
public class LoginActivity extends BaseSwileBackActivity<LoginContract.presenter> implements LoginContract.view, PhoneEditText.InputLengthCallback, TextWatcher {

    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;

    @BindView(R.id.edt_phone)
    PhoneEditText edtPhone;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.iv_more)
    ImageView ivMoreAccount;

    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.iv_hide)
    ImageView ivHide;

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.btn_login)
    StateButton btnLogin;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    @BindView(R.id.tv_reg)
    TextView tvReg;

    @BindView(R.id.tv_reg_agreement)
    TextView tvRegAgreement;

    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;


    @BindView(R.id.webView)
    HybridWebView webview;

    @BindView(R.id.webViewLayout)
    RelativeLayout webViewLayout;

    /**
     * Toggled by changePwd: true means the password is masked now, so the next toggle reveals it.
     */
    private boolean isShowPwd = false;
    private boolean isAgree = false;    //false = 未勾选, true = 勾选
    /**
     * Whether the recent-account popup should be open; it also picks the up or down arrow icon.
     */
    private boolean isMoreAccount = false;

    private RecentLoginAccountListWindow mRecentLoginAccountListWindow;
    /**
     * Stays null until updateMoreAccountView loads it once from preferences; after that, the
     * popup's clearData callback replaces it.
     */
    private List<RecentLoginAccount> mRecentLoginAccountList;

    /**
     * Makes the first onFocusChange count as focus lost, so the cursor and delete icon stay hidden
     * when the screen opens.
     */
    boolean  isFirstEnter =  true;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected void initData() {
        mPresenter.parseIntent(getIntent());
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.login);
    }

    @Override
    protected void initView() {
        tvAreaCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvAccount.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        tvReg.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivHide.setOnClickListener(this);
        ivMoreAccount.setOnClickListener(this);

        // The phone field reports focus and text changes through onFocusChange and
        // onTextChanged(String, boolean).
        edtPhone.setCallback(this);

        // Password edits reach afterTextChanged, which runs the same button check as phone edits.
        edtPassword.addTextChangedListener(this);

        ivAgreement.setImageResource(isAgree ? R.drawable.ic_select_members_selected : R.drawable.ic_select_members_normal);
        ivAgreement.setOnClickListener(this);

        tvRegAgreement.setText(Html.fromHtml(CommonUtil.getRegAgreement()));
        initLinkUtil();

        // The first call loads the saved accounts and shows the arrow only if there is at least
        // one.
        updateMoreAccountView();
        initWevView();
    }

    @SuppressLint("ResourceAsColor")
    public void initWevView(){
        WebSettings settings =  webview.getSettings();

        // Remote WebView debugging is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //初始化WebView
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // Cache, history, cookies and form data are all wiped, so the captcha page loads with no
        // state left from a previous session.
        webview.clearCache(true);
        webview.clearHistory();
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        webview.clearFormData();
        // Every navigation loads inside this WebView and returns true, so the captcha page's links
        // never leave the overlay.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webview.loadUrl(DevelopmentConfig.getH5Url() + "aliCaptchaAndroid");
        // The page reaches captchaResult and getVerifyResult through the JavaScript object named
        // "testInterface".
        webview.addJavascriptInterface(new testInterface(LoginActivity.this), "testInterface");
    }

    /**
     * Creates the popup once, lazily, then brings it in line with isMoreAccount: shows it if the
     * flag is set and it is hidden, or dismisses it if it is showing.
     */
    private void showMoreAccountDialog() {
        if (null == mRecentLoginAccountListWindow) {
            mRecentLoginAccountListWindow = new RecentLoginAccountListWindow(this, new RecentLoginAccountListWindow.OnClickListener() {

                @Override
                public void clearData(String phone, List<RecentLoginAccount> recentAccounts) {
                    // If the removed account's phone matches the typed one, both fields are
                    // cleared, and onFocusChange(false) hides the cursor and delete icon.
                    if (!TextUtils.isEmpty(edtPhone.getText()) && phone.equals(edtPhone.getText().toString().trim())) {
                        edtPhone.setText("");
                        edtPassword.setText("");
                        onFocusChange(false);
                    }
                    mRecentLoginAccountList = recentAccounts;
                    updateMoreAccountView();
                }

                @Override
                public void onClick(int position, RecentLoginAccount account) {
                    // Mode 0 is the mode whose button check uses isUsableCode. The mode switch
                    // runs before the fields are filled, because both mode views clear the
                    // password field.
                    if (mPresenter.getCurrentMode() == 0) {
                        mPresenter.clickSwitchLoginMode();
                    }

                    edtPhone.setText(account.getPhone());
                    edtPassword.setText(account.getPassword());
                    ivDelete.setVisibility(View.GONE);

                    onFocusChange(false);
                }

                @Override
                public void dismiss() {
                    // Closing the popup resets the flag and the arrow icon through the same path
                    // as a tap on the arrow.
                    showMoreAccountView(false);
                }
            });
        }

        if (isMoreAccount && !mRecentLoginAccountListWindow.isShowing()) {
            ivDelete.setVisibility(View.GONE);
            // Anchored under the phone field and shifted up 18 pixels; the delete icon is hidden
            // while the list is open.
            mRecentLoginAccountListWindow.show(edtPhone, 0, -18, mRecentLoginAccountList);
        } else if (mRecentLoginAccountListWindow.isShowing()) {
            mRecentLoginAccountListWindow.dismiss();
        }
    }

    private void showMoreAccountView(boolean isMoreAccount) {
        this.isMoreAccount = isMoreAccount;
        ivMoreAccount.setImageResource(isMoreAccount ? R.drawable.ic_triangle_up_red : R.drawable.ic_triangle_down_gray);
        showMoreAccountDialog();
    }

    private void updateMoreAccountView() {
        if (null == mRecentLoginAccountList) {
            mRecentLoginAccountList = new ArrayList<>();

            // Accounts are stored as one JSON array string under this key; an empty string leaves
            // the list empty.
            String json = (String) SPUtil.get("RECENT_LOGIN_ACCOUNT", "");
            MaxLog.a("json empty: " + TextUtils.isEmpty(json));

            if (!TextUtils.isEmpty(json)) {
                mRecentLoginAccountList = JsonUtil.parseArrList(json, RecentLoginAccount.class);
            }
        }

        boolean hasRecentLoginAccount = false;
        if (null != mRecentLoginAccountList && mRecentLoginAccountList.size() > 0) {
            hasRecentLoginAccount = true;
        }
        // The arrow shows only when at least one saved account exists.
        ivMoreAccount.setVisibility(hasRecentLoginAccount ? View.VISIBLE : View.GONE);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected LoginContract.presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void navLeftOnclick(View v) {
        mPresenter.onClickBackPressed();
    }

    /**
     * The delete icon shows only when the phone text is non-empty and the field has focus; the
     * first call always counts as unfocused.
     */
    @Override
    public void onFocusChange(boolean hasFocus) {
        if (isFirstEnter){
            isFirstEnter = false;
            hasFocus = false;
        }
        edtPhone.setCursorVisible(hasFocus);
        ivDelete.setVisibility(!TextUtils.isEmpty(edtPhone.getTextPnone()) && hasFocus ? View.VISIBLE : View.GONE);
    }

    /**
     * Enables login when the phone text has at least 11 characters and the second field passes:
     * isUsableCode in mode 0, or non-empty otherwise. For example, a 10-character phone keeps the
     * button disabled in either mode. afterTextChanged repeats this rule for password edits, so
     * the two must be changed together.
     */
    @Override
    public void onTextChanged(String text, boolean isBackSpace) {
        ivDelete.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (mPresenter.getCurrentMode() == 0) {
            if (edtPhone.getTextPnone().length() >= 11 && CommonUtil.isUsableCode(edtPassword.getText().toString())) {
                setBtnEnable(true);
            } else {
                setBtnEnable(false);
            }
        } else {
            if (edtPhone.getTextPnone().length() >= 11 && edtPassword.getText().toString().length() > 0) {
                setBtnEnable(true);
            } else {
                setBtnEnable(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_area_code:
                mPresenter.clickPrefix();
                break;
            case R.id.iv_delete:
                edtPhone.setText("");
                edtPassword.setText("");
                break;
            case R.id.iv_more:
                showMoreAccountView(!isMoreAccount);
                break;
            case R.id.iv_hide:
                changePwd();
                break;
            case R.id.tv_code:
                // This tap does not request a code; it only reveals the captcha overlay, and the
                // request starts from getVerifyResult.
                initShowWebView();
                break;
            case R.id.btn_login:
                // Without the agreement tick, login stops at a toast, before the keyboard closes
                // or the presenter is called.
                if (!isAgree) {
                    ToastUtil.normal(R.string.select_agreement_tips);
                    return;
                }
                AppUtil.closeInputMethod(this);
                mPresenter.clickLogin();
                break;
            case R.id.tv_account:
                mPresenter.clickSwitchLoginMode();
                break;
            case R.id.tv_forget_pwd:
                mPresenter.clickForgetPwd();
                break;
            case R.id.tv_reg:
                mPresenter.clickRegsiter();
                break;
            case R.id.iv_agreement:
                isAgree = !isAgree;
                ivAgreement.setImageResource(isAgree ? R.drawable.ic_select_members_selected : R.drawable.ic_select_members_normal);
                break;
        }
    }

    /*显示验证码网页*/
    public void initShowWebView(){
        // A code is requested only after a phone number is entered; otherwise a prompt is shown
        // and the overlay stays hidden.
        if (getUserName().equals("") || getUserName() == null) {
            ToastUtil.normal(R.string.input_phone);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                webViewLayout.setVisibility(View.VISIBLE);}
            });
        }
    }

    /*供验证码网页调用的JS接口*/
    public class testInterface {

        Activity mActivity;

        testInterface(Activity activity){
            mActivity = activity;
        }


        @JavascriptInterface
        public void captchaResult(String captchaResul){
            if (StringUtil.isEmpty(captchaResul)){
            ToastUtil.normal("验证失败");
            } else{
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
                JSONObject jsonObject = new JSONObject(result);
                String captchaVerifyParam = jsonObject.getString("captchaVerifyParam");
                String sceneId = jsonObject.getString("sceneId");
                String callbackName = jsonObject.getString("callback");

                mPresenter.clickSendCodeNew(captchaVerifyParam,sceneId, new InitLoginCallback() {
                    @Override
                    public void onInitLoginComplete(Integer code) throws JSONException {
                        JSONObject resultJson = new JSONObject();
                        boolean success = code.intValue() == 0;
                        resultJson.put("captchaResult", success);
                        resultJson.put("bizResult", success);

                        String resultString = resultJson.toString();
                        System.out.println(resultString);
                        // evaluateJavascript has to run on the WebView's thread, so the call is
                        // posted to it.
                        webview.post(new Runnable(){

                            @Override
                            public void run() {
                                webview.evaluateJavascript("javascript:" + callbackName + "('" + escapeJavaScriptString(resultString) + "')", null);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Escapes single and double quotes, LF and CR, so the JSON text can sit inside a
         * single-quoted JavaScript string literal.
         */
        private String escapeJavaScriptString(String s) {
            return s.replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\"", "\\\"");
        }
    }

    private void changePwd() {
        if (isShowPwd) {
            ivHide.setImageResource(R.drawable.ic_show_password);
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPwd = false;
        } else {
            ivHide.setImageResource(R.drawable.ic_hide_password);
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPwd = true;
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mPresenter.getCurrentMode() == 0) {
            if (edtPhone.getTextPnone().length() >= 11 && CommonUtil.isUsableCode(edtPassword.getText().toString())) {
                setBtnEnable(true);
            } else {
                setBtnEnable(false);
            }
        } else {
            if (edtPhone.getTextPnone().length() >= 11 && edtPassword.getText().toString().length() > 0) {
                setBtnEnable(true);
            } else {
                setBtnEnable(false);
            }
        }
    }

    private void setBtnEnable(boolean isEnable) {
        // A disabled button is drawn at 35% opacity and an enabled one at full opacity.
        btnLogin.setEnabled(isEnable);
        if (isEnable) {
            btnLogin.setAlpha(1f);
        } else {
            btnLogin.setAlpha(0.35f);
        }
    }

    @Override
    public String getUserName() {
        return edtPhone.getTextPnone();
    }

    @Override
    public String getPrefix() {
        return tvAreaCode.getText().toString();
    }

    @Override
    public String getPwdOrCode() {
        return edtPassword.getText().toString();
    }

    @Override
    public TextView getCode() {
        return tvCode;
    }

    @Override
    public void showAccountLoginMode() {
        tvForgetPwd.setVisibility(View.VISIBLE);
        ivHide.setVisibility(View.VISIBLE);
        tvCode.setVisibility(View.GONE);

        // Password mode allows up to 200 characters of text. Clearing the field runs
        // afterTextChanged, which checks the login button again.
        edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edtPassword.setHint(R.string.input_pwd);
        edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        edtPassword.getText().clear();

        tvAccount.setText(R.string.code_login);

        // Forces the masked state: with the flag false, changePwd takes its else branch, shows the
        // hide icon, masks the text and sets the flag to true.
        isShowPwd = false;
        changePwd();
    }

    @Override
    public void showCodeLoginMode() {
        // INVISIBLE keeps the forget-password link's layout space, while the show/hide icon uses
        // GONE and frees its space.
        tvForgetPwd.setVisibility(View.INVISIBLE);
        ivHide.setVisibility(View.GONE);
        tvCode.setVisibility(View.VISIBLE);

        edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtPassword.setHint(R.string.input_code);
        // Code mode takes digits only, at most 6.
        edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        edtPassword.getText().clear();

        tvAccount.setText(R.string.account_login);
    }

    private void initLinkUtil() {
        // Each link in the agreement text opens HybridWebViewActivity. The title is a fixed one
        // for the agreement page or the privacy page, matched by URL suffix, and a generic one for
        // any other link.
        TextLinkUtil textLinkUtil = new TextLinkUtil(tvRegAgreement, getResources().getColor(R.color.color_BE3468), linkUrl -> {
            MaxLog.i("linkUrl: " + linkUrl);
            String title = "";
            if (linkUrl.endsWith("https://gate1.clinic-portal.example/operating-activities/index.html#/agreement")) {
                title = "用户服务协议";
            } else if (linkUrl.endsWith("https://gate1.clinic-portal.example/operating-activities/index.html#/privacy")) {
                title = "隐私权政策";
            } else {
                title = "详情";
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("shareUrl", linkUrl);
            ActivityStartUtil.gotoActivity(this, HybridWebViewActivity.class, bundle);
        });
    }

    @Override
    public void showLastLoginPhone(String phone) {
        edtPhone.setText(phone);
        // Moves the cursor to the end of the restored phone number.
        edtPhone.setSelection(edtPhone.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1 with RESULT_OK and a non-empty "code" extra is handled; it
            // updates both the area-code label that getPrefix reads and the phone field's prefix.
            if (requestCode == 1 && null != data) {
                String stringExtra = data.getStringExtra("code");
                if (!StringUtil.isEmpty(stringExtra)) {
                    tvAreaCode.setText(stringExtra);
                    edtPhone.setPhoneCode(stringExtra);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }


    @Override
    public void onLoginSuccess() {
        //登录成功发送通知
        RefreshMyAddressList refreshEvent = new RefreshMyAddressList(true);
        // Posted under the "REFRESH_MY_ADDRESS_LIST" tag with a flag of true, so subscribers to
        // that tag refresh after login.
        RxBus.getDefault().post("REFRESH_MY_ADDRESS_LIST", refreshEvent);

        // RESULT_OK tells the launching screen that login succeeded.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter decides whether the screen closes; the title bar's
        // back button uses the same path.
        mPresenter.onClickBackPressed();
    }

    /*
     * 销毁H5界面
     * */
    @Override
    protected void onDestroy() {
        if (webview != null) {
            // Unregisters the JavaScript bridge and destroys the WebView before super.onDestroy
            // runs.
            webview.removeJavascriptInterface("testInterface");
            webview.destroy();
        }
        super.onDestroy();
    }






    @Override
    public void showLoading(String text) {
        showLoadView(text);
    }

    @Override
    public void showEmpty(String message) {

    }
}
