/*
 * Sends the request that opens a red packet and turns the HTTP lifecycle into callback calls.
 * onBefore shows a loading indicator, onAfter hides it, and success or failure is passed on
 * without parsing the body. The tag is handed to HttpUtil with the request.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.OpenRedPacketContract;

public class OpenRedPacketModel {

    private String tag;
    private OpenRedPacketContract.callback mCallback;

    public OpenRedPacketModel(String tag, OpenRedPacketContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * Sends redpackId and sessionId as GET query parameters. The response body is ignored, so any
     * success response counts as opened.
     */
    public void openRedPacket(String  sessionId , String redpackId) {
        RequestParams params = new RequestParams();
        params.put("redpackId", redpackId);
        params.put("sessionId", sessionId);
        HttpUtil.getInstance().httGet("/wallet/receive/redpack/", params, new ParseCallback<String>() {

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
            public void onFailure(ResponseCode code, int id) {
                super.onFailure(code, id);
                // Of the models shown, only this one overrides onFailure, so only the open flow
                // reports errors to its callback.
                mCallback.onGetOpenRedError();
            }

            @Override
            public void onSuccess(String json, ResponseCode code, int id) {
                mCallback.onGetOpenRedpacketSuccesss();
            }
        }, tag);
    }

}
