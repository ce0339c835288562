/*
 * Asks the server whether a questionnaire should be shown for a conference and passes the answer's
 * show flag, content and router to the callback. The callback's loading indicator is shown before
 * the GET request and hidden after it.
 */
package com.fentedor.mediclientcbd.ui.meeting.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseQuestionnaireData;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingVideoContract;

public class LearningMeetingVideoModel{

    private String tag;
    private LearningMeetingVideoContract.callback mCallback;

    public LearningMeetingVideoModel(String tag, LearningMeetingVideoContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }



    public void checkQuestionnaireDialog(String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        // type is always sent as 1 alongside the id.
        requestParams.put("type", 1);
        ParseCallback<ParseQuestionnaireData> post = new ParseCallback<ParseQuestionnaireData>() {
            @Override
            public void onSuccess(ParseQuestionnaireData responseData, ResponseCode responseCode, int requestCode) {
                // A null parse result skips onGetQuestionnaire entirely, so the callback hears
                // nothing unless the server answers with data.
                if (responseData != null) {
                    mCallback.onGetQuestionnaire(responseData.isShow(), responseData.getContent(), responseData.getRouter());
                }
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }
        };
        // The model's tag goes with the request to HttpUtil.
        HttpUtil.getInstance().httGet("/show/questionnaire/", requestParams, post, tag);
    }
}
