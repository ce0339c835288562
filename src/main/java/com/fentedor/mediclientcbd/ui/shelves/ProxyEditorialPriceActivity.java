/*
 * Lets the user set a settlement price for a proxied item. The presenter parses the launching
 * intent and pushes back an editable settlement price, a read-only suggested price and an income
 * figure. The confirm button and the title-bar warning icon both route through onClick to the
 * presenter. When the presenter decides the result is ready, it calls showResult, and the activity
 * returns RESULT_OK with that intent and closes.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.res.widget.MoneyTextView;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.shelves.contract.ProxyEditorialPriceContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.ProxyEditorialPricePresenter;

public class ProxyEditorialPriceActivity extends BaseSwileBackActivity<ProxyEditorialPriceContract.presenter> implements ProxyEditorialPriceContract.view {

    @BindView(R.id.ed_settlement)
    AutoDeleteEditText edSettlement;
    @BindView(R.id.tv_proposal)
    MoneyTextView tvProposal;
    @BindView(R.id.tv_income)
    MoneyTextView tvIncome;
    @BindView(R.id.btn_confirm)
    StateButton btnConfirm;

    @Override
    protected void initView() {
        // The activity is its own click listener, so confirm taps land in onClick below.
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.loadParseIntent(getIntent());
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.editorial_price);
        // The icon gets id R.id.right, which is how onClick tells it apart from the confirm
        // button.
        titleBar.setNavRightImage(R.drawable.ic_warning_white, R.id.right, this);
    }

    @Override
    public void onClick(View v) {
        // The base onClick runs first, so any handling it does for shared title-bar views still
        // happens.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            mPresenter.submitResult();
        } else if (id == R.id.right) {
            mPresenter.clickWarning();
        }
    }

    @Override
    public void showLoading(String str) {
        showLoadView(str);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String str) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected ProxyEditorialPriceContract.presenter createPresenter() {
        return new ProxyEditorialPricePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_editorial_proxy_price;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus, since the price field may still
        // hold it.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public String getPrice() {
        // Returns the raw text, possibly empty. Any validation or number parsing is left to the
        // presenter.
        return edSettlement.getText();
    }

    @Override
    public EditText getSellementEditText() {
        // Exposes the inner EditText so the presenter can work on the field directly, not only
        // through plain text.
        return edSettlement.getEditText();
    }

    @Override
    public void showPrice(String shelvesPrice, String sourcePrice) {
        edSettlement.setEditText(shelvesPrice);
        // The suggested price is only displayed, while the settlement price goes into the editable
        // field.
        tvProposal.setAmountText(sourcePrice);
    }

    @Override
    public void showIncomePrice(String income) {
        tvIncome.setAmountText(income);
    }

    @Override
    public void showResult(Intent intent) {
        // Hands the presenter-built intent back to the caller, which then reads it in its own
        // activity-result callback.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
