/*
 * Runs the order payment screen through PaymentModel, whose results come back through the onGet
 * callbacks. loadPayInfo fetches the price and timeout. Its callback fills the view, requests the
 * payment modes and starts a countdown that ticks once a second. payment sends the chosen mode to
 * WeChat, Alipay or a pay-password check. The first two get signed parameters from the model and
 * pass them to the payment SDKs. The password path opens OrderPayDialogFragment with the order id,
 * lhp price and balance kept from earlier callbacks. bindModel must run before any model call, and
 * onDestory stops the countdown.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.pay.alipay.AliPayReq;
import com.zallalio.common.pay.wechat.WeChatPay;
import com.zallalio.common.pay.wechat.WeChatPayParam;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshOrderListEvent;
import com.fentedor.mediclientcbd.data.order.PayInfoData;
import com.fentedor.mediclientcbd.data.order.PaymentModeData;
import com.fentedor.mediclientcbd.data.order.WeChatParameter;
import com.fentedor.mediclientcbd.ui.order.BuyerOrderDetailsActivity;
import com.fentedor.mediclientcbd.ui.order.OrderPayDialogFragment;
import com.fentedor.mediclientcbd.ui.order.contract.PaymentContract;
import com.fentedor.mediclientcbd.ui.order.model.PaymentModel;
import com.fentedor.mediclientcbd.ui.wallet.CheckWalletPhoneActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.DateUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Serves both as the view's presenter and as PaymentModel's callback target, so each onGet method
 * runs when the model delivers its result.
 */
public class PaymentPresenter extends BasePresenter<PaymentContract.view> implements PaymentContract.callback,PaymentContract
        .presenter {

    public PaymentPresenter(Context context) {
        super(context);
    }

    /**
     * Created in bindModel; every method that calls it assumes bindModel has already run.
     */
    private PaymentModel mModel;
    /**
     * Set only by the mode-3 branch of payment and read when the password check succeeds, so the
     * dialog gets the order chosen at that moment.
     */
    private String orderId;
    /**
     * Kept from onGetPayInfo for the lhp payment dialog; both stay null if payment info has not
     * arrived before the password check succeeds.
     */
    private String lhpPrice;
    private String lhpBalance;
    /**
     * Compared with the password-state string from the model; any other value does nothing.
     */
    private static final String NEED_SET_PASSWORD = "NEED_SET_PASSWORD";
    private static final String SUCCESS = "SUCCESS";
    private OrderPayDialogFragment mOrderPayDialogFragment;
    /**
     * Handle of the running countdown; null until a positive timeout starts one.
     */
    private Disposable disposable;

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new PaymentModel(tag, this);
    }

    @Override
    public void payment(String orderId, int paymentModel) {
        // An empty id returns before any model request is made.
        if(StringUtil.isEmpty(orderId)) {
            return;
        }
        // Mode 1 asks the model for WeChat parameters, 2 for Alipay, and 3 checks the pay-password
        // state first; any other number does nothing.
        switch (paymentModel) {
            case 1:
                mModel.paymentWeChat(orderId);
                break;
            case 2:
                mModel.paymentAlipay(orderId);
                break;
            case 3:
                this.orderId = orderId;
                mModel.checkPayPasswordState();
                break;
        }
    }

    @Override
    public void onGetPaymentModel(List<PaymentModeData> result) {
        // A null or empty list leaves the mode picker unchanged.
        if(result != null && !result.isEmpty()) {
            getView().showPaymentModel(result);
        }
    }

    @Override
    public void loadPayInfo(String orderId) {
        if(!StringUtil.isEmpty(orderId)) {
            mModel.loadPayInfo(orderId);
        }
    }

    @Override
    public void onGetPayInfo(PayInfoData result) {
        if(result != null) {
            // The allow-lhp flag decides which modes the model requests; the list arrives later
            // through onGetPaymentModel.
            mModel.loadPaymentModel(result.isAllowLhp());
            this.lhpPrice = result.getLhpPrice();
            this.lhpBalance = result.getLhpBalance();
            getView().showPayInfo(result.getTotalPrice(), this.lhpPrice, this.lhpBalance, result.isAllowLhp());
            // The timeout is in milliseconds, since startCountDown divides it by 1000 to get whole
            // seconds.
            startCountDown(result.getTimeout());
        }
    }

    @Override
    public void onGetWeChatInfo(WeChatParameter result) {
        if(result != null) {
            // Copies the server-signed fields into the SDK request; the listener reports success
            // to the view, and failure only as a toast.
            WeChatPayParam param =
                    new WeChatPayParam.Builder().with(getContext()).setAppId(result.getAppid())
                    .setPartnerId(result.getPartnerid()).setPrepayId(result.getPrepayid())
                    .setNonceStr(result.getNoncestr()).setSign(result.getSign())
                    .setTimeStamp(result.getTimestamp()).setOnWechatPayListener
                            (new WeChatPayParam.OnWechatPayListener() {

                        @Override
                        public void onPaySuccess(int errCode) {
                            ToastUtil.normal(R.string.payment_success);
                            getView().showPaymentSuccess();
                        }

                        @Override
                        public void onPayFailure(int errCode) {
                            ToastUtil.normal(R.string.payment_fail);
                        }
                    }).build();
            WeChatPay.getInstance().doPay(param);
        }
    }

    @Override
    public void onGetAlipayInfo(String result) {
        if(!StringUtil.isEmpty(result)) {
            // The context is cast to Activity, so this presenter must be built with an Activity
            // context or this line throws ClassCastException.
            AliPayReq aliPayReq = new AliPayReq((Activity) getContext(), result);
            aliPayReq.setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                @Override
                public void onPaySuccess(String result) {
                    ToastUtil.normal(R.string.payment_success);
                    PaymentPresenter.this.getView().showPaymentSuccess();
                }

                @Override
                public void onPayFailure(String result) {
                    ToastUtil.normal(R.string.payment_fail);
                }
            });
            aliPayReq.send();
        }
    }

    @Override
    public void onGetPayPasswordStatus(String result) {
        if(!StringUtil.isEmpty(result)) {
            switch (result) {
                //支付密码未设置
                case NEED_SET_PASSWORD:
                    ActivityStartUtil.gotoActivity(getContext(), CheckWalletPhoneActivity.class);
                    break;
                //项目方钱包支付密码验证
                case SUCCESS:
                    // One dialog instance is reused; fresh arguments are set each time so they
                    // carry the current order, price and balance.
                    if(mOrderPayDialogFragment == null){
                        mOrderPayDialogFragment=new OrderPayDialogFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("lhpPrice", lhpPrice);
                    bundle.putString("lhpBalance",lhpBalance);
                    mOrderPayDialogFragment.setArguments(bundle);
                    // Shows the dialog only when this instance is not added and no fragment holds
                    // the same tag, so repeated SUCCESS callbacks do not stack dialogs.
                    if(!mOrderPayDialogFragment.isAdded() && getView().getMyFragmentManager().findFragmentByTag("OrderPayDialogFragment") == null){
                        mOrderPayDialogFragment.show(getView().getMyFragmentManager(),"OrderPayDialogFragment");
                    }
                    break;
            }
        }
    }

    private void startCountDown(final long ms) {
        if(ms >0) {
            // Emits ms/1000 ticks numbered from 0: the first at once, then one each second,
            // observed on the main thread. For ms = 90500 that gives 90 ticks showing 90500, 89500
            // … 1500 ms remaining.
            disposable = Flowable.intervalRange(0L, ms / 1000L, 0L,
                    1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    String time = DateUtil.formateTime(ms - aLong * 1000L, "mm分ss秒");
                    // The view may detach while the timer runs, hence the null check before each
                    // update.
                    if(getView() != null) {
                        getView().showOrderTimeOutInfo(String.format(CommonUtil.getString(R.string
                                .order_timeout), time));
                    }
                }
            }).doOnComplete(new Action() {
                @Override
                public void run() throws Exception {
                    MaxLog.d("TAG","订单倒计时结束");
                    if(getView() != null) {
                        getView().showUpdateTimeOut();
                    }
                    RxBus.getDefault().post("update_buyer_order_list", new
                            RefreshOrderListEvent());
                    onDestory();
                }
            }).subscribe();
        }
    }

    @Override
    public void onDestory() {
        if(disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void goBack(String orderId) {
        // Opens the buyer's order details for this id, flagged with isFromPayOrder.
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putBoolean("isFromPayOrder",true);
        ActivityStartUtil.gotoActivity(getContext(), BuyerOrderDetailsActivity.class,bundle);
    }

    @Override
    public void directPayToChat() {
        // The session id comes back through onGetSessionId, which passes it to the view without an
        // empty check.
        mModel.directPayToChat();
    }

    @Override
    public void onGetSessionId(String sessionId) {
        getView().directPayToChatActivity(sessionId);
    }

}
