package com.fentedor.mediclientcbd.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.zallalio.chat.Chat;
import com.zallalio.common.audio.AudioRecordPopupManager;
import com.zallalio.picture.PictureSelectorActivity;
import com.zallalio.picture.config.PictureSelectionConfig;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;
import com.fentedor.mediclientcbd.im.plugin.IPluginModule;
import com.fentedor.mediclientcbd.ui.redpackaget.SendSingleEnvelopesActivity;
import com.fentedor.mediclientcbd.ui.wallet.CheckWalletPhoneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Attachments from the chat screen: a picture picked from its photo entry, a voice clip held on its
 * record button and a file picked from its file entry are uploaded to the stand-in, and the other
 * member gets their URL, which serves the bytes back.
 */
@Config(qualifiers = "w360dp-h800dp")
public class PictureMessageTest extends ChatTestBase {

    @Test
    public void pickedPictureIsUploadedAndItsUrlReachesTheOtherMember() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        ChattingActivity chat = openChat(session);
        await(() -> IMServerManager.getInstance().isConnected());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent picker = plugin(chat, "照片");
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());

        // the picker hands back the picture the user chose
        File picture = File.createTempFile("xray", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(Collections.singletonList(picture.getPath()));

        assertEquals(Chat.MsgType.IMAGE, receivedWith(patient, bytes).getType());
    }

    @Test
    public void theCameraAsksForTheMicrophoneItsVideosRecord() {
        ChattingActivity chat = openChat(sessionWith(PATIENT));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertNull(plugin(chat, "拍照"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.zallalio.camera.CameraVideoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heldVoiceClipReachesTheOtherMemberWithItsLength() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        ChattingActivity chat = openChat(sessionWith(PATIENT));
        await(() -> IMServerManager.getInstance().isConnected());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.iv_voice_or_text).performClick();
        View record = chat.findViewById(R.id.btn_voice);

        // a press shorter than a second sends nothing
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the microphone fills the clip the recorder writes
        Field path = AudioRecordPopupManager.class.getDeclaredField("mFilePath");
        path.setAccessible(true);
        byte[] bytes = "#!AMR\n voice".getBytes();
        Files.write(new File((String) path.get(AudioRecordPopupManager.getInstance())).toPath(), bytes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));

        Chat.ChatMsg received = receivedWith(patient, bytes);
        assertEquals(Chat.MsgType.AUDIO, received.getType());
        assertEquals("3", received.getMedialen());
        assertEquals(1, patient.frames.size());
    }

    @Test
    public void fileChosenInASubfolderReachesTheOtherMemberUnderItsName() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "reports");
        folder.mkdirs();
        byte[] bytes = "%PDF-1.4 lab results".getBytes();
        Files.write(new File(folder, "lab.pdf").toPath(), bytes);
        RawClient patient = new RawClient(server, PATIENT);
        ChattingActivity chat = openChat(sessionWith(PATIENT));
        await(() -> IMServerManager.getInstance().isConnected());

        Intent picker = plugin(chat, "文件");
        FileListActivity files = open(FileListActivity.class, picker);
        await(() -> findShown(files.getWindow().getDecorView(), "reports") != null);
        row(findShown(files.getWindow().getDecorView(), "reports")).performClick();
        await(() -> findShown(files.getWindow().getDecorView(), "lab.pdf") != null);
        row(findShown(files.getWindow().getDecorView(), "lab.pdf")).performClick();
        assertTrue(files.isFinishing());
        shadowOf(chat).receiveResult(picker, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        Chat.ChatMsg received = receivedWith(patient, bytes);
        assertEquals(Chat.MsgType.FILE, received.getType());
        assertEquals("lab.pdf", received.getText());
    }

    @Test
    public void theFileListTurnedAroundClosesOnBack() {
        org.robolectric.android.controller.ActivityController<FileListActivity> files =
                org.robolectric.Robolectric.buildActivity(FileListActivity.class).setup();
        files.recreate(); // the device is turned
        files.get().onBackPressed();
        assertTrue(files.get().isFinishing());
        files.pause().stop().destroy();
    }

    @Test
    public void aRedPacketIsNotSentWithoutAPayPasswordNorWithoutBalance() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        ChattingActivity chat = openChat(sessionWith(PATIENT));
        await(() -> IMServerManager.getInstance().isConnected());
        SendSingleEnvelopesActivity send = open(SendSingleEnvelopesActivity.class, plugin(chat, "红包"));
        ((EditText) send.findViewById(R.id.edt_money)).setText("5");
        send.findViewById(R.id.btn_send).performClick();
        await(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals(CheckWalletPhoneActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());

        // the doctor sets a pay password (the wallet's own screens send this)
        OkHttpClient http = new OkHttpClient();
        try (Response login = http.newCall(new Request.Builder()
                .url(server.url() + "/user/login/?username=" + DOCTOR + "&password=pw").build()).execute()) {
            String token = com.google.gson.JsonParser.parseString(login.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
            http.newCall(new Request.Builder().url(server.url() + "/user/set/paypwd/?pwd=123456").header("token", token)
                    .build()).execute().close();
        }
        send.findViewById(R.id.btn_send).performClick();
        await(() -> "余额不足".equals(com.fentedor.mediclientcbd.Screens.toast()));
        assertTrue(patient.frames.isEmpty());
    }

    @Override
    protected String seedRecords() {
        // the doctor's shelf and the other member's (the stand-in numbers the seeded accounts from 1001)
        return "\"goods\":[{\"ownerId\":\"1001\",\"title\":\"Eye drops\",\"price\":\"12.00\",\"category\":\"Drug\"},"
                + "{\"ownerId\":\"1002\",\"title\":\"Eye exam\",\"price\":\"80.00\",\"category\":\"Service\"}]";
    }

    @Test
    public void goodsPickedFromTheMembersShelvesReachTheOtherMember() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        ChattingActivity chat = openChat(sessionWith(PATIENT));
        await(() -> IMServerManager.getInstance().isConnected());
        Intent picker = plugin(chat, "货架");
        ChattingSelectShelvesActivity shelves = open(ChattingSelectShelvesActivity.class, picker);
        await(() -> shows(shelves, "Dr. Wang", "Li Lei", "Eye drops", "Eye exam")); // a tab of each member's shelf
        View exam = findShown(shelves.getWindow().getDecorView(), "Eye exam");
        ((View) exam.getParent()).findViewById(R.id.tv_send).performClick();
        assertTrue(shelves.isFinishing());
        shadowOf(chat).receiveResult(picker, shadowOf(shelves).getResultCode(), shadowOf(shelves).getResultIntent());

        await(() -> !patient.frames.isEmpty());
        Chat.ChatMsg received = Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray());
        assertEquals(Chat.MsgType.GOODS, received.getType());
        assertEquals("Eye exam", received.getText());
        assertEquals(server.records("goods").stream().filter(g -> g.get("title").getAsString().equals("Eye exam"))
                .findFirst().get().get("id").getAsString(), received.getGoodsId());
    }

    @Test
    public void aTappedPictureOpensLargeAtItsPlaceAndItsSheetForwardsIt() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        ChattingActivity chat = openChat(session);
        await(() -> IMServerManager.getInstance().isConnected());
        String[] urls = {server.url() + "/files/rash.png", server.url() + "/files/throat.png"};
        java.util.List<View> pictures = new java.util.ArrayList<>();
        for (String url : urls) {
            Chat.ChatMsg msg = Chat.ChatMsg.newBuilder().setUid(url).setText("图片").setAttach(url).setSessionId(session)
                    .setType(Chat.MsgType.IMAGE).build();
            patient.socket.send(new okio.Buffer().writeByte(1).write(msg.toByteArray()).readByteString());
            int sent = pictures.size() + 1; // each shown before the next is sent: one order
            await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                pictures.clear();
                ViewGroup list = chat.findViewById(R.id.rv_chat_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View picture = list.getChildAt(i).findViewById(R.id.iv_message_image);
                    if (picture != null && picture.isShown()) pictures.add(picture);
                }
                return pictures.size() == sent;
            });
        }
        row(pictures.get(1)).performClick();
        ChatFullViewActivity large = follow(chat, ChatFullViewActivity.class);
        // the pictures in the order the chat shows them
        java.util.List<String> shown = large.getIntent().getStringArrayListExtra("data");
        assertTrue(shown.containsAll(java.util.Arrays.asList(urls)) && shown.size() == 2);
        androidx.viewpager.widget.ViewPager pager = large.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());

        // a long press on the page (its gesture detector takes the touch)
        View page = pager.getChildAt(0);
        long down = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_forword).performClick();
        Intent forward = shadowOf(large).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.share.ShareFriendsActivity.class.getName(), forward.getComponent().getClassName());
        assertTrue(forward.getStringExtra("data"), forward.getStringExtra("data").contains(shown.get(1)));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void theSheetForwardsThePictureSwipedTo() {
        java.util.ArrayList<String> urls = new java.util.ArrayList<>(java.util.Arrays.asList(
                server.url() + "/files/rash.png", server.url() + "/files/throat.png"));
        ChatFullViewActivity large = open(ChatFullViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatFullViewActivity.class).putStringArrayListExtra("data", urls).putStringArrayListExtra("save_image_data", urls));
        androidx.viewpager.widget.ViewPager pager = large.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false); // the user swipes to the second picture
        View page = pager.getChildAt(1);
        long down = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_forword).performClick();
        assertTrue(shadowOf(large).getNextStartedActivity().getStringExtra("data").contains(urls.get(1)));
    }

    /** Taps the entry of the chat's "more" panel that has the title (its grid lays out the first row only); the screen it starts. */
    public static Intent plugin(ChattingActivity chat, String title) {
        chat.findViewById(R.id.iv_more).performClick();
        await(() -> true);
        ViewGroup pages = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.banner_menu_list)).getChildAt(0);
        for (int page = 0; page < pages.getChildCount(); page++) {
            GridView menu = pages.getChildAt(page).findViewById(R.id.gv_menu_list);
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if (title.equals(((IPluginModule) menu.getAdapter().getItem(i)).obtainTile())) menu.performItemClick(null, i, i);
            }
        }
        return shadowOf(chat).getNextStartedActivity();
    }

    /** The message the other member got, once its attachment URL serves the bytes. */
    private Chat.ChatMsg receivedWith(RawClient patient, byte[] bytes) throws Exception {
        await(() -> !patient.frames.isEmpty());
        Chat.ChatMsg received = Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray());
        assertTrue(received.getAttach(), received.getAttach().startsWith(server.url() + "/files/"));
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(received.getAttach()).build()).execute()) {
            assertArrayEquals(bytes, file.body().bytes());
        }
        return received;
    }

    /** The clickable row around a view. */
    private static View row(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
