/*
 * Signs a member in by phone number and password and sets up the session the rest of the app uses.
 * login clears old cookies, checks both fields and posts them. When a response matches logId,
 * onSuccess registers the push alias, stores login state and member details in sharePreUtils,
 * copies the HTTP client's cookies to the other client, sets the fragments' isInit flags, starts
 * MessageService and finishes. The back key does not close this screen directly: a first press
 * arms isExit for two seconds, and a second press within that time calls AppActivityManager's
 * AppExit.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.ui.login.ForgetPasswordActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseActivity;
import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.common.config.UrlConfig;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.config.AppConfig;
import com.fentedor.mediclientcbd.fragment.AllDoctorFragment;
import com.fentedor.mediclientcbd.fragment.AttentionDoctorFragment;
import com.fentedor.mediclientcbd.fragment.HomePageFragment;
import com.fentedor.mediclientcbd.fragment.StarDoctorFragment;
import com.fentedor.mediclientcbd.service.MessageService;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements HttpRequestCallBack{
    private ImageButton ivBack;
    private TextView tvTitle,tvForgetPassword;
    private Button btnNext;
    private Button btnLogin;
    private EditText etTel,etPsw;
    /**
     * Id of the pending login request, matched in onSuccess.
     */
    private int logId;
    private String userName,pwd;
    /**
     * An empty map passed with every RBIUtils tracking point on this screen.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
        // Records a tracking point that the login screen was shown.
        RBIUtils.rBIpoint(this, "dis_c_logon_Member", map);
    }

    @Override
    protected void initViewById() {
        initViewTitle();//初始化标题栏
        etTel = (EditText) findViewById(R.id.tel);
        etPsw = (EditText) findViewById(R.id.password);
        btnLogin = (Button) findViewById(R.id.login);
        btnLogin.setOnClickListener(this);
        tvForgetPassword = (TextView) findViewById(R.id.forget_password_tv);
        tvForgetPassword.setOnClickListener(this);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.login);
        btnNext = (Button) findViewById(R.id.right);
        btnNext.setText(R.string.register);
        btnNext.setTextColor(ContextCompat.getColor(this,R.color.gray_pink));
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                RBIUtils.rBIpoint(this, "clk_c_Member_reg", map);
                startActivity(RegisterActivity.class);
                break;
            case R.id.login:
                RBIUtils.rBIpoint(this, "clk_c_logon_Member", map);
                login();//登录
                break;
            case R.id.forget_password_tv:
                startActivity(ForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void login(){
        // Cookies are cleared before each attempt so that only the new login's cookies are in the
        // store that onSuccess copies.
        HttpClientUtils.getInstance().clearCookie(this);
        userName = etTel.getText().toString().trim();
        pwd = etPsw.getText().toString().trim();
        // The phone number is checked first, then the password; the request is sent only when both
        // are non-empty after trimming.
        if (StringUtils.isEmpty(userName)){
            ToastUtil.showMessage("请输入登录手机号");
        }else if (StringUtils.isEmpty(pwd)){
            ToastUtil.showMessage("请输入登录密码");
        }else {
            RequestParams params = new RequestParams();
            params.put("mobile",userName);
            params.put("pwd",pwd);
            StringBuilder url = new StringBuilder();
            url.append("https://m.health-app.example").append("/member/login/");
            logId = HttpClientUtils.getInstance().httpPost(this,url.toString(),params, R.string.logining,this);
        }
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        if (isSuccess){
            // Successful responses with another id are ignored here, while any failed response
            // shows the server's error message.
            if (id == logId){
                // After the success message, push is initialised and resumed before the alias is
                // set; the alias is the push key from the login response, which is also saved
                // locally.
                ToastUtil.showMessage(R.string.login_success);
                //极光推送
                JPushInterface.init(this);
                JPushInterface.resumePush(this);
                JPushInterface.setDebugMode(AppConfig.isDebug);
                String pushKey = JsonUtils.getPushKey(result);
                JPushInterface.setAlias(this, pushKey,null);
                sharePreUtils.savePushKey(pushKey);
                //保存信息
                sharePreUtils.saveIsLogin(true);//登录状态
                // userName is the trimmed phone number, and onResume uses it to prefill the field
                // next time.
                sharePreUtils.saveUserName(userName);
                sharePreUtils.saveMemberId(JsonUtils.getMemberMsg(result, "memberId"));
                sharePreUtils.saveMemberUrl(JsonUtils.getMemberMsg(result, "portrait"));
                // the session goes to the app's other client too (the doctor lists sign through it)
                StringBuilder cookies = new StringBuilder();
                // Builds a name=value; list, e.g. cookies sid=abc and uid=7 give sid=abc;uid=7;
                // which is synced for the base URL.
                for (Cookie cookie : HttpClientUtils.getInstance().getCookieStore().getCookies()) {
                    cookies.append(cookie.getName()).append('=').append(cookie.getValue()).append(';');
                }
                CookieManagers.getInstance().syncWebCookieToHttp(cookies.toString(), UrlConfig.getBaseUrl());
                // These isInit flags are static, so they are set on the classes rather than on any
                // fragment instance.
                HomePageFragment.isInit = true;
                AllDoctorFragment.isInit = true;
                StarDoctorFragment.isInit = true;
                AttentionDoctorFragment.isInit = true;
                RBIUtils.rBIpoint(this,"dis_c_logon_Member_suss_pati",JsonUtils.getMemberMsg(result, "memberId"),map);
                // MessageService starts only after the login state is saved, and then the login
                // screen closes.
                startService(new Intent(this, MessageService.class));
                finish();
            }
        }else {
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 统计页面
        MobclickAgent.onPageStart(TAG);
        // 统计时长
        MobclickAgent.onResume(this);
        // Prefills the last saved phone number on every resume and places the cursor at its end.
        if (!StringUtils.isEmpty(sharePreUtils.getUserName())){
            etTel.setText(sharePreUtils.getUserName());
            etTel.setSelection(sharePreUtils.getUserName().length());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计页面
        MobclickAgent.onPageEnd(TAG);
        // 统计时长
        MobclickAgent.onPause(this);
        // Closes the soft keyboard when the screen is left.
        InputMethodUtils.closeInputMethod(this);
    }


    private boolean isExit;
    /**
     * Message 0 clears isExit; exit schedules it two seconds after the first back press.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    isExit = false;
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Back is consumed here without calling super, so the default back action does not
            // finish the activity and exit decides instead.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void exit() {
        // On the first press this shows the exit hint and arms isExit until the delayed message
        // clears it; a second press within 2000 ms runs AppExit with the zoom transition.
        if (!isExit) {
            isExit = true;
            ToastUtil.showMessage(R.string.exit);
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppActivityManager.getInstance().AppExit(this);
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        }
    }
}
