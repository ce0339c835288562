/*
 * Edits a single phone number: the current value arrives in intent extra "phone" and is shown in
 * the input, and the title bar's save action sends the edited number back to the caller under
 * extra "data" with RESULT_OK. It has no presenter, and its loading and empty callbacks do
 * nothing.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;

public class ModifyReceivePhoneActivity extends BaseSwileBackActivity {
    @BindView(R.id.edt_phone)
    AutoDeleteEditText edtPhone;

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty(String message) {
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_receive_phone;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // If the intent has no "phone" extra, null is passed to setEditText.
        String phone = getIntent().getStringExtra("phone");
        this.edtPhone.setEditText(phone);
    }

    @Override
    protected void initTitle() {
        // The save text is registered with id R.id.right and this activity as listener; onClick
        // matches on that same id.
        this.titleBar.setNavRightText(R.string.save, R.id.right, this);
        this.titleBar.setNavTitle(R.string.my_phone);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.right) {
            String phone = this.edtPhone.getText();
            // An empty input, as judged by StringUtil.isEmpty, leaves the screen open and sets no
            // result, so the caller hears nothing until a non-empty number is saved.
            if (!StringUtil.isEmpty(phone)) {
                Intent intent = new Intent();
                intent.putExtra("data", phone);
                // The caller reads the number from extra "data".
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused, including after a save has finished
        // it.
        AppUtil.closeInputMethod(this);
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
