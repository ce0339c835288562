/*
 * Removes members from a group through an HTTP post and filters the current user out of a member
 * list before display. Results go to the DeleteChatGroupMemberContract callback given at
 * construction, and the tag accompanies the request.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.contract.DeleteChatGroupMemberContract;

import java.util.List;

public class DeleteChatGroupMemberModel {

    private DeleteChatGroupMemberContract.callback mCallback;

    private String tag;

    public DeleteChatGroupMemberModel(String tag, DeleteChatGroupMemberContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void deleteGroupMember(String requestBody) {
        RequestParams params = new RequestParams();
        // Any onSuccess reports the deletion without inspecting the response body.
        HttpUtil.getInstance().httPostJson("/group/kick/", params, requestBody, new ParseCallback<String>() {

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int reqcode) {
                mCallback.onGetDeleteSuccess();
            }

            @Override
            public void onBefore(int reqcode) {
                super.onBefore(reqcode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int reqcode) {
                super.onAfter(reqcode);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * Removes the entry whose userId equals the logged-in member's id from the given list in
     * place, then passes the same list on. For example, [A, me, B] becomes [A, B]. Only the first
     * match is removed, and the break after remove stops the loop. A null or empty list, or an
     * empty member id, passes through unchanged.
     */
    public void getGroupMemberList(List<ChatInfoData> groupMemberList) {
        String memberId = MemberCacheManager.getInstance().getMemberId();
        if (groupMemberList != null && !groupMemberList.isEmpty() && !StringUtil.isEmpty(memberId)) {
            for (int i = 0; i < groupMemberList.size(); i++) {
                if (TextUtils.equals(memberId, groupMemberList.get(i).getUserId())) {
                    groupMemberList.remove(i);
                    break;
                }
            }
        }
        mCallback.onGetGroupList(groupMemberList);
    }

}
