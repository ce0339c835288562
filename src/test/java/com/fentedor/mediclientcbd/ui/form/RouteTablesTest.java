package com.fentedor.mediclientcbd.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zallalio.common.router.RouterManager;
import com.zallalio.live.ui.liveroomlist.LiveRoomListActivity;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.ui.familyInfor.FamilyInforActivity;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The route tables (RouterMapping_app, RouterMapping_trtcliveroomdemo, maxim's RouterMapping) open their screens; an outer router:// link goes through RouterActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class RouteTablesTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent opened(String url) {
        RouterManager.getInstance().navigation(host, url);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void medidoctorRoutesOpenTheirScreensWithTypedExtras() {
        Intent form = opened("medidoctor://serviceForm?type=20&title=BP");
        assertEquals(ParseFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("20", form.getStringExtra("type"));

        Intent home = opened("medidoctor://TuiSeltaRio?index=2");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("index", -1));

        Intent live = opened("medidoctor://liveList");
        assertEquals(LiveRoomListActivity.class.getName(), live.getComponent().getClassName());

        RouterManager.getInstance().navigation(host, "medidoctor://noSuchScreen");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void olderRouterRoutesOpenTheirScreens() {
        assertFalse(com.fentedor.maxim.router.Routers.open(host, "router://noSuchScreen"));
        com.fentedor.maxim.router.Routers.open(host, Uri.parse("router://familyInfo?memberId=m7"));
        Intent family = shadowOf(host).getNextStartedActivity();
        assertEquals(FamilyInforActivity.class.getName(), family.getComponent().getClassName());
        assertEquals("m7", family.getStringExtra("memberId"));
    }

    @Test
    public void anOuterLinkOpensTheStartScreenThenItsTarget() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("router://familyInfo?memberId=m8"));
        android.content.pm.ResolveInfo handler = host.getPackageManager().resolveActivity(link, 0);
        assertEquals(com.fentedor.mediclientcbd.router.RouterActivity.class.getName(), handler.activityInfo.name);
        Activity router = Robolectric.buildActivity(com.fentedor.mediclientcbd.router.RouterActivity.class, link).setup().get();
        assertTrue(router.isFinishing());
        assertEquals(com.fentedor.mediclientcbd.ui.start.StartActivity.class.getName(),
                shadowOf(router).getNextStartedActivity().getComponent().getClassName());
        assertNull("the target waits for the start screen", shadowOf(router).peekNextStartedActivity());
        com.fentedor.mediclientcbd.Screens.await(() -> shadowOf(router).peekNextStartedActivity() != null);
        Intent family = shadowOf(router).getNextStartedActivity();
        assertEquals(FamilyInforActivity.class.getName(), family.getComponent().getClassName());
        assertEquals("m8", family.getStringExtra("memberId"));

        Activity bare = Robolectric.buildActivity(com.fentedor.mediclientcbd.router.RouterActivity.class).setup().get();
        assertTrue(bare.isFinishing());
        assertNull(shadowOf(bare).getNextStartedActivity());
    }

    @Test
    public void theContentRouteShowsTheArticleWithItsLikesAndSendsASignedOutLikeToSignIn() throws Exception {
        stubserver.StubServer server = com.fentedor.mediclientcbd.Screens.startServer("\"content\":[{\"id\":\"c1\",\"likeCount\":3,\"isLike\":true}]");
        try {
            ((ClientApp) host.getApplication()).initDataService();
            String page = server.url() + "/files/none";
            Intent article = opened("medidoctor://contentWebView?id=c1&type=1&url=" + Uri.encode(page));
            Activity screen = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.home.release.ArticleDetailWebViewActivity.class, article).setup().get();
            assertEquals(page, shadowOf((android.webkit.WebView) screen.findViewById(com.fentedor.mediclientcbd.R.id.webView)).getLastLoadedUrl());
            android.widget.TextView likes = screen.findViewById(com.fentedor.mediclientcbd.R.id.tv_like);
            com.fentedor.mediclientcbd.Screens.await(() -> "3".contentEquals(likes.getText()));

            screen.findViewById(com.fentedor.mediclientcbd.R.id.tv_bottom_like).performClick();
            assertEquals(com.fentedor.mediclientcbd.ui.login.LoginActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertEquals("3", likes.getText().toString());

            Activity noPage = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.home.release.ArticleDetailWebViewActivity.class,
                    opened("medidoctor://contentWebView?id=c1")).setup().get();
            assertTrue(noPage.isFinishing());
            com.fentedor.mediclientcbd.Screens.awaitRequests();
        } finally {
            server.stop();
        }
    }

    @Test
    public void theFindRouteShowsItsCategoriesAsTabs() throws Exception {
        stubserver.StubServer server = com.fentedor.mediclientcbd.Screens.startServer("\"mixi/category\":["
                + "{\"id\":\"k1\",\"name\":\"Cardiology\",\"displayTemplate\":\"1\"},{\"id\":\"k2\",\"name\":\"Pediatrics\",\"displayTemplate\":\"1\"}]");
        try {
            ((ClientApp) host.getApplication()).initDataService();
            Intent find = opened("medidoctor://findDocService?title=" + Uri.encode("Find a doctor") + "&name=" + Uri.encode("找医生"));
            Activity screen = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.home.homefind.HomeFindActivity.class, find).setup().get();
            assertTrue(com.fentedor.mediclientcbd.Screens.texts(screen.findViewById(com.fentedor.mediclientcbd.R.id.titleBar)).contains("Find a doctor"));
            androidx.viewpager.widget.ViewPager pages = screen.findViewById(com.fentedor.mediclientcbd.R.id.viewPager);
            com.fentedor.mediclientcbd.Screens.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
            assertEquals("newest first", "Pediatrics", pages.getAdapter().getPageTitle(0).toString());
            assertEquals("Cardiology", pages.getAdapter().getPageTitle(1).toString());
            com.fentedor.mediclientcbd.Screens.awaitRequests();
        } finally {
            server.stop();
        }
    }
}
