/*
 * Keeps the host, app name and app version as process-wide static values, plus one lazily created
 * shared instance. The getters throw IllegalStateException until init has stored a non-null value,
 * so init must run before any of them is called.
 */
package com.valbefen.core;

import com.fentedor.maxim.http.OkHttpManager;

public class HybridManager {

    private static String mHost;
    private static String mAppName;
    private static String mAppVersion;

    /**
     * Volatile, so a thread that passes the unlocked null check in initClient sees a fully built
     * instance.
     */
    private static volatile HybridManager mInstance;

    public static HybridManager getInstance() {
        return initClient();
    }

    private static HybridManager initClient() {
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new HybridManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Nothing is checked here; passing null leaves the matching getter throwing as if init had
     * never run.
     */
    public static void init(String host, String appName, String appVersion) {
        mHost = host;
        mAppName = appName;
        mAppVersion = appVersion;
    }

    public static String getHost() {
        if (mHost == null) {
            throw new IllegalStateException("请先在全局Application中调用 HybridManager.init(base url,appName) 初始化！");
        }
        return mHost;
    }

    public static String getAppName() {
        if (mAppName == null) {
            throw new IllegalStateException("请先在全局Application中调用 HybridManager.init(base url,appName) 初始化！");
        }
        return mAppName;
    }

    public static String getAppVersion() {
        if (mAppVersion == null) {
            throw new IllegalStateException("请先在全局Application中调用 HybridManager.init(base url,appName,appVersion) 初始化！");
        }
        return mAppVersion;
    }
}
