/*
 * Screen for entering delivery details of an order: it reads the order id from the launching
 * intent, and when the send button is tapped it hides the keyboard and hands the order id, express
 * number and express company text to the presenter. The presenter reports back through the view
 * callbacks, and showSendSuccess returns RESULT_OK to the caller and closes the screen. Loading
 * indicators are forwarded to the base activity's load view.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.order.contract.DeliverGoodsContract;
import com.fentedor.mediclientcbd.ui.order.presenter.DeliverGoodsPresenter;

public class DeliverGoodsActivity extends BaseSwileBackActivity<DeliverGoodsContract.presenter> implements DeliverGoodsContract.view {
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.edt_expressCompany)
    EditText mEdtExpressCompany;
    @BindView(R.id.edt_expressNo)
    EditText mEdtExpressNo;
    private String orderId;

    @Override
    protected void initView() {
        // Extras may be absent; orderId then stays null and is passed on as null when send is
        // tapped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.orderId = bundle.getString("orderId");
        }
        // The activity is the button's click listener, so taps arrive in onClick below.
        this.mBtnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base onClick runs for every view first; only btn_send is handled here.
        super.onClick(view);
        if (view.getId() == R.id.btn_send) {
            AppUtil.closeInputMethod(this);
            // The text is passed as typed, with no trimming or emptiness check in this method;
            // note the number comes before the company in the argument list.
            this.mPresenter.sendExpressNotice(this.orderId, this.mEdtExpressNo.getText().toString(), this.mEdtExpressCompany.getText().toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the keyboard on pause keeps it from staying open when this screen leaves the
        // foreground.
        AppUtil.closeInputMethod(this);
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
    public void showEmpty(String message) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_deliver_goods;
    }

    @Override
    protected void initTitle() {
        this.titleBar.setNavTitle(R.string.delivery_goods);
    }

    @Override
    protected DeliverGoodsContract.presenter createPresenter() {
        // The presenter receives this activity as its view, which is how showSendSuccess and the
        // loading callbacks get called.
        return new DeliverGoodsPresenter(this);
    }

    @Override
    public void showSendSuccess() {
        // The caller sees success. No data intent is attached.
        setResult(RESULT_OK);
        finish();
    }
}
