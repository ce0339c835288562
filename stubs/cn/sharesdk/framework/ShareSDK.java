// Stand-in for ShareSDK (not served): hands out the platforms.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static Context sContext;

    public static void initSDK(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void stopSDK(Context context) {
    }

    /** The platform of that name, or null for an unknown name. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat(sContext);
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(sContext);
        }
        if (QQ.NAME.equals(name)) {
            return new QQ(sContext);
        }
        if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(sContext);
        }
        return null;
    }
}
