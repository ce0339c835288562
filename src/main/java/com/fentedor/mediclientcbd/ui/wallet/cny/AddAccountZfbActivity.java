/*
 * Adds a Zfb account from a holder name and an account string. Both text fields feed one
 * TextWatcher, which keeps the add button enabled only while both fields hold at least one
 * character. A click hands both strings to the AddAccountPresenter made in createPresenter, and
 * the presenter reports back through the view callbacks. On showAddSuccess the screen returns
 * RESULT_OK to its caller and closes, and loading messages go straight to the base activity's load
 * view.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.contract.AddAccountContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.AddAccountPresenter;

/**
 * 添加支付宝
 */
public class AddAccountZfbActivity extends BaseSwileBackActivity<AddAccountContract.presenter> implements AddAccountContract.view, TextWatcher {

    /**
     * These fields are package-visible so the matching _ViewBinding class can assign them; they
     * are null before binding and again after unbind.
     */
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.btn_add)
    StateButton btnAdd;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.add_zfb);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected AddAccountContract.presenter createPresenter() {
        return new AddAccountPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_account_zfb;
    }

    @Override
    protected void initView() {
        btnAdd.setOnClickListener(this);
        edtName.addTextChangedListener(this);
        edtAccount.addTextChangedListener(this);
        // The button starts disabled because both fields begin empty and afterTextChanged only
        // runs once the user types.
        enableButton(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_add) {
            // Both strings are read at click time; a disabled button gets no click, so each has at
            // least one character here.
            mPresenter.addZFBAccount(edtName.getText().toString(), edtAccount.getText().toString());
        }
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
    public void showBankCardSuccess(BankCardData bankCardData) {

    }

    @Override
    public void showAddSuccess() {
        // RESULT_OK tells a caller that started this screen for a result that the account was
        // added; no data intent is attached.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable argument is ignored and both fields are re-read, because this one watcher
        // is shared by the two fields and must judge them together; e.g. name "A" with an empty
        // account gives lengths 1 and 0, so the button stays disabled.
        int name = edtName.getText().length();
        int account = edtAccount.getText().length();
        if (name > 0 && account > 0) {
            enableButton(true);
        } else {
            enableButton(false);
        }
    }

    /**
     * Keeps the look in step with the enabled flag by switching the StateButton's normal
     * background between color_BE3468 (enabled) and color_9B9B9B (disabled).
     */
    private void enableButton(boolean enable) {
        btnAdd.setEnabled(enable);
        if (enable) {
            btnAdd.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            btnAdd.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_9B9B9B));
        }
    }
}
