/*
 * Validates a seller's shipment notice and sends it through DeliverGoodsModel. On success it
 * broadcasts a RefreshOrderListEvent under the seller-list tag and tells the view.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshOrderListEvent;
import com.fentedor.mediclientcbd.ui.order.contract.DeliverGoodsContract;
import com.fentedor.mediclientcbd.ui.order.model.DeliverGoodsModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class DeliverGoodsPresenter extends BasePresenter<DeliverGoodsContract.view> implements DeliverGoodsContract.callback, DeliverGoodsContract.presenter {

    private DeliverGoodsModel mModel;

    public DeliverGoodsPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new DeliverGoodsModel(id, this);
    }

    @Override
    public void sendExpressNotice(String orderId, String expressNo, String expressCompany) {
        // An empty order id returns silently. Otherwise a missing tracking number is reported
        // before a missing company, so each attempt shows at most one toast.
        if (!StringUtil.isEmpty(orderId)) {
            if (StringUtil.isEmpty(expressNo)) {
                ToastUtil.normal(R.string.input_express_number);
                return;
            }
            if (StringUtil.isEmpty(expressCompany)) {
                ToastUtil.normal(R.string.input_express_company);
                return;
            }
            mModel.sendExpressNotice(orderId, expressNo, expressCompany);
        }
    }

    @Override
    public void onGetSendSuccess() {
        // Posts under update_seller_order_list rather than the buyer tag that the buyer presenters
        // use, so seller order list subscribers are the ones notified.
        RxBus.getDefault().post("update_seller_order_list", new RefreshOrderListEvent());
        getView().showSendSuccess();
    }
}
