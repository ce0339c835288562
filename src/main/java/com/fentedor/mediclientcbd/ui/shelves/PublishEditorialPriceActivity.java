/*
 * Lets the user edit two prices for an item, a settlement price and a suggested price, both in
 * editable fields. The presenter reads the launching intent and fills both through showPrice.
 * Confirm and the title-bar warning icon go through onClick to the presenter. The presenter ends
 * the flow by calling showResult, which returns RESULT_OK to the caller and finishes.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishEditorialPriceContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.PublishEditorialPricePresenter;

public class PublishEditorialPriceActivity extends BaseSwileBackActivity<PublishEditorialPriceContract.presenter> implements PublishEditorialPriceContract.view {

    @BindView(R.id.ed_settlement)
    AutoDeleteEditText edSettlement;
    @BindView(R.id.ed_proposal)
    AutoDeleteEditText edProposal;
    @BindView(R.id.btn_confirm)
    StateButton btnConfirm;

    @Override
    protected void initView() {
        // Confirm taps come back to this activity's onClick, which forwards them to the presenter.
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.loadParseIntent(getIntent());
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.editorial_price);
        // R.id.right is the id onClick checks to route the warning icon to clickWarning.
        titleBar.setNavRightImage(R.drawable.ic_warning_white, R.id.right, this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own click cases first, and the ids below are then checked
        // here.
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
    protected PublishEditorialPriceContract.presenter createPresenter() {
        return new PublishEditorialPricePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_editorial_price;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard when the screen pauses, since either price field may have
        // focus.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public String getSettlementPrice() {
        // Both getters return unparsed text. The presenter decides what empty or malformed input
        // means.
        return edSettlement.getText();
    }

    @Override
    public String getProposalPrice() {
        return edProposal.getText();
    }

    @Override
    public void showPrice(String settlementPrice, String proposalPrice) {
        edSettlement.setEditText(settlementPrice);
        // The setters fill both fields in the same call, so a presenter should pass both prices
        // together.
        edProposal.setEditText(proposalPrice);
    }

    @Override
    public void showResult(Intent intent) {
        // The result intent comes from the presenter, and this activity only reports success and
        // closes.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
