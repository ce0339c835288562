/*
 * Declares the my-orders list as view, presenter and listener interfaces. refresh takes only a tab
 * status, while loadMore also takes a page number. The list callback and the view's list method
 * both carry an isRefresh flag, and a separate boolean controls the tab's red marker.
 */
package com.fentedor.mediclientcbd.ui.neworder.contract;

import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public interface MyOrderContract {

    interface view extends BaseView<presenter>{
        void showNoOrderList();
        void showOrderList(ArrayList<OrderData> data,boolean isRefresh);
        void showTabRed(boolean visible);
    }

    interface presenter extends BasePresenter{
        void refresh(String tabStatus);
        void loadMore(String tabCode,int page);
    }

    interface onGetMyOrderListener extends BaseListener{
        void onGetOrderList(ArrayList<OrderData> data,boolean isRefresh);
        void onGetTabRedVisible(boolean isVisible);
    }
}
