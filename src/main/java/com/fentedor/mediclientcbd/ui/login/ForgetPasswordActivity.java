/*
 * Resets a password using a phone number and a verification code. The screen reuses the
 * registration layout, hiding its tip area and changing the password hint, and forwards button
 * clicks to ForgetPasswordPresenter, which reads the phone, code and new password back through the
 * getters. When the presenter reports that a code was sent, a 60-second countdown locks the code
 * button; on success the screen closes.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.login.contract.ForgetPasswordContract;
import com.fentedor.mediclientcbd.ui.login.presenter.ForgetPasswordPresenter;

@Router("forgetPassword")
public class ForgetPasswordActivity extends BaseSwileBackActivity implements ForgetPasswordContract.view{

    private EditText ed_username;
    private EditText ed_pwd;
    private EditText ed_code;
    private Button btn_code;
    private Button btn_finish;
    private LinearLayout layout;
    private TimeCount timeCount;
    private ForgetPasswordContract.presenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        // Shares the registration layout; initView adapts it by hiding R.id.tip and replacing the
        // password hint.
        return R.layout.activity_register;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.forget_pwd);
    }

    @Override
    protected void initView() {
        layout = (LinearLayout) findViewById(R.id.tip);
        layout.setVisibility(View.GONE);

        ed_username = (EditText) findViewById(R.id.tel_et);
        ed_pwd = (EditText) findViewById(R.id.edittex_pwd);
        ed_pwd.setHint(R.string.new_passeord);
        ed_code = (EditText) findViewById(R.id.edittex_code);
        btn_finish = (Button) findViewById(R.id.finish);
        btn_finish.setOnClickListener(this);
        btn_code = (Button) findViewById(R.id.verification_code);
        btn_code.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The presenter is built and started here, with this activity passed twice, rather than
        // being supplied through setPresenter.
        mPresenter = new ForgetPasswordPresenter(this,this);
        mPresenter.start();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clicks arrive only from the two buttons registered in initView.
        switch (v.getId()){
            case R.id.finish:
                mPresenter.clickFinish();
                break;
            case R.id.verification_code:
               mPresenter.clickGetCode();
                break;
        }
    }

    @Override
    public void setPresenter(ForgetPasswordContract.presenter presenter) {

    }

    @Override
    public String getUserPhone() {
        // Values are trimmed, so input made only of spaces reaches the presenter as an empty
        // string.
        return ed_username.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return ed_code.getText().toString().trim();
    }

    @Override
    public String getPassWord() {
        return ed_pwd.getText().toString().trim();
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
        // 60000 ms in total, ticking every 1000 ms, which is about one minute.
        timeCount = new TimeCount(60000,1000);
        timeCount.start();
    }

    @Override
    public void showSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from touching btn_code after the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_code.setText(R.string.get_code);
            btn_code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_code.setEnabled(false);
            // Integer division truncates, so 42300 ms left shows "42秒"; the button stays disabled
            // until onFinish restores its label and enables it.
            btn_code.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
