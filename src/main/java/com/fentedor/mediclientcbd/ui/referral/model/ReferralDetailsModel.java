/*
 * Drives the network actions of the referral details screen: loading the detail record, fetching
 * reception slots, adding a medical record, cancelling, changing the reception time, fetching
 * forward content, marking a forward and cancelling a forward. Each method builds RequestParams
 * and sends one request with the constructor tag, wrapped in showLoading and hideLoading. Most
 * methods report success through their own callback method. updateReferralForwardStatus instead
 * chains into getReferralDetails, so its result reaches the screen through
 * onGetReferralDetailsSuccess.
 */
package com.fentedor.mediclientcbd.ui.referral.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.referral.MedicalMessageData;
import com.fentedor.mediclientcbd.data.referral.ReceptionTimeData;
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData;
import com.fentedor.mediclientcbd.data.referral.ReferralData;
import com.fentedor.mediclientcbd.ui.referral.contract.ReferralDetailsContract;

import java.util.List;

public class ReferralDetailsModel {

    private String tag;

    private ReferralDetailsContract.callback mCallback;

    public ReferralDetailsModel(String tag, ReferralDetailsContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * Sends the id as a POST parameter and parses the whole response body as one ReferralData
     * object.
     */
    public void getReferralDetails(String transferId) {
        RequestParams params = new RequestParams();
        params.put("id", transferId);
        HttpUtil.getInstance().httPost("/transfer/detail/", params, new ParseCallback() {
            @Override
            public void onBefore(int flag) {
                super.onBefore(flag);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(Object result, ResponseCode responseCode, int flag) {
                ReferralData data = JsonUtil.getObject(responseCode.getResponseStr(), ReferralData.class);
                mCallback.onGetReferralDetailsSuccess(data);
            }
        }, tag);
    }

    /**
     * Same request and parsing as the method of this name in ReceptionInfoModel; a null
     * responseCode yields no callback.
     */
    public void getReceptionTimeList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/transfer/date/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int flag) {
                super.onBefore(flag);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int flag) {
                List<ReceptionTimeData> list;
                if (responseCode != null) {
                    String json = responseCode.getResponseStr();
                    list = JsonUtil.parseArrList(json, ReceptionTimeData.class);
                    mCallback.onGetReceptionTime(list);
                }
            }
        }, tag);
    }

    /**
     * The MedicalMessageData is turned into JSON with JsonUtil.toJsonString and sent as the
     * request body. The response body is not read; only the success notice is forwarded.
     */
    public void addReferralRecords(MedicalMessageData data) {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPostJson("/transfer/add/record/", params, JsonUtil.toJsonString(data), new ParseCallback() {
            @Override
            public void onBefore(int flag) {
                super.onBefore(flag);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(Object result, ResponseCode responseCode, int flag) {
                mCallback.onGetAddReferralRecordSuccess();
            }
        }, tag);

    }

    /**
     * Posts to the same update endpoint as confirmReferral in ReceptionInfoModel, but with status
     * 2 instead of 1. The response is not parsed.
     */
    public void cancelReferral(String orderId) {
        RequestParams params = new RequestParams();
        params.put("id", orderId);
        params.put("status", 2);
        HttpUtil.getInstance().httPost("/transfer/update/", params, new ParseCallback() {
            @Override
            public void onBefore(int flag) {
                super.onBefore(flag);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(Object result, ResponseCode responseCode, int flag) {
                mCallback.onGetCancelReferralSuccess();
            }
        }, tag);
    }

    /**
     * Sent as a GET with id, receptDate and receptTime as parameters; value is used as the id. The
     * success callback carries no data.
     */
    public void updateReceiverTime(String value, String date, String time) {
        RequestParams params = new RequestParams();
        params.put("id", value);
        params.put("receptDate", date);
        params.put("receptTime", time);
        HttpUtil.getInstance().httGet("/transfer/update/time/", params, new ParseCallback() {
            @Override
            public void onBefore(int flag) {
                super.onBefore(flag);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(Object result, ResponseCode responseCode, int flag) {
                mCallback.onGetModifyReceptionTimeSuccess();
            }
        }, tag);
    }

    /**
     * A null responseCode skips onGetForwardReferralSuccess. Otherwise the body is parsed into
     * ReferralChangeData.
     */
    public void getForwardContent(String value) {
        RequestParams params = new RequestParams();
        params.put("id", value);
        HttpUtil.getInstance().httGet("/transfer/messgae/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int flag) {
                super.onBefore(flag);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int flag) {
                if (responseCode != null) {
                    ReferralChangeData changeData = JsonUtil.getObject(responseCode.getResponseStr(), ReferralChangeData.class);
                    mCallback.onGetForwardReferralSuccess(changeData);
                }
            }
        }, tag);
    }

    /**
     * transferId is final because the success handler reuses it to reload the details. The reload
     * is a second request, so showLoading and hideLoading run again for it.
     */
    public void updateReferralForwardStatus(final String transferId) {
        RequestParams params = new RequestParams();
        params.put("id", transferId);
        HttpUtil.getInstance().httGet("/transfer/other/add/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int flag) {
                super.onBefore(flag);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int flag) {
                getReferralDetails(transferId);
            }
        }, tag);
    }

    /**
     * onGetCancelForwardSuccess carries no data, so refreshed details have to be loaded
     * separately, for example with getReferralDetails.
     */
    public void cancelForwardReferral(String transferId) {
        RequestParams params = new RequestParams();
        params.put("id", transferId);

        HttpUtil.getInstance().httGet("/transfer/cancel/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int flag) {
                super.onBefore(flag);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int flag) {
                mCallback.onGetCancelForwardSuccess();
            }
        }, tag);
    }
}
