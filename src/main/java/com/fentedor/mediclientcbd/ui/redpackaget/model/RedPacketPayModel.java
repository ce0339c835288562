/*
 * Posts a prepared JSON body to send a red packet, then reports the server's operate value and the
 * new packet id through the callback. Loading is shown before the request and hidden after it.
 * Parsing reads the raw response string from ResponseCode, not the String passed to onSuccess.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.RedPacketPayContract;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketPayModel {

    private String tag;
    private RedPacketPayContract.callback mCallback;

    public RedPacketPayModel(String tag, RedPacketPayContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }


    public void sendRedPacket(String json) {
        RequestParams params = new RequestParams();
        // The params object stays empty, so all the request content travels in json.
        HttpUtil.getInstance().httPostJson("/wallet/send/redpack/", params, json, new ParseCallback<String>() {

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
            public void onSuccess(String json, ResponseCode code, int id) {
                // A null code or an empty response string ends the call with no callback, so the
                // view never learns of the send.
                if (code == null || StringUtil.isEmpty(code.getResponseStr())) {
                    return;
                }
                try {
                    JSONObject mObject = new JSONObject(code.getResponseStr());
                    // optString returns an empty string when a key is missing, so a body holding
                    // only operate still calls back, with an empty redpackId.
                    mCallback.onGetSendRedPacketSuccess(mObject.optString("operate"),mObject.optString("redpackId"));
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the callback is not called.
                    e.printStackTrace();
                }
            }
        }, tag);
    }



}
