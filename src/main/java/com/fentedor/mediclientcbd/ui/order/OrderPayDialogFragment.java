/*
 * Bottom dialog that pays an order in points using a password. The order id, balance and price
 * come from the fragment arguments and are shown in initData. Tapping pay slides the summary panel
 * out and the password panel in. A full password then goes with the order id to the presenter. The
 * presenter drives the panels through showLoading, showPasswordError and hideLoading, and on
 * success opens BuyerOrderDetailsActivity for the same order. Panel visibility is the only UI
 * state: summary, password and loading panels are toggled by these callbacks rather than tracked
 * in a field.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseBottomDialogFragment;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.order.contract.OrderPayDialogContract;
import com.fentedor.mediclientcbd.ui.order.presenter.OrderPayDialogPresenter;

public class OrderPayDialogFragment extends BaseBottomDialogFragment<OrderPayDialogContract.presenter> implements GridPasswordView.OnPasswordChangedListener, OrderPayDialogContract.view {
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_payPwd)
    RelativeLayout rlPayPwd;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.btn_pay)
    StateButton btnPay;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.pswView)
    GridPasswordView mPasswordView;
    @BindView(R.id.tv_redPacketType)
    TextView tvRedPacketType;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    /**
     * These three stay null when no arguments were given, and setText(null) then leaves the
     * matching views empty.
     */
    private String orderId;
    private String lhpBalance;
    private String lhpPrice;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pay_dialog_fragment;
    }

    @Override
    protected void parseIntent(Bundle intent) {
        if(intent != null){
            orderId = intent.getString("orderId");
            lhpBalance = intent.getString("lhpBalance");
            lhpPrice = intent.getString("lhpPrice");
        }
    }

    @Override
    protected OrderPayDialogContract.presenter createPresenter() {
        // The presenter is built from the context alone, not from this view.
        return new OrderPayDialogPresenter(getContext());
    }

    @Override
    protected void initData() {
        tvTotalPrice.setText(lhpPrice);
        tvUnit.setText(R.string.work_point);
        tvBalance.setText(lhpBalance);
        tvRedPacketType.setText(R.string.pay);
    }

    @Override
    protected void initView(View view) {
        btnPay.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        mPasswordView.setOnPasswordChangedListener(this);
    }

    private void pay(){
        Animation left = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
        Animation right = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
        // Both panels are animated and their visibility flipped at once, so the summary panel is
        // gone and the password panel visible as soon as the slides start.
        rlPay.startAnimation(left);
        rlPay.setVisibility(View.GONE);
        rlPayPwd.startAnimation(right);
        rlPayPwd.setVisibility(View.VISIBLE);
        // Focus is forced 300 ms later rather than at once, after the password panel has been made
        // visible.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mPasswordView.forceInputViewGetFocus();
            }
        },300);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_pay){
            pay();
        }else if(id == R.id.iv_close){
            closeOrderPayDialog();
        }
    }

    @Override
    public void closeOrderPayDialog() {
        // The keyboard is hidden before dismiss, while the password view's edit text still exists.
        hideInputSoft();
        dismiss();
    }

    @Override
    public void onTextChanged(String psw) {
    }

    @Override
    public void onInputFinish(String psw) {
        hideInputSoft();
        // With no presenter the finished password is dropped, and nothing is sent.
        if(mPresenter != null) {
            mPresenter.clickOrderPay(orderId, psw);
        }
    }

    @Override
    public void showOrderPaySuccess(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        // Both extras go to the order details screen, which can tell from the flag that it was
        // opened after a payment.
        bundle.putBoolean("isFromPayOrder",true);
        ActivityStartUtil.gotoActivity(getActivity(),BuyerOrderDetailsActivity.class,true,bundle);
    }

    @Override
    public void showPasswordError() {
        // Resets the grid and shows the password panel again, which showLoading hid, so the user
        // can retry right away.
        mPasswordView.clearPassword();
        rlPayPwd.setVisibility(View.VISIBLE);
        mPasswordView.forceInputViewGetFocus();
    }

    private void hideInputSoft(){
        AppUtil.hideInputSoft(getContext(),mPasswordView.getEditText());
    }

    @Override
    public void showLoading(String message) {
        // The password panel is hidden so the loading panel takes its place; hideLoading hides
        // only the loading panel and does not restore any other.
        rlPayPwd.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    public void showEmpty(String empty) {

    }
}
