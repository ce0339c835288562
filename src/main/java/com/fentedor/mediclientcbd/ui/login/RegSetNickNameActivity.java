/*
 * Screen where a newly registered user picks a nickname. The field is pre-filled from the member
 * cache, and each edit keeps the confirm button and the clear icon in step with whether the field
 * holds text. Confirm sends the text to the presenter. When the presenter calls updateSuccess, the
 * name is saved to the cache, a RefreshEvent is posted under the "login_success" tag, and
 * HomeActivity is opened. Back presses do nothing and the title bar's back control is hidden, so
 * leaving this page goes through a successful update.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.PersonalPresenter;

/**
 * Describe: 注册设置昵称
 */
public class RegSetNickNameActivity extends BaseCompatActivity<PersonalContract.presenter> implements TextWatcher,
        PersonalContract.view {
    /**
     * Bound by RegSetNickNameActivity_ViewBinding, which assigns these fields directly from
     * another class, so they must not be private.
     */
    @BindView(R.id.edt_nickname)
    EditText edtNickName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.btn_determine)
    StateButton btnDetermine;

    /**
     * 改变按钮状态
     *
     * @param isEnable
     */
    private void setBtnEnable(boolean isEnable) {
        // Enabled state and background colour change together, so the button never looks active
        // while it refuses clicks, or the reverse.
        btnDetermine.setEnabled(isEnable);
        if (isEnable) {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            btnDetermine.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_E6E6E6));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field itself rather than s. Any length above zero counts, so a single space
        // (length 1) enables the button and shows the clear icon.
        if (edtNickName.getText().toString().length() > 0) {
            setBtnEnable(true);
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            setBtnEnable(false);
            ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The cache may already hold a name, for example from an earlier attempt. An empty or
        // missing name leaves the field blank.
        String nickName = MemberCacheManager.getInstance().getMemberNickName();
        if (!StringUtil.isEmpty(nickName)) {
            edtNickName.setText(nickName);
            // Puts the caret after the last character, so "Amy" gives selection 3 and typing
            // appends.
            edtNickName.setSelection(nickName.length());
        }
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.take_nickname);
        // The back control is hidden because onBackPressed is blocked as well.
        titleBar.setNavLeftVisibility(false);
    }

    @Override
    protected void initView() {
        // The activity is its own TextWatcher, so afterTextChanged runs after every edit,
        // including programmatic setText calls.
        edtNickName.addTextChangedListener(this);
        btnDetermine.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                // 确定
                mPresenter.updateNickName(edtNickName.getText().toString());
                break;
            case R.id.iv_delete:
                // Clearing the field fires afterTextChanged, which disables the button and hides
                // this icon again.
                edtNickName.setText("");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen loses focus, so it does not stay open over
        // the next page.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void updateSuccess() {
        // The cache is written only after the presenter reports success, so a failed update leaves
        // the cached name unchanged.
        MemberCacheManager.getInstance().saveMemberNickName(edtNickName.getText().toString());
        // Posted before navigating, so subscribers to "login_success" learn about the login as the
        // home screen opens.
        RxBus.getDefault().post("login_success", new RefreshEvent(true));
        gotoActivity(HomeActivity.class, true);
    }

    @Override
    protected PersonalContract.presenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onBackPressed() {
        // 此页面禁止返回
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.reg_set_nick_name_activity;
    }

    @Override
    protected View getTargetView() {
        // Returns null, so no view is handed to the base class for this hook.
        return null;
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    /**
     * Left empty because this screen has no empty state to show.
     */
    @Override
    public void showEmpty(String msg) {
    }
}
