/*
 * Maps H5 page paths, written without scheme and host, to the names of native routes so that web
 * links can open the matching screen. The static block fills one shared map when the class loads,
 * and the two lookups read it. Keys are matched as exact strings, fragment included, with no
 * trimming or other normalising, and several paths share a route name. HOME_HTML is also one of
 * the keys.
 */
package com.fentedor.mediclientcbd.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class MatchHybridUtils {
    /**
     * The same string is a key in the map, mapping to the home route.
     */
    public static final String HOME_HTML = "/matrix/homepage.html#/";




    // H5路径到原生路由的映射，不包含 protocol://domainName 部分
    private static HashMap<String,String> map = new HashMap<>();
    static {
        map.put("/prm2.0/mission.html","patientListWebView");//关注患者列表
        map.put("/prm2.0/essayList.html ","essayWebView");

        map.put("/ant/prm.html#/addLabel", "addLabelWebView");
        map.put("/ant/prm.html#/delLabel","labelWebView");
        map.put("/ant/prm.html#/basicsInfo","registerWebView");

        map.put("/PTM2.0/view-referral/index.html#/MixViewReferral","determineRefferal");//推荐转诊

        map.put("/PTM2.0/view-referral/index.html#/spDoctorlist","webview");//推荐转诊


        map.put("/ant/ptm.html#/doctorteam","addDoctorTeam");

        map.put("/ant/ccs.html#/report/view","diagnosisRecords");//就诊记录

        map.put("/ant/ptm.html#/topicdetail","communityWebview");

        map.put("/html/DserveArrange", "JsWebView");//服务安排
        map.put("/html/feedback_community/", "feedback");


        // The bare page and the version with a fragment are separate keys, so only an exact string
        // selects either one.
        map.put("/ant/ccs.html", "placeOrder");//H5下单

        map.put("/ant/ccs.html#/service/order/100005", "proCommitOrder");


        map.put("/html/CserveArrange/", "scheduleWebView");


        map.put("/pdf/web/viewer.html","medicalReport");

        map.put("/html/insurance/","scheduleWebView");//保险页面
        map.put("/Mdrug/index","webview");
        map.put("/matrix/homepage.html#/","userClientMain");//首页
    }

    public static boolean containsKey(String key){
        // A HashMap accepts a null key, so null simply gives false here.
        return map.containsKey(key);
    }
    public static String getRouterValue(String key){
        // Null or empty keys give null without touching the map, and an unknown path also gives
        // null.
        return TextUtils.isEmpty(key) ? null : map.get(key);
    }
}
