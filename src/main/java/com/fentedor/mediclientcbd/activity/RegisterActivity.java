/*
 * Registers a new account by phone: one button requests an SMS code for the typed number, another
 * submits number, code and password. Both requests go through HttpClientUtils.httpPost, whose
 * returned id is stored so onSuccess can tell which reply arrived. A sent code starts a 60-second
 * TimeCount that keeps the code button disabled; a successful registration sets up push with an
 * alias from the reply, saves the login state, opens SelectSexActivity and closes this screen.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.ui.login.SelectSexActivity;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.config.AppConfig;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 注册
 */

public class RegisterActivity extends BaseSwileBackActivity implements HttpRequestCallBack {

    private ImageButton ivBack;
    private TextView tvTitle;
    private TextView tvServiceTerms;
    private Button btnVerificationCode;//获取验证码
    private Button btnFinish;//完成
    private EditText etTel;//手机号码
    private EditText etCode;//验证码
    private EditText etPsw;//密码
    private TimeCount timeCount;
    /**
     * Id of the code request, compared with the id in onSuccess.
     */
    private int getcode;
    /**
     * Id of the registration request, compared with the id in onSuccess.
     */
    private int regsiter;
    private String code;
    private String userName;
    private String pwd;
    /**
     * Reused for analytics events and cleared before each.
     */
    private HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        etTel = (EditText) findViewById(R.id.tel_et);
        etPsw = (EditText) findViewById(R.id.edittex_pwd);
        etCode = (EditText) findViewById(R.id.edittex_code);
        btnVerificationCode = (Button) findViewById(R.id.verification_code);
        btnVerificationCode.setOnClickListener(this);
        btnFinish = (Button) findViewById(R.id.finish);
        btnFinish.setOnClickListener(this);
        tvServiceTerms = (TextView) findViewById(R.id.service_terms_tv);
        tvServiceTerms.setOnClickListener(this);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.register);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.verification_code:
                // The number read here is used only for the code request; registration reads the
                // field again.
                userName = etTel.getText().toString().trim();
                getCode(userName);
                break;
            case R.id.finish:
                map.clear();
                map.put("mk", "clk_c_Member_reg_finish");
                RBIUtils.httpRBI(RegisterActivity.this, map);
                setRegsiter();
                break;
            case R.id.service_terms_tv:
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.regsiter_tip2));
                // Opens the terms page in WebViewActivity with sharing turned off.
                bundle.putString("url", "http://www.care-group.example/terms/user.html");
                bundle.putBoolean("isShare", false);
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * 注册
     */
    private void setRegsiter() {
        userName = etTel.getText().toString().trim();
        code = etCode.getText().toString().trim();
        pwd = etPsw.getText().toString().trim();
        // Code is checked before password; the first empty one shows its toast and no request is
        // sent.
        if (StringUtils.isEmpty(code)) {
            ToastUtil.showMessage(R.string.please_input_code);
            return;
        } else if (StringUtils.isEmpty(pwd)) {
            ToastUtil.showMessage(R.string.please_input_pwd);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mobile", userName);
        params.put("pwd", pwd);
        params.put("code", code);
        StringBuilder sb = new StringBuilder();
        sb.append("https://m.clinic-portal.example").append("/member/memberRegister/");
        // The id is kept so onSuccess can start push setup and leave the screen only for this
        // reply.
        regsiter = HttpClientUtils.getInstance().httpPost(this, sb.toString(), params, true, this);
    }

    /**
     * 获取验证码
     */
    private void getCode(String userName) {
        // An empty number shows a toast and sends nothing, so no countdown starts.
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showMessage(R.string.please_input_phone);
            return;
        }
        RequestParams p = new RequestParams();
        p.put("mobile", userName);
        StringBuilder sb = new StringBuilder();
        sb.append("https://m.clinic-portal.example").append("/member/registCode/");
        getcode = HttpClientUtils.getInstance().httpPost(this, sb.toString(), p, true, this);
    }

    @Override
    public void onSuccess(boolean success, String result, int id) {
        if (success) {
            // Two separate id checks; a reply that matches neither id does nothing here.
            if (id == getcode) {
                // 60000 ms total with ticks every 1000 ms, so the button stays disabled about one
                // minute.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                ToastUtil.showMessage(R.string.send_code_success);
            }
            if (id == regsiter) {
                ToastUtil.showMessage(R.string.regsiter_success);
                //注册推送
                JPushInterface.init(this);
                JPushInterface.resumePush(this);
                JPushInterface.setDebugMode(AppConfig.isDebug);
                String pushKey = JsonUtils.getPushKey(result);
                JPushInterface.setAlias(this, pushKey, null);
                // Login state is saved before the next screen opens.
                sharePreUtils.saveUserName(userName);
                sharePreUtils.saveIsLogin(true);
                startActivity(SelectSexActivity.class);
                finish();
            }
        } else {
            // Failure of either request shows the error message parsed from the reply.
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching the button after the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            finish();
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Countdown for the code button: onTick disables it and shows seconds left, onFinish restores
     * its text and enables it.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnVerificationCode.setText(R.string.get_code);
            btnVerificationCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btnVerificationCode.setEnabled(false);
            // Integer division drops the remainder: 59999 ms left shows "59秒".
            btnVerificationCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
