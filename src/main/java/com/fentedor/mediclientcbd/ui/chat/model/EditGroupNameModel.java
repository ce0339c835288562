/*
 * Sends a request to rename a chat group, with the session id as "groupId" and the new name as
 * "groupName", and tells the listener when it succeeds. The loading indicator is shown in onBefore
 * and hidden in onAfter, and the request is tagged with the simple class name of the context
 * passed to the constructor.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import android.content.Context;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.chat.contract.EditGroupNameContract;

public class EditGroupNameModel {

    private Context mContext ;
    private EditGroupNameContract.onGetEditGroupNameListener mListener;
    private String tag;

    public EditGroupNameModel(Context context, EditGroupNameContract.onGetEditGroupNameListener listener) {
        this.mContext = context ;
        this.mListener = listener ;
        // A null context fails here, since its class name becomes the request tag.
        tag = mContext.getClass().getSimpleName();
    }

    /**
     * 修改群名称
     * @param sessionId
     * @param groupName
     */
    public void editGroupName(String sessionId, String groupName) {
        RequestParams params = new RequestParams();
        params.put("groupId", sessionId);
        params.put("groupName", groupName);

        HttpUtil.getInstance().httPost(Urls.UPDATE_GROUP_NAME, params, new ParseCallBack() {

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int id) {
                mListener.onGetEditSuccess();
            }

            // A failed rename shows no message and never reaches the listener.
            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, tag);
    }
}
