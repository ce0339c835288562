/*
 * Fetches the tags of one channel from the find-tags endpoint and hands them to the presenter
 * callback, with showLoading before the request and hideLoading after it.
 */
package com.fentedor.mediclientcbd.ui.found.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.found.FoundTagsData;
import com.fentedor.mediclientcbd.ui.found.contract.FoundChildContract;

import java.util.List;

public class FoundChildModel {

    /**
     * Passed to HttpUtil as the request tag on each call this model makes.
     */
    private String tag;
    private FoundChildContract.callback mCallback;

    public FoundChildModel(String tag, FoundChildContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void getChannelList(final String channel) {

        RequestParams params = new RequestParams();
        params.put("tagType", channel);
        HttpUtil.getInstance().httGet("/mixi/find/tags/", params, new ParseCallback<String>() {

            @Override
            public void onSuccess(String o, ResponseCode code, int id) {
                // A null code or an empty body produces no callback, so the view keeps its current
                // tags; hideLoading is still left to onAfter.
                if(code != null && !StringUtil.isEmpty(code.getResponseStr())){
                    List<FoundTagsData> list = JsonUtil.parseArrList(code.getResponseStr(), FoundTagsData.class);
                    // channel is the final parameter captured by this anonymous callback, so the
                    // reply is labelled with the channel this request sent, even if another
                    // request started in the meantime.
                    mCallback.onGetChannelList(channel, list);
                }
            }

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
        }, tag);
    }
}
