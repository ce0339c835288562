package com.fentedor.maxim.http.cookie;

import com.fentedor.maxim.http.cookie.store.CookieStore;
import com.fentedor.maxim.http.cookie.store.HasCookieStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar backed by a CookieStore.
 */
public class CookieJarImpl implements CookieJar, HasCookieStore {

    private final CookieStore cookieStore;

    public CookieJarImpl(CookieStore cookieStore) {
        if (cookieStore == null) {
            throw new IllegalArgumentException("cookieStore can not be null.");
        }
        this.cookieStore = cookieStore;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookies(url, cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.loadCookies(url);
        return cookies != null ? cookies : new ArrayList<Cookie>();
    }

    /** Keeps cookies that were not set by a response (e.g. taken over from a WebView) for their domain. */
    public synchronized void addCookies(List<Cookie> cookies) {
        if (cookies == null) return;
        for (Cookie cookie : cookies) {
            HttpUrl url = new HttpUrl.Builder().scheme(cookie.secure() ? "https" : "http")
                    .host(cookie.domain()).encodedPath(cookie.path()).build();
            List<Cookie> one = new ArrayList<>();
            one.add(cookie);
            cookieStore.saveCookies(url, one);
        }
    }

    @Override
    public CookieStore getCookieStore() {
        return cookieStore;
    }
}
