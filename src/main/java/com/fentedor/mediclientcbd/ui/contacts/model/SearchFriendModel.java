/*
 * Searches for a member by username and hands the single MemberInfoData result to a
 * SearchFriendContract.callback. While the request runs, the view shows a loading message taken
 * from the searching string resource, and onAfter hides it.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.ui.contacts.contract.SearchFriendContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class SearchFriendModel {
    private SearchFriendContract.callback mCallback;
    private String tag;

    public SearchFriendModel(String tag, SearchFriendContract.callback callback) {
        this.tag = tag;
        mCallback = callback;
    }

    // 搜索好友
    public void searchMember(String username) {
        RequestParams params = new RequestParams();
        // The username is sent as the caller gives it; no trimming or empty check happens here.
        params.put("username", username);
        HttpUtil.getInstance().httGet("/search/user/", params, new ParseCallback<MemberInfoData>() {

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int code) {
                super.onBefore(code);
                mCallback.showLoading(CommonUtil.getString(R.string.searching));
            }

            @Override
            public void onSuccess(MemberInfoData data, ResponseCode response, int code) {
                mCallback.onGetSearchMember(data);
            }
        }, tag);
    }

}
