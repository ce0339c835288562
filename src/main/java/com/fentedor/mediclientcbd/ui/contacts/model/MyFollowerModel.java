/*
 * Fetches, one page at a time, the members the user follows and hands them to a
 * MyFollowerContract.callback as HomepageInfoData, together with a has-next flag and a total
 * count. The request's ParseCallback shows loading in onBefore and hides it in onAfter. The tag
 * given at construction is attached to the HttpUtil call.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.PagerBean;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyFollowerContract;

import java.util.List;

public class MyFollowerModel {

    private MyFollowerContract.callback mCallback;
    private String tag;

    public MyFollowerModel(String tag, MyFollowerContract.callback callback) {
        mCallback = callback;
        this.tag = tag;
    }

    // 获取关注列表
    public void getMyFollowerList(int page) {
        // The page number goes to the server unchanged.
        RequestParams params = new RequestParams();
        params.put("page", page);

        HttpUtil.getInstance().httGet("/member/follower/list/", params, new ParseCallback() {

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
                // A missing or empty body skips onGetMyFollowerList entirely, while onAfter still
                // hides the loading indicator.
                if (response  != null && !StringUtil.isEmpty(response.getResponseStr())) {
                    List<HomepageInfoData> mData = JsonUtil.parseArrList(response.getResponseStr(), HomepageInfoData.class);
                    PagerBean pagerBean = response.getPagerBean();
                    // These defaults apply when the response has no PagerBean: no next page and a
                    // total of 0, so the view gets (list, false, 0).
                    int totalNum = 0;
                    boolean hasNext = false;
                    if (pagerBean != null) {
                        totalNum = response.getPagerBean().getCount();
                        hasNext = response.getPagerBean().isHasNext();
                    }
                    mCallback.onGetMyFollowerList(mData, hasNext,totalNum);
                }

            }
        }, tag);
    }

}
