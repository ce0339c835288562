/*
 * Verifies the logged-in user's phone by SMS code before a payment password can be set. On start
 * it shows the cached login name with a +86 prefix, disables the confirm button and asks the
 * presenter for a code. The presenter answers through showGetCodeSuccess, which starts the resend
 * countdown, and through showCheckCodeSuccess, which opens SetPayPasswordActivity with the
 * returned token. Typing in the code field toggles the confirm button, and the countdown handle in
 * mDisposable is shared between the send callback and onDestroy.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.ui.wallet.contract.CheckWalletPhoneContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.CheckWalletPhonePresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.RxCountDownUtil;

/**
 * 钱包手机验证
 */
public class CheckWalletPhoneActivity extends BaseSwileBackActivity<CheckWalletPhoneContract.presenter> implements CheckWalletPhoneContract.view, TextWatcher {
    @BindView(R.id.btn_determine)
    StateButton btnDetermine;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Handle returned by RxCountDownUtil.countdown for the running countdown; null until the first
     * successful send.
     */
    private Object mDisposable;
    /**
     * Start value handed to the countdown; the values onProcess receives are shown with an "s"
     * suffix.
     */
    private static final int TIME = 60;

    // 0: 可发送, 1: 倒计时中, 2: 倒计时结束
    private void updateStatus(int status) {
        // Any other status leaves the link unchanged. Status 1 changes no text because onProcess
        // writes the remaining count on each tick, and status 2 relabels the link for a repeat
        // send.
        switch (status) {
            case 0:
                tvCode.setText(R.string.get_code);
                tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_BE3468));
                tvCode.setEnabled(true);
                break;
            case 1:
                tvCode.setEnabled(false);
                tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_d1d1d1));
                break;
            case 2:
                tvCode.setEnabled(true);
                tvCode.setText(R.string.again_send);
                tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_BE3468));
                break;
        }

    }

    /**
     * The normal background colour is switched together with the enabled flag, so a disabled
     * button also looks inactive.
     */
    private void setBtnEnable(boolean enable) {
        btnDetermine.setEnabled(enable);
        if (enable) {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_E6E6E6));

        }
    }

    @Override
    protected void initData() {
        tvMobile.setText("+86 " + MemberCacheManager.getInstance().getLoginUserName()); //设置手机号
        updateStatus(0);//获取验证码
        setBtnEnable(false); //禁用下一步
        // A code is requested as soon as the screen opens, without waiting for a tap.
        mPresenter.getCode();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pay_phone_verification_activity;
    }

    @Override
    protected void initView() {
        edtCode.addTextChangedListener(this);
        btnDetermine.setOnClickListener(this);
        tvCode.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.phone_verification);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected CheckWalletPhoneContract.presenter createPresenter() {
        return new CheckWalletPhonePresenter(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_determine) {
            //校验手机验证码
            AppUtil.closeInputMethod(this);
            // Sends the raw field text; the button is only enabled once CommonUtil.isUsableCode
            // accepted it, but that check is not repeated here.
            mPresenter.checkCode(edtCode.getText().toString());

        } else if (id == R.id.tv_code) {
            // Tapping the link while the countdown runs has no effect because status 1 disables
            // it; after completion status 2 re-enables it.
            mPresenter.getCode();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluated after every edit, so deleting a character from a valid code disables the
        // confirm button again.
        if (CommonUtil.isUsableCode(edtCode.getText().toString())) {
            setBtnEnable(true);
        } else {
            setBtnEnable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the countdown held in mDisposable when the screen is destroyed.
        RxCountDownUtil.getInstance().destory(mDisposable);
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

    @Override
    public void showGetCodeSuccess() {
        // Each successful send disposes the previous countdown and starts a new one in mDisposable.
        // onStart greys out the link, and onCompleted re-enables it as "send again".
        RxCountDownUtil.getInstance().destory(mDisposable);
        mDisposable = RxCountDownUtil.getInstance().countdown(TIME, new RxCountDownUtil.CountDownCallback() {
            @Override
            public void onStart() {
                updateStatus(1);
            }

            @Override
            public void onProcess(int value) {
                // Example: a value of 42 shows the has_send text followed by "(42s)".
                tvCode.setText(CommonUtil.getString(R.string.has_send) + "(" + value + "s)");
            }

            @Override
            public void onCompleted() {
                updateStatus(2);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showCheckCodeSuccess(String token) {
        Bundle bundle = new Bundle();
        // The verification token travels under the key "code", so the next screen must read that
        // key.
        bundle.putString("code", token);
        gotoActivity(SetPayPasswordActivity.class, true, bundle);
    }
}
