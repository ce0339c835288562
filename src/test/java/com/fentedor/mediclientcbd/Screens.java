package com.fentedor.mediclientcbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalio.common.util.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the start example and the start and account tests: the server stand-in with one
 * doctor, the app pointed at it through its own setting, and the steps that follow the screens.
 */
public final class Screens {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "Abc123456";

    private Screens() {}

    /** Starts the stand-in with the doctor's account (and the given "family": [records], or "") and points the app at it. */
    public static StubServer startServer(String records) throws IOException {
        return startServer("", "", records);
    }

    /** As startServer(records), the doctor's account with more fields (",\"f\":v") and more accounts ("{...},{...}"), each or "". */
    public static StubServer startServer(String doctorFields, String users, String records) throws IOException {
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        Files.write(seed.toPath(), ("{\"users\":[{\"username\":\"" + PHONE + "\",\"password\":\"" + PASSWORD
                + "\",\"nickname\":\"Dr. Li\"" + doctorFields + "}" + (users.isEmpty() ? "" : "," + users) + "]"
                + (records.isEmpty() ? "" : "," + records) + "}").getBytes(StandardCharsets.UTF_8));
        StubServer server = StubServer.start(seed);
        OPENED.clear();
        SPUtil.save("is_customUrl", true);
        SPUtil.save("custom_http_url", server.url());
        SPUtil.save("custom_socket_url", server.wsUrl());
        forgetSocket();
        return server;
    }

    /**
     * The IM socket manager is a process-wide singleton that outlives each test's application, with the
     * state (a handshake of an earlier stand-in still "connecting", its request, retries, a receiver on an
     * earlier application) that a new process would not have: log it out (its receiver forgotten first) and
     * let the app's init make this test's one.
     */
    public static void forgetSocket() {
        com.zallalio.chat.core.websocket.WebSocketMananger socket = com.zallalio.chat.core.websocket.WebSocketMananger.getInstance();
        try {
            java.lang.reflect.Field receiver = socket.getClass().getDeclaredField("receiver");
            receiver.setAccessible(true);
            receiver.set(socket, null);
            socket.logout();
            java.lang.reflect.Field instance = socket.getClass().getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.zallalio.chat.core.client.IMChatClient.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Waits till no request but the chat socket is on its way: once its stand-in stops, one would answer (a toast) into the next test. */
    public static void awaitRequests() {
        await(() -> com.zallalio.common.http.OkHttpManager.getInstance().getOkHttpClient().dispatcher().runningCalls()
                .stream().allMatch(call -> "websocket".equals(call.request().header("Upgrade"))));
    }

    /** Runs the main looper until the condition holds (the stand-in's answers come in on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, opened with the intent it sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        long start = System.currentTimeMillis();
        // A screen opened on the stand-in's answer starts once that answer is in: wait for it (up to 10 s).
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || System.currentTimeMillis() - start > 10000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(expected, next).setup();
        OPENED.add(screen);
        return screen.get();
    }

    /** The screens follow opened since the stand-in started (closeScreens destroys them). */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** Destroys the screens the test followed, as leaving them does: a timer one started (a code's countdown) ends with it. */
    public static void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> screen : OPENED) screen.pause().stop().destroy();
        OPENED.clear();
    }

    /** Signs the doctor in on the login screen that the app opens for a screen needing sign-in. */
    public static void signIn() {
        com.fentedor.mediclientcbd.app.manager.AppStatusManager.startLoginActivity(RuntimeEnvironment.getApplication(), null);
        Activity login = follow(com.fentedor.mediclientcbd.ui.login.LoginActivity.class);
        login.findViewById(R.id.tv_account).performClick();
        ((TextView) login.findViewById(R.id.edt_phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.edt_password)).setText(PASSWORD);
        login.findViewById(R.id.iv_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
    }

    /** Home, as the splash screen opens it once the notice is agreed to and the guide was seen. */
    public static com.fentedor.mediclientcbd.ui.home.HomeActivity home() {
        SPUtil.save("is_agree_tips", true);
        SPUtil.save("is_first_install", true);
        Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.splash.SplashActivity.class).setup();
        return follow(com.fentedor.mediclientcbd.ui.home.HomeActivity.class);
    }

    /** The text of the last toast the app showed (its own toast layout), or null. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The texts that the view shows, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The list stands in the refresh layout that the screen drives, has height, and its laid-out rows show the text. */
    public static void assertRows(int refreshId, ViewGroup list, String row) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(refreshId, ((View) list.getParent()).getId());
        assertTrue(list.getHeight() > 0);
        String shown = String.join("\n", texts(list));
        assertTrue(shown + " shows " + row, shown.contains(row));
    }

    /**
     * Taps as a user does: the view (or, with a word, the text view under it that shows the word) is
     * shown on the screen, and the tap reaches the nearest clickable view that holds it.
     */
    public static void tap(View view, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        if (word != null) view = shownWord(view, word);
        // a user scrolls to it first
        if (view != null) view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        assertTrue("not shown: " + word, view != null && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect()));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** The view is shown with a size and lies whole inside its window (as laid out on the test's screen). */
    public static void assertInWindow(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        assertTrue("not in the window: " + view + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                        && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
    }

    private static View shownWord(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownWord(((ViewGroup) view).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the screen's title bar shows the title. */
    public static boolean titled(Activity screen, String title) {
        return texts(screen.findViewById(R.id.titleBar)).contains(title);
    }

    /** Prints the texts the view shows and writes a PNG of it as target/appstart/NAME.png. */
    public static List<String> show(String name, View view) throws IOException {
        List<String> texts = texts(view);
        System.out.println("[" + name + "] " + String.join(" | ", texts));
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/appstart");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }

    /** The device's geocoder in a test that names it (@Config(shadows = Screens.Geocoded.class)): every position is at the address deviceAt gives. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class Geocoded {
        static android.location.Address address;

        @org.robolectric.annotation.Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return java.util.Collections.singletonList(address);
        }
    }

    /** The device, with the location permission given, at its last GPS fix (none with a null latitude), in Shanghai's Xuhui district. */
    public static void deviceAt(Double latitude, double longitude) {
        android.location.Location fix = latitude == null ? null : new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        if (fix != null) {
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setTime(System.currentTimeMillis());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager device = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(device).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(device).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        Geocoded.address = new android.location.Address(java.util.Locale.CHINA);
        Geocoded.address.setAdminArea("上海市");
        Geocoded.address.setLocality("上海市");
        Geocoded.address.setSubLocality("徐汇区");
    }
}
