package com.fentedor.maxim.http.cookie.store;

/**
 * Implemented by components that expose the CookieStore they read and write.
 */
public interface HasCookieStore {

    /**
     * 返回所使用的 Cookie 存储器
     */
    CookieStore getCookieStore();
}
