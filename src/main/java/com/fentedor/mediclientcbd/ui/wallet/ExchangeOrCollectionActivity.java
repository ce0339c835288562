/*
 * Shows a wallet token as text and as a QR code image, titled either exchange or collection
 * according to the "type" extra. initData sets the title and asks the presenter for data. showData
 * fills the text views and starts a BuildQrcodeAsyncTask that draws the token into the image, and
 * onDestroy cancels that task. The copy button copies whatever token text is currently displayed.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.WalletPaymentCodeData;
import com.fentedor.mediclientcbd.ui.wallet.contract.ExchangeContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.ExchangePresenter;
import com.fentedor.mediclientcbd.util.BuildQrcodeAsyncTask;
import com.fentedor.mediclientcbd.util.CommonUtil;

/**
 * 兑换或收款
 */

public class ExchangeOrCollectionActivity extends BaseSwileBackActivity<ExchangeContract.presenter> implements ExchangeContract.view {
    /**
     * Values of the "type" extra; they only select the title.
     */
    public static final int EXCHANGE = 1;
    public static final int COLLECTION = 2;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_token)
    TextView tvToken;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.btn_copy)
    StateButton btnCopy;

    private BuildQrcodeAsyncTask mAsyncTask;

    /**
     * Zero when the extra is missing, since Bundle.getInt defaults to 0; zero matches neither
     * constant.
     */
    private int type;

    /**
     * Unknown types fall through the switch and leave the title bar as it was.
     */
    private void changeTitle(int type) {
        switch (type) {
            case EXCHANGE:
                titleBar.setNavTitle(R.string.exchange);
                break;
            case COLLECTION:
                titleBar.setNavTitle(R.string.collection);
                break;
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        changeTitle(type);
        // The same request is made for both types; type only affects the title.
        mPresenter.loadData("");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.exchange_or_collection_activity;
    }

    @Override
    protected void initView() {
        btnCopy.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected ExchangeContract.presenter createPresenter() {
        return new ExchangePresenter(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_copy) {
            // Copies the displayed text, so before showData arrives it copies the layout's initial
            // text.
            CommonUtil.copy(this, tvToken.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling with interruption stops a QR build still running, and a cancelled AsyncTask
        // does not deliver its normal result afterwards.
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
            mAsyncTask = null;
        }
    }


    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showData(WalletPaymentCodeData codeData) {
        tvToken.setText(codeData.getToken());
        tvRemind.setText(codeData.getRemind());
        // The task is kept in a field so that onDestroy can cancel it.
        mAsyncTask = new BuildQrcodeAsyncTask(codeData.getToken(), ivQrcode);
        mAsyncTask.execute();
    }
}
