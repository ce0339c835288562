/*
 * Sets up the process-wide Application. onCreate stores the instance in a static field, then sets
 * up caching, lifecycle callbacks and preferences, logs the screen size and clears one saved
 * preference entry. The memory callbacks pass low-memory and trim signals to the shared
 * ImageLoader. Static getters give the stored instance to code that has no Context. getResources
 * is overridden so that resource lookups made through this object report a font scale of 1.
 */
package com.fentedor.mediclientcbd.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDexApplication;
import androidx.multidex.MultiDex;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.AppLifeCycleManager;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.app.manager.AppInitManager;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.live.LiveUtils;

/**
 * Description: 程序初始化
 */
public class ClientApp extends MultiDexApplication {

    /**
     * Public mutable flag, true by default; nothing in this class reads or changes it.
     */
    public static boolean isShowMedicalInfo = true;// 是否展示医疗信息
    /**
     * Null until onCreate assigns it, so the static getters below return null if they are called
     * earlier.
     */
    private static Application application;

    /**
     * Forces the font scale back to 1 whenever it differs, so a system setting of 1.3 becomes 1.
     * The change is then pushed into the resources, which makes text ignore the user's font size
     * setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//1 设置正常字体大小的倍数
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Hands the application to AppInitManager. onCreate does not call this method, so that setup
     * runs only when some caller invokes it.
     */
    public void initDataService() {
        if (getApp() == null) {
            AppInitManager.getInstance().init((Application) getInstance().getApplicationContext());

        } else {
            AppInitManager.getInstance().init(getApplication());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static getters work for everything that is initialized after this
        // line.
        application = this;
        MultiDex.install(this);
        //初始化缓存
        AppCache.setContext(this);
        AppLifeCycleManager.getInstance().registerActivityLifecycleCallbacks(this);//全局注册生命周期回调
        // Preferences are initialized here because DevelopmentConfig reads its custom-URL flags
        // through SPUtil when it resolves addresses.
        SPUtil.init(application.getApplicationContext());
        AppUtil.disableAPIDialog();

        // This call goes through the overridden getResources, so the font-scale reset also runs
        // before the metrics are read.
        DisplayMetrics dm = ClientApp.this.getResources().getDisplayMetrics();
        System.out.println("heigth2 : " + dm.heightPixels);
        System.out.println("width2 : " + dm.widthPixels);

        MaxLog.d("ClientApp", "width2 : " + dm.widthPixels + ",heigth2 : " + dm.heightPixels);

        //清除 spselects 中保存的临时数据
        this.getSharedPreferences("spselects", MODE_PRIVATE).edit().remove("selects").apply();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.getInstance().clearAllMemoryCaches(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LiveUtils.getInstance().onDestroy(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ImageLoader.getInstance().trimMemory(getApplicationContext(), level);
    }


    public static Context getApp() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Return the only Application Object in this project
     *
     * @return ClientApp
     */
    public static ClientApp getInstance() {
        return (ClientApp) application;
    }
}
