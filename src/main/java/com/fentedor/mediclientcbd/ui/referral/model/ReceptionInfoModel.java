/*
 * Backs the screen where the receiving side accepts a referral and picks a reception slot.
 * getMemberInfo reads member info from MemberCacheManager without any request. confirmReferral
 * posts the acceptance with department, reception date and reception time. getReceptionTimeList
 * fetches the selectable slots. Both network calls are wrapped in showLoading and hideLoading and
 * pass the constructor tag to HttpUtil.
 */
package com.fentedor.mediclientcbd.ui.referral.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.referral.ReceptionTimeData;
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData;
import com.fentedor.mediclientcbd.ui.referral.contract.ReceptionInfoContract;

import java.util.List;

public class ReceptionInfoModel {

    private String tag;

    private ReceptionInfoContract.callback mCallback;

    public ReceptionInfoModel(String tag, ReceptionInfoContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public MemberInfoData getMemberInfo() {
        return MemberCacheManager.getInstance().getMemberInfo();
    }

    /**
     * Sends status 1 to the update endpoint. ReferralDetailsModel uses the same endpoint with
     * status 2 to cancel, so the status value selects the change made.
     */
    public void confirmReferral(String id, String department, String receptDate, String receptTime) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("status", 1);
        params.put("receiverDepartment", department);
        params.put("receptDate", receptDate);
        params.put("receptTime", receptTime);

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
                // A null responseCode produces no success callback; only onAfter's hideLoading
                // reaches the view.
                if (responseCode != null) {
                    ReferralChangeData changeData = JsonUtil.getObject(responseCode.getResponseStr(), ReferralChangeData.class);
                    mCallback.onGetReceiveSuccess(changeData);
                }
            }
        }, tag);
    }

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
                    // The body is parsed as a JSON array, and each element becomes one
                    // ReceptionTimeData in the list passed to onGetReceptionTime.
                    list = JsonUtil.parseArrList(json, ReceptionTimeData.class);
                    mCallback.onGetReceptionTime(list);
                }
            }
        }, tag);
    }
}
