/*
 * Static cookie and cache-path helpers around the CookieManager singleton. Every cookie write
 * enables cookie acceptance, sets the cookies for the url, then hands a flush to the AsyncTask
 * thread pool. Because of that, the methods return before cookies are persisted. An empty url or
 * null map makes the sync methods return without touching any cookie.
 */
package com.briladex.hybrid;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class WebConfig {
    final static boolean IS_KITKAT_OR_BELOW_KITKAT = false;
    final static String HYBRIDWEB_CACHE_PATCH = File.separator + "hybrid-cache";

    /**
     * 移除过期cookies
     */
    public static void removeExpiredCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.removeExpiredCookie();
            toSyncCookies();
        }
    }

    /**
     * 传入cookie串
     */
    public static void syncCookie(Context context, String url, String cookies) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true);
        }
        if (cookieManager == null) {
            return;
        }
        cookieManager.setCookie(url, cookies);
        toSyncCookies();
    }

    /**
     * 同步Cookies
     */
    public static void syncCookie(Context context, String url, Map<String, String> map) {
        if (TextUtils.isEmpty(url) || null == map) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true);
        }
        if (cookieManager == null) {
            return;
        }
        // Each entry becomes its own setCookie call: {a=1, b=2} writes "a=1;" then "b=2;" for the
        // url. A null value is concatenated as the text "null".
        Set<String> keyset = map.keySet();
        String value;
        for (String key : keyset) {
            value = map.get(key);
            cookieManager.setCookie(url, key + "=" + value + ";");
        }
        toSyncCookies();
    }

    public static String getCachePath(Context context) {
        // HYBRIDWEB_CACHE_PATCH starts with a separator, so this yields a subdirectory such as
        // <cacheDir>/hybrid-cache.
        return context.getCacheDir().getAbsolutePath() + HYBRIDWEB_CACHE_PATCH;
    }

    /**
     * 通过url获取有效的cookies串
     */
    public static String getCookiesByUrl(String url) {
        // Returns null when there is no CookieManager instance, and otherwise whatever cookies
        // CookieManager reports for the url.
        return CookieManager.getInstance() == null ? null : CookieManager.getInstance().getCookie(url);
    }


    /**
     * flush runs on a background pool thread; no caller waits for it, and a failure there is not
     * reported back.
     */
    private static void toSyncCookies() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                CookieManager.getInstance().flush();
            }
        });


    }
}
