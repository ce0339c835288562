/*
 * Edits the member's nickname and submits it through the PersonalPresenter. The field is prefilled
 * from the "nickname" intent extra. The finish item is enabled and white only while the field
 * holds at least one character, and grey and disabled otherwise; a text watcher keeps that state
 * current as the user types. On finish the text goes to updateNickName, and when updateSuccess
 * runs it is saved to MemberCacheManager and the screen closes with RESULT_OK.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.app.Activity;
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
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.PersonalPresenter;

public class SetNickNameActivity extends BaseSwileBackActivity<PersonalContract.presenter> implements TextWatcher, PersonalContract.view {
    /**
     * 设置 昵称
     */
    @BindView(R.id.edt_nickname)
    EditText edtNickName;

    /**
     * 保存 按钮
     */
    private TextView tvRight;

    /**
     * 昵称
     */
    private String nickName;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.set_nickname_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.set_nickname);
        // setTvRightEnable dereferences tvRight, so this assignment has to happen before any call
        // to it, including the one in initData.
        tvRight = titleBar.setNavRightText(R.string.finish, R.id.right, this);
    }

    @Override
    protected void initView() {
        edtNickName.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            nickName = bd.getString("nickname");
        }

        if (StringUtil.isEmpty(nickName)) {
            setTvRightEnable(false);
        } else {
            setTvRightEnable(true);
            edtNickName.setText(nickName);
            // Puts the cursor after the prefilled text, for example at index 3 for "Ann", so
            // typing continues at the end.
            edtNickName.setSelection(nickName.length());
        }

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected PersonalContract.presenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.right:
                // While the item is disabled it takes no clicks, so this runs only when the field
                // held at least one character at the last change.
                mPresenter.updateNickName(edtNickName.getText().toString());
                break;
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
        // Only the length is checked, so whitespace alone, such as two spaces, still enables the
        // finish item.
        if (edtNickName.getText().toString().length() > 0) {
            setTvRightEnable(true);
        } else {
            setTvRightEnable(false);
        }

    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void updateSuccess() {
        MemberCacheManager.getInstance().saveMemberNickName(edtNickName.getText().toString());
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Keeps the enabled state and the colour in step, so the item looks only as clickable as it
     * is.
     */
    private void setTvRightEnable(boolean isEnable) {
        tvRight.setEnabled(isEnable);
        if (isEnable) {
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        } else {
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_9B9B9B));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }
}
