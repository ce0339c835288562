/*
 * Declares the MVP contract for sending delivery details on a seller's order. The presenter sends
 * the order id with an express company and number, and success comes back through onGetSendSuccess
 * to the view's showSendSuccess.
 */
package com.fentedor.mediclientcbd.ui.order.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

/**
 * <pre>
 *     desc   : 卖方订单状态  支付完成 待确认完成  List列表中按钮   (已送达)
 * </pre>
 */

public class DeliverGoodsContract {
    public interface view extends BaseView {

        void showSendSuccess();
    }

    public interface presenter extends IPresenter<view> {


        //发送已送达通知
        void sendExpressNotice(String orderId,String expressCompany,String expressNo);
    }

    public interface callback extends BaseCallback {

        //发送已送达通知
        void onGetSendSuccess();
    }
}
