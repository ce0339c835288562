/*
 * Shows one order to its seller. loadOrderDetails stores the order id and asks
 * SellerOrderDetailsModel for the order. onGetOrderDetails caches the buyer, goods, address and
 * full data, then picks the sections and bottom actions from the order type and state. Later user
 * actions read these cached fields: chat needs the buyer id, calling needs the address, and
 * transfer needs the share title and router. Refuse, transfer and call also use the stored order
 * id. Confirming completion reloads the details and posts a refresh event for seller order lists.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.event.RefreshOrderListEvent;
import com.fentedor.mediclientcbd.data.order.ConfirmOrderData;
import com.fentedor.mediclientcbd.data.order.HarvestAddressData;
import com.fentedor.mediclientcbd.data.order.OrderDetailsData;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.form.RefuseFormActivity;
import com.fentedor.mediclientcbd.ui.order.DeliverGoodsActivity;
import com.fentedor.mediclientcbd.ui.order.OrderCallPhoneActivity;
import com.fentedor.mediclientcbd.ui.order.contract.SellerOrderDetailsContract;
import com.fentedor.mediclientcbd.ui.order.model.SellerOrderDetailsModel;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class SellerOrderDetailsPresenter extends BasePresenter<SellerOrderDetailsContract.view>
        implements SellerOrderDetailsContract.callback,SellerOrderDetailsContract.presenter {

    public SellerOrderDetailsPresenter(Context context){
        super(context);
    }

    /**
     * Stored even when empty, so later actions use whatever id was last requested.
     */
    private String orderId;
    private String buyerId;
    private String goodsId;
    /**
     * Null until the first details arrive; transferOrder does nothing while it is null.
     */
    private OrderDetailsData mOrderDetailsData;
    /**
     * Read by onClickSendCall after permission is granted; while it is null no call screen opens.
     */
    private HarvestAddressData mAddressData;
    private SellerOrderDetailsModel mModel;

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new SellerOrderDetailsModel(tag, this);
    }

    @Override
    public void loadOrderDetails(String orderId) {
        // Saved before the empty check, so the id is remembered even when no request is sent.
        this.orderId = orderId;
        if(!StringUtil.isEmpty(orderId)) {
            mModel.loadOrderDetails(orderId);
        }
    }

    @Override
    public void onGetOrderDetails(OrderDetailsData result) {
        if(result != null) {
            mOrderDetailsData = result;
            buyerId = result.getBuyerId();
            ConfirmOrderData good = result.getGoods();
            if(good != null) {
                goodsId = result.getGoods().getId();
                // Order type 3 skips the goods, shipping and order-flow sections entirely.
                if(result.getOrderType() != 3) {
                    getView().showGoodsInfo(result.getGoods());
                    // Shipping details appear only for physical goods that have both an express
                    // company and an express number.
                    if(result.getGoods().isGoods()) {
                        if(!StringUtil.isEmpty(result.getExpressCompany()) && !StringUtil.isEmpty
                                (result.getExpressNo())) {
                            getView().showOrderHasShipped(result.getExpressCompany(), result
                                    .getExpressNo());
                        }
                    }
                    getView().showOrderType(result.getGoods().getOrderFlow());
                }
            }
            mAddressData = result.getAddress();
            if(mAddressData != null) {
                getView().showAddress(mAddressData);
                // The phone number is masked by CommonUtil.hidePhone before display; the flag
                // decides whether a call button shows.
                getView().showTelephone(mAddressData.getContactName(), CommonUtil.hidePhone(mAddressData.getContactPhone()),
                        result.isHasCallButton());
            }
            getView().showOrderInfo(result);
            // With the service button, each listed state maps to its own bottom view. Without it,
            // only SERVICE_PENDING gets an action and every other state hides the bottom view.
            // Both are string switches, so a null order state throws NullPointerException.
            if(result.isHasServiceButton()) {
                switch (result.getOrderState()) {
                    case "SERVICE_PENDING":
                        // The boolean tells the view whether the pending order holds physical
                        // goods, and is false when goods are missing.
                        if(result.getGoods() != null && result.getGoods().isGoods()) {
                            getView().showOrderHasPayment(true);
                        } else {
                            getView().showOrderHasPayment(false);
                        }
                        break;
                    //服务完成
                    case "SERVICE_DONE":
                        getView().showOrderServiceCompleted(result);
                        break;
                    //客服取消
                    case "SERVICE_CANCEL":
                        getView().showOrderServiceCancel();
                        break;
                    //退款中
                    case "REFUNDING":
                        getView().showOrderRefunding(result);
                        break;
                    case "REFUNDING_DONE":
                        getView().showOrderRefundingDone(result);
                        break;
                    //平台已受理
                    case "SERVICE_RECEIVED":
                        getView().showServiceReceiverd(result);
                        break;
                    //平台已拒绝
                    case "SERVICE_REJECTED":
                        // A rejected service makes no view call, so the bottom view keeps its
                        // current state.
                        break;
                    // Both states share one view method.
                    case "SERVICE_CONFIRM":
                    case "PAY_PENDING":
                        getView().showOrderConfirmCompleted(result);
                        break;
                    // Any state not listed, including an unknown string, hides the bottom view.
                    default:
                        getView().goneBottomView();
                        break;
                }
            }else {
                switch (result.getOrderState()) {
                    case "SERVICE_PENDING":
                        if(result.getGoods() != null && result.getGoods().isGoods()) {
                            getView().showOrderHasPayment(true);
                        } else {
                            getView().showOrderHasPayment(false);
                        }
                        break;
                    default:
                        getView().goneBottomView();
                        break;
                }
            }
        }
    }

    @Override
    public void onGetConfirmCompleted() {
        // Reloading with the stored id refreshes this screen, and the bus event on
        // update_seller_order_list signals seller lists to refresh.
        loadOrderDetails(orderId);
        RxBus.getDefault().post("update_seller_order_list", new RefreshOrderListEvent());
    }

    @Override
    public void clickChat() {
        // The session id arrives in onGetSessionId; buyerId is null until the details have loaded.
        mModel.getGoodsSessionId(orderId, buyerId);
    }

    @Override
    public void clickGoodsDetails() {
    }

    @Override
    public void clickSendExpress(String orderId) {
        Bundle bundle=new Bundle();
        bundle.putString("orderId",orderId);
        // Started for a result with request code 1; what happens after shipping is decided by the
        // caller's result handling.
        ActivityStartUtil.gotoActivityReSult(getContext(),DeliverGoodsActivity.class,bundle,1);
    }

    @Override
    public void clickConfirmCompleted(String orderId) {
        if(!StringUtil.isEmpty(orderId)) {
            mModel.confirmCompleted(orderId);
        }
    }

    @Override
    public void onGetSessionId(String sessionId) {
        // An empty session id opens nothing.
        if(!StringUtil.isEmpty(sessionId)) {
            Bundle bundle = new Bundle();
            bundle.putString("sessionId", sessionId);
            ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class, bundle);
        }
    }

    @Override
    public void refuseOrder(String reason) {
        //关闭订单
        Intent intent = new Intent(getContext(), RefuseFormActivity.class);
        // The form gets type 0 and submitType "1"; the content extra is added only when a reason
        // is given.
        intent.putExtra("id", orderId);
        intent.putExtra("type", 0);
        if (!TextUtils.isEmpty(reason)) {
            intent.putExtra("content", reason);
        }
        intent.putExtra("submitType","1");
        getContext().startActivity(intent);
    }

    @Override
    public void transferOrder(String oldPerson) {
        // Does nothing until order details are loaded, because the forwarded form message is built
        // from their share title and router.
        if(mOrderDetailsData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("submitType","1");
            bundle.putString("id", orderId);
            if (!TextUtils.isEmpty(oldPerson)) {
                bundle.putString("content", oldPerson);
            }
            bundle.putBoolean("isForward", true);
            bundle.putString("isTransferOrder","1");
            ForwardManager.getInstance().forwardMessage(getContext(),bundle, MessageBuilder.createFormMessage(mOrderDetailsData.
                    getShareTitle(),
                    mOrderDetailsData.getShareRouter(),
                    11));
        }
    }

    @Override
    public void acceptOrder(String premiumRate, String premium, String zoomId) {
        // Passes the values to the model unchanged, with no checks here.
        mModel.acceptOrder(premiumRate, premium, zoomId);
    }

    /**
     * Permission list requested through PermissionUtil before opening the call screen.
     */
    private String[] mPression = {Manifest.permission.PROCESS_OUTGOING_CALLS};

    @Override
    public void onClickSendCall() {
        PermissionUtil.applyPermissiom(getContext(), mPression, new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted(String[] granted) {
                MaxLog.d("TAG", "申请权限成功了");
                if (mAddressData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("username", mAddressData.getContactName());
                    bundle.putString("orderId", orderId);
                    bundle.putString("portrait", mAddressData.getPortrait());
                    ActivityStartUtil.gotoActivity(getContext(), OrderCallPhoneActivity.class, bundle);
                }
            }

            @Override
            public void onDenied(boolean isNeverAsk, String[] denied) {
            }
        });
    }
}
