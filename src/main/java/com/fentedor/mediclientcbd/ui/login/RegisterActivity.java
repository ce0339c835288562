/*
 * Registration screen: the phone, password and verification code fields feed RegisterPresenter
 * through the getters, and the code, finish and service-terms clicks are forwarded to it. A
 * successful code request starts a 60-second countdown that disables the code button. A successful
 * registration posts a login event on RxBus and then closes the screen.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.event.LoginEvent;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.login.contract.RegisterContract;
import com.fentedor.mediclientcbd.ui.login.presenter.RegisterPresenter;

import java.util.HashMap;

@Router("register")
public class RegisterActivity extends BaseSwileBackActivity implements RegisterContract.view {

    private EditText etTel;
    private EditText etPsw;
    private EditText etCode;
    private Button btnVerificationCode;
    private Button btnFinish;
    private TextView tvServiceTerms;

    private TimeCount timeCount;


    private RegisterContract.presenter mPresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    /**
     * Holds at most one event entry, because it is cleared before each put.
     */
    private HashMap<String,String> map = new HashMap<>();

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.register);

    }

    @Override
    protected void initView() {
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
    protected void initData() {
        // The presenter gets this activity twice and is started right away; setPresenter is not
        // used to supply it.
        mPresenter = new RegisterPresenter(this, this);
        mPresenter.start();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The finish click records an event key before asking the presenter to register.
        switch (v.getId()) {
            case R.id.finish:
                map.clear();
                map.put("mk","clk_c_Member_reg_finish");
                mPresenter.clickRegsiter();
                break;
            case R.id.verification_code:
                mPresenter.clickGetCode();
                break;
            case R.id.service_terms_tv:
                mPresenter.clickServiceWeb();
                break;
        }
    }

    @Override
    public void setPresenter(RegisterContract.presenter presenter) {

    }

    @Override
    public String getUserPhone() {
        // Input is trimmed, so a field holding only spaces is passed on as an empty string.
        return etTel.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public String getPassWord() {
        return etPsw.getText().toString().trim();
    }

    @Override
    public void showLoading(String msg) {
        startDialog(msg);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showGetCodeSuccess() {
        // 60000 ms in 1000 ms steps: about one minute, with a tick each second.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    public void showRegsiterSuccess() {
        LoginEvent loginEvent = new LoginEvent();
        // The event is posted before finish, so subscribers to tag "1018" receive it with
        // isLoginSuccess set to true while this screen still exists.
        loginEvent.isLoginSuccess = true;
        RxBus.getDefault().post("1018",loginEvent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling and clearing the timer keeps onTick and onFinish from updating
        // btnVerificationCode after destruction.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnVerificationCode.setText(R.string.get_code);
            btnVerificationCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnVerificationCode.setEnabled(false);
            // 17800 ms left shows "17秒" because the division truncates; the button is disabled
            // again on every tick until onFinish restores the label.
            btnVerificationCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
