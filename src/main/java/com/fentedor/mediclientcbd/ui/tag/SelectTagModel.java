/*
 * Issues the two GET requests of the tag screen and reports parsed TagData lists through the
 * callback given at construction. Each request calls showLoading before it starts and hideLoading
 * after it ends. Each request also hands the stored tag to HttpUtil. A success whose body parses
 * to a null or empty list is dropped, so the callback only ever receives non-empty lists.
 */
package com.fentedor.mediclientcbd.ui.tag;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;

import java.util.List;

public class SelectTagModel {
    private String tag;
    private SelectTagContract.callback mCallback;

    public SelectTagModel(String tag, SelectTagContract.callback callback) {
        mCallback = callback;
        this.tag = tag;
    }

    /**
     * Fetches the department list under the given parent id, sent as the "parentId" parameter.
     */
    public void getDepartmentList(String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("parentId", id);
        HttpUtil.getInstance().httGet("/user/disease/department/tags/all/", requestParams, new ParseCallback() {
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
            public void onSuccess(Object clazz, ResponseCode responseCode, int id) {
                List<TagData> response = JsonUtil.parseArrList(responseCode.getResponseStr(), TagData.class);
                // No callback fires for an empty result, so the presenter's current lists and
                // adapter stay as they were.
                if (response != null && response.size() > 0) {
                    mCallback.onGetDepartmentListSuccess(response);
                }
            }
        }, tag);
    }

    /**
     * Fetches disease tags for one department id, with the same loading and empty-result handling
     * as the department request.
     */
    public void getDiseaseTagList(String departmentId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("departmentId", departmentId);
        HttpUtil.getInstance().httGet("/user/disease/tags/", requestParams, new ParseCallback() {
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
            public void onSuccess(Object clazz, ResponseCode responseCode, int id) {
                List<TagData> response = JsonUtil.parseArrList(responseCode.getResponseStr(), TagData.class);
                // An empty tag list leaves the right-hand list showing whatever it showed before.
                if (response != null && response.size() > 0) {
                    mCallback.onGetDiseaseTagListSuccess(response);
                }
            }
        }, tag);
    }
}
