/*
 * Edits the price of a proxied shelf item and shows the income that price would bring.
 * loadParseIntent reads the item id and starting price, shows them, asks the model for the
 * matching income and starts watching the price field, so each edit requests the income again.
 * submitResult sends the typed price to the model for checking, and on success the checked price
 * is handed back to the view in an Intent.
 */
package com.fentedor.mediclientcbd.ui.shelves.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.shelves.contract.ProxyEditorialPriceContract;
import com.fentedor.mediclientcbd.ui.shelves.model.ProxyEditorialPriceModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class ProxyEditorialPricePresenter extends BasePresenter<ProxyEditorialPriceContract.view> implements
        ProxyEditorialPriceContract.presenter, ProxyEditorialPriceContract.callback {

    private ProxyEditorialPriceModel mModel;

    /**
     * Holds the price from the intent until submitResult overwrites it with the typed value;
     * editing the field alone does not change it.
     */
    private String price;

    private String id;

    public ProxyEditorialPricePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new ProxyEditorialPriceModel(tag, this);
    }

    @Override
    public void loadParseIntent(Intent intent) {

        // With no intent, id stays null, but the watcher is still added below.
        if(intent != null) {

            price = intent.getStringExtra("price");
            id = intent.getStringExtra("id");

            // The same price fills both view slots.
            getView().showPrice(price, price);

            mModel.getMyIncomePrice(id ,price);
        }

        // Each call adds another watcher, so calling this twice doubles the income requests made
        // per edit.
        addTextWacther();
    }

    @Override
    public void submitResult() {

        String sellementPrice = getView().getPrice();
        if(StringUtil.isEmpty(sellementPrice)) {
            ToastUtil.warning(R.string.please_input_sales_price);
            return;
        }

        // Stored before the check so that onGetCheckPriceSuccess returns exactly the value that
        // was checked.
        price = sellementPrice;
        mModel.checkPrice(id ,sellementPrice);
    }

    @Override
    public void clickWarning() {

        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setTitle(R.string.reminder);
        dialog.setMessage(CommonUtil.getString(R.string.proxy_price_tip));
        dialog.setPositiveButton(CommonUtil.getString(R.string.determine),null);
        dialog.show();
    }

    private void addTextWacther() {
        getView().getSellementEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
             
            }

            @Override
            public void afterTextChanged(Editable s) {

                // This local variable shadows the field, so typing only triggers income lookups.
                String price = s.toString();

                if(StringUtil.isEmpty(price)) {
                    // An emptied field shows an income of "0" without sending a request.
                    getView().showIncomePrice("0");
                }else {
                    mModel.getMyIncomePrice(id, price);
                }
            }
        });
    }

    @Override
    public void onGetCheckPriceSuccess() {

        Intent intent = new Intent();
        // The price sent for checking is returned under "proposalPrice".
        intent.putExtra("proposalPrice", price);
        getView().showResult(intent);
    }

    @Override
    public void onGetMyIncomeSuccess(String incoming) {

         getView().showIncomePrice(incoming);
    }
}
