/*
 * Sends the single-address requests behind the new or edit address screen: saving a JSON body,
 * loading one address by id and deleting one by id. Each request wraps itself in showLoading and
 * hideLoading on the shared callback. Save and delete both report through onGetSuccess, so the
 * callback cannot tell which of the two completed; detail loads report through
 * onGetAddressDetails.
 */
package com.fentedor.mediclientcbd.ui.personal.address.model;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.personal.address.contract.NewAddressContract;

public class NewAddressModel {
    private String tag;
    private NewAddressContract.callback mCallback;

    public NewAddressModel(String tag, NewAddressContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * The argument is already a JSON string and becomes the request body; no query parameters are
     * sent.
     */
    public void saveAddress(String params) {
        RequestParams requestParams = new RequestParams();
        HttpUtil.getInstance().httPostJson("/user/address/update/", requestParams, params, new ParseCallback<Object>() {

            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(Object data, ResponseCode responseCode, int requestId) {
                // Success is reported without looking at the returned data or response code.
                mCallback.onGetSuccess();
            }
        }, tag);
    }

    public void loadAddressDetails(String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        // The ParseCallback is typed to AddressData, so the data argument arrives already typed
        // and is passed on unchanged.
        HttpUtil.getInstance().httGet("/user/address/detail/", requestParams, new ParseCallback<AddressData>() {

            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(AddressData data, ResponseCode responseCode, int requestId) {
                mCallback.onGetAddressDetails(data);
            }
        }, tag);
    }

    /**
     * Deletion is sent as a GET with the address id as the id query parameter.
     */
    public void deleteAddress(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.getInstance().httGet("/user/address/delete/", params, new ParseCallback<String>() {

            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                // Reuses onGetSuccess, the same signal a save sends.
                mCallback.onGetSuccess();
            }
        }, tag);
    }
}
