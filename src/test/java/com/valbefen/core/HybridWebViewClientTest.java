package com.valbefen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The URL-scheme bridge of the older web screens (HybridWebViewClient on the screen's WebView, the
 * host given to HybridManager at start): a page's hybrid://api?param={..} call runs the mapped action,
 * which answers the page's callback with a {callback, code, msg, data} object; an api with no mapping is
 * not taken over, and a tel: link opens the dialer. The page learns the network's state.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridWebViewClientTest {

    @Test
    public void pageCallsRunTheMappedActionsAndAnswerTheCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        HybridWebViewClient client = new HybridWebViewClient(webView);
        webView.setWebViewClient(client);
        HybridManager.init("http://127.0.0.1:8080/", "fentedorClient", "1.0");

        String call = "hybrid://getAppServerHost?param=" + Uri.encode("{\"callBack\":\"onHost\"}");
        assertTrue(client.shouldOverrideUrlLoading(webView, call));
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onHost("));
        JSONObject answer = new JSONObject(js.substring("javascript:onHost(".length(), js.length() - 1));
        assertEquals("onHost", answer.getString("callback"));
        assertEquals(0, answer.getInt("code"));
        assertEquals("http://127.0.0.1:8080/", answer.getJSONObject("data").getString("host"));

        assertFalse(client.shouldOverrideUrlLoading(webView, "hybrid://noSuchApi?param=" + Uri.encode("{\"callBack\":\"x\"}")));
        assertEquals(js, shadowOf(webView).getLastEvaluatedJavascript());

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    /** The data of the page's last callback answer. */
    private static JSONObject answer(WebView webView, String callback) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:" + callback + "("));
        return new JSONObject(js.substring(("javascript:" + callback + "(").length(), js.length() - 1)).getJSONObject("data");
    }

    @Test
    public void thePageLearnsTheNetworksState() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        HybridWebViewClient client = new HybridWebViewClient(webView);
        stubserver.StubCalls.network(activity.getApplication(), true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "hybrid://getNetWorkType?param=" + Uri.encode("{\"callBack\":\"onNet\"}")));
        JSONObject wifi = answer(webView, "onNet");
        assertTrue(wifi.getBoolean("isNetWork"));
        assertEquals("Wifi", wifi.getString("netWorkStatus"));

        stubserver.StubCalls.network(activity.getApplication(), false);
        client.shouldOverrideUrlLoading(webView, "hybrid://getNetWorkType?param=" + Uri.encode("{\"callBack\":\"onOff\"}"));
        JSONObject off = answer(webView, "onOff");
        assertEquals(false, off.getBoolean("isNetWork"));
        assertEquals("UnKnown", off.getString("netWorkStatus"));

    }
}
