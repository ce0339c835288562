/*
 * Wraps the server calls behind the order confirmation screen and reports each result to one
 * onGetProInfoListener set at construction. getProAffirmOrder loads the order as a ProOrderBean.
 * getOrderPrice asks the server to reprice it for a coupon and insurance selection.
 * proCommitInfoOrder posts the patient details and reads back the next route and a dialog flag.
 * notRemind sends a bare GET whose reply is ignored. All four requests share the tag
 * "pro_commit_info_tag", and each passes its own trailing number. Only the load and commit calls
 * drive the loading indicator, so the price lookup runs without one.
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.ProOrderBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.neworder.contract.ProAffirmInfoContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class ProAffirmInfoModel {

    /**
     * Shared by all four requests, and the callbacks call it without a null check, so it must be
     * non-null.
     */
    private ProAffirmInfoContract.onGetProInfoListener mProInfoListener;

    public ProAffirmInfoModel(ProAffirmInfoContract.onGetProInfoListener infoListener) {
        this.mProInfoListener = infoListener;
    }

    public void getProAffirmOrder(String abstractId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", abstractId);
        HttpUtil.getInstance().httGet(Urls.GET_CONFIRM_INFO, requestParams, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mProInfoListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                ProOrderBean proAffirmOrder = (ProOrderBean) JsonUtil.parseObject(responseCode.getResponseStr(), ProOrderBean.class);
                mProInfoListener.onProInfo(proAffirmOrder);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mProInfoListener.hideLoading();
            }
        }, "pro_commit_info_tag", 89);
    }

    /**
     * Sends the current coupon and insurance choices with the order id and returns the server's
     * price and coupon text. Nothing here is stored, so it can be called again after each change
     * of selection.
     */
    public void getOrderPrice(String abstractId, String couponId, String insurances) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", abstractId);
        requestParams.put("couponId", couponId);
        requestParams.put("insurances", insurances);
        HttpUtil.getInstance().httGet(Urls.GET_ORDER_PRICE, requestParams, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                // Both values are read by key from the same raw response string and passed on as
                // strings, without being parsed into a bean.
                String price = JsonUtil.getKeyString(responseCode.getResponseStr(), "price");
                String couponText = JsonUtil.getKeyString(responseCode.getResponseStr(), "couponText");
                mProInfoListener.onUpdateOrderPrice(price, couponText);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "pro_commit_info_tag", 3);
    }

    /**
     * Posts to the same endpoint as ProAffirmOrderModel.proCommitOrder, Urls.COMMIT_PRO_ORDER.
     * Unlike that method, it also sends idCard and reads an extra isShowDialog flag from the
     * reply.
     */
    public void proCommitInfoOrder(String abstractId, String patientName, String address, String idCard, String insurances, String couponId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", abstractId);
        requestParams.put("patientName", patientName);
        requestParams.put("address", address);
        requestParams.put("insurances", insurances);
        requestParams.put("couponId", couponId);
        requestParams.put("idCard", idCard);
        HttpUtil.getInstance().httPost(Urls.COMMIT_PRO_ORDER, requestParams, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mProInfoListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                String routerUrl = JsonUtil.getKeyString(responseCode.getResponseStr(), "nextStepRoute");
                // The flag is forwarded together with the route in a single listener call, so the
                // listener receives both at once.
                boolean isDialog = JsonUtil.getKeyBoolean(responseCode.getResponseStr(), "isShowDialog");
                mProInfoListener.onCommitInfoSuccess(routerUrl, isDialog);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mProInfoListener.hideLoading();
            }
        }, "pro_commit_info_tag", 2);
    }

    /**
     * Sends no parameters. The raw ParseCallBack type is enough here because neither handler reads
     * the response, and failures are also left without any action.
     */
    public void notRemind() {
        RequestParams requestParams = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.NOT_REMIND, requestParams, new ParseCallBack() {
            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int i) {

            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {

            }
        }, "pro_commit_info_tag", 92);
    }
}
