/*
 * Loads the list of professions a user can pick and submits the chosen one, reporting back through
 * EditInformationContract.callback. getRoleParent fetches and parses the list, and
 * submitRoleParent sends the selected roleId. Both go through the shared HttpUtil instance with
 * the tag held from construction. Only the submit request drives the loading indicator, showing it
 * in onBefore and hiding it in onAfter.
 */
package com.fentedor.mediclientcbd.ui.homepage.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditInformationContract;

import java.util.List;

public class EditInformationModel {
    private EditInformationContract.callback mCallback;
    private String tag;

    public EditInformationModel(String tag,EditInformationContract.callback mCallback){
        this.mCallback = mCallback;
        this.tag = tag;
    }

    public void getRoleParent(){
        RequestParams params = new RequestParams();
        // No parameters are added, so the request carries an empty parameter set. With no onBefore
        // or onAfter overrides here, the list loads without a loading indicator.
        HttpUtil.getInstance().httGet("/user/professional/list/", params, new ParseCallback<Object>() {

            @Override
            public void onSuccess(Object o, ResponseCode content, int code) {
                // The raw response string is parsed as a JSON array into ProfessionData items and
                // handed over as is, with no null or size check before the callback.
                List<ProfessionData> list = JsonUtil.parseArrList(content.getResponseStr(),ProfessionData.class);
                mCallback.onGetRoleParent(list);
            }

        }, tag);
    }

    public void submitRoleParent(String roleId){
        RequestParams params = new RequestParams();
        params.put("roleId",roleId);
        HttpUtil.getInstance().httGet("/user/professional/submit/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode res, int index) {
                mCallback.onGetSubmitRoleParentSuccess();
            }

            @Override
            public void onBefore(int index) {
                super.onBefore(index);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int index) {
                super.onAfter(index);
                mCallback.hideLoading();
            }
        }, tag);
    }
}
