package com.fentedor.mediclientcbd.ui.home.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.constans.Urls;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.home.HomeData;
import com.fentedor.mediclientcbd.ui.home.contract.HomeFragmentContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home info of the home tab, kept under "home_info" (the screens that open service modules read it
 * from there too), and the customer service route.
 */
public class HomeFragmentModel {

    /** Preference key of the last home info. */
    public static final String KEY_HOME_INFO = "home_info";
    /** Preference key of the role: 0 doctor, 1 user (the forms read it as memberRole "2"/"1"). */
    public static final String KEY_STATUS_USER = "STATUS_USER";

    private String tag;
    private HomeFragmentContract.callback mCallback;

    public HomeFragmentModel(String tag, HomeFragmentContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Keeps the role chosen on the switch.
     */
    public void setDoc(boolean isDoc) {
        SPUtil.save(KEY_STATUS_USER, isDoc ? 0 : 1);
    }

    private boolean isDoc() {
        return ((int) SPUtil.get(KEY_STATUS_USER, 1)) == 0;
    }

    /**
     * Shows the stored home info at once, then fetches a fresh one.
     */
    public void getHomeInfo() {
        String cached = (String) SPUtil.get(KEY_HOME_INFO, "");
        boolean shown = false;
        if (!StringUtil.isEmpty(cached)) {
            HomeData data = JsonUtil.getObject(cached, HomeData.class);
            if (data != null) {
                mCallback.onGetHomeInfo(data);
                shown = true;
            }
        }
        asyncWorkHomeInfo(shown);
    }

    /**
     * Fetches the home info for the current role; a good answer is stored and shown.
     *
     * @param quiet true when no loading view is wanted (pull to refresh, or cached info shown)
     */
    public void asyncWorkHomeInfo(final boolean quiet) {
        RequestParams params = new RequestParams();
        params.put("memberRole", isDoc() ? "2" : "1");
        HttpUtil.getInstance().httGet(Urls.GET_HOME_INFO, params, new ParseCallback<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                if (!quiet) {
                    mCallback.showLoading("");
                }
            }

            @Override
            public void onSuccess(String str, ResponseCode code, int id) {
                if (code == null || StringUtil.isEmpty(code.getResponseStr())) {
                    return;
                }
                HomeData data = JsonUtil.getObject(code.getResponseStr(), HomeData.class);
                if (data != null) {
                    SPUtil.save(KEY_HOME_INFO, code.getResponseStr());
                    mCallback.onGetHomeInfo(data);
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
     * Asks the server for the customer service chat and reports its route.
     */
    public void getCustomService() {
        HttpUtil.getInstance().httGet(Urls.GET_CUSTOM_SERVICE, new RequestParams(), new ParseCallback<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String str, ResponseCode code, int id) {
                if (code == null || StringUtil.isEmpty(code.getResponseStr())) {
                    return;
                }
                try {
                    String router = new JSONObject(code.getResponseStr()).optString("router");
                    if (!StringUtil.isEmpty(router)) {
                        mCallback.onGetCustomServiceRouter(router);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        }, tag);
    }
}
