/*
 * Backs the seller's order list. refresh and loadMore ask SellerOrderListModel for a page of
 * orders in a given state. onGetOrderList passes non-null results and the has-more flag to the
 * view. Row actions confirm completion or open the shipping screen, and a confirmation triggers a
 * bus event rather than a direct reload.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.content.Context;
import android.os.Bundle;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.event.RefreshOrderListEvent;
import com.fentedor.mediclientcbd.data.order.OrderListData;
import com.fentedor.mediclientcbd.ui.order.DeliverGoodsActivity;
import com.fentedor.mediclientcbd.ui.order.contract.SellerOrderListContract;
import com.fentedor.mediclientcbd.ui.order.model.SellerOrderListModel;

import java.util.List;

public class SellerOrderListPresenter extends BasePresenter<SellerOrderListContract.view>
        implements SellerOrderListContract.callback,SellerOrderListContract
        .presenter {

        public SellerOrderListPresenter(Context context){
            super(context);
        }

        private SellerOrderListModel mModel;

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new SellerOrderListModel(tag, this);
    }

    @Override
    public void refresh(String orderState) {
        // Refresh always restarts at page 1; loadMore uses whatever page the caller passes.
        mModel.loadOrderList(orderState, 1);
    }

    @Override
    public void loadMore(String orderState, int page) {
        mModel.loadOrderList(orderState, page);
    }

    @Override
    public void onGetOrderList(List<OrderListData> result, boolean hasMore) {
        // A null result leaves the shown list unchanged.
        if(result != null) {
            getView().showOrderList(result, hasMore);
        }
    }

    @Override
    public void clickConfirmCompleted(String orderId) {
        if(!StringUtil.isEmpty(orderId)) {
            mModel.confirmCompleted(orderId);
        }
    }

    @Override
    public void onGetConfirmCompleted() {
        // Posts on the same update_seller_order_list key that SellerOrderDetailsPresenter uses;
        // the list is not reloaded here but by whatever handles that event.
        RxBus.getDefault().post("update_seller_order_list",new RefreshOrderListEvent());
    }

    @Override
    public void clickSendExpress(String orderId) {
        Bundle bundle=new Bundle();
        bundle.putString("orderId",orderId);
        // Uses request code 1, the same as the details screen's shipping action.
        ActivityStartUtil.gotoActivityReSult(getContext(),DeliverGoodsActivity.class,bundle, 1);
    }
}
