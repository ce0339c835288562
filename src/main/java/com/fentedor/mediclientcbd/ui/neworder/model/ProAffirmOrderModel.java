/*
 * Backs the order confirmation step: it loads an order, submits the patient's choices and can
 * cancel the order. Every outcome goes to one onGetProOrderInforListener. All three requests show
 * the loading indicator in onBefore and hide it in onAfter. Loading parses a ProOrderBean.
 * Committing posts the patient name, address, insurance and coupon to the same endpoint
 * ProAffirmInfoModel uses, and returns only the next route. Cancelling reports success to the
 * listener. The first two requests share the tag "pro_commit_order_tag", while cancelling uses
 * "proAffirmOrder".
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ProOrderBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.neworder.contract.ProAffirmOrderContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class ProAffirmOrderModel {

    private ProAffirmOrderContract.onGetProOrderInforListener mProOrderInforListener;

    public ProAffirmOrderModel(ProAffirmOrderContract.onGetProOrderInforListener proOrderInforListener) {
        this.mProOrderInforListener = proOrderInforListener;
    }

    /**
     * Follows the same parse-and-forward flow as ProAffirmInfoModel.getProAffirmOrder, but calls
     * Urls.GET_PRO_ORDER_INFOR and uses a different tag.
     */
    public void getProAffirmOrder(String abstractId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", abstractId);
        HttpUtil.getInstance().httGet(Urls.GET_PRO_ORDER_INFOR, requestParams, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mProOrderInforListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                ProOrderBean proAffirmOrder = (ProOrderBean) JsonUtil.parseObject(responseCode.getResponseStr(), ProOrderBean.class);
                mProOrderInforListener.onProOrderInfor(proAffirmOrder);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mProOrderInforListener.hideLoading();
            }
        }, "pro_commit_order_tag", 1);
    }

    /**
     * Unlike the commit in ProAffirmInfoModel, this sends no idCard and does not read any
     * isShowDialog value from the reply.
     */
    public void proCommitOrder(String abstractId, String patientName, String address, String insurances, String couponId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", abstractId);
        requestParams.put("patientName", patientName);
        requestParams.put("address", address);
        requestParams.put("insurances", insurances);
        requestParams.put("couponId", couponId);
        HttpUtil.getInstance().httPost(Urls.COMMIT_PRO_ORDER, requestParams, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mProOrderInforListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                // Only the nextStepRoute key is extracted, and the rest of the reply is discarded.
                String routerUrl = JsonUtil.getKeyString(responseCode.getResponseStr(), "nextStepRoute");
                mProOrderInforListener.onCommitOrderSuccess(routerUrl);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mProOrderInforListener.hideLoading();
            }
        }, "pro_commit_order_tag", 2);
    }

    /**
     * Cancellation is a GET that carries only the order id.
     */
    public void cancelOrder(String abstractId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", abstractId);
        HttpUtil.getInstance().httGet(Urls.CACEL_ORDER, requestParams, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                // The listener is told first, and then a fixed string resource is shown as a
                // toast. The server's message is not displayed on this path.
                mProOrderInforListener.onCancelOrderSuccess();
                ToastUtil.showMessage(R.string.order_cancel_success);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {
                // Failure shows a fixed local message instead of responseCode.getMsg(), unlike the
                // other failure handlers in these models.
                ToastUtil.showMessage(R.string.order_cancel_failure);
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mProOrderInforListener.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mProOrderInforListener.hideLoading();
            }
        }, "proAffirmOrder", 69);
    }
}
