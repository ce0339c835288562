package com.fentedor.maxim.router;

import android.content.Context;
import android.net.Uri;

/**
 * RouterCallback for links that come from outside the app; every method does nothing by default
 * and beforeOpen lets the opening go on.
 */
public abstract class OuterRouterCallback implements RouterCallback {

    @Override
    public void notFound(Context context, Uri uri) {
    }

    @Override
    public boolean beforeOpen(Context context, Uri uri) {
        return false;
    }

    @Override
    public void afterOpen(Context context, Uri uri) {
    }

    @Override
    public void error(Context context, Uri uri, Throwable e) {
    }
}
