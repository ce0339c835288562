/*
 * Fetches the document types for the Select screen's channels, doing the same work as
 * DataBaseChildModel but reporting through SelectDataBaseChildContract.callback. A GET with no
 * parameters carries the model's tag and is wrapped in showLoading and hideLoading. A non-empty
 * body is parsed into DataBaseTypeBean items.
 */
package com.fentedor.mediclientcbd.ui.database.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.database.contract.SelectDataBaseChildContract;

import java.util.List;

public class SelectDataBaseChildModel {
    /**
     * Handed to every HttpUtil call this model makes.
     */
    private String tag;
    private SelectDataBaseChildContract.callback mCallback;
    public SelectDataBaseChildModel(String tag, SelectDataBaseChildContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void getChannelList(String id) {
        RequestParams params = new RequestParams();
        // id is not sent; it is captured by the anonymous callback and passed back with the list
        // so the receiver can tell which id the result belongs to.
        HttpUtil.getInstance().httGet("/content/document/types/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int status) {
                // A null response or empty body returns here, so onGetChannelList is not called
                // for it and only the loading hooks fire.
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
