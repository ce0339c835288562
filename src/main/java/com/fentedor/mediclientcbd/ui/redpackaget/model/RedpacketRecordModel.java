/*
 * Fetches one page of red packet records, filtered by year and transaction type, with a GET
 * request. Loading is shown before the request and hidden after it, and the parsed
 * RedPacketRecordData goes to the callback unchanged.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketRecordData;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.RedpacketRecordContract;

public class RedpacketRecordModel {

    private String tag;
    private RedpacketRecordContract.callback mCallback;

    public RedpacketRecordModel(String tag, RedpacketRecordContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }


    public void loadRedPacketRecord(String year, String txType, int page) {
        RequestParams params = new RequestParams();
        params.put("year", year);
        params.put("txtype", txType);
        // The caller's txType is sent under the lower-case key txtype, and page is put as an int.
        params.put("page", page);
        HttpUtil.getInstance().httGet("/wallet/redpack/record/", params, new ParseCallback<RedPacketRecordData>() {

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
            public void onSuccess(RedPacketRecordData mData, ResponseCode code, int id) {
                // ParseCallback has already turned the response into RedPacketRecordData. Nothing
                // is checked here, so the callback receives whatever the parser produced.
                mCallback.onGetRedPacketRecord(mData);
            }
        }, tag);
    }


}
