/*
 * Fetches the chat groups with a parameterless GET and delivers them to the contract callback as a
 * list of ChatGroupData. It shows the loader in onBefore and hides it in onAfter, and the
 * constructor's tag goes with the request.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupListContract;

import java.util.List;

public class GroupListModel {

    private String tag;
    private GroupListContract.callback mCallback;

    public GroupListModel(String tag, GroupListContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }

    public void getGroupList(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/group/list/", params, new ParseCallback<String>(){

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

            // The parsed String argument is ignored and the raw response text is parsed instead as
            // a JSON array. When the response is null or its text is empty, the callback is never
            // told, so the view keeps whatever it already showed.
            @Override
            public void onSuccess(String parseData, ResponseCode response, int id) {

                if(response != null && !TextUtils.isEmpty(response.getResponseStr())){
                    List<ChatGroupData> list = JsonUtil.parseArrList(response.getResponseStr(), ChatGroupData.class);
                    mCallback.onGetGroupList(list);
                }
            }
        }, tag);
    }
}
