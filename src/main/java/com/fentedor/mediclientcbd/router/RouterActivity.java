/*
 * Takes an external link from the launching intent's data and hands it to the router. When the
 * router calls back before opening, it opens the start view first and reopens the link two seconds
 * later. The activity finishes right away either way.
 */
package com.fentedor.mediclientcbd.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.fentedor.maxim.router.OuterRouterCallback;
import com.fentedor.maxim.router.Routers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * 描述 : 外部链接统一跳转方式
 */

public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without link data, nothing is routed and the activity only closes.
        Uri uri = getIntent().getData();
        if (uri != null) {
            Routers.open(this, uri, new OuterRouterCallback() {

                @Override
                public boolean beforeOpen(Context context, Uri uri) {
                    Routers.open(context, "router://startView");
                    // The delay gives the start view time to come up before the link's target is
                    // opened on top of it.
                    Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {

                        @Override
                        public void call(Long aLong) {
                            Routers.open(context, uri);
                        }
                    });
                    return true;
                }
            });
        }
        // Runs straight after handing off, so the activity never shows; the timer still fires
        // later using the captured context.
        finish();
    }

}
