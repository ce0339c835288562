package com.fentedor.mediclientcbd.ui.redpackaget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.chat.Chat;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.chat.GroupChatTest;
import com.fentedor.mediclientcbd.ui.chat.PictureMessageTest;
import com.fentedor.mediclientcbd.ui.contacts.ContactsTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Red packets: one paid from the balance (after a wrong pay password) reaches the other member of the
 * chat; one the other member sends is opened from the chat, and its details and the records show it.
 */
@Config(qualifiers = "w360dp-h800dp")
public class RedPacketTest extends ChatTestBase {

    @Test
    public void aRedPacketPaidFromTheBalanceReachesTheOtherMember() throws Exception {
        server.setBalance(DOCTOR, "20");
        TradeScreens.setPayPassword("123456");
        RawClient patient = new RawClient(server, PATIENT);
        ChattingActivity chat = openChat(sessionWith(PATIENT));
        await(() -> IMServerManager.getInstance().isConnected());
        Intent sendIntent = PictureMessageTest.plugin(chat, "红包");
        SendSingleEnvelopesActivity send = open(SendSingleEnvelopesActivity.class, sendIntent);
        await(() -> String.valueOf(((EditText) send.findViewById(R.id.edt_money)).getHint()).endsWith("20"));
        ((EditText) send.findViewById(R.id.edt_money)).setText("5");
        ((EditText) send.findViewById(R.id.edt_remark)).setText("Thank you");
        send.findViewById(R.id.btn_send).performClick();
        await(() -> send.getSupportFragmentManager().findFragmentByTag("RedPacketPayDialogFragment") != null);
        RedPacketPayDialogFragment pay = (RedPacketPayDialogFragment) send.getSupportFragmentManager().findFragmentByTag("RedPacketPayDialogFragment");
        Screens.tap(pay.getView().findViewById(R.id.btn_pay), null);
        assertFalse(pay.getView().findViewById(R.id.tv_totalPrice).isShown());
        // the grid the fragment binds (its _ViewBinding's id)
        EditText password = ((com.zallalio.common.widget.passwordview.GridPasswordView) pay.getView().findViewById(R.id.pswView)).getEditText();
        password.setText("111111");
        await(() -> "Password error".equals(Screens.toast()));
        password.setText("123456");
        await(send::isFinishing);

        shadowOf(chat).receiveResult(sendIntent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        await(() -> !patient.frames.isEmpty());
        Chat.ChatMsg received = Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray());
        JsonObject packet = server.records("wallet/redpack").get(0);
        assertEquals(Chat.MsgType.RED_PACKET, received.getType());
        assertEquals(packet.get("id").getAsString(), received.getRedpackId());
        assertEquals("Thank you", received.getText());
        assertEquals("5.00", packet.get("amount").getAsString());
    }

    @Test
    public void aRedPacketFromTheOtherMemberIsOpenedAndShowsInItsDetailsAndTheRecords() throws Exception {
        server.setBalance(PATIENT, "8");
        RawClient patient = new RawClient(server, PATIENT);
        String session = sessionWith(PATIENT);
        String redpackId = sendAsPatient(session);
        ChattingActivity chat = openChat(session);
        await(() -> IMServerManager.getInstance().isConnected());
        Chat.ChatMsg msg = Chat.ChatMsg.newBuilder().setUid("rp1").setText("For the consult").setSessionId(session)
                .setType(Chat.MsgType.RED_PACKET).setRedpackId(redpackId).build();
        patient.socket.send(new Buffer().writeByte(1).write(msg.toByteArray()).readByteString());
        await(() -> shows(chat, "For the consult"));

        ContactsTest.row(chat.getWindow().getDecorView(), "For the consult").performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OpenRpActivity open = follow(chat, OpenRpActivity.class);
        assertTrue(texts(open).contains("Li Lei"));
        assertFalse("no amount before it is opened", open.findViewById(R.id.tv_ammount).isShown());
        open.findViewById(R.id.ic_open_rb).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RPDetailActivity details = follow(open, RPDetailActivity.class);
        await(() -> shows(details, "8", "Li Lei"));

        // the records of received packets (the screen the details' record entry opens)
        RedpacketRecordActivity records = open(RedpacketRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedpacketRecordActivity.class));
        await(() -> shows(records, "Li Lei", "8"));
        // above them the header: the count of packets and the year switch
        assertEquals("1", ((android.widget.TextView) records.findViewById(R.id.tv_redPacketNum)).getText().toString());
        assertTrue(records.findViewById(R.id.tv_year).isShown());
    }

    @Test
    public void aGroupRedPacketIsOpenedOnceByEachOtherMemberAndItsDetailsListThem() throws Exception {
        server.setBalance(DOCTOR, "20");
        TradeScreens.setPayPassword("123456");
        String group = GroupChatTest.makeGroup("Ward 9");
        ChattingActivity chat = openChat(group);
        await(() -> shows(chat, "Ward 9") && IMServerManager.getInstance().isConnected()); // the group's chat type has come in
        Intent sendIntent = PictureMessageTest.plugin(chat, "红包");
        SendGroupEnvelopesActivity send = open(SendGroupEnvelopesActivity.class, sendIntent);
        await(() -> shows(send, "Current group number 3"));
        EditText money = send.findViewById(R.id.edt_money);
        money.setText("9");
        assertFalse("no count yet", send.findViewById(R.id.btn_send).isEnabled());
        ((EditText) send.findViewById(R.id.edt_rpNumber)).setText("2");
        ((EditText) send.findViewById(R.id.edt_remark)).setText("For the ward");
        send.findViewById(R.id.btn_send).performClick();
        await(() -> send.getSupportFragmentManager().findFragmentByTag("RedPacketPayDialogFragment") != null);
        RedPacketPayDialogFragment pay = (RedPacketPayDialogFragment) send.getSupportFragmentManager().findFragmentByTag("RedPacketPayDialogFragment");
        assertTrue(texts(pay.getView()).containsAll(java.util.Arrays.asList("Send luck redpacket", "9.00")));
        pay.getView().findViewById(R.id.btn_pay).performClick();
        ((com.zallalio.common.widget.passwordview.GridPasswordView) pay.getView().findViewById(R.id.pswView)).getEditText().setText("123456");
        await(send::isFinishing);
        shadowOf(chat).receiveResult(sendIntent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        await(() -> shows(chat, "For the ward"));
        JsonObject packet = server.records("wallet/redpack").get(0);
        assertEquals("9.00", packet.get("amount").getAsString());
        assertEquals(3, packet.get("packType").getAsInt());
        assertFalse("not frozen: no month", packet.has("month"));

        String id = packet.get("id").getAsString();
        for (String member : new String[]{PATIENT, NURSE}) {
            call(member, "/wallet/receive/redpack/?redpackId=" + id);
        }
        // the sender's own message opens the details, which list each member's share
        ContactsTest.row(chat.getWindow().getDecorView(), "For the ward").performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RPDetailActivity details = follow(chat, RPDetailActivity.class);
        await(() -> shows(details, "2/2", "Li Lei", "Han Mei", "4.50"));
    }

    @Test
    public void anOrdinaryGroupPacketSplitsTheTotalAndSendsEachShareTimesTheCount() {
        server.setBalance(DOCTOR, "20");
        TradeScreens.setPayPassword("123456");
        SendGroupEnvelopesActivity send = openSendToWard();
        EditText money = send.findViewById(R.id.edt_money);
        ((EditText) send.findViewById(R.id.edt_rpNumber)).setText("3");
        money.setText("10");
        send.findViewById(R.id.tv_rpType).performClick(); // to ordinary packets: the money is then each share
        assertEquals("3.3333", money.getText().toString());
        assertTrue(shows(send, "Single money", "10.00"));
        money.setText("1.5");
        assertTrue(shows(send, "4.50"));
        money.getText().append("0.5"); // a second amount pasted after the first keeps one point
        assertEquals("1.5", money.getText().toString());
        ((com.suke.widget.SwitchButton) send.findViewById(R.id.ic_switch)).toggle(); // frozen for a month count, as a tap toggles it
        await(() -> send.findViewById(R.id.ll_lockTime).getVisibility() == android.view.View.VISIBLE);
        ((EditText) send.findViewById(R.id.edt_month)).setText("1.5"); // a part month has no unlock date
        assertEquals("", ((android.widget.TextView) send.findViewById(R.id.tv_lockTime)).getText().toString());
        ((EditText) send.findViewById(R.id.edt_month)).setText("3");

        send.findViewById(R.id.btn_send).performClick();
        await(() -> send.getSupportFragmentManager().findFragmentByTag("RedPacketPayDialogFragment") != null);
        RedPacketPayDialogFragment pay = (RedPacketPayDialogFragment) send.getSupportFragmentManager().findFragmentByTag("RedPacketPayDialogFragment");
        assertTrue(texts(pay.getView()).contains("Send ordinary redpacket"));
        pay.getView().findViewById(R.id.btn_pay).performClick();
        ((com.zallalio.common.widget.passwordview.GridPasswordView) pay.getView().findViewById(R.id.pswView)).getEditText().setText("123456");
        await(send::isFinishing);
        JsonObject packet = server.records("wallet/redpack").get(0);
        assertEquals("4.50", packet.get("amount").getAsString());
        assertEquals("3", packet.get("sharenum").getAsString());
        assertEquals(2, packet.get("packType").getAsInt());
        assertTrue(packet.get("hasFreeze").getAsBoolean());
        assertEquals("3", packet.get("month").getAsString());
    }

    @Test
    public void aPayDialogClosedWhileItsPasswordIsCheckedHearsNoLateAnswer() {
        server.setBalance(DOCTOR, "20");
        TradeScreens.setPayPassword("123456");
        SendGroupEnvelopesActivity send = openSendToWard();
        ((EditText) send.findViewById(R.id.edt_rpNumber)).setText("2");
        ((EditText) send.findViewById(R.id.edt_money)).setText("9");
        send.findViewById(R.id.btn_send).performClick();
        await(() -> send.getSupportFragmentManager().findFragmentByTag("RedPacketPayDialogFragment") != null);
        RedPacketPayDialogFragment pay = (RedPacketPayDialogFragment) send.getSupportFragmentManager().findFragmentByTag("RedPacketPayDialogFragment");
        pay.getView().findViewById(R.id.btn_pay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the password field takes the focus
        // a wrong password goes out, and the dialog is closed before the answer comes
        ((com.zallalio.common.widget.passwordview.GridPasswordView) pay.getView().findViewById(R.id.pswView)).getEditText().setText("111111");
        pay.getView().findViewById(R.id.iv_close).performClick();
        send.getSupportFragmentManager().executePendingTransactions();
        Screens.awaitRequests();
        assertEquals(null, send.getSupportFragmentManager().findFragmentByTag("RedPacketPayDialogFragment"));
    }

    @Test
    public void aPointTypedOverTheWholeAmountCountsAsNoAmount() {
        SendGroupEnvelopesActivity send = openSendToWard();
        EditText money = send.findViewById(R.id.edt_money);
        ((EditText) send.findViewById(R.id.edt_rpNumber)).setText("3");
        money.setText("1.5");
        assertTrue(send.findViewById(R.id.btn_send).isEnabled());
        money.getText().replace(0, money.length(), "."); // the whole amount selected and a point typed over it
        assertEquals(".", money.getText().toString());
        assertFalse(send.findViewById(R.id.btn_send).isEnabled());
        send.findViewById(R.id.tv_rpType).performClick(); // to ordinary packets
        assertEquals(".", money.getText().toString());
        assertFalse(send.findViewById(R.id.btn_send).isEnabled());
    }

    /** The group packet screen, opened on a new three-member group. */
    private SendGroupEnvelopesActivity openSendToWard() {
        android.os.Bundle group = new android.os.Bundle();
        group.putString("sessionId", GroupChatTest.makeGroup("Ward 9"));
        SendGroupEnvelopesActivity send = open(SendGroupEnvelopesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendGroupEnvelopesActivity.class).putExtras(group));
        await(() -> shows(send, "Current group number 3"));
        return send;
    }

    /** The patient's own client sends an 8-point packet into the session from its balance. */
    private String sendAsPatient(String session) throws Exception {
        call(PATIENT, "/user/set/paypwd/?pwd=654321");
        return call(PATIENT, "/wallet/send/redpack/", "{\"amount\":\"8\",\"sharenum\":\"1\",\"packType\":1,"
                + "\"sessionId\":\"" + session + "\",\"desc\":\"For the consult\",\"tokentype\":\"pts\",\"password\":\"654321\"}")
                .get("redpackId").getAsString();
    }

    /** A call of another member's own app to the stand-in (a JSON body posts it); the answer's data. */
    private JsonObject call(String phone, String path, String... json) throws Exception {
        OkHttpClient http = new OkHttpClient();
        try (Response login = http.newCall(new Request.Builder()
                .url(server.url() + "/user/login/?username=" + phone + "&password=pw").build()).execute()) {
            String token = JsonParser.parseString(login.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            Request.Builder request = new Request.Builder().url(server.url() + path).header("token", token);
            if (json.length > 0) request.post(RequestBody.create(MediaType.get("application/json"), json[0]));
            try (Response answer = http.newCall(request.build()).execute()) {
                com.google.gson.JsonElement data = JsonParser.parseString(answer.body().string()).getAsJsonObject().get("data");
                return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
            }
        }
    }
}
