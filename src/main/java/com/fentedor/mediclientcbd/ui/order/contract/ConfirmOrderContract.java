/*
 * Declares the MVP contract for the order confirmation screen, whose view also hands out its
 * input: the order request through getOrderReqData and the quantity widget through getAmountView.
 * The presenter loads goods by id and submits a request. The total price, count price and quantity
 * travel as strings from onGetCalculatePrice to showOrderPriceOrCount. A successful submit carries
 * the new order id from the callback to showSubmitOrderSuccess.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import android.view.View;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.AmountView;
import com.fentedor.mediclientcbd.data.order.ConfirmOrderData;
import com.fentedor.mediclientcbd.data.order.HarvestAddressData;
import com.fentedor.mediclientcbd.data.order.OrderReqData;
import com.fentedor.mediclientcbd.data.parse.ParseConfirmOrderData;

public class ConfirmOrderContract {

    public interface view extends BaseView {

        OrderReqData getOrderReqData();

        AmountView getAmountView();

        void showOrderDetails(ConfirmOrderData data);

        void showOrderPriceOrCount(String totalPrice,String countPrice,String quantity);

        void showAddress(boolean isChoiceHarvestAddress, HarvestAddressData harvestAddressData);

        void showSubmitOrderSuccess(String orderId);

        /**
         * Takes a hint and the current number, the same pair of arguments as showTelephone in the
         * buyer details contract.
         */
        void showTelephoneInput(String hint, String userTelephone);
    }

    public interface presenter extends IPresenter<view> {

        //加载订单
        void loadOrderDetails(String goodsId);

        //提交订单
        void submitOrder(OrderReqData data);

        //点击提交订单
        void clickSubmitOrder(View v);
    }

    public interface callback extends BaseCallback {
        //获取订单详情
        void onGetOrderDetails(ParseConfirmOrderData data);

        //获取计算后的数据
        void onGetCalculatePrice(String totalPrice, String countPrice, String quantity);

        //提交订单成功的回调
        void onGetSubmitOrderSuccess(String orderId);

    }

}
