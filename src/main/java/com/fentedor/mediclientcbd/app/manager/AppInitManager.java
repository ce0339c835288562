/*
 * Starts the app's libraries in two passes. init sets up logging, the two HTTP layers with their
 * common headers and token, the chat client and its message handler, image and picture loading,
 * and crash monitoring. initOtherLibrary starts location, the holder, push, speech and the X5 web
 * view, and hands database set-up, push alias binding and Bugly start to a pool thread. Inside
 * init, AppManager.addOkHttpHead reads both HTTP layers, so both are initialised before it. One
 * instance is kept in a static field and handed out by getInstance.
 */
package com.fentedor.mediclientcbd.app.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.iflytek.cloud.SpeechUtility;
import com.briladex.hybrid.x5webview.X5WebViewManager;
import com.zallalio.chat.core.client.IMChatClient;
import com.zallalio.common.crash.BuglyCrashManager;
import com.zallalio.common.crash.CrashMonitor;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.pool.ThreadPoolManager;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.image.NineGridView;
import com.zallalio.picture.PictureManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.PictureLoaderImpl;
import com.fentedor.mediclientcbd.app.config.AppConfig;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.im.IMChatMessageImpl;

import holder.AppHolder;

import location.LocationHelper;

import push.PushManager;

/**
 * 初始化APP一些库
 */
public class AppInitManager {

    private static AppInitManager instance;

    private AppInitManager() {}

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static AppInitManager getInstance() {
        if (instance == null) {
            instance = new AppInitManager();
        }
        return instance;
    }

    /**
     * 初始化APP一些库
     */
    public void init(Application application) {
        MaxLog.d("TAG", "初始化App");
        MaxLog.init(false);

        // Sets the base service URL of the main HTTP layer; it must come before addOkHttpHead
        // below, which adds headers through getInstance.
        OkHttpManager.init(application, AppConfig.getServiceUrl());
        OkHttpManager.getInstance().debug(true);
        // The maxim HTTP layer (full request urls, so no base url) keeps its cookies with this context.
        com.fentedor.maxim.http.OkHttpManager.init(application);
        // with the user agent that the older start gave it: the app's version, which its update check is answered by
        com.fentedor.maxim.http.OkHttpManager.getInstance().addCommonHeaders(new com.fentedor.maxim.http.params.ParamsHeaders()
                .put("user-agent", com.fentedor.mediclientcbd.utils.Utils.getUserAgent(application)));
        // and its screens' image loader caches where the older start put it
        com.fentedor.maxim.imageloader.ImageLoaderHelper.init(application, com.fentedor.maxim.util.FileUtil.getExternalCacheDir(application), false);
        // Puts the channel, app name, version and time zone headers and any stored token on the
        // main layer. The maxim layer is set up above, so setOlderLayerToken reaches it too
        // instead of returning at its IllegalStateException.
        AppManager.addOkHttpHead();
        IMChatClient.getInstance().init(application);
        // Registered right after the client's init, with IMChatMessageImpl as the message handler.
        IMChatClient.getInstance().regsiterMessHandler(new IMChatMessageImpl());
        // Its notifications are for a message that comes while no screen is shown: screens are counted from the first.
        com.zallalio.chat.core.callback.ForegroundCallbacks.init(application);
        // Grid images are displayed through GridImageLoader below.
        NineGridView.setImageLoader(new GridImageLoader());
        // Picture handling gets FileManager's image folder as its folder and loads through
        // PictureLoaderImpl.
        PictureManager.getInstance().init(application.getApplicationContext(), FileManager.getInstance().getImageFolderPath(),
                new PictureLoaderImpl());
        CrashMonitor.init(application.getApplicationContext());
        // the middle generation's set-up: its chat (ChatService), the NetEase chat, HybridApi and DBManager
        com.fentedor.mediclientcbd.common.AppManager.getInstance().init(application);
    }

    /**
     * 初始化第三方服务（部分放到子线程初始化）
     */
    public void initOtherLibrary(final Application application) {
        // Returns at once because its work runs on a pool thread, so that work overlaps the calls
        // that follow.
        initThirdService(application);
        LocationHelper.getInstance().init(application.getApplicationContext());
        AppHolder.getInstance().init(application.getApplicationContext());
        PushManager.getInstance().init(application, false);
        // 设置申请的语音应用appid
        SpeechUtility.createUtility(application, "appid=YOUR_IFLYTEK_APP_ID");

        X5WebViewManager.getInstance().initX5Web(application);
    }

    /**
     * Displays each grid image through the shared ImageLoader, with ic_default_image passed as the
     * default image. getCacheImage returns null, so no cached bitmap comes from here.
     */
    private class GridImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, Uri uri) {
            ImageLoader.getInstance().loadImage(context, uri, imageView, R.drawable.ic_default_image);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }
    }

    /**
     * 集成第三方
     */
    private void initThirdService(final Application application) {
        // Runs off the calling thread. It opens the signed-in user's database when a name is
        // stored, and rebinds the push alias only when an earlier login saved a non-empty push
        // key. It then starts Bugly.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppManager.initDbManager();
                String pushKey = MemberCacheManager.getInstance().getPushKey();
                if (!StringUtil.isEmpty(pushKey)) {
                    PushManager.getInstance().bindAlias(pushKey);
                }
                BuglyCrashManager.getInstance().init(application.getApplicationContext(), true);
            }
        });

    }

}
