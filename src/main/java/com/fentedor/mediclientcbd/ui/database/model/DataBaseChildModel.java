/*
 * Fetches the list of document types from the server and hands it to the contract callback. Each
 * getChannelList call issues a GET carrying the model's tag, shows loading before the request and
 * hides it afterwards. A non-empty body is parsed as a JSON array of DataBaseTypeBean items.
 */
package com.fentedor.mediclientcbd.ui.database.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseChildContract;

import java.util.List;

public class DataBaseChildModel {
    /**
     * Handed to every HttpUtil call this model makes.
     */
    private String tag;
    private DataBaseChildContract.callback mCallback;
    public DataBaseChildModel(String tag, DataBaseChildContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void getChannelList(String id) {
        RequestParams params = new RequestParams();
        // No query parameters are sent; id is captured by the anonymous callback and returned with
        // the list so the receiver can match the result to its id.
        HttpUtil.getInstance().httGet("/content/document/types/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int status) {
                // A null response or empty body returns here, so onGetChannelList is not called
                // and only the loading hooks fire.
                if(responseCode == null || TextUtils.isEmpty(responseCode.getResponseStr())){
                    return;
                }

                List<DataBaseTypeBean> list = JsonUtil.parseArrList(responseCode.getResponseStr(),DataBaseTypeBean.class);

                mCallback.onGetChannelList(id,list);
            }

            @Override
            public void onBefore(int status) {
                super.onBefore(status);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int status) {
                super.onAfter(status);
                mCallback.hideLoading();
            }
        },tag);
    }
}
