/*
 * Lazily created, process-wide singleton that holds the Application context and a Handler. In init
 * it starts the app's networking, chat, push, image, hybrid and database services in a fixed
 * order. Other helpers, such as IMChatUtils, read the context through getmContext, so init must be
 * called once with the Application before they run. Until then getmContext and getHandler return
 * null.
 */
package com.fentedor.mediclientcbd.common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.android.chat.manager.IMChatManager;
import com.valbefen.core.HybridManager;
import com.fentedor.chat.common.IMChatSDKManager;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.http.params.ParamsHeaders;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.FileUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.chat.IMChatInitCallBackImpl;
import com.fentedor.mediclientcbd.chat.IMChatMessageImpl;
import com.fentedor.mediclientcbd.chat.utils.IMChatUtils;
import com.fentedor.mediclientcbd.common.config.AppConfig;
import com.fentedor.mediclientcbd.common.config.UrlConfig;
import com.fentedor.mediclientcbd.hybrid.HybridApi;
import com.fentedor.mediclientcbd.jpush.JpushUtils;
import com.fentedor.mediclientcbd.sqlite.DBManager;
import com.fentedor.mediclientcbd.utils.UmnengChannelUtils;
import com.fentedor.mediclientcbd.utils.Utils;
import com.mob.MobSDK;

/**
 * @describe: 全局单例管理类
 */

public class AppManager {
    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static AppManager mAppManager;
    private Context mContext;
    private Handler handler;

    private AppManager() {

    }


    /**
     * Synchronized so that two threads making the first call at the same time still get one
     * instance.
     */
    public static synchronized AppManager getInstance() {
        if (mAppManager == null) {
            mAppManager = new AppManager();
        }
        return mAppManager;
    }

    public void init(Application application) {
        // Set first because later steps in this method read it: Utils.getUserAgent takes it
        // directly, and IMChatUtils.getNimAccount and getNimToken reach it through
        // getInstance().getmContext().
        mContext = application;
        MobSDK.init(application);
        OkHttpManager.getInstance().debug(false);
        ParamsHeaders headers = new ParamsHeaders();
        headers.put("user-agent", Utils.getUserAgent(mContext));
        // The user-agent header is built once here from the context and registered on the shared
        // OkHttpManager as a common header.
        OkHttpManager.getInstance().addCommonHeaders(headers);
        //IM聊天SDK初始化
        IMChatManager.createInstance(application, new IMChatMessageImpl(mContext));
        // The stored NIM account and token are read at this point, which only works because
        // mContext was assigned above.
        IMChatSDKManager.getInstance().init(application, new IMChatInitCallBackImpl(), IMChatUtils.getNimAccount(), IMChatUtils.getNimToken());
        IMChatSDKManager.getInstance().setHttpVideoUrl(Urls.GET_VIDEO_ACCOUNT);
        HybridApi.initBusinessHybridApi();//混合开发api初始化
        LocationManager.getInstance().init(application);

        ImageLoaderHelper.init(application.getApplicationContext(), FileUtil.getExternalCacheDir(application.getApplicationContext()), false);
        JpushUtils.init(application.getApplicationContext());
        UmnengChannelUtils.init(application.getApplicationContext());
        HybridManager.init(UrlConfig.getBaseUrl(), "fentedorClient", AppConfig.HYBRID_VERSION);
        DBManager.getInstance();
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one. The null check keeps the first Handler if init is called again.
        if (handler == null) {
            handler = new Handler();
        }

        initCrash(application);
        // Logging is switched off at the end of init, after every service above has started.
        MaxLog.init(false);
    }

    private void initCrash(Context context) {
    }

    public Handler getHandler() {
        return handler;
    }

    public Context getmContext() {
        return mContext;
    }
}
