package com.zallalio.common.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallalio.common.http.OkHttpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in SharedPreferences, one entry per host, name and path, so a session survives a
 * restart. Expired cookies are dropped when read.
 */
public class PersistentCookieStore {

    private static final String PREFS = "common_http_cookies";

    private final SharedPreferences mPrefs;

    public PersistentCookieStore() {
        this(OkHttpManager.getContext());
    }

    public PersistentCookieStore(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(Cookie cookie) {
        return cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
    }

    /** Stores cookies that url's answer set; an expired one removes its stored copy. */
    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key(cookie));
            } else {
                editor.putString(key(cookie), url.toString() + "\n" + cookie.toString());
            }
        }
        editor.apply();
    }

    /** The unexpired stored cookies that apply to url. */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : getAllCookie()) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized List<Cookie> getAllCookie() {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = null;
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie == null || cookie.expiresAt() < now) {
                if (editor == null) editor = mPrefs.edit();
                editor.remove(entry.getKey());
            } else {
                result.add(cookie);
            }
        }
        if (editor != null) editor.apply();
        return result;
    }

    public synchronized void removeAllCookie() {
        mPrefs.edit().clear().apply();
    }

    private static Cookie decode(String stored) {
        int split = stored.indexOf('\n');
        if (split < 0) return null;
        HttpUrl url = HttpUrl.parse(stored.substring(0, split));
        return url == null ? null : Cookie.parse(url, stored.substring(split + 1));
    }
}
