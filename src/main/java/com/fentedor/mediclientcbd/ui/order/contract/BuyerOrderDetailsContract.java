/*
 * Declares the MVP contract for the buyer's order details screen. View methods are grouped by
 * order state: awaiting payment, paid and awaiting confirmation, in service, completed, closed,
 * refunding and refunded. Further view methods cover address, express, telephone and cancel
 * results. The presenter loads details by order id and carries out the buyer's actions: cancel,
 * pay, refund, reorder and confirm receipt. The callback returns the details, a chat session id
 * and the results of cancel and confirm.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.order.ConfirmOrderData;
import com.fentedor.mediclientcbd.data.order.HarvestAddressData;
import com.fentedor.mediclientcbd.data.order.OrderDetailsData;

public class BuyerOrderDetailsContract {


    /**
     * showOrderServiceWaitConfirm and showOrderCompleted are each overloaded, one form with order
     * data and one without, so an implementation must provide both forms of each.
     */
    public interface view extends BaseView {
        //显示订单类型
        void showOrderType(int type);


        /**
         * 待支付状态 ***
         */
        //显示订单待支付
        void showOrderWaitPayment();


        //显示订单信息
        void showOrderInfo(OrderDetailsData data);

        //显示订单倒计时
        void showOrderCountDown(String time);


        /**
         * 已支付 待确认的状态***
         */
        //显示地址信息
        void showAddress(HarvestAddressData data);

        //显示订单已经支付的信息
        void showOrderGoodsWaitCofirm();

        //显示已支付状态的订单
        void showOrderHasPayment(OrderDetailsData data);

        //显示商品信息
        void showGoodsInfo(ConfirmOrderData data);

        /**
         * 服务中的状态 ***
         */
        //显示取消订单按钮
        void showOrderServiceWaitConfirm();

        //显示退款列表
        void showOrderServiceWaitConfirm(OrderDetailsData data);

        //显示退款拒绝页面
        void showOrderRejected(String reason);

        /**
         * 交易成功的状态 ***
         */
        //显示售方
        void showOrderCompleted(String personName, String phone);

        //显示确认完成之后的评价列表
        void showOrderCompleted(OrderDetailsData data);


        /**
         * 交易关闭的状态 ***
         */
        //显示交易关闭状态
        void showOrderCancel();


        /**
         * 退款中的状态 ***
         */
        //显示退款中的列表
        void showOrderRefunding(OrderDetailsData data);

        /**
         * 退款完成的状态
         */
        void showOrderRefundingDone(OrderDetailsData data);


        //显示快递单号信息
        void showOrderExpressInfo(String expressCompany, String expressNo);

        //显示取消订单
        void showCancelOrderSuccess();

        /**
         * Takes no arguments; implementations must match the method name exactly as spelled.
         */
        void showServiceReceiverd();

        //显示购买信息
        void showTelephone(String hint, String userTelephone);

    }

    public interface presenter extends IPresenter<BuyerOrderDetailsContract.view> {

        // 加载订单详情
        void loadOrderDetails(String orderId);

        //退出
        void goBack(boolean deleteOrder);

        //取消交易
        void cancelOrder(String orderId);

        //点击聊一聊
        void clickChat();

        //查看商品
        void clickGoodsDetails();

        //立刻付款
        void paymentOrder(String orderId, String orderPrice);

        //退款
        void refund(String orderId);

        /**
         * 再次求购 和 再次购买
         */
        void clickAgainBuy(String goodsId);

        /**
         * 确认收货操作
         */
        void confirmCompleted(String orderId);

        @Override
        void onDestory();
    }

    /**
     * The cancel and confirm results carry no data, so the receiver only learns that the request
     * succeeded.
     */
    public interface callback extends BaseCallback {
        //获取会话 id成功
        void onGetSessionId(String memberId);

        //获取订单详情
        void onGetOrderDetails(OrderDetailsData details);

        //取消订单成功
        void onGetCancelOrderSuccess();

        //确认收货操作
        void onGetConfirmCompleted();
    }

}
