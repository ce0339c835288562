package com.fentedor.maxim.router;

import android.content.Context;
import android.net.Uri;

/**
 * Told about one Routers.open call. beforeOpen returning true stops the opening (the callback
 * has taken it over).
 */
public interface RouterCallback {

    void notFound(Context context, Uri uri);

    boolean beforeOpen(Context context, Uri uri);

    void afterOpen(Context context, Uri uri);

    void error(Context context, Uri uri, Throwable e);
}
