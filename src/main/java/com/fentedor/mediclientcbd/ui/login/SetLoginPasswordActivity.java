/*
 * Lets a user set a login password or skip the step, with no way back. The confirm button is
 * enabled only while both password fields hold text. Pressing it hands both strings to the
 * presenter, which reports success through showSerPasswordSuccess, and the screen then moves on to
 * setting a nickname. Skip opens HomeActivity and posts a login_success RefreshEvent on the bus.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.login.contract.SetLoginPasswordContract;
import com.fentedor.mediclientcbd.ui.login.presenter.SetLoginPasswordPresenter;

public class SetLoginPasswordActivity extends BaseCompatActivity<SetLoginPasswordContract.presenter>
        implements SetLoginPasswordContract.view, TextWatcher {
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_again_password)
    EditText edtAgainPassword;
    @BindView(R.id.btn_determine)
    StateButton btnDetermine;


    @Override
    protected SetLoginPasswordContract.presenter createPresenter() {
        return new SetLoginPasswordPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.set_login_password_activity;
    }


    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.set_login_password);
        // The right-hand text gets id R.id.right with this activity as its listener, so onClick
        // routes it to the skip branch.
        titleBar.setNavRightText(R.string.skip, R.id.right, this);
        // With the left navigation hidden and onBackPressed empty, the only ways out are confirm
        // and skip.
        titleBar.setNavLeftVisibility(false);
    }

    @Override
    protected void initView() {
        // Both fields share one watcher, so an edit in either one re-checks the pair.
        edtPassword.addTextChangedListener(this);
        edtAgainPassword.addTextChangedListener(this);
        btnDetermine.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.btn_determine) {// 确定
            // Both raw strings go to the presenter without any check here, so matching and any
            // strength rules are left to it.
            mPresenter.setPassword(edtPassword.getText().toString(), edtAgainPassword.getText().toString());
        } else if (id == R.id.right) {// 跳过
            gotoActivity(HomeActivity.class, true);
            // Listeners on the login_success tag receive a RefreshEvent flagged true.
            RxBus.getDefault().post("login_success" ,new RefreshEvent(true));
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int oneLength = edtPassword.getText().toString().length();
        int twoLength = edtAgainPassword.getText().toString().length();
        // Only emptiness is checked: one character in each field enables the button even when the
        // two differ. Until the first edit, the button keeps whatever state the layout gives it.
        if (oneLength > 0 && twoLength > 0) {
            setBtnEnable(true);
        } else {
            setBtnEnable(false);
        }

    }

    /**
     * Keeps the enabled flag and the background colour in step, using one colour resource when
     * enabled and another when disabled.
     */
    private void setBtnEnable(boolean isEn) {
        btnDetermine.setEnabled(isEn);
        if (isEn) {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_E6E6E6));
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
    public void showSerPasswordSuccess() {
        gotoActivity(RegSetNickNameActivity.class, true);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回按键
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);// 关闭键盘
    }

    @Override
    protected void initData() {
    }
}
