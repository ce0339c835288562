/*
 * Sends the user's edited company name to the server and reports the outcome through
 * EditCompanyContract.callback. submitCompany builds a one-entry parameter set and issues it
 * through the shared HttpUtil instance, passing along the tag given at construction. Its
 * ParseCallback shows the loader in onBefore and hides it in onAfter.
 */
package com.fentedor.mediclientcbd.ui.homepage.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditCompanyContract;

public class EditCompanyModel {
    private String tag;
    private EditCompanyContract.callback mCallback;

    public EditCompanyModel(String tag,EditCompanyContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void submitCompany(String company){
        RequestParams params = new RequestParams();
        params.put("company",company);
        HttpUtil.getInstance().httGet("/user/company/update/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode res, int index) {
                // onSuccess does not call super and ignores the parsed object and response, so
                // only a bare success signal reaches the screen.
                mCallback.onGetEditCompanySuccess();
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
