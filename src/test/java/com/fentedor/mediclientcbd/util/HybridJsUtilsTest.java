package com.fentedor.mediclientcbd.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.briladex.hybrid.HybridWeb;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The H5 bridge handlers the web screens register (HybridJsUtils on a HybridWeb): a page's call of
 * addObjectToPK posts the medicine id to the medicine list's bus tag; a call without data posts nothing,
 * and after unregisterHandler the page's calls reach no handler; openRouter opens the screen of its route.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridJsUtilsTest {

    public static class MedicineList {
        final List<String> ids = new ArrayList<>();

        @Subscribe(tags = @Tag("EVENT_ADD_MEDICINE_TO_PK"))
        public void onAdd(String id) {
            ids.add(id);
        }
    }

    /** What the page's bridge script sends through the native endpoint. */
    public static void pageCalls(WebView webView, String handler, String data) throws Exception {
        Object endpoint = shadowOf(webView).getJavascriptInterface("HybridBridgeNative");
        Method post = endpoint.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        String json = new org.json.JSONObject().put("handlerName", handler).put("data", data).toString();
        post.invoke(endpoint, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageCallsReachTheRegisteredHandlers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        HybridWeb hybridWeb = new HybridWeb(activity, parent).createHybridWeb();
        HybridJsUtils.initHybridFunction(hybridWeb);
        WebView webView = hybridWeb.getWebCreator().getWebView();
        MedicineList list = new MedicineList();
        RxBus.getDefault().register(list);
        try {
            pageCalls(webView, "addObjectToPK", "{\"id\":\"m-7\"}");
            pageCalls(webView, "addObjectToPK", "");
            pageCalls(webView, "addObjectToPK", "{\"id\":\"m-9\"}");
            assertEquals(List.of("m-7", "m-9"), list.ids);

            pageCalls(webView, "openRouter", "{\"router\":\"medidoctor://serviceForm?type=20\"}");
            pageCalls(webView, "openRouter", "{\"title\":\"no route\"}");
            android.content.Intent form = shadowOf(activity).getNextStartedActivity();
            assertEquals(com.fentedor.mediclientcbd.ui.form.ParseFormActivity.class.getName(), form.getComponent().getClassName());
            assertEquals("20", form.getStringExtra("type"));
            assertEquals(null, shadowOf(activity).getNextStartedActivity());

            HybridJsUtils.unregisterHandler(hybridWeb);
            pageCalls(webView, "addObjectToPK", "{\"id\":\"m-10\"}");
            assertEquals(2, list.ids.size());
        } finally {
            RxBus.getDefault().unregister(list);
        }
    }
}
