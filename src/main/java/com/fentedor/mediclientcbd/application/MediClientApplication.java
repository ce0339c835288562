/*
 * Sets up process-wide services when the app starts. onCreate stores this object and the
 * application context in static fields and builds the preferences helper. It then initializes
 * crash reporting, the image loader, JPush with the stored push key as alias, and Umeng analytics,
 * with debug modes taken from AppConfig.isDebug. getContext returns null until onCreate has run.
 */
package com.fentedor.mediclientcbd.application;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.fentedor.mediclientcbd.config.AppConfig;
import com.fentedor.mediclientcbd.crash.CrashReportHandler;
import com.fentedor.mediclientcbd.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;

public class MediClientApplication extends Application {
    /**
     * Kept in memory only, so it is lost when the process ends.
     */
    private  String abstractId ;

    private static MediClientApplication instance;

    private SharedPreferencesUtils sharePreUtils;

    private static Context mContext;

    /**
     * 获取应用程序
     */
    public static synchronized MediClientApplication getInstance(){
        if (instance == null){
            instance = new MediClientApplication();
        }
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        sharePreUtils = new SharedPreferencesUtils(this);
        CrashReportHandler.getInstance().init(getApplicationContext());
        ImageLoaderHelper.getInstance().init(getApplicationContext());

        //极光推送
        JPushInterface.init(this);     		// 初始化 JPush
        JPushInterface.setDebugMode(AppConfig.isDebug);
        // The alias is read from preferences on every launch, so a changed push key takes effect
        // on the next start.
        JPushInterface.setAlias(this, sharePreUtils.getPushKey(), null);

        //友盟统计
        MobclickAgent.setDebugMode(AppConfig.isDebug);

    }

    public String getAbstractId() {
        return abstractId;
    }

    public void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    /**
     * 获取全局context
     * @return
     */
    public static Context getContext() {
        return mContext;
    }
}
