/*
 * Loads the details of one red packet by its id with a GET request and passes the parsed
 * RedPacketDetails to the callback. The request is framed by showLoading and hideLoading calls
 * through the callback's BaseCallback methods.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketDetails;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.RpDetailsContract;

public class RpDetailsModel {

    private String tag;
    private RpDetailsContract.callback mCallback;

    public RpDetailsModel(String tag, RpDetailsContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }


    public void loadRpDetails(String redpackId) {
        RequestParams params = new RequestParams();
        // The packet id is the only query parameter.
        params.put("redpackId", redpackId);
        HttpUtil.getInstance().httGet("/wallet/receive/detail/", params, new ParseCallback<RedPacketDetails>() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(RedPacketDetails mData, ResponseCode code, int id) {
                // Only the success path reaches the callback. Failures are left to ParseCallback's
                // own handling, so the view receives no details call.
                mCallback.onGetRedPacketDetails(mData);
            }
        }, tag);
    }



}
