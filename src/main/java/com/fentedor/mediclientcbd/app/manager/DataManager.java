/*
 * Starts the app's background data work and replays an external launch once the user is logged in.
 * startAppData always starts the app's data services and the update check. It starts chat and the
 * contact, member info and video statistics services only when logged in. exectExteralStart
 * handles a cached router target before cached share data.
 */
package com.fentedor.mediclientcbd.app.manager;

import android.content.Context;

import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.service.CheckUpdateService;
import com.fentedor.mediclientcbd.service.SyncContactService;
import com.fentedor.mediclientcbd.service.SyncMemberInfoService;
import com.fentedor.mediclientcbd.service.VideoStatisticsService;
import com.fentedor.mediclientcbd.ui.share.ShareManager;

public class DataManager {

    private static DataManager instance;

    private DataManager() {}

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void init() {

    }

    /**
     * 启动APP的各类数据服务
     */
    public void startAppData() {
        // 初始化APP所有Service
        ClientApp.getInstance().initDataService();
        // The login status is read at call time, and loginSuccess sets it true before calling
        // here.
        if (AppStatusManager.getLoginStatus()) {
            // 连接IMServer
            IMServerManager.getInstance().start();
            // 开启通讯录更新服务
            SyncContactService.start(AppCache.getContext());
            //开启个人信息更新服务
            SyncMemberInfoService.start(AppCache.getContext());
            //开始上传视频播放统计
            VideoStatisticsService.start(AppCache.getContext());
        }
        //开启检查更新服务
        CheckUpdateService.startCheckUpdate(AppCache.getContext());
    }

    /**
     * 外部跳转到APP（根据缓存的路径 相应操作）
     */
    public void exectExteralStart(Context context) {
        // Only one pending item is handled per call, with the router target first. While logged
        // out the item stays cached and the login screen opens, so a later call after login can
        // replay it.
        if (AppCache.getStartRouter() != null) {
            if (AppStatusManager.getLoginStatus()) {
                RouterManager.getInstance().navigation(context, AppCache.getStartRouter());
                // Cleared only after navigating, so the same target is not replayed.
                AppCache.setStartRouter(null);
            } else {
                AppStatusManager.startLoginActivity(context, null);
            }

        } else if (AppCache.getReceiverShareData() != null) {
            if (AppStatusManager.getLoginStatus()) {
                ShareManager.getInstance().openShareContactActivity(context, AppCache.getReceiverShareData());
                AppCache.setReceiverShareData(null);
            } else {
                AppStatusManager.startLoginActivity(context, null);
            }

        }
    }

}
