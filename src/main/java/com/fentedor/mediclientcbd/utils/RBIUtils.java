/*
 * Sends analytics events to a stats endpoint as GET parameters. The rBIpoint variants add their
 * own keys to the caller's map, send it through httpRBI, and then clear that same map. Only the
 * "stc" value is URL-encoded here, and the request's answer and failures are ignored, so sending
 * is fire-and-forget with a ten-second timeout.
 */
package com.fentedor.mediclientcbd.utils;

import android.content.Context;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RBIUtils {

    public static void rBIpoint(Context mContext, String k, Map<String, String> map) {
        // The caller's map must be mutable: it gains "mk" here and is cleared after sending.
        map.put("mk", k);
        httpRBI(mContext, map);
        // Clearing is harmless to the request, because httpRBI has already copied every entry into
        // params before returning.
        map.clear();
    }

    public static void rBIpoint(Context mContext, String k, String key, Map<String, String> map) {
        map.put("mk", k);

        map.put("mv", key);
        httpRBI(mContext, map);
        map.clear();
    }


    public static void rBIpointH5(Context mContext, String k, String key, Map<String, String> map) {

        // H5 events report the page path and action under their own keys instead of "mk" and "mv".
        map.put("h5Path", k);
        map.put("action", key);
        httpRBI(mContext, map);
        map.clear();
    }

    /**
     * 上报打点统计参数
     *
     * @param map 打点参数
     */

    public static void httpRBI(Context mContext, Map<String, String> map) {
        // A null or empty map sends nothing, which also covers a map a previous call has already
        // cleared.
        if (map == null || map.size() == 0) {
            return;
        }
        StringBuilder url = new StringBuilder();
        url.append("http://t.stats.example/dpc/");
        RequestParams params = new RequestParams();

        Set set = map.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
            if (entry != null) {
                // Only the "stc" value is URL-encoded in UTF-8 at this point; every other value is
                // passed to RequestParams as it is.
                if (entry.getKey().equals("stc")) {
                    try {
                        params.put(entry.getKey(), URLEncoder.encode(entry.getValue(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        MaxLog.i("TAG", "打点统计" + params.toString());
        // Both callbacks are empty, so neither a failure nor the server's answer is seen by the
        // caller; the request uses the tag "RBIUtils" and a 10,000 ms timeout.
        HttpUtil.getInstance().httGet(AppConfig.getRequestUrl(url.toString()), params, new ParseCallBack<String>(){

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int statusCode) {

            }

            @Override
            public void onFailure(ResponseCode responseCode, int statusCode) {

            }
        }, "RBIUtils", 1000 * 10);
    }

}
