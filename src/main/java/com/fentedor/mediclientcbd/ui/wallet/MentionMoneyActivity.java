/*
 * Withdrawal screen that reads a "type" extra and asks the presenter for transfer data of that
 * type. The presenter answers through showTransferData, which caches the usable and minimum
 * amounts and fills the balance, tip and hint views. The user fills the address by typing or by
 * scanning a QR code (request code 1, returned through onActivityResult), and fills the amount by
 * typing or by tapping "all" to copy the cached usable amount. Confirming packs type, address and
 * amount into a WithdrawalData and hands it to the presenter together with both cached amounts.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.PretransferData;
import com.fentedor.mediclientcbd.data.wallet.WithdrawalData;
import com.fentedor.mediclientcbd.ui.scan.ScanQrCodeManager;
import com.fentedor.mediclientcbd.ui.wallet.contract.WithdrawalContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.WithdrawalPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.InputManagerHelper;
import com.fentedor.mediclientcbd.widget.edittext.MoneyTextWatcher;

/**
 * 提币页
 */

public class MentionMoneyActivity extends BaseSwileBackActivity<WithdrawalContract.presenter> implements WithdrawalContract.view {

    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.edt_address)
    EditText edtAddress;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_available)
    TextView tvAvailable;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.btn_determine)
    StateButton btnDetermine;

    /**
     * Set only by showTransferData, so it stays null until the presenter has answered; both the
     * "all" tap and the confirm tap read it.
     */
    private String usableAmount;
    /**
     * Minimum from the transfer data; like usableAmount it is null before showTransferData runs
     * and is passed unchanged to loadWithdrawal.
     */
    private String minAmount;
    /**
     * Taken from the "type" extra; stays null when the intent has no extras, and is used both for
     * loading and for the withdrawal request.
     */
    private String type;

    /**
     * Replaced with a fresh Bundle on every scan tap.
     */
    private Bundle mBundle;

    @Override
    protected void initData() {
        // getExtras returns null when the intent carries no extras, hence the check below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }

        // Runs even when no type was supplied, in which case null is passed.
        mPresenter.loadTransferData(type);
    }

    @Override
    protected void initView() {
        edtNumber.addTextChangedListener(new MoneyTextWatcher(edtNumber).setDigits(4));

        //处理输入法遮挡
        InputManagerHelper.attachToActivity(this).bind(mScrollView).offset(30);

        ivScan.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the scanner start in onClick; the scanned text comes back in the
        // "data" extra.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            String result = data.getStringExtra("data");
            if (!StringUtil.isEmpty(result)) {
                edtAddress.setText(result);
                // Puts the cursor after the inserted address so further typing appends to it.
                edtAddress.setSelection(result.length());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_scan: //扫码
                mBundle = new Bundle();
                // The "isResult" flag goes to the scanner together with request code 1, so the
                // result comes back to onActivityResult.
                mBundle.putBoolean("isResult", true);
                ScanQrCodeManager.getInstance().start(this, mBundle, 1);
                break;
            case R.id.tv_all: //全部
                // Until transfer data has loaded there is nothing to copy, so the tap is ignored.
                if (!StringUtil.isEmpty(usableAmount)) {
                    edtNumber.setText(usableAmount);
                }
                break;
            case R.id.btn_determine: //确定
                WithdrawalData mWithdrawalData = new WithdrawalData();
                mWithdrawalData.setType(type);
                // The token field carries the address text exactly as typed.
                mWithdrawalData.setToken(edtAddress.getText().toString());
                // The amount is passed as raw text from the edit box; the minimum and usable
                // amounts are sent alongside it in the next call.
                mWithdrawalData.setAmount(edtNumber.getText().toString());
                mPresenter.loadWithdrawal(getSupportFragmentManager(), minAmount, usableAmount, mWithdrawalData);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showTransferData(PretransferData mPretransferData) {
        //赋值
        usableAmount = mPretransferData.getUsableAmount();
        minAmount = mPretransferData.getMinCoinNum();
        tvAvailable.setText(mPretransferData.getUsableAmountText());
        tvTip.setText(mPretransferData.getRemind());
        // Hint is the localized prefix followed by the raw minimum, e.g. prefix "Minimum " with
        // minimum "0.5" shows "Minimum 0.5".
        edtNumber.setHint(CommonUtil.getString(R.string.min_mention_money_number) + mPretransferData.getMinCoinNum());
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.mention_money);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.transfer_activity;
    }

    @Override
    protected WithdrawalContract.presenter createPresenter() {
        return new WithdrawalPresenter(this);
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
    protected View getTargetView() {
        return null;
    }

}
