/*
 * Talks to the document endpoints for one list screen: getDataBaseList pulls one page of documents
 * with its filters, while addDataBase and removeDataBase post to the same add endpoint and differ
 * only in the operation value. Every request carries the model's tag and brackets itself with
 * showLoading and hideLoading on the shared callback. Results come back through onGetList, or
 * onGetAddOrRemoveSuccess for the two post calls.
 */
package com.fentedor.mediclientcbd.ui.database.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseListContract;

import java.util.List;

public class DataBaseListModel {
    private String tag;
    private DataBaseListContract.callback mCallback;

    public DataBaseListModel(String tag, DataBaseListContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Builds the query from the filters and the page number; page is sent as given, so the caller
     * keeps track of paging.
     */
    public void getDataBaseList(String interfaceType, String diseases, String type, int page) {
        RequestParams params = new RequestParams();
        params.put("interfaceType", interfaceType);
        // An empty or null diseases value adds no diseases key at all, instead of sending a blank
        // filter.
        if (!TextUtils.isEmpty(diseases)) {
            params.put("diseases", diseases);
        }
        // type and interfaceType are put unconditionally, whatever their value.
        params.put("type", type);
        params.put("page", page);

        HttpUtil.getInstance().httGet("/content/document/list/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int status) {
                // A null response or empty body returns early, so onGetList is not called for it.
                if(responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr())){
                    return;
                }

                List<DataBaseListData> list = JsonUtil.parseArrList(responseCode.getResponseStr(),DataBaseListData.class);
                // Needs both pager data and its hasNext flag: a response without a pager bean
                // reports false, as does a page whose pager says hasNext is false.
                boolean hasNext = (responseCode.getPagerBean() != null && responseCode.getPagerBean().isHasNext());
                mCallback.onGetList(list,hasNext);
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

    //删除添加
    //operation: 1，为添加；operation: 2，为删除
    public void removeDataBase(String id) {
        // Removal posts to the same add endpoint as addDataBase; only the operation value changes
        // the action.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("operation", 2);

        HttpUtil.getInstance().httPost("/content/document/add/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int status) {

                // The response body is not read; reaching onSuccess alone counts as a completed
                // removal.
                mCallback.onGetAddOrRemoveSuccess();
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

    //operation: 1，为添加；operation: 2，为删除
    public void addDataBase(String id) {
        // Same request as removeDataBase except for the operation value.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("operation", 1);

        HttpUtil.getInstance().httPost("/content/document/add/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int status) {

                // As with removal, success is reported without reading the response body, so the
                // view gets the same signal for both actions.
                mCallback.onGetAddOrRemoveSuccess();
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
