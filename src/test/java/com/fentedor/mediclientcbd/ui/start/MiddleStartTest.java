package com.fentedor.mediclientcbd.ui.start;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.ui.main.HomeModel;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.maxim.router.Routers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The middle generation's start (router://startView): with no network it unpacks the bundled web pages
 * (assets/matrix.zip) and, on the first start, seeds the home data (assets/home.json) and shows the guide,
 * whose last page opens the main web screen on the bundled home page; a later start opens that at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class MiddleStartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer("");
        // a new process opens the app's database anew (not an earlier test application's)
        java.lang.reflect.Field db = com.fentedor.mediclientcbd.sqlite.DBManager.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        db.set(null, null);
        ((ClientApp) RuntimeEnvironment.getApplication()).initDataService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the start the way the program does (router://startView), with no network. */
    static void start() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Routers.open(host, "router://startView");
        Robolectric.buildActivity(StartActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void theFirstStartUnpacksThePagesSeedsTheHomeAndItsGuideOpensTheBundledHomePage() throws Exception {
        start();
        File page = new File(RuntimeEnvironment.getApplication().getFilesDir(), "hybrid_webapp/matrix/homepage.html");
        assertTrue(page.exists());
        assertEquals("1", new HomeModel(null).getHomeCache().getConfigVersion());
        GuideViewActivity guide = follow(GuideViewActivity.class);

        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        await(() -> lastPageButton(pager) != null);
        lastPageButton(pager).performClick();
        NewMainActivity main = follow(NewMainActivity.class);
        WebView web = find(main.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url() + "/matrix/homepage.html#/", url);
        // the page comes from the unpacked copy, not from the network
        android.webkit.WebResourceResponse local = ((com.tencent.smtt.sdk.WebViewClient) shadowOf(web).getWebViewClient())
                .shouldInterceptRequest((com.tencent.smtt.sdk.WebView) web, url);
        assertNotNull(local);
        assertTrue(new String(local.getData().readAllBytes(), StandardCharsets.UTF_8).contains("<title>MediClient</title>"));

        start();
        follow(NewMainActivity.class);
    }

    @Test
    public void homeDataIsCachedOnlyWhenFlaggedNewAndKeptAsOneCopy() {
        HomeModel model = new HomeModel(null);
        model.parseHomeVersion("{\"Data\":{\"configVersion\":\"2\",\"haveNewVersion\":false}}", false);
        assertEquals(null, model.getHomeCache());
        String home = com.fentedor.maxim.util.FileUtil.getStringFromAssets(RuntimeEnvironment.getApplication(), "home.json");
        model.parseHomeVersion(home, false);
        model.parseHomeVersion(home, false);
        assertEquals(1, com.fentedor.mediclientcbd.sqlite.DBManager.getInstance().getSession().getHomeCacheBeanDao().count());
    }

    static View lastPageButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.llGuideBottom);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }

    static WebView find(View view) {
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
