package com.fentedor.mediclientcbd.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fentedor.maxim.router.Routers;

/**
 * Opening of screens shared by the base screens of the ui package: by class with optional extras,
 * for a result, or by a link (a web address opens the in-app web page, a route opens its screen).
 */
final class Navigator {

    private Navigator() {
    }

    static void open(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    static void openForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    static void open(Context context, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            Routers.open(context, "router://JsWebView?url=" + Uri.encode(link));
        } else {
            Routers.open(context, link);
        }
    }
}
