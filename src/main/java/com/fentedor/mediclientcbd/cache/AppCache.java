/*
 * Process-wide static holder for the application Context, a chatting flag, a start route string
 * and pending share data. Each getter returns whatever was last set, or null or false before any
 * set, with no synchronization.
 */
package com.fentedor.mediclientcbd.cache;

import android.content.Context;

import com.zallalio.share.ShareData;

public class AppCache {

    private static Context context;

    private static boolean isChatting = false;

    private static String startRouter;
    private static ShareData receiverData;//需要分享的内容数据

    public static Context getContext() {
        return context;
    }

    public static ShareData getReceiverShareData() {
        return receiverData;
    }

    public static String getStartRouter() {
        return startRouter;
    }

    public static boolean isIsChatting() {
        return isChatting;
    }

    public static void setContext(Context context) {
        // Keeps the application context rather than the passed one, so an Activity passed here is
        // not retained. A null argument throws.
        AppCache.context = context.getApplicationContext();
    }

    public static void setIsChatting(boolean isChatting) {
        AppCache.isChatting = isChatting;
    }

    public static void setReceiverShareData(ShareData data) {
        receiverData = data;
    }

    public static void setStartRouter(String router) {
        startRouter = router;
    }

}
