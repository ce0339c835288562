/*
 * Bridges login cookies between the app's OkHttp client and the WebView from the imported smtt
 * SDK. syncCookie copies stored HTTP cookies that match a page URL into the WebView, and
 * syncWebCookieToHttp does the reverse: it wipes both stores, then parses a WebView cookie string
 * into the HTTP client's persistent store and cookie jar. getCookie reads only the SESSION cookie
 * from that persistent store. Both getInstance methods share one static instance, so whichever
 * runs first supplies the context.
 */
package com.fentedor.mediclientcbd.common;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.http.cookie.CookieJarImpl;
import com.fentedor.maxim.http.cookie.store.PersistentCookieStore;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.bean.WebViewCookie;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieManagers {

    private Context mContext;
    /**
     * Shared by both getInstance overloads; once set, a later context argument is ignored.
     */
    private static CookieManagers instance;

    public CookieManagers(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived shared
        // instance does not hold an Activity.
        this.mContext = context.getApplicationContext();
    }

    public CookieManagers() {
        this.mContext = ClientApp.getApp();
    }

    public static CookieManagers getInstance(Context context) {
        if (instance == null) {
            synchronized (CookieManagers.class) {
                if (instance == null) {
                    instance = new CookieManagers(context);
                }
            }
        }
        return instance;
    }

    /**
     * Falls back to the app-wide context from ClientApp when no caller context is at hand, and
     * returns the same object getInstance(Context) would.
     */
    public static CookieManagers getInstance() {
        if (instance == null) {
            instance = new CookieManagers();
        }
        return instance;
    }


    /**
     * 同步cookie 到 webview中
     */
    public synchronized boolean syncCookie(String webViewUrl) {
        boolean isSyncSuccess = false;
        // Syncing only runs when the saved "IsLogin" flag is true and the URL is non-empty;
        // otherwise the WebView is left alone and false is returned.
        boolean isLogin = (boolean) SPUtils.readTempData(AppManager.getInstance().getmContext(), "IsLogin", false);
        if (isLogin && !TextUtils.isEmpty(webViewUrl)) {
            Uri uri = Uri.parse(webViewUrl);
            if (uri != null) {
                MaxLog.d("TAG", ">>>>>>>> start sync cookie  <<<<<<<<<<<<<<<");
                CookieManager mCookieManager = CookieManager.getInstance();
                mCookieManager.setAcceptCookie(true);
                //获取域名
                String cookieUrl = getDomain(uri);
                MaxLog.d("TAG", "Webview url:" + webViewUrl);
                MaxLog.d("TAG", "Set Cookie url:" + cookieUrl);
                //获取 存 的cookie的value 进行同步
                PersistentCookieStore cookieStore = new PersistentCookieStore();
                // A fresh PersistentCookieStore is built on each call and asked for every cookie
                // it holds, not only those for this URL.
                List<Cookie> cookies = cookieStore.getAllCookie();
                HttpUrl httpUrl = HttpUrl.parse(webViewUrl);
                if (cookies != null) {
                    for (Cookie mCookie : cookies) {
                        // Cookie.matches applies OkHttp's domain, path and secure rules against
                        // the page URL. HttpUrl.parse yields null for non-http(s) URLs, and then
                        // nothing is copied.
                        if (httpUrl != null && mCookie.matches(httpUrl)
                                && !TextUtils.isEmpty(mCookie.name()) && !TextUtils.isEmpty(mCookie.value())) {
                            // Only name and value are written, with no domain or path attributes,
                            // so the WebView files each cookie under the cookieUrl origin.
                            String CookieStr = mCookie.name() + "=" + mCookie.value() + ";";
                            MaxLog.d("TAG", "sync Cookie name:" + mCookie.name());
                            mCookieManager.setCookie(cookieUrl, CookieStr);
                        }
                    }
                }
                //android4.4 以下代码
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // Below API 21, CookieSyncManager must be created before its getInstance can
                    // be used; from API 21, flush writes the cookies to storage.
                    CookieSyncManager.createInstance(mContext);
                    CookieSyncManager.getInstance().sync();
                }
                //android5.0以上代码
                else {
                    mCookieManager.flush();
                }
                //获取结束cookie
                String newCookie = mCookieManager.getCookie(cookieUrl);
                MaxLog.d("TAG", "End Cookie:" + (TextUtils.isEmpty(newCookie) ? "empty" : "set"));
                MaxLog.d("TAG", ">>>>>>>> end sync cookie  <<<<<<<<<<<<<<<");
                // Success means the WebView reports any cookie at all for the origin after
                // syncing, which can include cookies that were there before this call.
                isSyncSuccess = !TextUtils.isEmpty(newCookie) ? true : false;
            }
        }
        return isSyncSuccess;
    }

    private String getDomain(Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append(uri.getScheme()).append("://");
        sb.append(uri.getHost());
        sb.append(uri.getPort() == -1 ? "" : ":" + uri.getPort());
        return sb.toString();
    }

    public String getCookie() {
        String cookieStr = "";
        PersistentCookieStore cookieStore = new PersistentCookieStore();
        List<Cookie> cookies = cookieStore.getAllCookie();
        // Only cookies named SESSION are kept, each appended as "name=value; ". With two SESSION
        // cookies, "a" then "b", the result is "SESSION=a; SESSION=b; ". With none, it is "".
        StringBuilder sessionCookie = new StringBuilder();
        if (cookies != null) {
            for (Cookie mCookie : cookies) {
                if (!TextUtils.isEmpty(mCookie.name())) {
                    if (mCookie.name().equals("SESSION")) {
                        sessionCookie.append(mCookie.name() + "=" + mCookie.value() + "; ");
                        cookieStr = sessionCookie.toString();
                    }
                }
            }
        }
        return cookieStr;
    }

    /**
     * 登出移除session
     */
    public void removeAllCookie() {
        // Used at logout. It clears the HTTP client's cookies first, then all WebView cookies, and
        // persists the WebView change by the same API-level split as syncCookie.
        OkHttpManager.getInstance().removeAllCookie();
        //android4.4 以下代码
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(mContext);
        }
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookie();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            manager.flush();
        }
    }

    public void syncWebCookieToHttp(String cookie, String webViewUrl) {
        //http 同步之前先清楚cookie
        removeAllCookie();
        ArrayList<WebViewCookie> cookieList = parseWebViewCookie(cookie);
        if (cookieList != null) {
            Uri mUri = Uri.parse(webViewUrl);
            // The page host becomes every cookie's domain. Cookie.Builder rejects a null domain,
            // so a URL without a host fails once any cookie is parsed.
            String host = mUri.getHost();
            //cookie 解析
            Cookie.Builder builer = new Cookie.Builder();
            List<Cookie> cookies = new ArrayList<Cookie>();
            // One builder is reused for every cookie: name and value are overwritten on each pass,
            // while the domain stays the same.
            for (WebViewCookie mCookie : cookieList) {
                builer.name(mCookie.getCookieName());
                builer.value(mCookie.getCookieValue());
                builer.domain(host);
                cookies.add(builer.build());
            }
            PersistentCookieStore store = new PersistentCookieStore();
            // Cookies are written to the persistent store under the page URL and loaded into a new
            // jar installed on OkHttpManager, so the live client sees them and the persistent
            // store holds them too.
            store.saveCookies(HttpUrl.parse(webViewUrl), cookies);
            CookieJarImpl cookieJar = new CookieJarImpl(store);
            cookieJar.addCookies(cookies);
            OkHttpManager.getInstance().setCookieJar(cookieJar);
            MaxLog.d("TAG", "WebView 同步Cookie成功");
        }
    }

    public ArrayList<WebViewCookie> parseWebViewCookie(String cookie) {
        ArrayList<WebViewCookie> cookieList = new ArrayList<>();
        if (!TextUtils.isEmpty(cookie)) {
            String[] split = cookie.split(";");
            for (int i = 0; i < split.length; i++) {
                String item = split[i];
                // Splits on ";" and then on the first "=" only. For example, "a=1; b ; c=x=y"
                // gives a→"1" and c→"x=y"; "b " has no "=" and is skipped.
                int indexOf = item.indexOf("=");
                // 跳过不含 "=" 的片段
                if (indexOf < 0) {
                    continue;
                }
                WebViewCookie bean = new WebViewCookie();
                bean.setCookieName(item.substring(0, indexOf).trim());
                bean.setCookieValue(item.substring(indexOf + 1).trim());
                cookieList.add(bean);
            }
        }
        return cookieList;
    }
}
