/*
 * Fetches the departments under a given parent from the server and hands them to the screen's
 * callback. getDepartmentList sends one GET request with the tag given at construction. The HTTP
 * callback shows a loading indicator before the request and hides it afterwards. On success it
 * parses the response body as a JSON array of DepartmentData.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.DepartmentData;
import com.fentedor.mediclientcbd.ui.certification.contract.SelectDepartmentContract;

import java.util.List;

public class SelectDepartmentModel {
    private SelectDepartmentContract.callback mCallback;
    private String  tag;

    public SelectDepartmentModel(String tag, SelectDepartmentContract.callback mCallback) {
        this.mCallback = mCallback;
        this.tag = tag;
    }

    public void getDepartmentList(String parentId) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("parentId", parentId);
            HttpUtil.getInstance().httGet("/user/department/list/", requestParams, new ParseCallback() {
                @Override
                public void onAfter(int error) {
                    super.onAfter(error);
                    mCallback.hideLoading();
                }

                @Override
                public void onBefore(int error) {
                    super.onBefore(error);
                    mCallback.showLoading("");
                }

                @Override
                public void onSuccess(Object obj, ResponseCode code, int length) {
                    List<DepartmentData> departmentData = JsonUtil.parseArrList(code.getResponseStr(), DepartmentData.class);
                   // Only a non-empty parsed list reaches the callback. A null result or an empty
                   // array leaves the screen unchanged, apart from hiding the loading indicator.
                   if (departmentData != null && departmentData.size() > 0) {
                       mCallback.onGetDepartmentListSuccess(departmentData);
                   }
                }
            }, tag);
    }
}
