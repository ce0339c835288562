/*
 * Payment screen for one order: lists payment modes, shows the price that matches the chosen mode,
 * and submits the payment. initData reads the order id and direct-pay flag and asks the presenter
 * to load pay info. The presenter fills the activity through showPayInfo, showPaymentModel and
 * showOrderTimeOutInfo. Selection lives in PaymentModeListAdapter, and switchPrice reads it each
 * time it changes. Back press and the title bar's back both go through the presenter's goBack. On
 * success the flow either routes to chat or opens the buyer's order details.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.PaymentModeData;
import com.fentedor.mediclientcbd.ui.order.adapter.PaymentModeListAdapter;
import com.fentedor.mediclientcbd.ui.order.contract.PaymentContract;
import com.fentedor.mediclientcbd.ui.order.presenter.PaymentPresenter;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseCompatActivity<PaymentContract.presenter> implements PaymentContract.view, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.tv_allPrice)
    ShowMorePriceTextView tvPrice;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.btn_pay)
    StateButton mBtnPay;
    @BindView(R.id.tv_timeout)
    TextView tvTimeOut;

    private PaymentModeListAdapter mListAdapter;
    private String orderId;
    /**
     * The same list instance is given to the adapter, and later data arrives through the adapter's
     * replaceAll.
     */
    private List<PaymentModeData> mPaymentModeDataList = new ArrayList<>();
    private String rmbPrice;
    private String lhpPrice;
    private boolean allowLhp;
    /**
     * Kept as a string and compared with "1" in showPaymentSuccess; null or any other value means
     * the normal details flow.
     */
    private String isDirectPay;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay;
    }

    @Override
    protected PaymentContract.presenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.pay);
    }


    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            orderId = b.getString("orderId");
            isDirectPay = b.getString("isDirectPay");
        }
        // Runs even when there were no extras, in which case the presenter receives a null order
        // id.
        mPresenter.loadPayInfo(orderId);
    }

    @Override
    protected void initView() {
        mBtnPay.setOnClickListener(this);
        mListAdapter = new PaymentModeListAdapter(this, mPaymentModeDataList);
        mXRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_pay) {
            // The mode sent is whatever the adapter has selected when the button is tapped.
            mPresenter.payment(orderId,mListAdapter.getSelectPayMode());

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not close here; leaving is entirely up to the
        // presenter's goBack.
        mPresenter.goBack(orderId);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void navLeftOnclick(View v) {
        super.navLeftOnclick(v);
        mPresenter.goBack(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mPresenter!= null){
            // The presenter is notified after the base class has handled destruction, guarded in
            // case none was created.
            mPresenter.onDestory();
        }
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
    public void showOrderTimeOutInfo(String time) {
        tvTimeOut.setText(time);
    }

    @Override
    public void showPayInfo(String rmbPrice, String lhpPrice, String lhpBalance, boolean allow) {
        this.rmbPrice = rmbPrice;
        this.lhpPrice = lhpPrice;
        this.allowLhp = allow;
        // Balance goes to the adapter, which shows it in the list of modes.
        mListAdapter.setLhpBalance(lhpBalance);
        // The price is picked from the adapter's selection at this point, and index 0 is selected
        // afterwards.
        switchPrice();
        mListAdapter.setSelectIndex(0);
    }

    @Override
    public void directPayToChatActivity(String url) {
        // The route string from the presenter opens the target screen, and this screen then
        // closes.
        RouterManager.getInstance().navigation(this,url);
        finish();
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void showPaymentModel(List<PaymentModeData> data) {
        mListAdapter.replaceAll(data);
    }

    @Override
    public void showPaymentSuccess() {
        // With isDirectPay "1" the presenter leads on to directPayToChatActivity; otherwise the
        // order details open with the paid-order flag.
        if("1".equals(isDirectPay)){
            mPresenter.directPayToChat();
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("orderId",orderId);
            bundle.putBoolean("isFromPayOrder",true);
            gotoActivity(BuyerOrderDetailsActivity.class,true,bundle);
        }
    }

    @Override
    public void showUpdateTimeOut() {
        // RESULT_OK tells the caller that this screen closed because of the order timeout.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Selection is stored in the adapter first, so switchPrice reads the new mode.
        mListAdapter.setSelectIndex(position);
        switchPrice();
    }

    private void switchPrice(){
        // Example: allowLhp true and mode 3 shows lhpPrice; allowLhp true and mode 1 shows
        // rmbPrice; allowLhp false always shows rmbPrice.
        if(allowLhp){
            // pay mode 3 is paid in LHP points
            if(mListAdapter.getSelectPayMode() == 3) {
                tvPrice.setLHPPrice(lhpPrice);
            }else{
                tvPrice.setRMBPrice(rmbPrice);
            }
        }else{
            tvPrice.setRMBPrice(rmbPrice);
        }
    }
}
