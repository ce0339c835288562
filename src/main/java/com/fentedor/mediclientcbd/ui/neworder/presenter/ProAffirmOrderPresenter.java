/*
 * Drives a simpler order-confirmation screen through ProAffirmOrderModel: it loads the order,
 * submits it without any insurance reminder, and cancels it only after the user confirms in a
 * dialog. start() must run first, because it creates the model that every request uses. The model
 * reports back through the listener methods, and both submit and cancel end by finishing the
 * hosting Activity, so the Context must be an Activity.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.bean.ProOrderBean;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.ui.neworder.contract.ProAffirmOrderContract;
import com.fentedor.mediclientcbd.ui.neworder.model.ProAffirmOrderModel;
import com.fentedor.mediclientcbd.widget.dialog.ShowDialog;

public class ProAffirmOrderPresenter implements ProAffirmOrderContract.presenter, ProAffirmOrderContract.onGetProOrderInforListener {
    private Context mContext;
    private ProAffirmOrderContract.view mView;
    private ProAffirmOrderModel mProAffirmOrderModel;

    public ProAffirmOrderPresenter(Context mContext, ProAffirmOrderContract.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        this.mProAffirmOrderModel = new ProAffirmOrderModel(this);
    }

    @Override
    public void getProOrderInfor(String abstractId) {
        this.mProAffirmOrderModel.getProAffirmOrder(abstractId);
    }

    @Override
    public void commitOrder(String orderId, String serviceName, String serviceAddress, String insuranceId, String voucherId) {
        this.mProAffirmOrderModel.proCommitOrder(orderId, serviceName, serviceAddress, insuranceId, voucherId);
    }

    @Override
    public void onProOrderInfor(ProOrderBean bean) {
        // A null order result is dropped and the view keeps whatever it showed before.
        if (bean != null) {
            mView.showProOrderInfor(bean);
        }
    }

    @Override
    public void onCommitOrderSuccess(String targetUrl) {
        // With a null or empty URL the screen stays open; otherwise it opens the route and then
        // finishes this Activity.
        if (!TextUtils.isEmpty(targetUrl)) {
            Routers.open(mContext, targetUrl);
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void onCancelOrderSuccess() {
        // The event is posted before finish so that subscribers hear of the cancel while this
        // screen is closing.
        orderChange();
        ((Activity) mContext).finish();
    }

    @Override
    public void cancelOrder(String abstractId) {
        orderCancelDialog(abstractId);
    }

    private void orderCancelDialog(final String abstractId) {
        // The model's cancelOrder runs only from the dialog's listener, so cancelOrder itself
        // sends nothing to the server.
        ShowDialog.showOrderCancelDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProAffirmOrderModel.cancelOrder(abstractId);
            }
        });
    }

    /**
     * Posts the same FamilyInforChangedEvent with paySuccess true under the "1006" tag that the
     * other order presenters use.
     */
    private void orderChange() {
        FamilyInforChangedEvent writeBean = new FamilyInforChangedEvent();
        writeBean.setPaySuccess(true);
        RxBus.getDefault().post("1006", writeBean);
    }

}
