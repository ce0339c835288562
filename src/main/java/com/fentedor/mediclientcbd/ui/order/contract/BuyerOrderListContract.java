/*
 * Declares the MVP contract for the buyer's paged order list. refresh and loadMore fetch by member
 * id, with loadMore also taking a page number. Results pass through onGetOrderList to
 * showOrderList with an isLoadMore flag that tells a first page apart from later pages. Cancel and
 * confirm-receipt actions report success with no data.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.order.OrderListData;

import java.util.List;

public class BuyerOrderListContract {

    public interface view extends BaseView {

        //显示数据列表
        void showOrderList(List<OrderListData> data,boolean isLoadMore);
    }

    public interface presenter extends IPresenter<view> {
        /**
         * @param memberId 用户memberId
         */
        //刷新数据
        void refresh(String memberId);

        //加载更多
        void loadMore(String memberId, int pageNum);

        //取消订单
        void cancelOrder(String orderId);

        //确认收货操作
        void confirmCompleted(String orderId);
    }

    public interface callback extends BaseCallback {

        //获取订单总列表
        void onGetOrderList(List<OrderListData> data, boolean isLoadMore);

        //取消订单成功
        void onGetCancelOrderSuccess();

        //确认收货操作
        void onGetConfirmCompleted();
    }

}
