/*
 * Fetches one page of system messages from "/push/message/list/" and passes the parsed result to
 * the callback. The request's only parameter is the page number, and it is sent with the tag given
 * at construction. A loading indicator is shown before the request and hidden after it. A parsed
 * list, together with a has-next flag read from the response's pager data, reaches
 * onGetMessageList.
 */
package com.fentedor.mediclientcbd.ui.message.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.message.SystemMessageData;
import com.fentedor.mediclientcbd.ui.message.contract.SystemMessageContract;

import java.util.List;

public class SystemMessageModel {
    private SystemMessageContract.callback mCallback;
    /**
     * Handed to HttpUtil.httGet as its last argument on every request this model makes.
     */
    private String tag;

    public SystemMessageModel(String tag, SystemMessageContract.callback callback) {
        this.tag = tag;
        mCallback = callback;
    }

    public void loadMore(int page) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        HttpUtil.getInstance().httGet("/push/message/list/", params, new ParseCallback<String>() {

            @Override
            public void onAfter(int requestType) {
                super.onAfter(requestType);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int requestType) {
                super.onBefore(requestType);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String url, ResponseCode responseCode, int requestType) {
                // If the response is null or its body is empty, onGetMessageList is never called,
                // so the view gets no list update from that request.
                if (responseCode != null && !StringUtil.isEmpty(responseCode.getResponseStr())) {
                    List<SystemMessageData> dataList = JsonUtil.parseArrList(responseCode.getResponseStr(), SystemMessageData.class);
                    // Missing pager data counts as no further page, so hasNext becomes false
                    // instead of failing on a null.
                    boolean hasNext = responseCode.getPagerBean() != null && responseCode.getPagerBean().isHasNext();
                    mCallback.onGetMessageList(dataList, hasNext);
                }
            }
        }, tag);
    }
}
