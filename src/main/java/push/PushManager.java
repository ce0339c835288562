package push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's push channel (JPush): started once with the application, then bound to the signed-in
 * user's push key as its alias, and unbound at sign-out.
 */
public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(this.context);
    }

    /** Pushes for this alias reach the device from now on; an empty key is ignored. */
    public void bindAlias(String alias) {
        if (context == null || alias == null || alias.isEmpty()) return;
        JPushInterface.resumePush(context);
        JPushInterface.setAlias(context, alias, null);
    }

    /** Clears the alias and stops pushes until the next bindAlias. */
    public void unbind() {
        if (context == null) return;
        JPushInterface.setAlias(context, "", null);
        JPushInterface.stopPush(context);
    }
}
