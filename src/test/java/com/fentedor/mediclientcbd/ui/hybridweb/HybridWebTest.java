package com.fentedor.mediclientcbd.ui.hybridweb;

import static com.fentedor.mediclientcbd.Screens.follow;
import static com.fentedor.mediclientcbd.ui.start.MiddleStartTest.find;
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
 * that a fileDisplay link opens; the notice that asks a page's sign-in without its chat account to sign in again;
 * the service page's prompt bridge (JsInvokeJavaScope) that retitles its screen and opens the chat; the middle
 * main page's actions (a chat, the browser, the scanner, a dialog answering the page, no location); a hybrid page hiding
 * its bar and going back; the web screen saving a page's images, sharing a page to WeChat (not on this machine) and
 * handing the page's chosen patients to home's health education module; a page's recording, uploaded and its address
 * answered.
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
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = middleMain();
        WebView web = find(main.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/matrix/homepage.html#/"));

        String call = "hybrid://openNewPage?param=" + Uri.encode("{\"router\":\"router://webview?url=" + Uri.encode("/html/DserveArrange") + "\"}");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call));
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/html/DserveArrange"));
    }

    /** The middle generation's main screen, as the start opens it once the notice is agreed to (the hybrid actions among it). */
    private static com.fentedor.mediclientcbd.ui.main.NewMainActivity middleMain() {
        ((ClientApp) RuntimeEnvironment.getApplication()).initDataService();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fentedor.maxim.router.Routers.open(host, "router://userClientMain");
        return Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.main.NewMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** A page's hybrid://api?param={..} call, which the screen's web client takes over. */
    private static void pageCalls(WebView web, String api, String param) {
        assertTrue(api, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hybrid://" + api + "?param=" + Uri.encode(param)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theMiddleMainsPageOpensAChatTheBrowserAndTheScannerWhoseCodeLeadsOn() {
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = middleMain();
        WebView web = find(main.getWindow().getDecorView());
        pageCalls(web, "createChattingOrder", "{\"memberId\":\"d5\",\"familyMemberId\":\"f2\"}");
        android.content.Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.chat.ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("d5", chat.getStringExtra("memberId"));
        assertEquals("f2", chat.getStringExtra("familyMemberId"));

        pageCalls(web, "download", "{\"url\":\"https://example.org/report.pdf\"}");
        android.content.Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/report.pdf", browser.getDataString());
        pageCalls(web, "download", "{}");
        assertEquals("no url: nothing opens", null, shadowOf(main).getNextStartedActivity());

        pageCalls(web, "QRcode", "{\"callBack\":\"onCode\"}");
        com.fentedor.mediclientcbd.ui.ScanQrCodeActivity scan = Robolectric.buildActivity(
                com.fentedor.mediclientcbd.ui.ScanQrCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        scan.onScanQRCodeSuccess("router://familyInfo?memberId=m9");
        android.content.Intent family = shadowOf(scan).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.familyInfor.FamilyInforActivity.class.getName(), family.getComponent().getClassName());
        assertEquals("m9", family.getStringExtra("memberId"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void openNewPageKeepsAnUnmappedPathsRouteAndPutsThePayStepBeforeAnOrdersPaymentClosingThePage() throws Exception {
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = middleMain();
        WebView web = find(main.getWindow().getDecorView());
        pageCalls(web, "openNewPage", "{\"router\":\"router://webview?url=" + Uri.encode("/html/news") + "\"}");
        android.content.Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.ShowWebViewActivity.class.getName(), news.getComponent().getClassName());
        // the web screen on it: the path on the server's address; the page's bridge retitles it, a call it lacks is refused
        Activity page = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.ShowWebViewActivity.class, news).setup().get();
        WebView pageWeb = find(page.getWindow().getDecorView());
        assertEquals(server.url() + "/html/news", shadowOf(pageWeb).getLastLoadedUrl());
        android.webkit.WebChromeClient chrome = shadowOf(pageWeb).getWebChromeClient();
        assertEquals("", prompt(chrome, pageWeb, "rainbow://JsInvokeJavaScope:2/changeTitle?" + Uri.encode("{\"params\":\"Health news\"}")));
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("Health news"));
        assertEquals("", prompt(chrome, pageWeb, "rainbow://JsInvokeJavaScope:3/isLogin?{}"));
        assertEquals("its sign-in check opens nothing", null, shadowOf(page).getNextStartedActivity());
        assertTrue(prompt(chrome, pageWeb, "rainbow://JsInvokeJavaScope:4/noSuchMethod?{}").startsWith("method not found"));

        pageCalls(web, "openNewPage", "{\"router\":\"router://orderPay?abstractId=A3\",\"close\":true}");
        android.content.Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.neworder.OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        android.content.Intent step = shadowOf(main).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.neworder.ProPayInterruptOrderActivity.class.getName(), step.getComponent().getClassName());
        assertEquals("A3", step.getStringExtra("abstractId"));
        assertEquals("A3", pay.getStringExtra("abstractId"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPagesLocationIsAnsweredWithWhyThereIsNone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = middleMain();
        WebView web = find(main.getWindow().getDecorView());
        android.location.LocationManager device = (android.location.LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(device).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(device).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        pageCalls(web, "getLocation", "{\"callBack\":\"onPlace\"}");
        assertEquals("未开启定位", answer(web, "onPlace").getString("msg"));

        // on, the device's location service has no fix yet
        shadowOf(device).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        pageCalls(web, "getLocation", "{\"callBack\":\"onFix\"}");
        org.json.JSONObject none = answer(web, "onFix");
        assertEquals(-1, none.getInt("code"));
        assertEquals("seek failed", none.getString("msg"));
    }

    @Test
    @Config(shadows = Screens.Geocoded.class)
    public void aPagesLocationIsAnsweredWithTheDevicesPositionAndPlace() throws Exception {
        Screens.deviceAt(31.19, 121.44);
        WebView web = find(middleMain().getWindow().getDecorView());
        pageCalls(web, "getLocation", "{\"callBack\":\"onPlace\"}");
        org.json.JSONObject place = answer(web, "onPlace");
        assertEquals(0, place.getInt("code"));
        org.json.JSONObject data = place.getJSONObject("data");
        assertEquals("31.19 121.44 上海市 徐汇区", data.getDouble("latitude") + " " + data.getDouble("longitude") + " " + data.getString("city") + " " + data.getString("area"));
    }

    @Test
    public void aPagesShareOpensThePanelOrGoesStraightToWeChatWhichThisMachineLacks() throws Exception {
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = middleMain();
        WebView web = find(main.getWindow().getDecorView());
        pageCalls(web, "share", "{\"title\":\"Flu\",\"link\":\"https://example.org/flu\",\"hideDialog\":true,\"sharePipe\":\"wxCircle\",\"callBack\":\"onCircle\"}");
        org.json.JSONObject circle = answer(web, "onCircle");
        assertEquals(2, circle.getInt("code"));
        assertEquals("未安装app客户端", circle.getString("msg"));

        pageCalls(web, "share", "{\"title\":\"Flu\",\"link\":\"https://example.org/flu\",\"callBack\":\"onPanel\"}");
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.findViewById(R.id.tvWechatFriends).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!panel.isShowing());
        assertEquals(2, answer(web, "onPanel").getInt("code"));
    }

    @Test
    public void aPageShowsAToastAndLearnsTheScreensSize() throws Exception {
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = middleMain();
        WebView web = find(main.getWindow().getDecorView());
        pageCalls(web, "showToast", "{\"message\":\"Saved\"}");
        assertEquals(java.util.List.of("Saved"), Screens.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));

        pageCalls(web, "getSystemInfo", "{\"callBack\":\"onInfo\"}");
        org.json.JSONObject info = answer(web, "onInfo").getJSONObject("data");
        android.util.DisplayMetrics screen = main.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, info.getInt("width"));
        assertEquals(screen.heightPixels, info.getInt("height"));
    }

    @Test
    public void aPagesAlbumImageIsUploadedAndItsAddressAnswered() throws Exception {
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = middleMain();
        WebView web = find(main.getWindow().getDecorView());
        pageCalls(web, "selectImage", "{\"sourceType\":\"1\",\"imageSource\":\"2\",\"callBack\":\"onImage\"}");
        android.content.Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        java.io.File photo = new java.io.File(main.getCacheDir(), "rash.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(photo)));
        org.json.JSONObject uploaded = answer(web, "onImage");
        assertEquals(0, uploaded.getInt("code"));
        try (java.io.InputStream in = new java.net.URL(uploaded.getJSONObject("data").getString("imageUrl")).openStream()) {
            android.graphics.Bitmap image = android.graphics.BitmapFactory.decodeStream(in);
            assertEquals(40, image.getWidth());
            assertEquals(30, image.getHeight());
        }
    }

    @Test
    public void aPagesRecordingIsUploadedAndItsAddressAnswered() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // the device plays the button's tones (Robolectric's player knows no media of its own)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = middleMain();
        WebView web = find(main.getWindow().getDecorView());
        pageCalls(web, "startRecord", "{\"recordMode\":\"2\",\"callBack\":\"onVoice\"}");
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.ivRecord);
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        java.lang.reflect.Field device = common.audio.AudioRecorder.class.getDeclaredField("recorder");
        device.setAccessible(true);
        android.media.MediaRecorder[] recorder = {null};
        Screens.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                recorder[0] = (android.media.MediaRecorder) device.get(common.audio.AudioRecorder.getInstance());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return recorder[0] != null && shadowOf(recorder[0]).getState() == org.robolectric.shadows.ShadowMediaRecorder.STATE_RECORDING;
        });
        // the microphone: what the recorder writes while the button is held for two seconds
        byte[] voice = {'#', '!', 'A', 'M', 'R', 7, 8, 9};
        java.nio.file.Files.write(java.nio.file.Paths.get(shadowOf(recorder[0]).getOutputPath()), voice);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));

        Screens.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:onVoice(");
        });
        org.json.JSONObject answer = answer(web, "onVoice").getJSONObject("data");
        assertEquals("2", answer.getString("duration"));
        try (java.io.InputStream in = new java.net.URL(answer.getString("result")).openStream()) {
            org.junit.Assert.assertArrayEquals(voice, in.readAllBytes());
        }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPagesWayHomeClosesTheScreensAboveAndOpensTheMainScreen() {
        middleMain();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fentedor.maxim.router.Routers.open(host, "router://hybridWebView?url=" + Uri.encode(server.url() + "/h5/visit"));
        Activity page = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        pageCalls(find(page.getWindow().getDecorView()), "openNewPage",
                "{\"router\":\"router://webview?url=" + Uri.encode(com.fentedor.mediclientcbd.utils.MatchHybridUtils.HOME_HTML) + "\"}");
        assertTrue(page.isFinishing());
        assertEquals(com.fentedor.mediclientcbd.ui.main.NewMainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPagesOpenNewPageWithAnIndexClosesThatManyPagesBehindTheNewOne() {
        middleMain();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fentedor.maxim.router.Routers.open(host, "router://hybridWebView?url=" + Uri.encode(server.url() + "/h5/family"));
        Activity page = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        pageCalls(find(page.getWindow().getDecorView()), "openNewPage", "{\"router\":\"router://familyInfo?memberId=m2\",\"index\":1}");
        android.content.Intent family = shadowOf(page).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.familyInfor.FamilyInforActivity.class.getName(), family.getComponent().getClassName());
        assertEquals("m2", family.getStringExtra("memberId"));
        assertTrue(page.isFinishing());
    }

    /** The page's last callback answer ({callback, code, msg, data}). */
    private static org.json.JSONObject answer(WebView web, String callback) throws Exception {
        Screens.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:" + callback + "("));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return new org.json.JSONObject(js.substring(("javascript:" + callback + "(").length(), js.length() - 1));
    }

    @Test
    public void aPagesDialogAnswersTheButtonPressed() {
        com.fentedor.mediclientcbd.ui.main.NewMainActivity main = middleMain();
        WebView web = find(main.getWindow().getDecorView());
        pageCalls(web, "showDialog", "{\"title\":\"Cancel the visit?\",\"message\":\"The doctor is told\","
                + "\"left\":{\"buttonText\":\"Keep\",\"callback\":\"onKeep\"},\"right\":{\"buttonText\":\"Cancel it\",\"callback\":\"onCancel\"}}");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(Screens.texts(root).containsAll(java.util.List.of("Cancel the visit?", "The doctor is told", "Keep", "Cancel it")));
        findText(root, "Cancel it").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:onCancel("));
    }

    @Test
    public void aHybridPageHidesItsBarAndItsBackClosesTheScreen() {
        ((ClientApp) RuntimeEnvironment.getApplication()).initDataService();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fentedor.maxim.router.Routers.open(host, "router://hybridWebView?url=" + Uri.encode(server.url() + "/h5/pack"));
        Activity page = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = find(page.getWindow().getDecorView());
        pageCalls(web, "hideNavigationBar", "{}");
        assertEquals(View.GONE, page.findViewById(R.id.hybridNavigation).getVisibility());
        assertTrue(!page.isFinishing());
        pageCalls(web, "back", "{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageSetsItsBarsTitleAndAButtonThatAnswersThePage() throws Exception {
        com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity page = route("router://hybridWebView?url="
                + Uri.encode(server.url() + "/h5/plan"), com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity.class);
        WebView web = find(page.getWindow().getDecorView());
        pageCalls(web, "updateNavigationBar", "{\"title\":{\"title\":\"Visit plan\"},"
                + "\"right\":[{\"buttonType\":1,\"buttonText\":\"Save\",\"callBack\":\"onSave\",\"data\":\"{\\\"plan\\\":7}\"}]}");
        View bar = page.findViewById(R.id.hybridNavigation);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(Screens.texts(bar).toString(), Screens.texts(bar).containsAll(java.util.List.of("Visit plan", "Save")));
        findText(bar, "Save").performClick();
        assertEquals(7, answer(web, "onSave").getJSONObject("data").getInt("plan"));
    }

    @Test
    public void aPagesImagesAreSavedToTheDownloads() throws Exception {
        com.fentedor.mediclientcbd.app.manager.AppInitManager.getInstance().init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] agreement = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        String url = stubserver.StubCalls.upload(server, "/upload/img/", "agreement.jpg", "image/jpeg", agreement);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.zallalio.common.router.RouterManager.getInstance().navigation(host, "medidoctor://webView?url=" + Uri.encode(server.url() + "/h5/sign"));
        HybridWebViewActivity page = Robolectric.buildActivity(HybridWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = find(page.getWindow().getDecorView());
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        java.util.List<java.io.File> earlier = saved(downloads);

        com.fentedor.mediclientcbd.util.HybridJsUtilsTest.pageCalls(web, "saveImage", "{\"imageUrl\":\"" + url + "\"}");
        Screens.await(() -> saved(downloads).size() == earlier.size() + 1 && "协议书下载完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        com.fentedor.mediclientcbd.util.HybridJsUtilsTest.pageCalls(web, "saveImageBase64",
                "{\"ImageBase64\":\"data:image/jpeg;base64," + android.util.Base64.encodeToString(agreement, android.util.Base64.NO_WRAP) + "\"}");
        Screens.await(() -> saved(downloads).size() == earlier.size() + 2 && "下载完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        for (java.io.File file : saved(downloads)) {
            if (!earlier.contains(file)) assertTrue(java.util.Arrays.equals(agreement, java.nio.file.Files.readAllBytes(file.toPath())));
        }
    }

    @Test
    public void aPagesChosenPatientsGoToTheHealthEducationModuleOfHome() throws Exception {
        server.stop();
        server = Screens.startServer("\"homepage\":[{\"serviceModuleJson\":[{\"title\":\"Follow-up\",\"router\":\"medidoctor://serviceForm?type=20\"},"
                + "{\"title\":\"Health education\",\"router\":\"medidoctor://serviceForm?type=13\"}]}]");
        Screens.home();
        Screens.await(() -> ((String) com.zallalio.common.util.SPUtil.get("home_info", "")).contains("Health education"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.zallalio.common.router.RouterManager.getInstance().navigation(host, "medidoctor://webView?url=" + Uri.encode(server.url() + "/h5/patients"));
        HybridWebViewActivity page = Robolectric.buildActivity(HybridWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        com.fentedor.mediclientcbd.util.HybridJsUtilsTest.pageCalls(find(page.getWindow().getDecorView()), "batchUserIdStr", "{\"userIdStr\":\"u1,u2\"}");
        android.content.Intent form = shadowOf(page).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.form.doctor.PlHealthEducationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("13", form.getStringExtra("type"));
        assertEquals("Health education", form.getStringExtra("title"));
        assertEquals("u1,u2", form.getStringExtra("userIdStr"));
        assertEquals("one module of that type", null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aPagesShareGoesToWeChatWhichThisMachineLacks() throws Exception {
        Screens.home();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.zallalio.common.router.RouterManager.getInstance().navigation(host, "medidoctor://webView?url=" + Uri.encode(server.url() + "/h5/flu"));
        HybridWebViewActivity page = Robolectric.buildActivity(HybridWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = find(page.getWindow().getDecorView());
        com.fentedor.mediclientcbd.util.HybridJsUtilsTest.pageCalls(web, "share", "{\"type\":5,\"title\":\"Flu\",\"link\":\"https://example.org/flu\"}");
        assertEquals("no platform for the type: nothing shared", null, org.robolectric.shadows.ShadowToast.getLatestToast());
        com.fentedor.mediclientcbd.util.HybridJsUtilsTest.pageCalls(web, "share",
                "{\"type\":0,\"title\":\"Flu\",\"content\":\"Get the shot\",\"link\":\"https://example.org/flu\"}");
        assertEquals(page.getString(R.string.share_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static java.util.List<java.io.File> saved(java.io.File folder) {
        java.io.File[] files = folder.listFiles();
        return files == null ? new java.util.ArrayList<>() : java.util.Arrays.asList(files);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
    public void theViewerShowsAPdfGivenAsAContentUrl() throws Exception {
        // one process: the file provider's roots may still be an earlier test's folders
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        java.io.File report = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "lab.pdf");
        java.nio.file.Files.write(report.toPath(), "%PDF-1.4 lab report".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Uri content = com.zallalio.common.util.FileProviderUtil.getUriForFile(RuntimeEnvironment.getApplication(), report);
        MultiFormatFileViewerActivity viewer = Robolectric.buildActivity(MultiFormatFileViewerActivity.class,
                new android.content.Intent().putExtra("file_url", content.toString())).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pdfView).getVisibility());
        assertTrue(!viewer.isFinishing());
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

    @Test
    public void aServicePagesBridgeCallsRetitleItsScreenAndOpenTheChat() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fentedor.maxim.router.Routers.open(host, "router://JsWebView?url=" + Uri.encode(server.url() + "/html/DserveArrange"));
        Activity page = Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = find(page.getWindow().getDecorView());
        android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient();

        assertEquals("", prompt(chrome, web, "rainbow://JsInvokeJavaScope:3/changeTitle?" + Uri.encode("{\"params\":\"Home visits\"}")));
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("Home visits"));
        assertEquals("", prompt(chrome, web, "rainbow://JsInvokeJavaScope:4/goConsulting?"
                + Uri.encode("{\"memberId\":\"m3\",\"abstractId\":\"a9\"}")));
        android.content.Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.chat.ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("m3", chat.getStringExtra("memberId"));
        assertEquals("a9", chat.getStringExtra("abstractId"));
        assertTrue(prompt(chrome, web, "rainbow://JsInvokeJavaScope:5/noSuchMethod?{}").startsWith("method not found"));
    }

    /** The middle generation's service page (JsWebViewActivity) on the route that its links send. */
    private com.fentedor.mediclientcbd.ui.JsWebViewActivity servicePage(String flags) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fentedor.maxim.router.Routers.open(host, "router://JsWebView?" + flags + "url=" + Uri.encode(server.url() + "/html/service"));
        return Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** A bridge call of the service page: its prompt("rainbow://JsInvokeJavaScope:port/method?{params}"). */
    private static void bridge(Activity page, String method, String params) throws Exception {
        WebView web = find(page.getWindow().getDecorView());
        assertEquals("", prompt(shadowOf(web).getWebChromeClient(), web, "rainbow://JsInvokeJavaScope:1/" + method + "?" + Uri.encode(params)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static android.content.Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aServicePagesBuySendsASignedOutUserToSignInAndASignedInOneToTheOrder() throws Exception {
        com.fentedor.mediclientcbd.ui.JsWebViewActivity page = servicePage("");
        bridge(page, "changeTitle", "{\"params\":\"Home nursing\",\"serviceId\":\"s5\",\"doctorId\":\"12\",\"organizationId\":\"o1\"}");
        bridge(page, "isLogin", "{\"buyServiceItem\":\"i2\"}");
        android.content.Intent login = next();
        assertEquals(com.fentedor.mediclientcbd.ui.JsWebViewActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(com.fentedor.mediclientcbd.common.Urls.H5_LOGIN_URL, login.getStringExtra("url"));

        // the sign-in that the login page hands the app
        pageCalls(find(middleMain().getWindow().getDecorView()), "loginConfig", "{\"memberId\":\"m1\",\"mobilePhone\":\"13800000000\"}");
        while (next() != null) ;
        bridge(page, "isLogin", "{\"buyServiceItem\":\"i2\"}");
        android.content.Intent order = next();
        assertEquals(com.fentedor.mediclientcbd.ui.neworder.CommitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("s5", order.getStringExtra("serviceId"));
        assertEquals("i2", order.getStringExtra("buyServiceItem"));
        assertEquals(12, order.getIntExtra("doctorId", 0));
    }

    @Test
    public void aServicePagesLinksOpenTheRouteItBuildsTheChatTheDoctorsAndTheDialler() throws Exception {
        com.fentedor.mediclientcbd.ui.JsWebViewActivity page = servicePage("");
        bridge(page, "goActivity", "{\"mobilerouter\":\"router://familyInfo\",\"memberId\":\"m 4\"}");
        android.content.Intent family = next();
        assertEquals(com.fentedor.mediclientcbd.ui.familyInfor.FamilyInforActivity.class.getName(), family.getComponent().getClassName());
        assertEquals("m 4", family.getStringExtra("memberId"));

        bridge(page, "call", "{\"memberId\":\"m3\",\"abstractId\":\"a9\"}");
        android.content.Intent chat = next();
        assertEquals(com.fentedor.mediclientcbd.ui.chat.ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("oldPersonService", false));

        bridge(page, "router", "{}");
        assertEquals(com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity.class.getName(), next().getComponent().getClassName());
        bridge(page, "callPhone", "{}");
        android.content.Intent dial = next();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + page.getString(R.string.call_number), dial.getDataString());
    }

    @Test
    public void aServicePageLearnsTheVersionToastsAndClosesItselfOnceItsDoctorIsChosen() throws Exception {
        com.fentedor.mediclientcbd.ui.JsWebViewActivity page = servicePage("");
        WebView web = find(page.getWindow().getDecorView());
        bridge(page, "setAppVersion", "{}");
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:RainbowBridge.getNativeVersion("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("appVersion="));
        bridge(page, "nativeToast", "{\"messageHint\":\"Pick a time\"}");
        assertEquals(java.util.List.of("Pick a time"), Screens.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));

        java.util.List<com.fentedor.mediclientcbd.bean.event.PrivateDoctorEvent> chosen = new java.util.ArrayList<>();
        Object order = new Object() {
            @com.fentedor.maxim.rxjava.rxbus.Subscribe(tags = {@com.fentedor.maxim.rxjava.rxbus.annotation.Tag("1017")})
            public void onDoctor(com.fentedor.mediclientcbd.bean.event.PrivateDoctorEvent doctor) {
                chosen.add(doctor);
            }
        };
        com.fentedor.maxim.rxjava.rxbus.RxBus.getDefault().register(order);
        try {
            bridge(page, "privateDoctorSelect", "{\"doctorId\":\"21\",\"doctorName\":\"Dr. Zhao\"}");
        } finally {
            com.fentedor.maxim.rxjava.rxbus.RxBus.getDefault().unRegister(order);
        }
        assertEquals(21, chosen.get(0).doctorId);
        assertEquals("Dr. Zhao", chosen.get(0).doctorInfor);
        assertTrue(page.isFinishing());

        com.fentedor.mediclientcbd.ui.JsWebViewActivity other = servicePage("");
        bridge(other, "closeCurrentPage", "{}");
        assertTrue(other.isFinishing());
    }

    /** What the page's prompt() hands the app; the answer it gets back. */
    public static String prompt(android.webkit.WebChromeClient chrome, WebView web, String message) throws Exception {
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object done = java.lang.reflect.Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[] {receiver}, (proxy, method, args) -> null);
        android.webkit.JsPromptResult result = org.robolectric.util.ReflectionHelpers.callConstructor(android.webkit.JsPromptResult.class,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(receiver, done));
        assertTrue(chrome.onJsPrompt(web, "", message, "", result));
        return org.robolectric.util.ReflectionHelpers.callInstanceMethod(result, "getStringResult");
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

}
