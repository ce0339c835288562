/*
 * Drives the buyer's order detail screen by forwarding user actions to BuyerOrderDetailsModel and
 * turning the model's callbacks into view calls. bindModel must run before any load or action
 * method, since they all use mModel. loadOrderDetails caches orderId, and onGetOrderDetails caches
 * sellerId and goodsId for the later chat, goods-detail and reload actions. A pending-payment
 * order starts a one-second countdown held in disposable. When it ends, it reloads the order and
 * broadcasts a list refresh, and onDestory disposes it.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppManager;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshOrderListEvent;
import com.fentedor.mediclientcbd.data.order.OrderDetailsData;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.order.BuyOrderActivity;
import com.fentedor.mediclientcbd.ui.order.MyOrderActivity;
import com.fentedor.mediclientcbd.ui.order.PaymentActivity;
import com.fentedor.mediclientcbd.ui.order.contract.BuyerOrderDetailsContract;
import com.fentedor.mediclientcbd.ui.order.model.BuyerOrderDetailsModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.DateUtil;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Serves both as the view's presenter and as the model's callback target, since bindModel hands
 * this to the model.
 */
public class BuyerOrderDetailsPresenter extends BasePresenter<BuyerOrderDetailsContract.view> implements BuyerOrderDetailsContract.callback, BuyerOrderDetailsContract.presenter {

    private BuyerOrderDetailsModel mModel;
    /**
     * Set on every loadOrderDetails call, even an empty one, and reused by the confirm, chat and
     * countdown-end reloads.
     */
    private String orderId;
    /**
     * Filled only when loaded details include goods; while it is empty, clickGoodsDetails does
     * nothing.
     */
    private String goodsId;
    /**
     * Seller of the last loaded order, sent with orderId to fetch a chat session.
     */
    private String sellerId;
    /**
     * Subscription of the running payment countdown; startCountDown replaces it and onDestory
     * disposes it.
     */
    private Disposable disposable;

    public BuyerOrderDetailsPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        // The model receives this presenter as its callback, so its results arrive in the on...
        // methods below.
        mModel = new BuyerOrderDetailsModel(id, this);
    }

    @Override
    public void onDestory() {
        // Stays null until a pending-payment countdown has been started.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void loadOrderDetails(String orderId) {
        // Stored before the empty check, so later reloads use the same id.
        this.orderId = orderId;
        if (!StringUtil.isEmpty(orderId)) {
            mModel.loadOrderDetails(orderId);
        }
    }

    @Override
    public void onGetOrderDetails(final OrderDetailsData data) {
        if (data != null) {
            sellerId = data.getSellerId();
            data.getOrderCommentState();
            if (data.getGoods() != null) {
                goodsId = data.getGoods().getId();
                // Order type 3 skips every goods view: goods info, express info and order flow.
                if (data.getOrderType() != 3) {
                    getView().showGoodsInfo(data.getGoods());
                    // Express info appears only for physical goods that have both a company and a
                    // tracking number.
                    if (data.getGoods().isGoods() && !StringUtil.isEmpty(data.getExpressCompany())
                            && !StringUtil.isEmpty(data.getExpressNo())) {
                        getView().showOrderExpressInfo(data.getExpressCompany(), data.getExpressNo());
                    }
                    getView().showOrderType(data.getGoods().getOrderFlow());
                }
            }
            if (data.getAddress() != null) {
                getView().showAddress(data.getAddress());
                // The contact phone is masked by CommonUtil.hidePhone before it is shown.
                getView().showTelephone(data.getAddress().getContactName(), CommonUtil.hidePhone(data.getAddress().getContactPhone()));
            }
            getView().showOrderInfo(data);
            // Each listed state string selects one view call; any other state leaves only the
            // common info shown above.
            switch (data.getOrderState()) {
                case "REFUNDING":   //售后中
                    getView().showOrderRefunding(data);
                    break;
                case "SERVICE_CANCEL":  //已撤销
                    getView().showOrderCancel();
                    break;
                case "SERVICE_DONE":    //已完成
                    getView().showOrderCompleted(data);
                    break;
                case "PAY_PENDING": //待付款
                    getView().showOrderWaitPayment();
                    // The server timeout is passed on, and startCountDown treats it as
                    // milliseconds.
                    startCountDown(data.getTimeout());
                    break;
                case "SERVICE_RECEIVED":    //已接单
                    getView().showServiceReceiverd();
                    break;
                case "SERVICE_PENDING": //已付款
                    getView().showOrderHasPayment(data);
                    break;
                case "REFUNDING_DONE":  //已退款
                    getView().showOrderRefundingDone(data);
                    break;
                // The waiting-for-confirmation view depends on whether the item is physical goods;
                // with no goods, nothing extra is shown for this state.
                case "SERVICE_CONFIRM": //待确认(订单完成)
                    if (data.getGoods() != null) {
                        if (data.getGoods().isGoods()) {
                            getView().showOrderGoodsWaitCofirm();
                        } else {
                            getView().showOrderServiceWaitConfirm(data);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void cancelOrder(String orderId) {
        if (!StringUtil.isEmpty(orderId)) {
            mModel.cancelOrder(orderId);
        }
    }

    @Override
    public void onGetCancelOrderSuccess() {
        // Broadcasts a RefreshOrderListEvent under the buyer-list tag so screens subscribed to it
        // can reload.
        RxBus.getDefault().post("update_buyer_order_list", new RefreshOrderListEvent());
        getView().showCancelOrderSuccess();
    }

    @Override
    public void confirmCompleted(String orderId) {
        if (!StringUtil.isEmpty(orderId)) {
            mModel.confirmCompleted(orderId);
        }
    }

    @Override
    public void onGetConfirmCompleted() {
        // Reloads with the cached orderId so the screen shows the new state, then notifies the
        // buyer list.
        loadOrderDetails(orderId);
        RxBus.getDefault().post("update_buyer_order_list", new RefreshOrderListEvent());
    }

    @Override
    public void paymentOrder(String orderId, String isDirectPay) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("isDirectPay", isDirectPay);
        // A direct pay value of "1" opens PaymentActivity through the variant with the true flag.
        // Any other value, including null, starts it for a result with request code 1.
        if ("1".equals(isDirectPay)) {
            ActivityStartUtil.gotoActivity(getContext(), PaymentActivity.class, true, bundle);
        } else {
            ActivityStartUtil.gotoActivityReSult(getContext(), PaymentActivity.class, bundle, 1);
        }
    }

    @Override
    public void clickChat() {
        // Uses the ids cached by the last load; before any load both are null.
        mModel.getGoodsSessionId(orderId, sellerId);
    }

    @Override
    public void onGetSessionId(String sessionId) {
        // An empty session id opens no chat screen.
        if (!StringUtil.isEmpty(sessionId)) {
            Bundle bundle = new Bundle();
            bundle.putString("sessionId", sessionId);
            ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class, bundle);
        }
    }

    @Override
    public void clickGoodsDetails() {
        if (!StringUtil.isEmpty(goodsId)) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goodsId);
            ActivityStartUtil.gotoActivity(getContext(), BuyOrderActivity.class, bundle);
        }
    }

    @Override
    public void goBack(boolean isPaySuccess) {
        // After a successful payment, a HomeActivity on top is passed to BaseAppManager.clear, and
        // MyOrderActivity is then opened from the top activity. Otherwise this screen finishes,
        // which requires the context to be an Activity.
        if (isPaySuccess) {
            Activity topActivity = BaseAppManager.getInstance().getTopActivity();
            if (topActivity != null) {
                if (topActivity instanceof HomeActivity) {
                    BaseAppManager.getInstance().clear(topActivity);
                }
            }
            ActivityStartUtil.gotoActivity(topActivity, MyOrderActivity.class);
        } else {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void clickAgainBuy(String url) {
        // A non-empty URL is handed to RouterManager, which resolves the destination.
        if (!TextUtils.isEmpty(url)) {
            RouterManager.getInstance().navigation(getContext(), url);
        }
    }

    /**
     * Takes time in milliseconds and ticks once a second for time / 1000 ticks, starting at once.
     * Example: time 90500 gives 90 ticks (aLong 0 to 89), showing 90500, 89500 … 1500 ms left, and
     * then completes. A zero or negative time starts nothing, and any earlier countdown is
     * disposed first so only one runs.
     */
    private void startCountDown(final long time) {
        if (disposable != null) {
            disposable.dispose();
        }
        if (time > 0) {
            // observeOn moves the ticks to the main thread because doOnNext updates the view.
            disposable = Flowable.intervalRange(0, time / 1000, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            String formateTime = DateUtil.formateTime(time - aLong * 1000, "mm分ss秒");
                            // The view may be detached while ticking, hence the null check.
                            if (getView() != null) {
                                getView().showOrderCountDown(String.format(CommonUtil.getString(R.string.order_timeout), formateTime));
                            }
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            MaxLog.d("TAG", "订单倒计时结束");
                            // On completion the order is reloaded to pick up its new state, the
                            // buyer list is notified, and onDestory disposes this subscription.
                            loadOrderDetails(orderId);
                            RxBus.getDefault().post("update_buyer_order_list", new RefreshOrderListEvent());
                            onDestory();
                        }
                    })
                    .subscribe();
        }
    }

    @Override
    public void refund(String orderId) {
        // Forwards the id without the empty check that cancel and confirm apply.
        mModel.refund(orderId);
    }
}
