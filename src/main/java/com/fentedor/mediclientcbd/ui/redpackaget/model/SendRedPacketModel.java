/*
 * Serves the send screen with two independent requests. fillingRedPack posts a JSON body and
 * reports the operate field from the raw response, and loadRedPacket fetches RedPacketInfoData for
 * a chat session. Both share one callback and tag and wrap each request in showLoading and
 * hideLoading. Overlapping calls therefore toggle the same loading indicator.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketInfoData;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.SendRedPacketContract;

import org.json.JSONException;
import org.json.JSONObject;

public class SendRedPacketModel {

    private String tag;
    private SendRedPacketContract.callback mCallback;

    public SendRedPacketModel(String tag, SendRedPacketContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * The request content travels only in json, and params stays empty.
     */
    public void fillingRedPack(String json){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPostJson("/wallet/filling/redpack/", params, json, new ParseCallback<String>() {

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
                // A null code or an empty response returns with no callback. This check uses
                // Android's TextUtils, where RedPacketPayModel uses StringUtil.
                if (code == null || TextUtils.isEmpty(code.getResponseStr())) {
                    return;
                }
                try {
                    JSONObject mObject = new JSONObject(code.getResponseStr());
                    // Only operate is read, and a missing key yields an empty string. Malformed
                    // JSON is logged and produces no callback.
                    mCallback.onGetFillingRedPack(mObject.optString("operate"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, tag);
    }

    /**
     * sessionId is the only query parameter, and the parsed info goes straight to onGetRedPacket.
     */
    public void loadRedPacket(String  sessionId) {
        RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);
        HttpUtil.getInstance().httGet("/wallet/redpack/info/", params, new ParseCallback<RedPacketInfoData>() {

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
            public void onSuccess(RedPacketInfoData mData, ResponseCode code, int id) {
                mCallback.onGetRedPacket(mData);
            }
        }, tag);
    }


}
