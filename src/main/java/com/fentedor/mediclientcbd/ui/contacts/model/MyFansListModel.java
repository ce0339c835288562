/*
 * Fetches the user's fans one page at a time and follows or unfollows one of them, reporting to a
 * MyFansListContract.callback given at construction. Both requests go through HttpUtil with the
 * same tag. Each ParseCallback calls showLoading in onBefore and hideLoading in onAfter, so the
 * view sees a paired loading state around every request. The fan list is parsed from the raw
 * response string into FansData, and paging comes from the response's PagerBean.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.PagerBean;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.FansData;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyFansListContract;

import java.util.List;

public class MyFansListModel {
    /**
     * Receives loading state and results for both requests, and is held for the model's whole
     * lifetime.
     */
    private MyFansListContract.callback mCallback;
    /**
     * Passed to every HttpUtil call, so all requests from this model carry the same tag.
     */
    private String tag;

    public MyFansListModel(String tag, MyFansListContract.callback callback) {
        this.tag = tag;
        mCallback = callback;
    }

    // 获取粉丝列表
    public void getFansList(int page) {
        // Requests one page of fans; page is sent as given, with no range check here.
        RequestParams params = new RequestParams();
        params.put("page", page);
        HttpUtil.getInstance().httGet("/member/followed/list/", params, new ParseCallback() {

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int code) {
                super.onBefore(code);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object data, ResponseCode response, int code) {
                // Only a non-null response with a non-empty body reaches onGetFansList; otherwise
                // no list is delivered, though onAfter still hides the loading indicator.
                if (response != null && !StringUtil.isEmpty(response.getResponseStr())) {
                    List<FansData> mData = JsonUtil.parseArrList(response.getResponseStr(), FansData.class);
                    PagerBean pagerBean = response.getPagerBean();
                    // Without a PagerBean the view is told there is no next page and a total of 0,
                    // so a response lacking paging yields (list, false, 0).
                    int totalNum = 0;
                    boolean hasNext = false;
                    if (pagerBean != null) {
                        totalNum = response.getPagerBean().getCount();
                        hasNext = response.getPagerBean().isHasNext();
                    }
                    mCallback.onGetFansList(mData, hasNext, totalNum);
                }

            }
        }, tag);

    }

    // 关注/取消关注我的粉丝
    public void followOrCancel(String memberId) {
        // Only memberId is sent, with no follow or unfollow flag, and the same POST endpoint
        // serves both actions.
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        HttpUtil.getInstance().httPost("/member/follower/", params, new ParseCallback() {

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int code) {
                super.onBefore(code);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object data, ResponseCode response, int code) {
                // The response body is not read; any success is passed to the view as
                // onGetFollowSuccess.
                mCallback.onGetFollowSuccess();

            }
        }, tag);
    }

}
