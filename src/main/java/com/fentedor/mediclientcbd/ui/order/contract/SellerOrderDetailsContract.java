/*
 * Declares the MVP contract for the seller's order details screen. View methods cover paid,
 * service-confirmed, refunded and delivery-info states, the shared order, address, goods and
 * telephone panels, and hiding the bottom bar. The presenter loads details by order id and carries
 * out the seller's actions: accept with a start date, refuse, transfer, confirm completion, send
 * express details and place a call. The callback returns a chat session id, the details and the
 * confirm result.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.order.ConfirmOrderData;
import com.fentedor.mediclientcbd.data.order.HarvestAddressData;
import com.fentedor.mediclientcbd.data.order.OrderDetailsData;

public class SellerOrderDetailsContract {

    public interface view extends BaseView {

        //隐藏底部的view
        void goneBottomView();

        /**
         * Takes an integer order type, with the same signature as showOrderType in the buyer
         * details contract.
         */
        void showOrderType(int type);

        //显示订单信息
        void showOrderInfo(OrderDetailsData data);

        //显示地址信息
        void showAddress(HarvestAddressData data);

        //显示商品信息
        void showGoodsInfo(ConfirmOrderData data);

        //显示购买信息
        void showTelephone(String title, String userName, boolean showMsg);

        /**
         * ②已成交的状态 ***
         */
        //显示卖方的按钮是预约还是取消预约 并显示时间
        void showOrderHasPayment(boolean isServiceCancel);

        //显示取消订单状态
        void showOrderServiceCancel();

        void showServiceRejected(String reason);

        //显示已发货信息
        void showOrderHasShipped(String goodsDateTime, String nameAndTelephone);

        //显示退款的列表
        void showOrderRefunding(OrderDetailsData data);

        /**
         * ③服务确认完成的状态 ***
         */
        //显示订单完成
        void showOrderServiceCompleted(OrderDetailsData data);

        /**
         * Overloaded: one form takes the full details and this one only the order id, so
         * implementations must provide both.
         */
        void showOrderServiceCompleted(String orderId);


        //显示确认完成之后的评价列表
        void showOrderConfirmCompleted(OrderDetailsData data);

        /**
         * ④退款完成的状态 ***
         */
        void showOrderRefundingDone(OrderDetailsData data);

        /**
         * ⑦ 卖方商品显示 已经填写物流信息的状态(待确认收货的状态)
         */
        void showServiceReceiverd(OrderDetailsData data);

        /**
         * ⑦ 卖方服务显示 已经填写物流信息的状态(待确认收货的状态)
         */
        void showServiceReceiverd(boolean isNoShowNextBtn);
    }

    /**
     * acceptOrder takes a goods id, an order id and a start date string. The other actions take
     * only an order id or nothing at all.
     */
    public interface presenter extends IPresenter<view> {

        // 加载订单详情
        void loadOrderDetails(String orderId);

        //点击聊一聊
        void clickChat();

        //查看商品
        void clickGoodsDetails();

        //预约订单操作
        void acceptOrder(String goodsId, String orderId, String startDate);

        //拒绝订单操作
        void refuseOrder(String orderId);

        //转单操作
        void transferOrder(String orderId);

        /**
         * 确认完成
         */
        void clickConfirmCompleted(String orderId);

        /**
         * 点击发送快递信息
         */
        void clickSendExpress(String orderId);

        //拨打电话
        void onClickSendCall();
    }

    public interface callback extends BaseCallback {
        ///获取会话id成功
        void onGetSessionId(String sessionId);

        //获取订单详情
        void onGetOrderDetails(OrderDetailsData details);

        //确认收货操作
        void onGetConfirmCompleted();
    }

}
