/*
 * Drives a screen that confirms an order and collects insurance and voucher choices, passing calls
 * from the view to ProAffirmInfoModel and taking the model's results back through the listener
 * methods. start() must run first, because it creates the model and the insurance message list
 * that the other methods use. Loading order info caches an insurance-reminder flag and its
 * messages, and the next submit may show those messages in a dialog before the order goes to the
 * model. After a successful submit the presenter either shows a pay-success dialog or routes to
 * the returned URL, and it posts an order-changed event on RxBus. The Context must be an Activity,
 * because it is cast to one when the screen is finished or cleared.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ProOrderBean;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.ProAffirmInfoContract;
import com.fentedor.mediclientcbd.ui.neworder.model.ProAffirmInfoModel;
import com.fentedor.mediclientcbd.widget.dialog.ShowDialog;

import com.zallalio.common.res.base.BaseAppManager;

import java.util.ArrayList;

public class ProAffirmInfoPresenter implements ProAffirmInfoContract.presenter, ProAffirmInfoContract.onGetProInfoListener {
    private Context mContext;
    private ProAffirmInfoContract.view mView;
    private ProAffirmInfoModel mProAffirmInfoModel;
    private DataManager mDataManager;
    /**
     * Copied from the last loaded order, and cleared by the first commitOrder call that uses it,
     * so the reminder dialog appears once for each load of order info.
     */
    private boolean hasInsuranceRemind;
    /**
     * Created in start(), then emptied and refilled by each onProInfo call; these are the messages
     * listed in the reminder dialog.
     */
    private ArrayList<String> insuranceList;

    public ProAffirmInfoPresenter(Context mContext, ProAffirmInfoContract.view mView, DataManager dataManager) {
        this.mContext = mContext;
        this.mView = mView;
        this.mDataManager = dataManager;
    }

    @Override
    public void start() {
        // The model gets this presenter as its listener, so its results come back through
        // onProInfo, onCommitInfoSuccess and onUpdateOrderPrice.
        this.mProAffirmInfoModel = new ProAffirmInfoModel(this);
        insuranceList = new ArrayList<>();
    }

    @Override
    public void getProOrderInfo(String abstractId) {
        this.mProAffirmInfoModel.getProAffirmOrder(abstractId);
    }

    @Override
    public void commitOrder(final String orderId, final String serviceName, final String serviceAddress, final String idCard, final String insuranceId, final String voucherId) {
        // The flag is cleared before the dialog opens, so any later commitOrder submits at once
        // until onProInfo sets the flag again.
        if (hasInsuranceRemind) {
            hasInsuranceRemind = false;
            // Both listeners submit the same arguments; the first also calls notRemind on the
            // model before submitting.
            ShowDialog.showListIconDialog(mContext, insuranceList, "不再提醒", "知道了", new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  mProAffirmInfoModel.notRemind();
                                                  mProAffirmInfoModel.proCommitInfoOrder(orderId, serviceName, serviceAddress, idCard, insuranceId, voucherId);
                                              }
                                          }, new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  mProAffirmInfoModel.proCommitInfoOrder(orderId, serviceName, serviceAddress, idCard, insuranceId, voucherId);
                                              }
                                          }
            );
        } else {
            mProAffirmInfoModel.proCommitInfoOrder(orderId, serviceName, serviceAddress, idCard, insuranceId, voucherId);
        }
    }

    @Override
    public void getOrderPrice(String orderId, String voucherId, String insuranceId) {
        this.mProAffirmInfoModel.getOrderPrice(orderId, voucherId, insuranceId);
    }

    @Override
    public void onProInfo(ProOrderBean bean) {
        // A null result is ignored, so the reminder flag and messages from the previous load stay
        // in place.
        if (bean != null) {
            hasInsuranceRemind = bean.isHasInsuranceRemind();
            // Clearing first stops messages from piling up across reloads; if the bean has no
            // message list, the dialog list stays empty.
            insuranceList.clear();
            if (null != bean.getInsuranceMessageList())
                insuranceList.addAll(bean.getInsuranceMessageList());
            mView.showProInfo(bean);
        }
    }

    @Override
    public void onCommitInfoSuccess(String targetUrl, boolean isPayCard) {
        // Cards that need payment get the success dialog, whose first button leads to the same
        // openPage call that other results reach directly.
        if (isPayCard) {
            orderPaySuccessDialog(targetUrl);
        } else {
            openPage(targetUrl);
        }

    }

    @Override
    public void onUpdateOrderPrice(String allPrice, String prePrice) {
        mView.showUpdateOrderPrice(allPrice, prePrice);
    }

    /**
     * Posts a FamilyInforChangedEvent with paySuccess set to true under the "1006" tag on the
     * default RxBus, so any subscriber to that tag hears of it.
     */
    private void orderChange() {
        FamilyInforChangedEvent writeBean = new FamilyInforChangedEvent();
        writeBean.setPaySuccess(true);
        RxBus.getDefault().post("1006", writeBean);
    }

    private void orderPaySuccessDialog(final String targetUrl) {
        ShowDialog.showPaySuccess(mContext,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPage(targetUrl);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the current Activity to BaseAppManager's clear, then asks
                        // DataManager to open NewMainActivity; this path does not post the
                        // order-changed event.
                        BaseAppManager.getInstance().clear(((Activity) mContext));
                        mDataManager.gotoActivity(NewMainActivity.class);
                    }
                },
                R.string.pay_order_message);
    }

    private void openPage(String targetUrl) {
        // A null or empty URL leaves the screen open and routes nowhere, but the order-changed
        // event below is still posted.
        if (!TextUtils.isEmpty(targetUrl)) {
            ((Activity) mContext).setResult(Activity.RESULT_OK);
            ((Activity) mContext).finish();
            Routers.open(mContext, targetUrl);
        }
        orderChange();
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; the view always gets an empty string.
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
