/*
 * Declares the MVP contract for a purchase-order details screen. The view shows a title, a banner
 * and an item list. The presenter loads details by order id and handles chat, repeat-purchase and
 * share taps. The callback receives parsed details, a session id and a submitted order id.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.order.BuyOrderData;
import com.fentedor.mediclientcbd.data.order.BuyOrderItemData;
import com.fentedor.mediclientcbd.data.parse.ParseBuyOrderData;

import java.util.List;

public class BuyOrderContract {

    public interface view extends BaseView {

        //显示标题
        void showTitle(String orderId);

        //显示头部banner
        void showDetailsBanner(BuyOrderData data);

        //显示列表
        void showDetailsList(List<BuyOrderItemData> data);
    }

    public interface presenter extends IPresenter<BuyOrderContract.view> {
        // 加载订单详情
        void loadOrderDetails(String orderId);

        //点击聊一聊, 与发布者聊天
        void clickChat(String userId);

        //再次求购
        void clickPurchase(String goodsId);

        //点击分享
        void onClickShare();
    }

    public interface callback extends BaseCallback {

        //获取订单详情
        void onGetOrderDetails(ParseBuyOrderData data);

        //获取会话 id成功
        void onGetSessionId(String memberId);

        /**
         * Reports a successful order submission with the new order's id.
         */
        void onGetSubmitOrderSuccess(String orderId);
    }

}
