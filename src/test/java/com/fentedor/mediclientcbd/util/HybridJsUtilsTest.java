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
 * and after unregisterHandler the page's calls reach no handler; openRouter opens the screen of its route;
 * audioToWords records the speech to a wave file.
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

    @Test
    public void aPagesSpeechForTextIsSavedAsAWaveFileWithAllItsSamples() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        HybridWeb hybridWeb = new HybridWeb(activity, parent).createHybridWeb();
        HybridJsUtils.initHybridFunction(hybridWeb);
        // the microphone: 100 bytes of speech, then silence until the window's finish button
        byte[] voice = new byte[100];
        for (int i = 0; i < voice.length; i++) voice[i] = (byte) (i + 1);
        boolean[] spoken = {false};
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                android.os.SystemClock.sleep(5);
                if (spoken[0]) return 0;
                System.arraycopy(voice, 0, data, offset, voice.length);
                spoken[0] = true;
                return voice.length;
            }
        });
        java.io.File folder = new java.io.File(com.zallalio.common.file.FileManager.getInstance().getAudioFolderPath());
        List<String> before = folder.list() == null ? List.of() : List.of(folder.list());
        pageCalls(hybridWeb.getWebCreator().getWebView(), "audioToWords", "{}");
        com.fentedor.mediclientcbd.Screens.await(() -> spoken[0]);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.fentedor.mediclientcbd.R.id.stv_record_voice_down).performClick();

        java.io.File[] wav = {null};
        com.fentedor.mediclientcbd.Screens.await(() -> {
            java.io.File[] made = folder.listFiles((dir, name) -> name.endsWith(".wav") && !before.contains(name));
            wav[0] = made == null || made.length == 0 ? null : made[0];
            return wav[0] != null && new String(java.util.Arrays.copyOf(readAll(wav[0]), 4)).equals("RIFF");
        });
        byte[] file = readAll(wav[0]);
        assertEquals(44 + voice.length, file.length);
        assertEquals(voice.length, java.nio.ByteBuffer.wrap(file, 40, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt());
        org.junit.Assert.assertArrayEquals(voice, java.util.Arrays.copyOfRange(file, 44, file.length));
    }

    private static byte[] readAll(java.io.File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
