// Stand-in for JPush (not served): there is no push service to register with; an alias can't be set.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The response code of an alias that could not be set for want of a push service. */
    public static final int ERROR_NO_PUSH_SERVICE = 6001;
    /** The broadcast of a notification the user opened, with the push's extras under EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(ERROR_NO_PUSH_SERVICE, alias, null);
        }
    }
}
