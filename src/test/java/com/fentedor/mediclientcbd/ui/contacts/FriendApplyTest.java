package com.fentedor.mediclientcbd.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A friend request sent by another account shows in the doctor's apply list (the screen that the
 * friendApplyList route opens); accepting it there makes the two contacts on the stand-in.
 */
public class FriendApplyTest extends ChatTestBase {

    /** The other account asks for friendship as its homepage screen does (receiverid). */
    private void applyFrom(String phone, String to) throws Exception {
        OkHttpClient http = new OkHttpClient();
        try (Response login = http.newCall(new Request.Builder()
                .url(server.url() + "/user/login/?username=" + phone + "&password=pw").build()).execute()) {
            JsonObject body = JsonParser.parseString(login.body().string()).getAsJsonObject();
            String token = body.getAsJsonObject("data").get("token").getAsString();
            http.newCall(new Request.Builder().url(server.url() + "/send/friend/apply/?receiverid=" + id(to))
                    .header("token", token).build()).execute().close();
        }
    }

    @Test
    public void acceptingAnApplicationMakesBothContacts() throws Exception {
        applyFrom(NURSE, DOCTOR);
        applyFrom(PATIENT, DOCTOR);
        FriendApplyListActivity list = open(FriendApplyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendApplyListActivity.class));
        await(() -> texts(list).contains("Han Mei") && texts(list).contains("Li Lei"));
        assertEquals(2, count(texts(list), "接受"));

        // Newest first: the patient's application heads the list.
        View first = ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv_contacts))
                .findViewById(R.id.btn_common);
        first.performClick();
        await(() -> count(texts(list), "已添加") == 1);
        assertTrue(server.records("contact").stream().anyMatch(c ->
                id(DOCTOR).equals(c.get("ownerId").getAsString()) && id(PATIENT).equals(c.get("friendId").getAsString())));
        assertEquals(1, count(texts(list), "接受"));
    }

    private static int count(java.util.List<String> texts, String text) {
        int n = 0;
        for (String t : texts) if (t.equals(text)) n++;
        return n;
    }
}
