package com.fentedor.mediclientcbd.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zallalio.chat.Chat;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.util.ChatUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import androidx.recyclerview.widget.RecyclerView;
import me.yokeyword.indexablerv.IndexableLayout;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.shadows.ShadowDialog;

/** A chat message forwarded from the chat screen to a contact (a group, a team member) picked on the forward screen reaches them. */
@Config(qualifiers = "w360dp-h800dp")
public class ForwardMessageTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        // The stand-in numbers the seeded accounts from 1001 in their order: the patient and the nurse are the doctor's contacts.
        return "\"contact\":[{\"ownerId\":\"1001\",\"friendId\":\"1002\"},{\"ownerId\":\"1001\",\"friendId\":\"1003\"}],"
                // the patient is on the doctor's team (label type 2)
                + "\"friend/label\":[{\"ownerId\":\"1001\",\"type\":\"2\",\"friendId\":\"1002\"}]";
    }

    @Test
    public void aMessageForwardedToAContactReachesThem() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(NURSE);
        ChattingActivity chat = openChat(session);
        await(() -> IMServerManager.getInstance().isConnected());
        Chat.ChatMsg received = Chat.ChatMsg.newBuilder().setUid("m1").setMid(7).setText("Take it twice a day")
                .setSessionId(session).setSender(id(NURSE)).setType(Chat.MsgType.TEXT).build();

        ForwardManager.getInstance().forwardMessage(chat, ChatUtil.getChatMessage(received, 0));
        ShareFriendsActivity share = follow(chat, ShareFriendsActivity.class);
        RecyclerView list = ((IndexableLayout) share.findViewById(R.id.indexableLayout)).getRecyclerView();
        await(() -> {
            // the patient's row comes last, under the menu rows and the nurse's
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(share, "Li Lei");
        });
        View header = (View) findShown(list, "L").getParent(); // the letter's header is its one line, the row right below it
        assertEquals(header.findViewById(R.id.tv_index).getHeight(), header.getHeight());
        assertTrue(texts(list.getChildAt(list.indexOfChild(header) + 1)).contains("Li Lei"));
        View row = row(share.getWindow().getDecorView(), "Li Lei");
        row.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Take it twice a day"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();

        await(() -> !patient.frames.isEmpty());
        Chat.ChatMsg forwarded = Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray());
        assertEquals("Take it twice a day", forwarded.getText());
        assertEquals(id(DOCTOR), forwarded.getSender());
        assertTrue(share.isFinishing());
    }

    @Test
    public void aMessageForwardedToAGroupReachesItsMembers() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        // a group of the doctor's with the patient in it, as the group screen makes one
        OkHttpClient http = new OkHttpClient();
        try (Response login = http.newCall(new Request.Builder()
                .url(server.url() + "/user/login/?username=" + DOCTOR + "&password=pw").build()).execute()) {
            String token = JsonParser.parseString(login.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            http.newCall(new Request.Builder().url(server.url() + "/group/add/?groupName=Ward%203&ids=" + id(PATIENT))
                    .header("token", token).build()).execute().close();
        }
        String session = sessionWith(NURSE);
        ChattingActivity chat = openChat(session);
        await(() -> IMServerManager.getInstance().isConnected());
        Chat.ChatMsg received = Chat.ChatMsg.newBuilder().setUid("m2").setMid(8).setText("Ward round at nine")
                .setSessionId(session).setSender(id(NURSE)).setType(Chat.MsgType.TEXT).build();

        ForwardManager.getInstance().forwardMessage(chat, ChatUtil.getChatMessage(received, 0));
        ShareFriendsActivity share = follow(chat, ShareFriendsActivity.class);
        await(() -> shows(share, "Group chat"));
        row(share.getWindow().getDecorView(), "Group chat").performClick();
        ShareFriendsGroupActivity groups = follow(share, ShareFriendsGroupActivity.class);
        await(() -> shows(groups, "Ward 3"));
        row(groups.getWindow().getDecorView(), "Ward 3").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();

        await(() -> !patient.frames.isEmpty());
        Chat.ChatMsg forwarded = Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray());
        assertEquals("Ward round at nine", forwarded.getText());
        assertEquals(server.records("session").get(0).get("sessionId").getAsString(), forwarded.getSessionId());
    }

    @Test
    public void aMessageForwardedToATeamMemberReachesThem() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(NURSE);
        ChattingActivity chat = openChat(session);
        await(() -> IMServerManager.getInstance().isConnected());
        Chat.ChatMsg received = Chat.ChatMsg.newBuilder().setUid("m3").setMid(9).setText("Labs are back")
                .setSessionId(session).setSender(id(NURSE)).setType(Chat.MsgType.TEXT).build();

        ForwardManager.getInstance().forwardMessage(chat, ChatUtil.getChatMessage(received, 0));
        ShareFriendsActivity share = follow(chat, ShareFriendsActivity.class);
        await(() -> shows(share, "My team"));
        row(share.getWindow().getDecorView(), "My team").performClick();
        ShareFriendsListTypeActivity team = follow(share, ShareFriendsListTypeActivity.class);
        await(() -> shows(team, "Li Lei"));
        assertTrue(!texts(team).contains("Han Mei"));
        row(team.getWindow().getDecorView(), "Li Lei").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();

        await(() -> !patient.frames.isEmpty());
        assertEquals("Labs are back", Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray()).getText());
    }

    @Test
    public void aMessageForwardedAfterAnOrderGoesOutAsAMessage() throws Exception {
        RawClient patient = new RawClient(server, PATIENT);
        ChattingActivity chat = openChat(sessionWith(NURSE));
        await(() -> IMServerManager.getInstance().isConnected());
        android.os.Bundle order = new android.os.Bundle();
        order.putString("submitType", ForwardManager.TYPE_ORDER);
        order.putString("id", "o1");
        forwardToLiLei(chat, order, "Order o1");
        forwardToLiLei(chat, null, "See you at ten");

        await(() -> !patient.frames.isEmpty());
        assertEquals("See you at ten", Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray()).getText());
    }

    private void forwardToLiLei(ChattingActivity chat, android.os.Bundle bundle, String text) {
        ShadowDialog.reset();
        ForwardManager.getInstance().forwardMessage(chat, bundle, ChatUtil.getChatMessage(Chat.ChatMsg.newBuilder()
                .setUid(text).setText(text).setSender(id(NURSE)).setType(Chat.MsgType.TEXT).build(), 0));
        ShareFriendsActivity share = follow(chat, ShareFriendsActivity.class);
        RecyclerView list = ((IndexableLayout) share.findViewById(R.id.indexableLayout)).getRecyclerView();
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(share, "Li Lei");
        });
        row(share.getWindow().getDecorView(), "Li Lei").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        com.fentedor.mediclientcbd.Screens.awaitRequests();
    }

    /** The clickable row that shows the name. */
    private static View row(View view, String name) {
        if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            return row;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = row(((android.view.ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
