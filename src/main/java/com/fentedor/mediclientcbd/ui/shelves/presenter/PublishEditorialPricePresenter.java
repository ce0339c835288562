/*
 * Lets the user edit a settlement price and a proposal price, requires both to be filled, asks the
 * model to check them, and hands both back to the launching screen. bindModel must run first
 * because it creates the model that submitResult calls. loadParseIntent fills the view from the
 * extras "settlementPrice" and "proposalPrice", and onGetCheckPriceSuccess writes the same keys,
 * so values pass both ways under one pair of names.
 */
package com.fentedor.mediclientcbd.ui.shelves.presenter;

import android.content.Context;
import android.content.Intent;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishEditorialPriceContract;
import com.fentedor.mediclientcbd.ui.shelves.model.PublishEditorialPriceModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class PublishEditorialPricePresenter extends BasePresenter<PublishEditorialPriceContract.view> implements PublishEditorialPriceContract.presenter, PublishEditorialPriceContract.callback {

    private PublishEditorialPriceModel mModel;
    /**
     * Both prices are kept from submitResult until the model's success callback, so the caller
     * receives exactly the values that were checked.
     */
    private String settlementPrice; // 结算价格
    private String proposalPrice; // 建议价格

    public PublishEditorialPricePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new PublishEditorialPriceModel(tag, this);
    }

    @Override
    public void clickWarning() {
        // The positive button has a null listener, so the dialog offers only a way to close it.
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitle(R.string.reminder);
        commonDialog.setMessage(CommonUtil.getString(R.string.publish_price_tip));
        commonDialog.setPositiveButton(CommonUtil.getString(R.string.determine), null);
        commonDialog.show();
    }

    @Override
    public void loadParseIntent(Intent intent) {
        // A null intent leaves the view as it is; a missing extra reaches showPrice as null.
        if (intent != null) {
            getView().showPrice(intent.getStringExtra("settlementPrice"), intent.getStringExtra("proposalPrice"));
        }
    }

    @Override
    public void submitResult() {
        settlementPrice = getView().getSettlementPrice();
        // The settlement price is checked first, so when both fields are empty only its warning is
        // shown.
        if (StringUtil.isEmpty(settlementPrice)) {
            ToastUtil.warning(R.string.please_input_settlement);
            return;
        }

        proposalPrice = getView().getProposalPrice();
        if (StringUtil.isEmpty(proposalPrice)) {
            ToastUtil.warning(R.string.please_input_proposalPrice);
            return;
        }

        // A result reaches the caller only through onGetCheckPriceSuccess, after the model reports
        // success.
        mModel.checkPrice(settlementPrice, proposalPrice);
    }

    @Override
    public void onGetCheckPriceSuccess() {
        Intent intent = new Intent();
        // These keys match the ones read by loadParseIntent and by the publishing presenters'
        // onActivityResult.
        intent.putExtra("settlementPrice", settlementPrice);
        intent.putExtra("proposalPrice", proposalPrice);
        getView().showResult(intent);
    }
}
