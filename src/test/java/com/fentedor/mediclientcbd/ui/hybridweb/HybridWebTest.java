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
 * generation's main web screen, whose pages open the native screens that their paths map to; the file screen
 * that a fileDisplay link opens; the notice that asks a page's sign-in without its chat account to sign in again.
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

    @Test
    public void aFileLinkOpensTheFileScreenWhichFetchesTheFile() throws Exception {
        com.fentedor.mediclientcbd.app.manager.AppInitManager.getInstance().init(RuntimeEnvironment.getApplication());
        byte[] report = "%PDF-1.4 lab report".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        String url = stubserver.StubCalls.upload(server, "/upload/annex/", "report.pdf", "application/pdf", report);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.zallalio.common.router.RouterManager.getInstance().navigation(host,
                "medidoctor://fileDisplay?name=report.pdf&url=" + Uri.encode(url));
        FileDisplayActivity screen = Robolectric.buildActivity(FileDisplayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("report.pdf", ((TextView) screen.findViewById(R.id.tv_file_name)).getText().toString());
        java.io.File saved = new java.io.File(com.zallalio.common.file.FileManager.getInstance().getDownloadFolderPath()
                + url.substring(url.lastIndexOf('/') + 1));
        com.fentedor.mediclientcbd.Screens.await(() -> saved.length() == report.length);
        assertEquals("%PDF-1.4 lab report", new String(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.charset.StandardCharsets.UTF_8));
    }

    @Test
    public void aPagesSignInWithoutItsChatAccountIsAskedToSignInAgain() throws Exception {
        // the chat manager is made once a process, by the app's init: not one of an earlier test's application
        java.lang.reflect.Field chat = com.android.chat.manager.IMChatManager.class.getDeclaredField("mInstance");
        chat.setAccessible(true);
        chat.set(null, null);
        ((ClientApp) RuntimeEnvironment.getApplication()).initDataService();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fentedor.maxim.router.Routers.open(host, "router://userClientMain");
        android.content.Intent opening = shadowOf(host).getNextStartedActivity();
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = Robolectric.buildActivity(
                com.fentedor.mediclientcbd.ui.main.NewMainActivity.class, opening).setup().get();
        assertEquals("signed out: no notice", null, shadowOf(main).getNextStartedActivity());
        WebView web = find(main.getWindow().getDecorView());
        String login = "hybrid://loginConfig?param=" + Uri.encode("{\"memberId\":\"m1\",\"mobilePhone\":\"13800000000\",\"callBack\":\"done\"}");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, login));
        assertTrue(com.fentedor.mediclientcbd.utils.Utils.isLogin(main));

        com.fentedor.mediclientcbd.ui.main.NewMainActivity again = Robolectric.buildActivity(
                com.fentedor.mediclientcbd.ui.main.NewMainActivity.class, opening).setup().get();
        android.content.Intent notice = shadowOf(again).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.dialog.SignOutActivityDialog.class.getName(), notice.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.dialog.SignOutActivityDialog.class, notice).setup().get();
        assertEquals(dialog.getString(R.string.login_info_fail_title), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_re_login).performClick();
        assertTrue(!com.fentedor.mediclientcbd.utils.Utils.isLogin(dialog));
        assertEquals(com.fentedor.mediclientcbd.ui.main.NewMainActivity.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen that the middle generation's router opens for a page's route. */
    private static <T extends Activity> T route(String url, Class<T> screen) {
        // what the start does once the notice is agreed to (the hybrid pages' set-up among it)
        ((ClientApp) RuntimeEnvironment.getApplication()).initDataService();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(com.fentedor.maxim.router.Routers.open(host, url));
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aWebPageRouteLoadsAPathOnTheServersAddressAndAFullAddressAsGiven() {
        com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity page = route("router://hybridWebView?url="
                + Uri.encode("/matrix/service.html#/list"), com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity.class);
        assertEquals(server.url() + "/matrix/service.html#/list", shadowOf(find(page.getWindow().getDecorView())).getLastLoadedUrl());
        page = route("router://hybridWebView?url=" + Uri.encode("https://m.example.org/care"),
                com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity.class);
        assertEquals("https://m.example.org/care", shadowOf(find(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void theLoginRouteLoadsTheServersLoginPageWhichTheBackKeyDoesNotLeave() {
        com.fentedor.mediclientcbd.ui.webview.LoginWebViewActivity login = route("router://fentedorLogin",
                com.fentedor.mediclientcbd.ui.webview.LoginWebViewActivity.class);
        // the older screens' addresses are fixed once a process: each stand-in takes the previous one's port
        assertEquals(server.url() + "/matrix/user.html?#/patient/login", shadowOf(find(login.getWindow().getDecorView())).getLastLoadedUrl());
        assertTrue(login.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        assertTrue(!login.isFinishing());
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
