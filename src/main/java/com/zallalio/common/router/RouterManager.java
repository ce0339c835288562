/*
 * Process-wide IRouter that hands each request to ActivityRouter's Routers. It creates one lazily,
 * on first getInstance. Each method checks its arguments first. A null context or activity returns
 * without opening anything and without reporting an error, and so does a URL that
 * StringUtil.isEmpty flags or a null Uri.
 */
package com.zallalio.common.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.github.mzule.activityrouter.router.Routers;
import com.zallalio.common.util.StringUtil;

/**
 * 路由单例管理
 */


public class RouterManager implements IRouter {

    public static RouterManager getInstance() {

        // The second check inside the class lock stops a thread that passed the first check from
        // building another instance after one was made.
        if (instance == null) {

            synchronized (RouterManager.class) {
                if (instance == null)
                    instance = new RouterManager();
            }

        }
        return instance;
    }

    private static RouterManager instance = null;

    private RouterManager() {
    }


    @Override
    public void navigation(Context context, String url) {

        if (context == null || StringUtil.isEmpty(url)) return;

        Routers.open(context, url);

    }

    @Override
    public void navigationForResult(Activity activity, String url, int requestCode) {

        if (activity == null || StringUtil.isEmpty(url)) return;

        // The request code passes through unchanged, so the caller's Activity can match the result
        // it receives.
        Routers.openForResult(activity, url, requestCode);
    }

    @Override
    public void navigation(Context context, Uri uri) {

        if (context == null || uri == null) return;

        Routers.open(context, uri);

    }

    @Override
    public void navigationForResult(Activity activity, Uri uri, int requestCode) {

        if (activity == null || uri == null) return;


        Routers.openForResult(activity, uri, requestCode);
    }
}
