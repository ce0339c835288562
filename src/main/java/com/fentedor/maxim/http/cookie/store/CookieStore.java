/*
 * Contract for a cookie store keyed by HttpUrl: save, load and remove cookies per URL, list them
 * all, or clear everything.
 */
package com.fentedor.maxim.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void saveCookies(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookies(HttpUrl url);

    List<Cookie> getAllCookie();

    boolean removeCookie(HttpUrl url, Cookie cookie);

    boolean removeCookies(HttpUrl url);

    boolean removeAllCookie();
}
