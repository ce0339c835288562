package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.bean.ChatMessage;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The doctor's page, its details from the stand-in, and what it opens: the phone consultation request and the free consultation chat. */
public class DoctorPersonalTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133011\",\"password\":\"pw\"}],\"doctor\":[{\"id\":\"7\","
                + "\"doctorId\":\"7\",\"doctorName\":\"Dr. Wang\",\"freeConsultCount\":\"12\",\"phonePrice\":3000}],\"mobile/cbd/consult/public/doctor/member\":"
                + "[{\"id\":\"9\",\"serverId\":\"9\",\"doctor_id\":\"7\",\"type\":\"1\",\"userId\":\"7\",\"content\":\"Since when?\"}]}";
    }

    /** The doctor's page with its doctor, as a doctor list hands it on. */
    private DoctorPersonalActivtiy page() {
        signIn("13300133011", "pw");
        Bundle extras = new Bundle();
        extras.putSerializable("data", new Gson().fromJson(
                "{\"doctorId\":\"7\",\"doctorName\":\"Dr. Wang\",\"hospitalName\":\"City Hospital\"}", DoctorInfo.class));
        DoctorPersonalActivtiy page = open(DoctorPersonalActivtiy.class, extras);
        waitFor("the doctor's details", () -> "已有12人咨询".equals(text(page, R.id.free_consultation_code_textview)));
        return page;
    }

    @Test
    public void phoneConsultationIsRequested() {
        DoctorPersonalActivtiy page = page();
        assertEquals("30.0元/次", text(page, R.id.phone_consultation_code_price));
        click(page, R.id.phone_consultation_layout);
        ApplyTelePhoneActivity screen = open(ApplyTelePhoneActivity.class, nextStarted(page));
        type(screen, R.id.contact_telephone_edittext, "1380013");
        click(screen, R.id.button_send);
        assertEquals(screen.getString(R.string.phone_format_error), lastToast());

        type(screen, R.id.contact_telephone_edittext, "13800138000");
        type(screen, R.id.apply_telephone_content_edittext, "Please call after six");
        click(screen, R.id.button_send);
        waitFor("the request", screen::isFinishing);
        assertEquals("申请成功", lastToast());
        JsonObject asked = server.records("mobile/cbd/consult/phone").get(0);
        assertEquals("7", asked.get("doctor_id").getAsString());
        assertEquals("13800138000", asked.get("phone").getAsString());
        assertEquals("Please call after six", asked.get("content").getAsString());
        assertEquals(server.user("13300133011").get("id").getAsString(), asked.get("ownerId").getAsString());
    }

    @Test
    public void freeConsultationMessageIsSent() {
        DoctorPersonalActivtiy page = page();
        click(page, R.id.free_consultation_layout);
        // the first free consultation is announced first
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatingActivtiy chat = open(ChatingActivtiy.class, nextStarted(page));
        assertEquals("Dr. Wang", text(chat, R.id.chating_doctor_name_textview));
        ListView list = (ListView) chat.findViewById(R.id.listView_chating);
        waitFor("the doctor's question", () -> list.getAdapter().getCount() == 2); // the header and the question
        assertEquals("Since when?", ((ChatMessage) list.getAdapter().getItem(1)).content);
        Screens.assertRows(R.id.chatting_pull_down_view, list, "Since when?");
        waitFor("the question read", () -> server.records("mobile/cbd/consult/public/doctor/member").get(0).has("is_read"));
        assertEquals("2", server.records("mobile/cbd/consult/public/doctor/member").get(0).get("is_read").getAsString());
        click(chat, R.id.chating_send_textview); // nothing typed: nothing sent
        type(chat, R.id.chating_msg_edittext, "Headache");
        click(chat, R.id.chating_send_textview);
        ChatMessage sent = (ChatMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("Headache", sent.content);
        waitFor("the sent mark", () -> sent.sendStatus == 1);
        assertEquals("", text(chat, R.id.chating_msg_edittext));
        JsonObject kept = server.records("mobile/cbd/consult/public/doctor/member").get(1);
        assertEquals(2, server.records("mobile/cbd/consult/public/doctor/member").size());
        assertEquals("Headache", kept.get("content").getAsString());
        assertEquals("7", kept.get("doctor_id").getAsString());
        assertEquals("1", kept.get("type").getAsString());
        // the next check for new messages lists the sent one too: it stays shown once
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ChatingActivtiy.REFRESH_INTERVAL));
        waitFor("the check's answer", () -> chat.handler.hasMessages(1));
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void privateDoctorIsAskedForOnceAgreed() {
        signIn("13300133011", "pw");
        Bundle extras = new Bundle();
        extras.putSerializable("data", new Gson().fromJson("{\"doctorId\":\"7\",\"doctorName\":\"Dr. Wang\"}", DoctorInfo.class));
        UpdatePrivateDoctorActivity screen = open(UpdatePrivateDoctorActivity.class, extras);
        click(screen, R.id.signing_public_doctor_layout); // the agreement taken back
        assertEquals(false, screen.findViewById(R.id.button_send).isEnabled());
        click(screen, R.id.signing_public_doctor_layout);
        click(screen, R.id.button_send);
        waitFor("the request", () -> server.records("mobile/cbd/member/vip/doctor/sign").size() == 1);
        JsonObject asked = server.records("mobile/cbd/member/vip/doctor/sign").get(0);
        assertEquals("7", asked.get("doctor_id").getAsString());
        assertEquals(server.user("13300133011").get("id").getAsString(), asked.get("ownerId").getAsString());
        waitFor("the answer", screen::isFinishing);
    }
}
