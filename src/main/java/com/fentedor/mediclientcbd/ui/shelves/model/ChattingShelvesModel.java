/*
 * Loads two things for the shelf screen: a member's shelves by member id, and the member tab list
 * for a session id. Each request shows loading in onBefore and hides it in onAfter. Both results
 * go to the one contract callback given at construction, and the constructor's tag is sent with
 * each request.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.chat.ShelvesTabData;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.shelves.contract.ChattingShelvesContract;

import java.util.ArrayList;
import java.util.List;

public class ChattingShelvesModel {
    private String tag;
    private ChattingShelvesContract.callback mCallback;


    public ChattingShelvesModel(String tag, ChattingShelvesContract.callback callback) {
        this.mCallback = callback;
        this.tag = tag;

    }

    /**
     * Shelves are parsed from the raw response string into ShelvesData items. Only a non-null,
     * non-empty list reaches onGetChattingShelves, so an empty result produces no callback at all.
     */
    public void getChattingShelves(String memberId) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        HttpUtil.getInstance().httGet("/member/goodsshelf/list/", params, new ParseCallback() {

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

            @Override
            public void onSuccess(Object data, ResponseCode code, int id) {
                List<ShelvesData> response = JsonUtil.parseArrList(code.getResponseStr(), ShelvesData.class);
                if (response != null && response.size() > 0) {
                    mCallback.onGetChattingShelves(response);
                }

            }
        }, tag);
    }

    public void getGoodsMember(String sessionId) {
        RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);
        HttpUtil.getInstance().httGet("/goods/member/list/", params, new ParseCallback() {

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

            @Override
            public void onSuccess(Object data, ResponseCode code, int id) {
                // Nothing is reported when the response code or its JSON body is null. Past those
                // checks the callback fires whether or not members were found.
                if (code != null) {
                    if (code.getResponseJson() != null) {
                        List<ShelvesTabData> response = null;
                        // A body without a memberList key gives an empty list instead of null, so
                        // onGetTabList always receives a list. For example, a body holding only
                        // other keys gives zero tabs.
                        if (code.getResponseJson().has("memberList")) {
                            // The array is turned back into JSON text because parseArrList takes a
                            // string.
                            String memberList = code.getResponseJson().getAsJsonArray("memberList").toString();
                            response = JsonUtil.parseArrList(memberList, ShelvesTabData.class);
                        } else {
                            response = new ArrayList<ShelvesTabData>();
                        }

                        mCallback.onGetTabList(response);
                    }
                }

            }
        }, tag);
    }
}
