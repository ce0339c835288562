package com.fentedor.mediclientcbd.ui.home.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.ui.home.contract.FindDocServiceContract;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import location.LocationCallback;
import location.LocationData;
import location.LocationHelper;

/**
 * Pages of doctors/services near a location, the chat session of a row, the family doctor binding
 * and a new location fix.
 */
public class FindDocServiceModel {

    private String tag;
    private FindDocServiceContract.callback mCallback;

    public FindDocServiceModel(String tag, FindDocServiceContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * One page of the list filtered by name and the chosen tag ids.
     */
    public void loadMoreData(String name, String ids, double longitude, double latitude, int currentPage) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("ids", ids);
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        params.put("page", currentPage);
        HttpUtil.getInstance().httGet("/mixi/find/screen/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String str, ResponseCode code, int id) {
                if (code != null && !StringUtil.isEmpty(code.getResponseStr())) {
                    List<FoundListItemData> list = JsonUtil.parseArrList(code.getResponseStr(), FoundListItemData.class);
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
     * The chat session with a user of the list.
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

    /**
     * Binds the family doctor service of a row; the server's message is reported.
     */
    public void bindingFamilyDoc(String serviceId) {
        RequestParams params = new RequestParams();
        params.put("binding", serviceId);
        HttpUtil.getInstance().httGet("/update/binding/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String str, ResponseCode code, int id) {
                String message = "";
                if (code != null && !StringUtil.isEmpty(code.getResponseStr())) {
                    try {
                        message = new JSONObject(code.getResponseStr()).optString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mCallback.onGetFamilyDocResult(true, message);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * Asks for a location fix; a fix is reported through onGetLocationResult.
     */
    public void getLocation() {
        LocationHelper.getInstance().startLocation(new LocationCallback() {
            @Override
            public void onStart() {
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(LocationData locationData) {
                mCallback.hideLoading();
                if (locationData != null) {
                    mCallback.onGetLocationResult();
                }
            }

            @Override
            public void onFailure() {
                mCallback.hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
