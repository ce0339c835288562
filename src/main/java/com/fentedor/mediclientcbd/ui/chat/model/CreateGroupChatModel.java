/*
 * Creates a group chat on the server from a caller-built JSON body and prepares the contact list
 * used to choose its members. Both results return through the CreateGroupChatContract callback
 * given at construction, and the tag goes with the HTTP request.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.ContactCacheManager;
import com.fentedor.mediclientcbd.cache.callback.OnGetContactCallback;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.chat.contract.CreateGroupChatContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupChatModel {

    private CreateGroupChatContract.callback mCallback;

    private String tag;

    public CreateGroupChatModel(String tag, CreateGroupChatContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void createChatGroup(String jsonStr) {
        RequestParams params = new RequestParams();
        // The body is the JSON string as given, sent with empty params; the loading text shown
        // meanwhile comes from the sending_group string resource.
        HttpUtil.getInstance().httPostJson("/group/add/", params, jsonStr, new ParseCallback<String>() {

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int reqcode) {
                // The raw response text is read rather than result; an empty or missing response
                // yields no callback.
                if (responseCode != null && !StringUtil.isEmpty(responseCode.getResponseStr())) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseCode.getResponseStr());
                        // optString gives an empty string when sessionId is absent, so the view
                        // can receive "" rather than null.
                        mCallback.onGetGroupSessionId(jsonObject.optString("sessionId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onBefore(int reqcode) {
                super.onBefore(reqcode);
                mCallback.showLoading(CommonUtil.getString(R.string.sending_group));
            }

            @Override
            public void onAfter(int reqcode) {
                super.onAfter(reqcode);
                mCallback.hideLoading();
            }
        }, tag);
    }

    public void getGroupMemberList() {
        ContactCacheManager.getInstance().queryContactList(new OnGetContactCallback() {
            @Override
            public void onComplete(List<ContactsData> contactList) {
                if (contactList != null && !contactList.isEmpty()) {
                    // Every contact's status is reset to 0 in place on the returned objects before
                    // they are handed to the view.
                    for (int i = 0; i < contactList.size(); i++) {
                        contactList.get(i).setStatus(0);
                    }
                }
                // Called for a null or empty list as well, so the view must handle both.
                mCallback.onGetGroupMemberList(contactList);
            }
        });
    }
}
