/*
 * Posts a one-key follow request with a JSON body built by the caller, and tells the presenter
 * when it succeeds; loading is shown for the length of the request.
 */
package com.fentedor.mediclientcbd.ui.found.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.found.contract.RecommendDocContract;

public class RecommendDocModel {

    private String tag;
    private RecommendDocContract.callback mCallback;

    public RecommendDocModel(String tag, RecommendDocContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }

    public void onekeyFollow(String paramsStr) {

        RequestParams params = new RequestParams();
        // The body is paramsStr as given and params stays empty. onSuccess calls back without
        // looking at the response, so any reply that the parse callback routes to onSuccess counts
        // as a successful follow.
        HttpUtil.getInstance().httPostJson("/onekey/follower/",params, paramsStr, new ParseCallback() {

            @Override
            public void onSuccess(Object o, ResponseCode code, int id) {
                mCallback.onGetOneKeyFollowSuccess();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        }, tag);

    }
}
