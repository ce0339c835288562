/*
 * Sends the edit screen's family-member requests: delete by id, fetch the relationship options,
 * insert or update a member from a JSON body, and fetch one member by id. Every request uses the
 * HttpUtil singleton with the tag given at construction. Each shows a loading indicator before it
 * starts and hides it afterwards. Each reports success through the EditFamilyContract callback,
 * which the presenter implements. Only onSuccess, onBefore and onAfter are overridden in each
 * request callback.
 */
package com.fentedor.mediclientcbd.ui.family.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.personal.FamilyData;
import com.fentedor.mediclientcbd.data.personal.RelationshipData;
import com.fentedor.mediclientcbd.ui.family.contract.EditFamilyContract;

import java.util.ArrayList;
import java.util.List;

public class EditFamilyModel {

    /**
     * Receives every result and every loading show/hide call; the presenter passes itself here.
     */
    private EditFamilyContract.callback mCallback;
    /**
     * Passed with every request to HttpUtil; it comes from the presenter's bindModel.
     */
    private String tag;

    public EditFamilyModel(String tag, EditFamilyContract.callback callback) {

        this.tag = tag;
        this.mCallback = callback;

    }

    /**
     * Sends a GET with the id as the "id" parameter. The response body is ignored, and success
     * only triggers onDeleteFamilySuccess.
     */
    public void deleteFamily(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.getInstance().httGet("/delete/family/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String o, ResponseCode responseCode, int type) {
                mCallback.onDeleteFamilySuccess();
            }

            @Override
            public void onBefore(int type) {
                super.onBefore(type);
                // showLoading always gets an empty message, here and in every request below.
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int type) {
                super.onAfter(type);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * Parses the raw response string as a JSON array of relationship objects and forwards only
     * their relationship strings, in the order the array gives.
     */
    public void loadRelationship() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/search/relation/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String o, ResponseCode responseCode, int type) {
                // An empty response string skips the callback entirely, and so does a parse that
                // returns null, so the presenter receives no list in either case.
                if (!StringUtil.isEmpty(responseCode.getResponseStr())) {
                    List<RelationshipData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), RelationshipData.class);
                    List<String> stringList = new ArrayList<>();
                    if (list != null) {
                        for (RelationshipData data : list) {
                            stringList.add(data.getRelationship());
                        }
                        // An empty array still reaches the callback as an empty list, which the
                        // presenter then ignores.
                        mCallback.onGetRelationshipList(stringList);
                    }
                }
            }

            @Override
            public void onBefore(int type) {
                super.onBefore(type);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int type) {
                super.onAfter(type);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * data is the member already serialized to JSON by the presenter. It goes out as the POST body
     * with no extra parameters.
     */
    public void addFamily(String data) {
        HttpUtil.getInstance().httPostJson("/insert/family/", new RequestParams(), data, new ParseCallback<String>() {
            @Override
            public void onSuccess(String o, ResponseCode responseCode, int type) {
                mCallback.onGetAddFamilySuccess();
            }

            @Override
            public void onBefore(int type) {
                super.onBefore(type);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int type) {
                super.onAfter(type);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * Same request shape as addFamily but to the update path. The JSON carries the member id that
     * the presenter set.
     */
    public void editFamily(String data) {
        HttpUtil.getInstance().httPostJson("/update/family/", new RequestParams(), data, new ParseCallback<String>() {
            @Override
            public void onSuccess(String o, ResponseCode responseCode, int type) {
                mCallback.onGetEditFamilySuccess();
            }

            @Override
            public void onBefore(int type) {
                super.onBefore(type);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int type) {
                super.onAfter(type);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * Unlike the other calls, this callback is typed to FamilyData, so the parsed member object
     * arrives directly in onSuccess and is handed on as is.
     */
    public void loadFamilyData(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.getInstance().httGet("/find/family/", params, new ParseCallback<FamilyData>() {
            @Override
            public void onSuccess(FamilyData familyData, ResponseCode responseCode, int type) {
                mCallback.onGetFamilyData(familyData);
            }

            @Override
            public void onBefore(int type) {
                super.onBefore(type);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int type) {
                super.onAfter(type);
                mCallback.hideLoading();
            }
        }, tag);
    }
}
