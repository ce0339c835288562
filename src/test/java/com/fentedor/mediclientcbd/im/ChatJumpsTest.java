package com.fentedor.mediclientcbd.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalio.chat.Chat;
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.ui.broadcast.BroadcastMessageActivity;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.message.SystemMessageActivity;
import com.fentedor.mediclientcbd.util.ChatUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okio.Buffer;

/**
 * Where a chat session leads (ChatUtil's route of a session): a message that comes in while the app is in
 * the background shows a notification whose tap opens home and the chat (while a screen is shown, none); a row of
 * home's messages tab opens its chat, as a web page's singleIM call does; system and broadcast sessions open their
 * own screens. A phone number in a message calls it once the call permission is granted; a photo permission refused
 * for good offers the app's settings page. A sign-in of the account on another device ends the session here and opens
 * the sign-in screen with its notice.
 */
public class ChatJumpsTest extends ChatTestBase {

    private void patientSends(RawClient patient, String session, String text) {
        Chat.ChatMsg msg = Chat.ChatMsg.newBuilder().setUid(text).setText(text).setSessionId(session)
                .setType(Chat.MsgType.TEXT).build();
        patient.socket.send(new Buffer().writeByte(1).write(msg.toByteArray()).readByteString());
    }

    @Test
    public void aMessageInTheBackgroundIsNotifiedAndItsTapOpensTheChat() throws Exception {
        // a new process: no screen of the app has been shown
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        IMServerManager.getInstance().start();
        await(() -> IMServerManager.getInstance().isConnected());

        patientSends(patient, session, "Doctor, I have a fever");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Doctor, I have a fever", shadowOf(notification).getContentText().toString());

        notification.contentIntent.send();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // read latest first: the chat, opened over home
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(session, home.getStringExtra("sessionId"));
        assertEquals(session, chat.getStringExtra("sessionId"));
    }

    @Test
    public void messagesSentWhileTheDoctorWasOfflineAreStoredOnConnectingAndTheLastIsNotified() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        patientSends(patient, session, "Doctor, I have a fever");
        patientSends(patient, session, "Since yesterday");
        await(() -> patient.frames.size() == 2);
        IMServerManager.getInstance().start();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).size() == 1);
        assertEquals("Since yesterday", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString());
        assertEquals(2, com.fentedor.mediclientcbd.cache.ChatMessageCacheManager.getInstance().queryAllUnreadMessageList(session).size());
    }

    @Test
    public void aVoiceMessageIsFetchedIntoTheAudioFolderAndKeptWithItsMessage() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        byte[] clip = {'#', '!', 'A', 'M', 'R', 1, 2, 3};
        String url;
        try (okhttp3.Response up = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/upload/annex/")
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                        .addFormDataPart("file", "voice_15.amr", okhttp3.RequestBody.create(null, clip)).build()).build()).execute()) {
            url = com.google.gson.JsonParser.parseString(up.body().string()).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        }
        IMServerManager.getInstance().start();
        await(() -> IMServerManager.getInstance().isConnected());
        Chat.ChatMsg voice = Chat.ChatMsg.newBuilder().setUid("voice-1").setSessionId(session).setType(Chat.MsgType.AUDIO)
                .setAttach(url).build();
        java.io.File local = new java.io.File(com.fentedor.mediclientcbd.util.CommonUtil.getAudioUrlLocalPath(url));
        local.delete();
        patient.socket.send(new Buffer().writeByte(1).write(voice.toByteArray()).readByteString());

        // the download's end reaches the main thread a moment later
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            java.util.List<com.fentedor.mediclientcbd.data.chat.ChatMessageData> stored =
                    com.fentedor.mediclientcbd.cache.ChatMessageCacheManager.getInstance().queryAllUnreadMessageList(session);
            return stored.size() == 1 && local.getAbsolutePath().equals(stored.get(0).getLocalAttach());
        });
        org.junit.Assert.assertArrayEquals(clip, java.nio.file.Files.readAllBytes(local.toPath()));
    }

    @Test
    public void aSignInOnAnotherDeviceSignsTheDoctorOutAndTheSignInScreenSaysWhy() throws Exception {
        // the sign-in connected the app to the chat server
        await(() -> IMServerManager.getInstance().isConnected());
        // the same account signs in and connects on another phone: the stand-in closes this one's connection with 4800
        new RawClient(server, DOCTOR);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.login.LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("kickedoff", false));
        assertEquals("", com.fentedor.mediclientcbd.cache.MemberCacheManager.getInstance().getToken());
        assertTrue(!com.fentedor.mediclientcbd.app.manager.AppStatusManager.getLoginStatus());
        // past the reconnect delay the app stays off the chat server
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(-1, com.zallalio.chat.core.client.IMChatClient.getInstance().getStatus());

        Activity screen = open(com.fentedor.mediclientcbd.ui.login.LoginActivity.class, login);
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(texts(notice.getWindow().getDecorView()).contains(screen.getString(R.string.kickedoff)));
    }

    @Test
    public void aConversationRowOpensItsChat() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        HomeActivity home = messagesTab();
        patientSends(patient, session, "Are you there?");
        ViewGroup list = home.findViewById(R.id.rv_list);
        await(() -> texts(list).contains("Are you there?"));

        // the app shows a screen: no notification
        assertEquals(0, shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        list.getChildAt(0).performClick();
        ChattingActivity chat = follow(home, ChattingActivity.class);
        assertEquals(session, chat.getIntent().getStringExtra("sessionId"));
    }

    @Test
    public void aNumberInAMessageIsCalledOnlyOnceTheCallPermissionIsGranted() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        ChattingActivity chat = openChat(session);
        await(() -> IMServerManager.getInstance().isConnected());
        patientSends(patient, session, "Call me on 13912345678");
        await(() -> shows(chat, "Call me on 13912345678"));
        TextView body = (TextView) findShown(chat.getWindow().getDecorView(), "Call me on 13912345678");
        ClickableSpan number = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class)[0];
        shadowOf(chat).clearNextStartedActivities();

        // the system asks for the call permission; a second tap meanwhile is cancelled, and a refusal calls nothing
        number.onClick(body);
        number.onClick(body);
        answerPermission(chat, Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(chat).getNextStartedActivity());
        number.onClick(body);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answerPermission(chat, Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());
    }

    @Test
    public void aPhotoPermissionRefusedForGoodOffersTheAppsSettingsPage() throws Exception {
        ChattingActivity chat = openChat(sessionWith(PATIENT));
        String why = chat.getString(R.string.permission_message);
        android.content.pm.PackageManager packages = chat.getPackageManager();
        // refused once: the photo entry asks again next time, without the settings
        rationale(packages, true);
        assertNull(com.fentedor.mediclientcbd.ui.chat.PictureMessageTest.plugin(chat, "照片"));
        explained(why).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        answerPermission(chat, Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        assertTrue(!org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // refused for good: the app's settings page is offered
        rationale(packages, false);
        assertNull(com.fentedor.mediclientcbd.ui.chat.PictureMessageTest.plugin(chat, "照片"));
        explained(why).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        answerPermission(chat, Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        explained(why).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:" + chat.getPackageName(), page.getDataString());
    }

    /** Whether the system would explain the photo permissions again (they were refused, not for good). */
    private static void rationale(android.content.pm.PackageManager packages, boolean again) {
        shadowOf(packages).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, again);
        shadowOf(packages).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, again);
    }

    /** The shown dialog, which reads the text. */
    private static android.app.AlertDialog explained(String text) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /** The system's answer to the screen's pending permission request. */
    private static void answerPermission(Activity screen, String permission, int result) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent request = shadowOf(screen).getNextStartedActivity();
        String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(permission, asked[0]);
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, result);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aWebPagesSingleIMCallOpensTheChatWithThatMember() throws Exception {
        String session = sessionWith(PATIENT);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().navigation(host, "medidoctor://webView?url=" + android.net.Uri.encode(server.url() + "/h5/team"));
        com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity page = open(
                com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity.class, shadowOf(host).getNextStartedActivity());
        com.fentedor.mediclientcbd.util.HybridJsUtilsTest.pageCalls(webView(page.getWindow().getDecorView()),
                "singleIM", "{\"userIdStr\":\"" + id(PATIENT) + "\"}");
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(session, chat.getStringExtra("sessionId"));
    }

    private static android.webkit.WebView webView(android.view.View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void systemAndBroadcastSessionsOpenTheirScreens() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatSessionData system = new ChatSessionData();
        system.setSessionId(ChatUtil.SYSTEM_MESSAGE + "0000000000000007");
        RouterManager.getInstance().navigation(host, ChatUtil.getChatNotificationRouter(system));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(system.getSessionId(), next.getStringExtra("sessionId"));

        // an id without its kind's prefix: the session's type tells it
        ChatSessionData broadcast = new ChatSessionData();
        broadcast.setSessionId("7001");
        broadcast.setType(7);
        RouterManager.getInstance().navigation(host, ChatUtil.getChatNotificationRouter(broadcast));
        assertEquals(BroadcastMessageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
