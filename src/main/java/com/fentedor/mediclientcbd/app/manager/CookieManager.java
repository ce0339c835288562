/*
 * Builds a cookie string from the persistent cookie store that holds only cookies named SESSION,
 * each written as name=value followed by a semicolon and a space.
 */
package com.fentedor.mediclientcbd.app.manager;

import android.text.TextUtils;

import com.zallalio.common.http.cookie.store.PersistentCookieStore;

import java.util.List;

import okhttp3.Cookie;

/**
 * 获取已存储的SESSION COOKIE
 **/
public class CookieManager {

    /**
     * 获取cookie
     */
    public static String getCookie() {
        PersistentCookieStore cookieStore = new PersistentCookieStore();
        List<Cookie> cookies = cookieStore.getAllCookie();
        StringBuilder sb = new StringBuilder();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                // For example, one SESSION cookie with value x gives "SESSION=x; ", and no SESSION
                // cookie gives an empty string. Several SESSION cookies are each appended.
                if (!TextUtils.isEmpty(cookie.name()) && cookie.name().equals("SESSION"))
                    sb.append(cookie.name() + "=" + cookie.value() + "; ");
            }
        }
        return sb.toString();
    }
}
