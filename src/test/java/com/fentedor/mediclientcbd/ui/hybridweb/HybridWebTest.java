package com.fentedor.mediclientcbd.ui.hybridweb;

import static com.fentedor.mediclientcbd.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The hybrid web screen, opened on the agreement and privacy links of the splash screen's notice; the middle
 * generation's main web screen, whose pages open the native screens that their paths map to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class HybridWebTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theNoticesLinksOpenTheirPagesInTheWebScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.getText().length(), ClickableSpan.class);
        assertTrue(links.length >= 2);

        links[0].onClick(message);
        assertTrue(lastLoaded(follow(HybridWebViewActivity.class)).endsWith("#/agreement"));
        links[1].onClick(message);
        assertTrue(lastLoaded(follow(HybridWebViewActivity.class)).endsWith("#/privacy"));
    }

    @Test
    public void theMiddleMainLoadsItsHomePageAndAPagesOpenNewPageOpensTheScreenItsPathMapsTo() {
        // what the start does once the notice is agreed to (the hybrid actions among it)
        ((ClientApp) RuntimeEnvironment.getApplication()).initDataService();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fentedor.maxim.router.Routers.open(host, "router://userClientMain");
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = Robolectric.buildActivity(
                com.fentedor.mediclientcbd.ui.main.NewMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = find(main.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/matrix/homepage.html#/"));

        String call = "hybrid://openNewPage?param=" + Uri.encode("{\"router\":\"router://webview?url=" + Uri.encode("/html/DserveArrange") + "\"}");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call));
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/html/DserveArrange"));
    }

    private static String lastLoaded(HybridWebViewActivity screen) {
        WebView web = find(screen.getWindow().getDecorView());
        return shadowOf(web).getLastLoadedUrl();
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
