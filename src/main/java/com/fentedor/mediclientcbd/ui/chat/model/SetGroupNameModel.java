/*
 * Renames a group session with a POST carrying "sessionId" and "groupName". It shows the
 * callback's loader in onBefore and hides it in onAfter, and passes the constructor's tag with the
 * request.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.chat.contract.SetGroupNameContract;

public class SetGroupNameModel {

    private String tag;
    private SetGroupNameContract.callback mCallback;

    public SetGroupNameModel(String tag, SetGroupNameContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }

    public void updateGroupName(final String sessionId, final String groupName){
        RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);
        params.put("groupName", groupName);
        HttpUtil.getInstance().httPost("/update/group/name/", params, new ParseCallback<String>(){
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

            // The server's String body is ignored. The final parameters captured by this anonymous
            // callback are echoed to onGetUdpateGroupName, and they are the only values the caller
            // gets back. A failed request calls nothing here.
            @Override
            public void onSuccess(String parseData, ResponseCode response, int id) {

                mCallback.onGetUdpateGroupName(sessionId, groupName);
            }
        }, tag);
    }

}
