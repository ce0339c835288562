/*
 * Runs third-party login through ShareSDK for QQ, WeChat or Sina Weibo and reports the result to a
 * PlatformCallback. getInstance hands out one shared instance. login stores the callback, maps the
 * flag to a platform, registers this object as that platform's action listener and calls
 * showUser(null). ShareSDK then calls onComplete, onError or onCancel, and each forwards to the
 * stored callback. Because there is a single callback field, a second login replaces the callback
 * of one still pending.
 */
package common.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.router.launcher.RouterManager;

import java.util.HashMap;

/**
 * 第三方平台授权登录
 */

public class PlatformManager implements PlatformActionListener {

    /**
     * These are the flags login accepts; any other value makes getPlatform return null, and login
     * then reports onFail.
     */
    public static final int QQ_2 = 1;
    public static final int WX = 2;
    public static final int SINA = 3;
    private PlatformCallback mCallback;

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static PlatformManager instance = null;

    private PlatformManager() {
    }

    public static PlatformManager getInstance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                if (instance == null) {
                    instance = new PlatformManager();
                }
            }
        }
        return instance;
    }

    public void login(Context context, int flag, PlatformCallback callback) {
        mCallback = callback;
        Platform platform = getPlatform(flag);
        if (platform == null) {
            if (mCallback != null) {
                mCallback.onFail("获取平台为 null");
            }
        } else {
            platform.setPlatformActionListener(this);
            platform.SSOSetting(false);  //true表示不使用SSO授权方式 不用第三方app如果微信登陆没网页登陆
            platform.showUser(null);//授权并获取用户信息
        }
    }


    /**
     * @param id 三种方式
     * @return platform
     */
    private Platform getPlatform(int id) {
        // Ids outside the three cases fall through the switch and leave platform null.
        Platform platform = null;
        switch (id) {
            case QQ_2:
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case WX:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case SINA:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
        }

        return platform;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (mCallback != null) {
            if (platform != null) {
                // Success data is platform.getDb() serialized to JSON. The res argument is not
                // used.
                mCallback.onSuccess(JsonUtil.toJsonString(platform.getDb()));
            } else {
                mCallback.onFail("授权成功 返回数据为null");
            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (mCallback != null) {
            // A null throwable is reported as an empty message.
            mCallback.onFail(throwable != null ? throwable.getMessage() : "");
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (mCallback != null) {
            mCallback.onCancel();
        }
    }
}
