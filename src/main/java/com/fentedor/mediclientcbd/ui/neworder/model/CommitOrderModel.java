/*
 * Builds and sends the two order-confirmation requests for a PushOrderBean and reports the results
 * to the one listener passed to the constructor. getUserOrderInfo posts the chosen service,
 * coupon, doctor, time, items, insurance and family member to CONFIRM_AGREEMENT and returns the
 * parsed CommitOrderBean. commitOrder posts a similar, larger set to CONFIRM_ORDER and returns the
 * order id, the next step and two flags. Both send nothing when the bean is null, and both call
 * showLoading in onBefore and hideLoading in onAfter. notRemind sends a GET with no parameters and
 * ignores its outcome.
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.bean.CommitOrderBean;
import com.fentedor.mediclientcbd.bean.PushOrderBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.neworder.contract.CommitOrderContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitOrderModel {
    /**
     * Receives every result and loading-state change; it is set once in the constructor and is not
     * null-checked before use.
     */
    private CommitOrderContract.onGetUserInforListener mListener;

    public CommitOrderModel(CommitOrderContract.onGetUserInforListener listener){
        mListener = listener;
    }

    /**
     * Only id is always sent, and each optional field is added only when StringUtil.isEmpty
     * reports content. For example, a bean with serviceId "s1", doctorId "d2" and everything else
     * empty sends just id=s1 and doctorId=d2. A null bean means no request and no callback.
     */
    public void getUserOrderInfo(PushOrderBean pushOrderBean){

        if(pushOrderBean!=null){
            RequestParams params = new RequestParams();
            params.put("id" , pushOrderBean.getServiceId());

            if(!StringUtil.isEmpty(pushOrderBean.getVoucherId())){
                params.put("couponId" , pushOrderBean.getVoucherId());
            }

            if(!StringUtil.isEmpty(pushOrderBean.getDoctorId())){
                params.put("doctorId" , pushOrderBean.getDoctorId());
            }

            if(!StringUtil.isEmpty(pushOrderBean.getServiceTime())){
                params.put("serviceTime" , pushOrderBean.getServiceTime());
            }

            // The purchased items go out under servicesIds, which is the same key commitOrder
            // uses.
            if (!StringUtil.isEmpty(pushOrderBean.getmBuyServiceItems())) {
                params.put("servicesIds",pushOrderBean.getmBuyServiceItems());
            }

            // Insurance is sent under the key insurances here, while commitOrder sends the same
            // value as insuranceId.
            if (!StringUtil.isEmpty(pushOrderBean.getmInsuranceId())) {
                params.put("insurances",pushOrderBean.getmInsuranceId());
            }

            if (!StringUtil.isEmpty(pushOrderBean.getFamilyMemberId())) {
                params.put("familyMemberId",pushOrderBean.getFamilyMemberId());
            }

            HttpUtil.getInstance().httPost(Urls.CONFIRM_AGREEMENT, params, new ParseCallBack<String>() {
                @Override
                public void onSuccess(String s, ResponseCode response, int id) {

                    // The bean is parsed from the raw response string, not from the typed first
                    // argument, and whatever JsonUtil.getObject returns is passed on without a
                    // check.
                    CommitOrderBean commitOrderBean = JsonUtil.getObject(response.getResponseStr(),
                            CommitOrderBean.class);
                    mListener.onGetUserInfor(commitOrderBean);
                }

                // A failure produces no listener callback of its own.
                @Override
                public void onFailure(ResponseCode response, int id) {

                }

                // The super calls keep ParseCallBack's own handling. The loading indicator is
                // shown here and hidden again in onAfter.
                @Override
                public void onBefore(int id) {
                    super.onBefore(id);
                    mListener.showLoading("");
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    mListener.hideLoading();
                }

            }, "commitOrderActivity", 50);
        }
    }

    /**
     * Unlike getUserOrderInfo, doctorId is put even when it is empty. The organization, the
     * sub-agreement items (getServiceItemId, sent as subAgreementIds) and idCard are added only
     * when present. The reply is read as a plain JSON object, not mapped to a bean.
     */
    public void commitOrder(PushOrderBean pushOrderBean){
        if(pushOrderBean!=null){
            RequestParams params = new RequestParams();
            params.put("id" , pushOrderBean.getServiceId());
            params.put("doctorId" , pushOrderBean.getDoctorId());
            if(!StringUtil.isEmpty(pushOrderBean.getVoucherId())){
                params.put("couponId" , pushOrderBean.getVoucherId());
            }

            if (!StringUtil.isEmpty(pushOrderBean.getmInsuranceId())) {
                params.put("insuranceId" , pushOrderBean.getmInsuranceId());
            }

            if (!StringUtil.isEmpty(pushOrderBean.getOrganizationId())) {
                params.put("organizationId" , pushOrderBean.getOrganizationId());
            }

            if(!StringUtil.isEmpty(pushOrderBean.getServiceTime())){
                params.put("serviceTime" , pushOrderBean.getServiceTime());
            }
            if (!StringUtil.isEmpty(pushOrderBean.getServiceItemId())) {
                params.put("subAgreementIds",pushOrderBean.getServiceItemId());
            }
            if (!StringUtil.isEmpty(pushOrderBean.getmBuyServiceItems())) {
                params.put("servicesIds",pushOrderBean.getmBuyServiceItems());
            }
            if (!StringUtil.isEmpty(pushOrderBean.getFamilyMemberId())) {
                params.put("familyMemberId", pushOrderBean.getFamilyMemberId());
            }
            if (!StringUtil.isEmpty(pushOrderBean.getIdCard())) {
                params.put("idCard", pushOrderBean.getIdCard());
            }
           MaxLog.e(params.toString());

            HttpUtil.getInstance().httPost(Urls.CONFIRM_ORDER, params, new ParseCallBack<String>() {
                @Override
                public void onSuccess(String s, ResponseCode response, int id) {
                    // These defaults survive a JSONException, so after a parse error the listener
                    // receives null ids and both flags false.
                    String nextStep = null;
                    String abstractId = null;
                    boolean isneedPay = false;
                    boolean isShowDialog = false;
                    try {
                        JSONObject jsonObject = new JSONObject(response.getResponseStr());
                        if(jsonObject!=null){
                            // The opt* lookups don't throw on missing keys: an absent string
                            // becomes "" and an absent boolean becomes false. Only a body that
                            // isn't a JSON object reaches the catch.
                            nextStep = jsonObject.optString("nextStep");
                            abstractId = jsonObject.optString("abstractId");
                            isneedPay = jsonObject.optBoolean("isNeedPay");
                            isShowDialog = jsonObject.optBoolean("isShowDialog");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // This runs on every success, including after a parse error, so the listener
                    // must cope with a null abstractId and nextStep.
                    mListener.onCommitOrderSuccess(abstractId, nextStep, isneedPay,isShowDialog);
                }

                @Override
                public void onFailure(ResponseCode response, int id) {

                }

                @Override
                public void onBefore(int id) {
                    super.onBefore(id);
                    mListener.showLoading("");
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    mListener.hideLoading();
                }

            }, "commitOrderActivity", 51);
        }
    }

    /**
     * 不再提醒
     */
    public void notRemind(){
        // No parameters are sent and both callbacks are empty. The result never reaches the
        // listener, and no loading indicator is shown.
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.NOT_REMIND, params, new ParseCallBack() {
            @Override
            public void onSuccess(Object o, ResponseCode response, int id) {

            }

            @Override
            public void onFailure(ResponseCode response, int id) {

            }
        }, "commitOrderActivity", 92);
    }
}
