package com.fentedor.mediclientcbd.webview.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fentedor.mediclientcbd.bean.WebBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * What an H5 page hands the app (transfer of the "control" object) reaches its screen: a call with a
 * function name arrives on the main thread; text that is no call is dropped. On the web screen, the page
 * retitles it and its login call opens the sign-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPresenterImplTest {

    @Test
    public void pageCallsReachTheScreenAndNonCallsAreDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<WebBean> calls = new ArrayList<>();
        WebPresenterImpl presenter = new WebPresenterImpl(activity, new WebRequestView() {
            @Override
            public void startIntent(WebBean bean) {
                calls.add(bean);
            }
        });

        presenter.transfer("{\"functionName\":\"login\",\"functionParams\":{}}");
        presenter.transfer("not json");
        presenter.transfer("{}");
        presenter.transfer("");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.size());
        assertEquals("login", calls.get(0).getFunctionName());
    }

    @Test
    public void theWebScreensPageRetitlesItAndAsksTheSignIn() {
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.fentedor.mediclientcbd.ui.WebViewActivity.class).putExtra("url", "https://example.org/flu").putExtra("title", "Flu season");
        com.fentedor.mediclientcbd.ui.WebViewActivity screen = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.WebViewActivity.class, open).setup().get();
        android.webkit.WebView web = screen.findViewById(com.fentedor.mediclientcbd.R.id.webView_html);
        WebViewJavaScriptInterface control = (WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("control");

        control.changTitle("Survey", true, "Submit", false, false);
        control.transfer("{\"functionName\":\"login\",\"functionParams\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> shown = com.fentedor.mediclientcbd.Screens.texts(screen.getWindow().getDecorView());
        org.junit.Assert.assertTrue(shown.toString(), shown.contains("Survey") && shown.contains("Submit"));
        android.content.Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(com.fentedor.mediclientcbd.common.Urls.H5_LOGIN_URL, login.getStringExtra("url"));

        control.getAnswerList("https://example.org/flu/answers");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/flu/answers", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aSharedPagesShareCallOpensTheSharePanel() {
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.fentedor.mediclientcbd.ui.WebViewActivity.class).putExtra("url", "https://example.org/flu").putExtra("title", "Flu season").putExtra("isShare", true);
        com.fentedor.mediclientcbd.ui.WebViewActivity screen = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.WebViewActivity.class, open).setup().get();
        android.webkit.WebView web = screen.findViewById(com.fentedor.mediclientcbd.R.id.webView_html);
        ((WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("control")).share();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog panel = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(panel.isShowing());
        org.junit.Assert.assertNotNull(panel.findViewById(com.fentedor.mediclientcbd.R.id.tvWechatFriends));
    }
}
