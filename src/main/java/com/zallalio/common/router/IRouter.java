/*
 * Routing contract that opens a page from a URL string or a Uri. The ForResult variants take an
 * Activity and a request code for the result.
 */
package com.zallalio.common.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

/**
 * 路由接口
 */

public interface IRouter {

    public void navigation(Context context, String url);

    public void navigationForResult(Activity activity, String url, int requestCode);

    public void navigation(Context context, Uri uri);

    public void navigationForResult(Activity activity, Uri uri, int requestCode);
}
