/*
 * Connects the buyer order list screen to BuyerOrderListModel: refresh and loadMore request pages
 * by status, and the model answers through onGetOrderList and the action callbacks. Cancel and
 * confirm results are not shown to the view directly. Instead, they post a RefreshOrderListEvent
 * under the buyer-list tag so subscribers to that tag can reload.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.event.RefreshOrderListEvent;
import com.fentedor.mediclientcbd.data.order.OrderListData;
import com.fentedor.mediclientcbd.ui.order.contract.BuyerOrderListContract;
import com.fentedor.mediclientcbd.ui.order.model.BuyerOrderListModel;

import java.util.List;

public class BuyerOrderListPresenter extends BasePresenter<BuyerOrderListContract.view> implements BuyerOrderListContract.callback, BuyerOrderListContract.presenter {

    private BuyerOrderListModel mModel;

    public BuyerOrderListPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new BuyerOrderListModel(id, this);
    }

    @Override
    public void refresh(String status) {
        // Refresh always restarts at page 1, while loadMore takes its page number from the caller.
        mModel.loadOrderList(status, 1);
    }

    @Override
    public void loadMore(String status, int page) {
        mModel.loadOrderList(status, page);
    }

    @Override
    public void onGetOrderList(List<OrderListData> list, boolean hasNextPage) {
        // A null list leaves the view untouched, and its hasNextPage flag is dropped with it.
        if (list != null) {
            getView().showOrderList(list, hasNextPage);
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
        RxBus.getDefault().post("update_buyer_order_list", new RefreshOrderListEvent());
    }

    @Override
    public void confirmCompleted(String orderId) {
        if (!StringUtil.isEmpty(orderId)) {
            mModel.confirmCompleted(orderId);
        }
    }

    @Override
    public void onGetConfirmCompleted() {
        RxBus.getDefault().post("update_buyer_order_list", new RefreshOrderListEvent());
    }
}
