/*
 * Fetches one page of questionnaires by page number and returns the items to the contract
 * callback. The GET carries the model's tag, shows loading before the request and hides it after.
 * The response body is parsed as a JSON array of QuestionListData.
 */
package com.fentedor.mediclientcbd.ui.database.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.question.QuestionListData;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseSurveyContract;

import java.util.List;

public class DataBaseSurveyModel {
    private String tag;
    private DataBaseSurveyContract.callback mCallback;

    public DataBaseSurveyModel(String tag, DataBaseSurveyContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void getSurveyList(int page) {
        RequestParams params = new RequestParams();
        // Only the page number is sent; the caller picks which page to request.
        params.put("page", page);

        HttpUtil.getInstance().httGet("/questionnaire/list/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int status) {
                // The parsed list goes to onGetSurveyList with no paging flag, so the callback
                // receives only the items.
                List<QuestionListData> list = JsonUtil.parseArrList(responseCode.getResponseStr(),QuestionListData.class);
                mCallback.onGetSurveyList(list);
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
