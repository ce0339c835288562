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
        server = Screens.startServer("\"patient/message/center\":[{\"type\":\"Order\",\"content\":\"Your order shipped\",\"isRead\":0},"
                + "{\"type\":\"Service\",\"content\":\"A doctor answered\",\"isRead\":0}]");
        // a new process opens the app's database anew (not an earlier test application's)
        java.lang.reflect.Field db = com.fentedor.mediclientcbd.sqlite.DBManager.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        db.set(null, null);
        // and its screens' data manager is this application's
        com.fentedor.mediclientcbd.common.DataManager.instance = null;
        ((ClientApp) RuntimeEnvironment.getApplication()).initDataService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // the requests on their way answer before the stand-in stops; the session ends as a new process's would
        await(() -> com.fentedor.maxim.http.OkHttpManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        com.fentedor.mediclientcbd.common.CookieManagers.getInstance().removeAllCookie();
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
        assertEquals(com.fentedor.mediclientcbd.common.Urls.MAIN_URL, url);
        // the page comes from the unpacked copy, not from the network
        android.webkit.WebResourceResponse local = ((com.tencent.smtt.sdk.WebViewClient) shadowOf(web).getWebViewClient())
                .shouldInterceptRequest((com.tencent.smtt.sdk.WebView) web, url);
        assertNotNull(local);
        assertTrue(new String(local.getData().readAllBytes(), StandardCharsets.UTF_8).contains("<title>MediClient</title>"));
        // a page asked for meanwhile (the user pages) gets an answer of its own: the home page's stays its own
        com.tencent.smtt.sdk.WebViewClient client = (com.tencent.smtt.sdk.WebViewClient) shadowOf(web).getWebViewClient();
        android.webkit.WebResourceResponse home = client.shouldInterceptRequest((com.tencent.smtt.sdk.WebView) web, url);
        assertNotNull(client.shouldInterceptRequest((com.tencent.smtt.sdk.WebView) web, url.replace("homepage", "user")));
        assertTrue(new String(home.getData().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>MediClient</h1>"));

        start();
        follow(NewMainActivity.class);
    }

    @Test
    public void theHomeShowsTheSectionsOfTheHomeDataAndItsEntriesOpenWhatTheyName() {
        com.fentedor.mediclientcbd.ui.main.HomeFragment home = home();
        View view = home.getView();
        assertEquals("Health services", text(view, R.id.tvComeServiceName));
        assertEquals("Chronic diseases", text(view, R.id.tvSlowIllnessMangerName));
        assertEquals("Self-check", text(view, R.id.tvOneselfDiagnosisName));
        android.widget.GridView doctors = view.findViewById(R.id.rvService);
        assertEquals(2, doctors.getAdapter().getCount());

        doctors.performItemClick(null, 0, 0);
        assertEquals(com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity.class.getName(), next());
        doctors.performItemClick(null, 1, 1);
        assertEquals("signed out: the web sign-in", com.fentedor.mediclientcbd.ui.webview.LoginWebViewActivity.class.getName(), next());
        ((android.widget.GridView) view.findViewById(R.id.rvOneselfDiagnosis)).performItemClick(null, 1, 1);
        assertEquals(com.fentedor.mediclientcbd.ui.ScanQrCodeActivity.class.getName(), next());
        view.findViewById(R.id.headerOneselfDiagnosis).performClick();
        assertEquals(com.fentedor.mediclientcbd.ui.refrerral.SelectSelfResultsActivity.class.getName(), next());
        view.findViewById(R.id.ivMessage).performClick();
        assertEquals(com.fentedor.mediclientcbd.ui.login.LoginActivity.class.getName(), next());
        view.findViewById(R.id.headerSlowIllnessManger).performClick();
        assertEquals("the diseases' tab", R.id.tab_rb_3,
                ((android.widget.RadioGroup) home.getActivity().findViewById(R.id.tab_rg_menu)).getCheckedRadioButtonId());
    }

    @Test
    public void thePersonalCentreOpensTheSignedInMembersPageWithTheirSession() throws Exception {
        com.fentedor.mediclientcbd.ui.main.HomeFragment home = home();
        String token = webSignIn(home.getActivity());
        home.getView().findViewById(R.id.ivPersonCenter).performClick();
        Activity centre = follow(com.fentedor.mediclientcbd.ui.person_centre.PersonCentreActivity.class);
        String page = com.fentedor.mediclientcbd.common.Urls.PERSON_URL;
        assertEquals(page, shadowOf(find(centre.getWindow().getDecorView())).getLastLoadedUrl());
        String cookie = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(page);
        assertTrue(cookie.contains("token=" + token));
        // what the page reads with that session: the signed-in member's profile
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/user/detail/").openConnection();
        c.setRequestProperty("Cookie", cookie);
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"nickname\":\"Dr. Li\""));
    }

    /** The web sign-in: the page signs in at the platform (its cookie) and hands the member over (loginConfig); gives the session's token. */
    private String webSignIn(Activity from) throws Exception {
        Routers.open(from, "router://fentedorLogin");
        Activity login = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.webview.LoginWebViewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        WebView web = find(login.getWindow().getDecorView());
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/member/login/?mobile="
                + Screens.PHONE + "&pwd=" + Screens.PASSWORD).openConnection();
        String token = new com.google.gson.JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        com.tencent.smtt.sdk.CookieManager.getInstance().setCookie(com.fentedor.mediclientcbd.common.Urls.H5_LOGIN_URL, "token=" + token);
        String member = server.user(Screens.PHONE).get("id").getAsString();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hybrid://loginConfig?param="
                + android.net.Uri.encode("{\"memberId\":\"" + member + "\",\"mobilePhone\":\"" + Screens.PHONE + "\"}")));
        return token;
    }

    @Test
    public void theOlderSettingsCallRateAndSignOutClearingTheSessionOnTheStartScreen() throws Exception {
        com.fentedor.mediclientcbd.ui.main.HomeFragment home = home();
        webSignIn(home.getActivity());
        next();
        Routers.open(home.getActivity(), "router://setting");
        com.fentedor.mediclientcbd.ui.setting.SettingActivity settings = follow(com.fentedor.mediclientcbd.ui.setting.SettingActivity.class);
        settings.findViewById(R.id.setting_call).performClick();
        android.content.Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + settings.getString(R.string.call_number), dial.getData().toString());
        settings.findViewById(R.id.setting_score_layout).performClick();
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getData().toString());

        settings.findViewById(R.id.setting_exit_button).performClick();
        ViewGroup confirm = (ViewGroup) ((ViewGroup) ((ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        confirm.getChildAt(1).performClick();
        // the start screen opens (a late answer of the signed-out home may open the web sign-in beside it)
        java.util.List<String> started = new java.util.ArrayList<>();
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(NewMainActivity.class.getName()));
        assertTrue(settings.isFinishing());
        assertEquals(false, com.fentedor.mediclientcbd.utils.Utils.isLogin(settings));
        assertEquals("the member is forgotten", "", com.fentedor.mediclientcbd.utils.SPUtils.readTempData(settings, "MemberId", "none"));
    }

    @Test
    public void theMessageBellOpensTheMembersMessagesWhereALongPressDeletesOne() throws Exception {
        com.fentedor.mediclientcbd.ui.main.HomeFragment home = home();
        webSignIn(home.getActivity());
        next();
        online();
        home.getView().findViewById(R.id.ivMessage).performClick();
        Activity center = follow(com.fentedor.mediclientcbd.ui.message.MessageCenterActivity.class);
        ViewGroup rows = center.findViewById(R.id.xRecyclerView);
        java.util.function.Supplier<java.util.List<String>> shown = () -> {
            // the list lays out its rows as a shown window would
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return Screens.texts(rows);
        };
        await(() -> shown.get().contains("Your order shipped") && shown.get().contains("A doctor answered"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains("Your order shipped")) rows.getChildAt(i).performLongClick();
        }
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !shown.get().contains("Your order shipped") && shown.get().contains("A doctor answered"));
        assertEquals(1, server.records("patient/message/center").size());
        assertEquals("A doctor answered", server.records("patient/message/center").get(0).get("content").getAsString());
    }

    @Test
    public void anOnlineStartThatGetsNoPackageListDropsTheUnpackedPagesAndStillMovesOn() {
        start();
        follow(GuideViewActivity.class);
        File pages = new File(RuntimeEnvironment.getApplication().getFilesDir(), "hybrid_webapp");
        assertTrue(pages.exists());
        online();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Routers.open(host, "router://startView");
        Robolectric.buildActivity(StartActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        follow(NewMainActivity.class);
        assertTrue(!pages.exists());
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

    /** The middle generation's home screen (route "" of the app's table) with its home tab, after a first start. */
    private static com.fentedor.mediclientcbd.ui.main.HomeFragment home() {
        start();
        follow(GuideViewActivity.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(com.github.mzule.activityrouter.router.Routers.open(host, "medidoctor://"));
        com.fentedor.mediclientcbd.ui.MainActivity main = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.MainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> texts(main).contains("Self-check"));
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.fentedor.mediclientcbd.ui.main.HomeFragment) {
                return (com.fentedor.mediclientcbd.ui.main.HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static java.util.List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    /** The class of the screen that the app started last. */
    private static String next() {
        android.content.Intent intent = null;
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intent = i;
        }
        return intent == null ? null : intent.getComponent().getClassName();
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

    public static WebView find(View view) {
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
