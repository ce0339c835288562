/*
 * Declares the MVP contract for a pay dialog. A tap sends the pay type and password, success
 * returns the order id with a message, and the view can show success, show a wrong password or
 * close itself.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class OrderPayDialogContract {

    public interface view extends BaseView {
        void showOrderPaySuccess(String orderId);

        void closeOrderPayDialog();

        void showPasswordError();
    }

    public interface presenter extends IPresenter<view> {

        void clickOrderPay(String payType, String password);

    }

    public interface callback extends BaseCallback {
        void onGetOrderPaySuccess(String orderId,String message);
    }
}
