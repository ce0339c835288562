/*
 * Requests one page of meetings of a given type over HTTP, parses the response string into
 * MeetingListData items and reports them with a hasNext flag to the callback. Through the
 * ParseCallback hooks, the callback's loading indicator is shown before the request and hidden
 * after it. The model's tag is handed to HttpUtil with the request.
 */
package com.fentedor.mediclientcbd.ui.meeting.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.meeting.MeetingListData;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingListContract;

import java.util.List;

public class LearningMeetingListModel{

    private String tag;
    private LearningMeetingListContract.callback mCallback;

    public LearningMeetingListModel(String tag, LearningMeetingListContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void getLearningMeetingList(String type, int page) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("page", page);
        ParseCallback parseCallback = new ParseCallback() {
            @Override
            public void onSuccess(Object tag, ResponseCode responseCode, int requestCode) {
                // A null response or empty body ends here without calling
                // onGetLearningMeetingList, so no list is reported for that request.
                if (responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr())) {
                    return;
                }
                List<MeetingListData> meeting_list = JsonUtil.parseArrList(responseCode.getResponseStr(), MeetingListData.class);
                // Without pager data hasNext stays false, so the result reads as the last page.
                boolean hasNext = false;
                if(responseCode.getPagerBean() != null) {
                    hasNext = responseCode.getPagerBean().isHasNext();
                }
                mCallback.onGetLearningMeetingList(meeting_list, hasNext);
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
        // Both type and page go as query parameters of this GET.
        HttpUtil.getInstance().httGet("/academicConference/list/", params, parseCallback, tag);
    }
}
