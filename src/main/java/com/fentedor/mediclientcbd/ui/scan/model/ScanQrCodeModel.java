/*
 * Resolves scanned text on the server with a GET to "/wx/qrurl/detail/", sending the text as the
 * "url" parameter. The loading view is shown before the request and hidden after it through the
 * same callback. A response counts as successful only when its JSON has a "router" field, whose
 * string value is passed to onGetParseQrCodeContent. Failures, a missing response and a missing
 * field all end in onGetParseQrCodeError.
 */
package com.fentedor.mediclientcbd.ui.scan.model;

import com.google.gson.JsonObject;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.scan.contract.ScanQrCodeContract;

public class ScanQrCodeModel {

    /**
     * Passed with each request to HttpUtil so that the request is associated with the presenter's
     * tag.
     */
    private String tag;
    private ScanQrCodeContract.callback mCallback;

    public ScanQrCodeModel(String tag,ScanQrCodeContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void parseQrCodeContent(String url){
        RequestParams mParams = new RequestParams();
        mParams.put("url",url);

        HttpUtil.getInstance().httGet("/wx/qrurl/detail/",mParams,new ParseCallback<String>(){
            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                super.onFailure(responseCode, requestCode);
                mCallback.onGetParseQrCodeError();
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestCode) {
                // The parsed data argument is ignored; only the raw response JSON is inspected for
                // "router".
                if(responseCode != null){
                    JsonObject mResponse = responseCode.getResponseJson();
                    if(mResponse != null){
                        if(mResponse.has("router")){
                            // getAsString returns the field's text, which may be empty; the
                            // presenter treats an empty string as unrecognised.
                            mCallback.onGetParseQrCodeContent(mResponse.get("router").getAsString());
                            return;
                        }
                    }
                }
                mCallback.onGetParseQrCodeError();
            }
        },tag);
    }
}
