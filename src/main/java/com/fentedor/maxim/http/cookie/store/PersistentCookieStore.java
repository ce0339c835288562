package com.fentedor.maxim.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentedor.maxim.http.OkHttpManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in SharedPreferences (one entry per host and cookie), so every instance sees the
 * same cookies and they outlive the process. Expired cookies are dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "maxim_cookie_prefs";
    private static final String SEP = "|";

    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        this(OkHttpManager.getContext());
    }

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(String host, Cookie cookie) {
        return host + SEP + cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        if (cookies == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            String k = key(url.host(), cookie);
            String suffix = k.substring(url.host().length());
            for (String old : prefs.getAll().keySet()) {
                if (old.endsWith(suffix)) editor.remove(old);
            }
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(k);
            } else {
                editor.putString(k, encode(url, cookie));
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : all()) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<Cookie> getAllCookie() {
        return all();
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url, Cookie cookie) {
        String k = key(url.host(), cookie);
        if (!prefs.contains(k)) return false;
        prefs.edit().remove(k).apply();
        return true;
    }

    @Override
    public synchronized boolean removeCookies(HttpUrl url) {
        SharedPreferences.Editor editor = prefs.edit();
        boolean removed = false;
        for (String k : prefs.getAll().keySet()) {
            if (k.startsWith(url.host() + SEP)) {
                editor.remove(k);
                removed = true;
            }
        }
        editor.apply();
        return removed;
    }

    @Override
    public synchronized boolean removeAllCookie() {
        prefs.edit().clear().apply();
        return true;
    }

    private List<Cookie> all() {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = null;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(e.getValue()));
            if (cookie == null || cookie.expiresAt() < now) {
                if (editor == null) editor = prefs.edit();
                editor.remove(e.getKey());
            } else {
                result.add(cookie);
            }
        }
        if (editor != null) editor.apply();
        return result;
    }

    private static String encode(HttpUrl url, Cookie cookie) {
        JSONObject o = new JSONObject();
        try {
            o.put("url", url.toString());
            o.put("name", cookie.name());
            o.put("value", cookie.value());
            o.put("expiresAt", cookie.expiresAt());
            o.put("domain", cookie.domain());
            o.put("path", cookie.path());
            o.put("secure", cookie.secure());
            o.put("httpOnly", cookie.httpOnly());
            o.put("hostOnly", cookie.hostOnly());
            o.put("persistent", cookie.persistent());
        } catch (JSONException ignored) {
        }
        return o.toString();
    }

    private static Cookie decode(String s) {
        try {
            JSONObject o = new JSONObject(s);
            Cookie.Builder b = new Cookie.Builder().name(o.getString("name")).value(o.getString("value"))
                    .path(o.getString("path"));
            if (o.getBoolean("hostOnly")) b.hostOnlyDomain(o.getString("domain"));
            else b.domain(o.getString("domain"));
            if (o.getBoolean("persistent")) b.expiresAt(o.getLong("expiresAt"));
            if (o.getBoolean("secure")) b.secure();
            if (o.getBoolean("httpOnly")) b.httpOnly();
            return b.build();
        } catch (Exception e) {
            return null;
        }
    }
}
