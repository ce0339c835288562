/*
 * Declares the MVP contract for the seller's paged order list, the list whose rows
 * SellerOrderListAdapter binds. refresh and loadMore fetch by member id, and results carry an
 * isLoadMore flag. The row buttons call clickSendExpress and clickConfirmCompleted.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.order.OrderListData;

import java.util.List;

public class SellerOrderListContract {

    public interface view extends BaseView {
        void showOrderList(List<OrderListData> data, boolean isLoadMore);
    }

    /**
     * clickSendExpress names its parameter billno, but the adapter passes each row's getId value
     * to it.
     */
    public interface presenter extends IPresenter<view> {

        /*
         * 刷新数据
         */
        void refresh(String memberId);

        /**
         * 加载更多数据
         */
        void loadMore(String memberId,int pageNum);

        //送出商品
        void clickSendExpress(String billno);

        //确认收货
        void clickConfirmCompleted(String orderId);
    }

    public interface callback extends BaseCallback{

        void onGetOrderList(List<OrderListData> data, boolean isLoadMore);

        //确认收货操作
        void onGetConfirmCompleted();
    }
}
