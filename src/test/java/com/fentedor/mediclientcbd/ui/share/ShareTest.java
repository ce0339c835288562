package com.fentedor.mediclientcbd.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zallalio.chat.Chat;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.ui.chat.GroupQrCodeActivity;
import com.fentedor.mediclientcbd.ui.contacts.ContactsTest;
import com.fentedor.mediclientcbd.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Sharing: a text another app shares (ACTION_SEND) while the app is not running reaches the contact
 * picked once home has opened; the share panel of a group's QR code publishes it as a broadcast.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ShareTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        // the patient (1002) and the nurse (1003) are the doctor's (1001) contacts
        return "\"contact\":[{\"ownerId\":\"1001\",\"friendId\":\"1002\"},{\"ownerId\":\"1001\",\"friendId\":\"1003\"}]";
    }

    @Test
    public void aTextSharedFromAnotherAppReachesThePickedContact() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        // an empty text is not taken: the screen only closes
        ShareReceiverActivity empty = open(ShareReceiverActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setClassName(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class.getName()));
        assertEquals(null, shadowOf(empty).peekNextStartedActivity());

        ShareReceiverActivity receiver = open(ShareReceiverActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setClassName(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class.getName())
                .putExtra(Intent.EXTRA_TEXT, "See the new dosage table"));
        assertTrue(receiver.isFinishing());
        // the app is not running: its launcher starts, and home hands the text on
        assertEquals(SplashActivity.class.getName(), shadowOf(receiver).getNextStartedActivity().getComponent().getClassName());
        Screens.home();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // home hands it on 500 ms after opening
        ShareFriendsActivity share = Screens.follow(ShareFriendsActivity.class);
        RecyclerView list = ((IndexableLayout) share.findViewById(R.id.indexableLayout)).getRecyclerView();
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(share, "Li Lei");
        });
        ContactsTest.row(share.getWindow().getDecorView(), "Li Lei").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
        await(() -> com.fentedor.mediclientcbd.app.manager.IMServerManager.getInstance().isConnected()); // home connects the chat
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();

        await(() -> !patient.frames.isEmpty());
        Chat.ChatMsg shared = Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray());
        assertEquals("See the new dosage table", shared.getText());
        assertEquals(id(DOCTOR), shared.getSender());
        await(share::isFinishing);
    }

    @Test
    public void aGroupQrCodeSharedAsABroadcastIsPublishedWithItsPicture() {
        // the extras the group's settings send
        GroupQrCodeActivity qr = open(GroupQrCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class)
                .putExtra("groupName", "Ward 3").putExtra("groupQr", "group:ward3"));
        assertTrue(texts(qr).contains("Ward 3"));
        qr.findViewById(R.id.right).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ContactsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Broadcast").performClick();

        ShareBroadcastActivity broadcast = follow(qr, ShareBroadcastActivity.class);
        assertTrue(broadcast.findViewById(R.id.iv_share_image).isShown());
        broadcast.findViewById(R.id.right).performClick();
        await(broadcast::isFinishing);
        JsonObject note = server.records("broadcast").get(0);
        assertEquals(0, note.get("mode").getAsInt());
        assertTrue(note.toString(), note.getAsJsonArray("attachs").get(0).getAsString().startsWith(server.url() + "/files/"));
    }
}
