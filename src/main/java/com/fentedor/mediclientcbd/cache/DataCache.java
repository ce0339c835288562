/*
 * Static cache for a region list, plus flags kept in SharedPreferences through SPUtil: a chat
 * matching string, the login status, a wallet show-number flag and two wallet red-dot flags.
 * getRegionDataList reads country_name.json from assets and parses its "list" field into
 * RegionData. mRegionList changes only through setRegionList; getRegionDataList does not fill it.
 */
package com.fentedor.mediclientcbd.cache;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.RegionData;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存数据类
 */
public class DataCache {
    private final static String COUNTRY_NAME = "country_name.json";

    private static List<RegionData> mRegionList = new ArrayList<>();

    public static String getJsonList(String jsonData) {
        try {
            JSONObject jsonObj = new JSONObject(jsonData);
            // optString gives an empty string when "list" is missing; invalid JSON is logged and
            // yields null.
            return jsonObj.optString("list");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<RegionData> getRegionList() {
        return mRegionList;
    }

    public static List<RegionData> getRegionDataList() {
        String jsonData = CommonUtil.getAssetsJson(COUNTRY_NAME);
        String list = getJsonList(jsonData);
        // A missing or empty list yields null rather than an empty list.
        if (!StringUtil.isEmpty(list)) {
            return JsonUtil.parseArrList(list, RegionData.class);
        }
        return null;
    }

    public static void setRegionList(List<RegionData> mRegionList) {
        DataCache.mRegionList = mRegionList;
    }

    /**
     * 聊天配对数据缓存
     */
    public static void saveChatMatching(String value) {
        // Empty values are not saved, so the previous stored value remains.
        if (!StringUtil.isEmpty(value)) {
            SPUtil.save("chat_matching", value);
        }
    }

    /**
     * 获取聊天配对数据
     */
    public static String getChatMatching() {
        // Returns an empty string when nothing has been stored.
        return (String) SPUtil.get("chat_matching", "");
    }

    /**
     * 是否展示小红点
     */
    public static boolean getWalletNoticeRemind() {
        // The red dot shows when either the CNY or the LHP flag is true, for example CNY true and
        // LHP false.
        return getWalletCNYStatus() || getWalletLHPStatus();
    }

    /**
     * 登录状态
     */
    public static boolean getLoginStatus() {
        // Defaults to false when the key has never been saved.
        return (Boolean) SPUtil.get("logged_status", false);
    }

    /**
     * 钱包是否显示数额
     */
    public static boolean getWalletShowNumber() {
        return (Boolean) SPUtil.get("wallet_show_number", false);
    }

    /**
     * 人民币、礼惠币是否有小红点
     */
    public static boolean getWalletLHPStatus() {
        return (Boolean) SPUtil.get("LHP", false);
    }

    public static boolean getWalletCNYStatus() {
        return (Boolean) SPUtil.get("CNY", false);
    }

    public static void saveWalletLHPStatus(boolean hasNotice) {
        SPUtil.save("LHP", hasNotice);
    }

    public static void saveWalletCNYStatus(boolean hasNotice) {
        SPUtil.save("CNY", hasNotice);
    }
}
