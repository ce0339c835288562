/*
 * Loads chat groups and posts forward requests for a chosen type. getGroupList fetches
 * /group/list/, parses the raw response into ChatGroupData and hands the list to onGetGroupList,
 * with loading shown before the request and hidden after it. transferForm posts a JSON payload to
 * the URL that ForwardManager maps from a type string, then navigates to the router path the
 * server returns.
 */
package com.fentedor.mediclientcbd.ui.share.model;

import android.content.Context;
import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.ui.share.contract.ShareFriendsGroupContract;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareFriendsGroupModel {
    private String tag;
    private ShareFriendsGroupContract.callback mCallback;

    public ShareFriendsGroupModel(String tag, ShareFriendsGroupContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void getGroupList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/group/list/", params, new ParseCallback<String>() {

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
            public void onSuccess(String result, ResponseCode code, int id) {
                // The raw response string is parsed rather than the typed result; a null code or
                // an empty body means onGetGroupList is not called at all.
                if ((code != null) && !TextUtils.isEmpty(code.getResponseStr())) {
                    List<ChatGroupData> list = JsonUtil.parseArrList(code.getResponseStr(), ChatGroupData.class);
                    mCallback.onGetGroupList(list);
                }
            }
        }, tag);
    }

    /**
     * An empty type or json returns before any request, with no callback. No loading is shown for
     * this request. The reply must be a JSON object: its router field is read with optString, so a
     * missing field still leads to a navigation call with the default value. A reply that is not
     * an object is only printed.
     */
    public void transferForm(Context context, String type, String json) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(json)) {
            return;
        }
        String url = ForwardManager.getInstance().getUrlByType(type);
        HttpUtil.getInstance().httPostJson(url, new RequestParams(), json,
                new ParseCallback() {
                    @Override
                    public void onSuccess(Object result, ResponseCode code, int id) {
                        if ((code != null) && !StringUtil.isEmpty(code.getResponseStr())) {
                            try {
                                String router = new JSONObject(code.getResponseStr()).optString("router");
                                RouterManager.getInstance().navigation(context, router);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, tag);
    }
}
