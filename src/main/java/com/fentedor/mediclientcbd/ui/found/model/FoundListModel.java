/*
 * Loads pages of found-list entries from the screen endpoint and resolves chat session ids through
 * CreateSessionManager, reporting both to the list presenter's callback. Each call places its work
 * between showLoading and hideLoading on that same callback, so the loading state follows each
 * request. The model keeps no page state: the caller passes the page number and the coordinates on
 * every call.
 */
package com.fentedor.mediclientcbd.ui.found.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.ui.found.contract.FoundListContract;

import java.util.List;

public class FoundListModel {

    /**
     * Handed to HttpUtil with each list request; the session lookups go through
     * CreateSessionManager and do not pass it.
     */
    private String tag;

    private FoundListContract.callback mCallback;

    public FoundListModel(String tag, FoundListContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * @param type     科室 doctor topic question sector
     * @param ids      已经选中标签分类的ID
     * @param currentPage
     */
    public void loadMoreData(String type, String ids, double longitude, double latitude, int currentPage) {
        // The query sends the list type as name, the chosen tag ids as ids, the coordinates turned
        // into text by concatenation, and the caller's page number as page.
        RequestParams params = new RequestParams();
        params.put("name", type);
        params.put("ids", ids);
        params.put("longitude", longitude+"");
        params.put("latitude", latitude+"");
        params.put("page", currentPage);

        HttpUtil.getInstance().httGet("/mixi/find/screen/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String str, ResponseCode code, int id) {
                if(code != null && !StringUtil.isEmpty(code.getResponseStr())){
                    List<FoundListItemData> list = JsonUtil.parseArrList(code.getResponseStr(), FoundListItemData.class);
                    // hasNext is false whenever the pager block is missing, so a reply without
                    // paging info stops paging. For example, a pager whose isHasNext is true
                    // yields true, and a reply with no pager yields false.
                    boolean hasNext = code.getPagerBean() != null && code.getPagerBean().isHasNext();
                    mCallback.onGetList(list, hasNext);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * Looks up the session for a goods item and delivers it through onGetSessionId.
     * getUserSessionId shares that callback, so the receiver cannot tell which lookup answered.
     */
    public void getGoodsSessionId(String goodsId) {
        CreateSessionManager.getInstance().queryGoodSession(goodsId, new OnCreateSessionCallback() {

            @Override
            public void onStart() {
                mCallback.showLoading("");
            }

            @Override
            public void onComplete() {
                mCallback.hideLoading();
            }

            @Override
            public void onGetSessionId(String sessionId) {
                mCallback.onGetSessionId(sessionId);
            }
        });
    }

    /**
     * Follows the same flow as getGoodsSessionId but is keyed by a user id; the result lands in
     * the same onGetSessionId.
     */
    public void getUserSessionId(String userId) {
        CreateSessionManager.getInstance().queryUserSession(userId, new OnCreateSessionCallback() {

            @Override
            public void onStart() {
                mCallback.showLoading("");
            }

            @Override
            public void onComplete() {
                mCallback.hideLoading();
            }

            @Override
            public void onGetSessionId(String sessionId) {
                mCallback.onGetSessionId(sessionId);
            }
        });
    }
}
