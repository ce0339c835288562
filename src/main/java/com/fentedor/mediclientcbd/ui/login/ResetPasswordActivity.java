/*
 * Lets the user enter a new password twice and hands both strings to SetPasswordPresenter on
 * confirm. Two text watchers keep each delete icon and the confirm button in step with the fields.
 * A focus listener hides a field's delete icon whenever that field loses focus. When the presenter
 * reports success through showSetPasswordSuccess, a close event is posted for the forgot-password
 * flow and this screen finishes.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.ClosePageEvent;
import com.fentedor.mediclientcbd.ui.login.contract.SetPasswordContract;
import com.fentedor.mediclientcbd.ui.login.presenter.SetPasswordPresenter;

/**
 * @desc 重置密码
 */
public class ResetPasswordActivity extends BaseSwileBackActivity<SetPasswordContract.presenter> implements SetPasswordContract.view, View.OnFocusChangeListener {

    @BindView(R.id.edt_password)
    EditText edtPassword1;
    @BindView(R.id.edt_again_password)
    EditText edtPassword2;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete2)
    ImageView ivDelete2;
    @BindView(R.id.btn_determine)
    StateButton btnDetermine;

    /**
     * Sets the enabled state and the background colour together, so the look matches whether the
     * button can be pressed.
     */
    private void setBtnEnable(boolean isEnable) {
        btnDetermine.setEnabled(isEnable);
        if (isEnable) {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_E6E6E6));
        }
    }

    @Override
    protected SetPasswordContract.presenter createPresenter() {
        // The presenter receives this activity as its view.
        return new SetPasswordPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.reset_password_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.reset_password);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        edtPassword1.setOnFocusChangeListener(this);
        edtPassword2.setOnFocusChangeListener(this);
        btnDetermine.setOnClickListener(this);
        ivDelete1.setOnClickListener(this);
        ivDelete2.setOnClickListener(this);
        addTextWacther();
    }

    @Override
    public void showLoading(String loadingMsg) {
        showLoadView(loadingMsg);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String message) {

    }

    /**
     * Confirm passes both raw field strings to the presenter, leaving any comparison or password
     * rules to it. Each delete icon empties only its own field.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                mPresenter.setPassword(edtPassword1.getText().toString(), edtPassword2.getText().toString());
                break;
            case R.id.iv_delete1:
                edtPassword1.setText("");
                break;
            case R.id.iv_delete2:
                edtPassword2.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 添加监听事件
     */
    private void addTextWacther() {
        // Each watcher rechecks both fields after every edit, and confirm turns on only when both
        // are non-empty. For example, "abc" and "" keeps it off. The icon for the edited field
        // shows whenever that field has text, even without focus.
        edtPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length1 = edtPassword1.getText().toString().length();
                if (length1 > 0) {
                    ivDelete1.setVisibility(View.VISIBLE);
                } else {
                    ivDelete1.setVisibility(View.GONE);
                }
                int length2 = edtPassword2.getText().toString().length();
                if (length1 > 0 && length2 > 0) {
                    setBtnEnable(true);
                } else {
                    setBtnEnable(false);

                }
            }
        });
        // Mirrors the first watcher for the second field. It is needed because an edit to either
        // field can change whether both are filled.
        edtPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length2 = edtPassword2.getText().toString().length();
                if (length2 > 0) {
                    ivDelete2.setVisibility(View.VISIBLE);
                } else {
                    ivDelete2.setVisibility(View.GONE);
                }
                int length1 = edtPassword1.getText().toString().length();
                if (length2 > 0 && length1 > 0) {
                    setBtnEnable(true);
                } else {
                    setBtnEnable(false);
                }
            }
        });
    }

    /**
     * On gaining focus, a field's delete icon shows only if the field has text. On losing focus
     * the icon is hidden, so after a focus change only the focused field can show one.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == edtPassword1) {
            if (hasFocus) {
                int length = edtPassword1.getText().toString().length();
                if (length > 0) {
                    ivDelete1.setVisibility(View.VISIBLE);
                } else {
                    ivDelete1.setVisibility(View.GONE);
                }
            } else {
                ivDelete1.setVisibility(View.GONE);
            }
        } else if (v == edtPassword2) {
            if (hasFocus) {
                int length = edtPassword2.getText().toString().length();
                if (length > 0) {
                    ivDelete2.setVisibility(View.VISIBLE);
                } else {
                    ivDelete2.setVisibility(View.GONE);
                }
            } else {
                ivDelete2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen goes to the background.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showSetPasswordSuccess() {
        // Posts under "close_forgetpwd" so any subscriber to that tag can close too, then finishes
        // this screen.
        RxBus.getDefault().post("close_forgetpwd", new ClosePageEvent(true));
        finish();
    }
}
