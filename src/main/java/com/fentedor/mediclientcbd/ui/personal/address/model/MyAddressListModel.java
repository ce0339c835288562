/*
 * Loads the user's saved addresses from the address list endpoint and passes them, as AddressData
 * items, to a MyAddressListContract callback. The callback is told to show a loading indicator
 * before the request and to hide it once the request finishes.
 */
package com.fentedor.mediclientcbd.ui.personal.address.model;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.personal.address.contract.MyAddressListContract;

import java.util.List;

public class MyAddressListModel {
    private String tag;
    private MyAddressListContract.callback mCallback;

    public MyAddressListModel(String tag, MyAddressListContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void loadAddressList() {
        RequestParams params = new RequestParams();
        // No query parameters are added; the tag passed last is handed to HttpUtil with the
        // request.
        HttpUtil.getInstance().httGet("/user/address/list/", params, new ParseCallback<String>() {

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
                // Items are parsed from the raw response text; if no response code arrives,
                // onGetAddressList is never called.
                if (responseCode != null) {
                    List<AddressData> addressDatas = JsonUtil.parseArrList(responseCode.getResponseStr(), AddressData.class);
                    mCallback.onGetAddressList(addressDatas);
                }
            }
        }, tag);
    }
}
