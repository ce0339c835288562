/*
 * Holds the app-wide session steps as static methods. loginSuccess stores the token, database name
 * and push key, opens the user's database, puts the token on both HTTP layers, and starts the data
 * services and live set-up. clearAccount reverses this: it clears preferences except a kept set of
 * keys, drops the token, unbinds push, disconnects chat, closes the database, and logs out of the
 * live and meeting modules. exitAccount and handleKickedOff build on clearAccount. Web pages get
 * the token through getWebCookie and getWebToken, which read it from the preferences key token.
 */
package com.fentedor.mediclientcbd.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.http.params.ParamsHeaders;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.db.DBManager;
import com.fentedor.mediclientcbd.live.InitLiveCallback;
import com.fentedor.mediclientcbd.live.LiveUtils;
import com.fentedor.mediclientcbd.ui.login.LoginActivity;
import com.fentedor.mediclientcbd.util.DateUtil;
import com.meituan.android.walle.WalleChannelReader;
import com.dorreren.bao.roommeeting.common.SeltaRioLoginManager;
import com.dorreren.bao.roommeeting.common.TRTCLoginManager;

import push.PushManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * APP 通用管理
 */

public class AppManager {

    /**
     * okhttp 请求 公共头
     */
    public static void addOkHttpHead() {
        //渠道号判断
        String channel = WalleChannelReader.getChannel(AppCache.getContext());
        ParamsHeaders headers = new ParamsHeaders();
        // Falls back to "fentedor" when the APK carries no channel.
        headers.put("channel", TextUtils.isEmpty(channel) ? "fentedor" : channel );
        headers.put("appname", "android");
        headers.put("appversion", AppUtil.getAppVersionName(AppCache.getContext()));
        String currentTimeZone = DateUtil.getCurrentTimeZone();
        headers.put("zoneName", currentTimeZone);
        // The header set is added only after all four values are set. The token goes on separately
        // below, so it is skipped when none is stored.
        OkHttpManager.getInstance().addCommonHeaders(headers);

        addOkhttpToken(MemberCacheManager.getInstance().getToken());
    }

    /**
     * okhttp 添加token
     */
    public static void addOkhttpToken(String token) {
        // A null or empty token leaves both layers untouched, so a logged-out start sends no token
        // header.
        if (StringUtil.isEmpty(token)) {
            return;
        }
        // If the current headers already hold a token, it is removed in place and the same object
        // is re-added with the new value. Otherwise a new headers object holding only the token is
        // added.
        ParamsHeaders headers = OkHttpManager.getInstance().getCommonHeaders();
        if (headers != null && !StringUtil.isEmpty(headers.get("token"))) {
            headers.remove("token");
        }else{
            headers = new ParamsHeaders();
        }
        headers.put("token", token);
        OkHttpManager.getInstance().addCommonHeaders(headers);
        // Keeps the maxim layer's token in step with the main one.
        setOlderLayerToken(token);
    }

    /**
     * okhttp 去除token
     */
    private static void removeOkHttpToken() {
        // Only the token entry is taken out of the existing header object; channel, version and
        // the other headers stay.
        ParamsHeaders headers = OkHttpManager.getInstance().getCommonHeaders();
        if (headers != null && !StringUtil.isEmpty(headers.get("token"))) {
            headers.remove("token");
        }
        setOlderLayerToken(null);
    }

    /**
     * The older screens' HTTP layer (maxim) carries the same session (null takes it back), once the
     * app's services have set that layer up.
     */
    private static void setOlderLayerToken(String token) {
        // getInstance throws IllegalStateException before that layer is initialised, and the catch
        // turns that case into a no-op.
        com.fentedor.maxim.http.OkHttpManager older;
        try {
            older = com.fentedor.maxim.http.OkHttpManager.getInstance();
        } catch (IllegalStateException notSetUp) {
            return;
        }
        // A non-null token is added as a header. Null removes the token entry from the common
        // header map when that map exists.
        if (token != null) {
            older.addCommonHeaders(new com.fentedor.maxim.http.params.ParamsHeaders().put("token", token));
        } else if (older.getCommonHeaders() != null) {
            older.getCommonHeaders().headersMap.remove("token");
        }
    }

    /**
     * 获取H5的Cookie的参数
     */
    public static Map<String, String> getWebCookie() {
        // The result has four entries: appname, appversion, the token stored under the preferences
        // key token, and the member info serialised to JSON and URL-encoded.
        Map<String, String> actions = new HashMap();
        actions.put("appname", "android");
        actions.put("appversion", "" + AppUtil.getAppVersionName(AppCache.getContext()));
        actions.put("token", "" + SPUtil.get("token", ""));
        String userInfo = URLEncoder.encode(JsonUtil.toJsonString(MemberCacheManager.getInstance().getMemberInfo()));
        MaxLog.i("decode: "+userInfo);
        actions.put("userInfo", userInfo);
        return actions;
    }
    /**
     * 获取H5的token参数
     */
    public static String getWebToken() {
        // For a stored token abc this gives token=abc; with none stored it gives token=.
        String userInfo = "token="+SPUtil.get("token", "");
        return userInfo;
    }
    public static void removeWebToken() {
         SPUtil.remove("token");
    }
    /**
     * 退出登录清除登录信息
     */
    public static void clearAccount() {
        // The member cache is cleared first. Preferences that must survive logout are read before
        // clearData wipes them and written back afterwards. logged_status is not among them, so
        // getLoginStatus reads false after this.
        MemberCacheManager.getInstance().clear();
        String userName = (String) SPUtil.get("userName", "");
        boolean isLiveBroadcast = (boolean) SPUtil.get("guide_broadcast", false);
        boolean isInstall = (boolean) SPUtil.get("is_first_install", false);
        boolean isAgreeTips = (boolean) SPUtil.get("is_agree_tips", false);
        boolean isCustom = (boolean) SPUtil.get("is_customUrl", false);
        String recentLoginAccount = (String) SPUtil.get("RECENT_LOGIN_ACCOUNT", "");
        String customHttpUrl = (String) SPUtil.get("custom_http_url", "");
        String customSocketUrl = (String) SPUtil.get("custom_socket_url", "");
        SPUtil.clearData();
        SPUtil.save("userName", userName);
        // is_cache is always saved as true and has_authorization as false, whatever they held
        // before.
        SPUtil.save("is_cache", true);
        SPUtil.save("guide_broadcast", isLiveBroadcast); // 保存是否看过指令直播
        SPUtil.save("is_first_install", isInstall); // 保存是否首次安装
        SPUtil.save("is_agree_tips", isAgreeTips); // 保存是否同意tips
        // An empty recent account is not written back, so that key stays absent.
        if(!TextUtils.isEmpty(recentLoginAccount)) {
            SPUtil.save("RECENT_LOGIN_ACCOUNT", recentLoginAccount); // 最近登录的账号
        }
        SPUtil.save("is_customUrl", isCustom);
        SPUtil.save("custom_http_url", customHttpUrl);
        SPUtil.save("custom_socket_url", customSocketUrl);
        SPUtil.save("has_authorization", false);

        // The token is removed from both HTTP layers and from the web token key, while the other
        // common headers are kept.
        removeOkHttpToken();
        removeWebToken();

        // Push, chat, database, live and meeting modules are then shut down in that order.
        PushManager.getInstance().unbind();

        IMServerManager.getInstance().disconnectMsgServer();
        //清除数据库
        DBManager.getInstance().closeDataBase();

        LiveUtils.getInstance().onDestroy(ClientApp.getApp());
        TRTCLoginManager.getInstance(ClientApp.getApp()).clearCache();
        // The callback only logs once the meeting module's logout finishes.
        SeltaRioLoginManager.getInstance(ClientApp.getApp()).performLogout(()->{
            MaxLog.e("seltaRio logout");
        });
    }

    /**
     * 退出当前账户
     */
    public static void exitAccount(Context context) {
        // Callers must pass an Activity, because the cast throws otherwise. That Activity is
        // finished after the logout events are posted.
        Activity activity = (Activity) context;
        AppManager.clearAccount();
        // Listeners on exit_login get a RefreshEvent and listeners on UPDATE_USER_PORTRAIT get an
        // empty string, after local state is already cleared.
        RxBus.getDefault().post("exit_login", new RefreshEvent(true));
        RxBus.getDefault().post("UPDATE_USER_PORTRAIT", "");
        activity.finish();
    }


    /**
     * 退出APP
     */
    public static void exitApp() {
        //销毁所有页面
        BaseAppManager.getInstance().clear();
        System.gc();
        // Kills the app's own process after every page is cleared, so no code after this call
        // runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 在登录成功后进行的操作
     */
    public static void loginSuccess(MemberInfoData info, String cookie) {
        // logged_status is set true first, so the startAppData call below sees a logged-in user
        // and starts chat and the sync services.
        SPUtil.save("logged_status", true);
        // The database name is saved before initDbManager because that method reads the name back
        // and skips an empty one.
        MemberCacheManager.getInstance().saveToken(cookie);
        // 保存DataBase为当前登录用户
        MemberCacheManager.getInstance().saveDataBaseName(info.getId());
        // 初始化数据库
        initDbManager();
        // 保存用户名，为了在无登录的情况下展示
        MemberCacheManager.getInstance().saveLoginUserName(info.getUsername());

        // okhttp 请求头添加 token
        addOkhttpToken(cookie);
        // 推送 绑定用户信息
        MemberCacheManager.getInstance().savePushKey(info.getPushKey());
        DataManager.getInstance().startAppData();
        // Binds push to the key just saved; initThirdService reuses that key to rebind on the next
        // start.
        PushManager.getInstance().bindAlias(info.getPushKey());

        // 登录成功，初始化直播模块
        LiveUtils.getInstance().saveMemberInfo(info);
        // Live set-up uses the member info saved just before it, and its completion code is not
        // acted on.
        LiveUtils.getInstance().initLive(new InitLiveCallback() {
            @Override
            public void onInitLiveComplete(Integer code) {

            }
        });
    }

    /**
     * 被踢账号
     */
    public synchronized static void handleKickedOff() { //跳转登录页，并带上被踢标记
        // synchronized on AppManager.class, so two kick-off reports run their clear-and-redirect
        // one after the other.
        AppManager.clearAccount();

        Bundle bundle = new Bundle();
        bundle.putBoolean("kickedoff", true);
        Intent intent = new Intent(AppCache.getContext(), LoginActivity.class);
        // NEW_TASK lets the login screen start from a context that is not an Activity. The extras
        // carry kickedoff=true.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        AppCache.getContext().startActivity(intent);
        MaxLog.d("TAG", "账户被踢了");
    }

    /**
     * 初始化DB
     */
    public static void initDbManager() {
        // An empty stored name, as before any login, leaves the database unopened.
        String dataBaseName = MemberCacheManager.getInstance().getDataBaseName();
        if (!StringUtil.isEmpty(dataBaseName)) {
            DBManager.getInstance().init(AppCache.getContext(), dataBaseName);
        }
    }


}
