/*
 * Edits the identity document type and number, then returns them to the caller. The incoming
 * extras "type" and "id" fill the fields. Tapping the type row closes the keyboard and lets the
 * presenter pick a type, which comes back through showCardType and clears the number. Save sends
 * the shown type and trimmed number to the presenter. On success, saveSuccess returns them as
 * "type" and "value" with RESULT_OK and finishes.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.CardTypeContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.CardTypePresenter;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;

@Router("cardType")
public class CardTypeActivity extends BaseSwileBackActivity implements CardTypeContract.view {

    private CardTypeContract.presenter mPresenter;

    private LinearLayout llCardType;
    private TextView tvCardType;
    private EditText etCardNumber;
    private String cardType;
    private String cardNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_card_type;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.idcard_type);
        titleBar.setNavRightText(R.string.save, R.id.submit, this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        llCardType = (LinearLayout) findViewById(R.id.document_type_layout);
        llCardType.setOnClickListener(this);
        tvCardType = (TextView) findViewById(R.id.document_type_tv);
        etCardNumber = (EditText) findViewById(R.id.document_edittext);
    }

    @Override
    protected void initData() {
        // Prefills from the caller; a blank value leaves that field as the layout defines it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cardType = bundle.getString("type");
            cardNumber = bundle.getString("id");
            if (!StringUtil.isBlank(cardType)) {
                tvCardType.setText(cardType);
            }
            if (!StringUtil.isBlank(cardNumber)) {
                etCardNumber.setText(cardNumber);
                etCardNumber.setSelection(cardNumber.length());
            }
        }

        mPresenter = new CardTypePresenter(this, this);
        mPresenter.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Sends whatever the type field shows, together with the number with surrounding
                // spaces removed.
                mPresenter.saveCardType(tvCardType.getText().toString(), etCardNumber.getText().toString().trim());
                break;

            case R.id.document_type_layout:
                // The keyboard is closed first so it does not stay over the type picker.
                InputMethodUtils.closeInputMethod(this);
                mPresenter.clickCardType();
                break;
            default:
                break;
        }
    }

    @Override
    public View getCardView() {
        return llCardType;
    }

    @Override
    public String getCurrentCardType() {
        return tvCardType.getText().toString();
    }

    @Override
    public void saveSuccess() {
        setResult();
    }

    @Override
    public void showCardType(String type) {
        // The number typed for the previous type is cleared once a different type is chosen.
        tvCardType.setText(type);
        etCardNumber.setText("");
    }

    @Override
    public void setPresenter(CardTypeContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored and the base dialog is shown without text.
        startDialog();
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
    protected void onPause() {
        super.onPause();
        InputMethodUtils.closeInputMethod(CardTypeActivity.this);
    }

    /**
     * Reads both values from the views at return time, trimming the number as the save does. The
     * number goes back under "value", not the incoming "id" key, so the caller must read "value".
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("type", tvCardType.getText().toString());
        intent.putExtra("value", etCardNumber.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
