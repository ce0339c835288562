/*
 * Lets the user edit a free-text introduction and returns it to the screen that opened it.
 * initData prefills the editor from the "introduce" extra and moves the cursor to the end of that
 * text. Pressing save returns the current text under the same key with result code 1007, then
 * finishes. Leaving by any other route sets no result in this class.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.certification.contract.PersonalIntroduceContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.PersonalIntroducePresenter;

/**
 * 描述：个人介绍
 */
public class PersonalIntroduceActivity extends BaseSwileBackActivity<PersonalIntroduceContract.presenter> implements PersonalIntroduceContract.view {
    @BindView(R.id.edt_introduce)
    EditText edtIntroduce;
    @BindView(R.id.btn_save)
    StateButton btnSave;

    /**
     * Copy of the incoming text; it is not updated as the user types.
     */
    private String introduce;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_introduce;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.desc);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            this.introduce = bundle.getString("introduce");
            // A missing extra yields null, which the EditText shows as empty.
            edtIntroduce.setText(introduce);
            // The empty check keeps length() from being called on null; the selection places the
            // cursor after the existing text.
            if (!StringUtil.isEmpty(introduce)){
                edtIntroduce.setSelection(introduce.length());
            }
        }
    }

    @Override
    protected void initView() {
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_save:
                Intent intent = new Intent();
                // Sends whatever the box holds, an empty string included, under the same key the
                // caller passed in.
                intent.putExtra("introduce",edtIntroduce.getText().toString());
                // 1007 is used instead of RESULT_OK, so a caller that tests for RESULT_OK will not
                // match this result.
                setResult(1007, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected PersonalIntroduceContract.presenter createPresenter() {
        return new PersonalIntroducePresenter(this);
    }

    @Override
    protected View getTargetView() {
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
}
