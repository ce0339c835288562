/*
 * Loads a single questionnaire and submits answers to it, reporting each outcome to the contract
 * callback. getQuestionnaireInfo sends the id as a GET query and parses the body as one
 * QuestionnaireData object. submitAnswer posts an already built JSON string as the request body.
 * Both calls carry the model's tag and bracket themselves with showLoading and hideLoading.
 */
package com.fentedor.mediclientcbd.ui.database.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.question.QuestionnaireData;
import com.fentedor.mediclientcbd.ui.database.contract.QuestionnaireContract;

public class QuestionnaireModel {
    private QuestionnaireContract.callback mCallback;
    private String tag;

    public QuestionnaireModel(String tag, QuestionnaireContract.callback callback) {
        this.mCallback = callback;
        this.tag = tag;
    }

    public void getQuestionnaireInfo(String mQuestionnaireId) {
        RequestParams params = new RequestParams();
        params.put("questionnaireId", mQuestionnaireId);

        HttpUtil.getInstance().httGet("/questionnaire/info/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int status) {
                // The body is read as a single JSON object rather than an array as in the list
                // models, and the result is passed on as it comes.
                QuestionnaireData questionnaireData = JsonUtil.getObject(responseCode.getResponseStr(), QuestionnaireData.class);
                mCallback.onGetQuestionnaireInfo(questionnaireData);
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

    /**
     * params stays empty; requestJson is sent as the body and must already hold the full answer
     * payload, since this method neither builds nor inspects it.
     */
    public void submitAnswer(String requestJson) {
        RequestParams params = new RequestParams();

        // The untyped ParseCallback is used because the response content is not read here.
        HttpUtil.getInstance().httPostJson("/questionnaire/update/",params, requestJson, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int status) {
                // onSuccess only signals that the submit finished; no data from the response
                // reaches the callback.
                mCallback.onGetSubmitQuestionnaireSuccess();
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
