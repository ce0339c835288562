package com.fentedor.mediclientcbd.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.zallalio.chat.Chat;
import com.zallalio.picture.PictureSelectorActivity;
import com.zallalio.picture.config.PictureSelectionConfig;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A picture picked from the chat screen's photo entry is uploaded to the stand-in and the other member gets its URL. */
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

        chat.findViewById(R.id.iv_more).performClick();
        await(() -> true);
        View photo = find(chat.getWindow().getDecorView(), "照片");
        View item = photo;
        while (!(item.getParent() instanceof GridView)) item = (View) item.getParent();
        GridView menu = (GridView) item.getParent();
        menu.performItemClick(item, menu.getPositionForView(item), 0);
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());

        // the picker hands back the picture the user chose
        File picture = File.createTempFile("xray", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(Collections.singletonList(picture.getPath()));

        await(() -> !patient.frames.isEmpty());
        Chat.ChatMsg received = Chat.ChatMsg.parseFrom(patient.frames.get(0).substring(1).toByteArray());
        assertEquals(Chat.MsgType.IMAGE, received.getType());
        assertTrue(received.getAttach(), received.getAttach().startsWith(server.url() + "/files/"));
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(received.getAttach()).build()).execute()) {
            assertArrayEquals(bytes, file.body().bytes());
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
