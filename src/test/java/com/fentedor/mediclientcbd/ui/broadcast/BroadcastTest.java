package com.fentedor.mediclientcbd.ui.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Broadcasts: a note the doctor publishes from the compose screen shows on the doctor's broadcast
 * page; the broadcast feed (the broadcast session's route) shows the notes of the members the
 * doctor follows, and no others; a picture picked for a note is uploaded and published with it.
 */
@Config(qualifiers = "w360dp-h800dp")
public class BroadcastTest extends ChatTestBase {

    @Test
    public void aPublishedNoteShowsOnTheBroadcastPage() {
        NoteBroadcastActivity note = open(NoteBroadcastActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteBroadcastActivity.class));
        // an empty note is not sent
        note.findViewById(R.id.right).performClick();
        ((EditText) note.findViewById(R.id.edt_content)).setText("Clinic closed on Friday");
        note.findViewById(R.id.right).performClick();
        await(note::isFinishing);
        assertEquals(1, server.records("broadcast").size());

        BroadcastHomePageActivity page = open(BroadcastHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BroadcastHomePageActivity.class).putExtra("memberId", id(DOCTOR)));
        await(() -> shows(page, "Clinic closed on Friday"));
    }

    @Test
    public void aPicturePickedForTheNoteIsUploadedAndPublishedWithIt() throws Exception {
        NoteBroadcastActivity note = noteAtItsPicker();
        java.io.File picture = java.io.File.createTempFile("ward", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 7});
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack
                .onResult(java.util.Collections.singletonList(picture.getPath()));
        note.findViewById(R.id.right).performClick();

        await(note::isFinishing);
        String attach = server.records("broadcast").get(0).getAsJsonArray("attachs").get(0).getAsString();
        org.junit.Assert.assertTrue(attach, attach.startsWith(server.url() + "/files/"));
    }

    @Test
    public void aPickedPictureTappedOpensItsPreviewWhoseDeleteDropsItFromTheNote() throws Exception {
        NoteBroadcastActivity note = noteAtItsPicker();
        androidx.recyclerview.widget.RecyclerView grid = note.findViewById(R.id.xRecyclerView);
        String first = java.io.File.createTempFile("ward", ".png").getPath();
        String second = java.io.File.createTempFile("chart", ".png").getPath();
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack
                .onResult(java.util.Arrays.asList(first, second));
        await(() -> shows(note) && grid.getChildCount() == 3);

        grid.getChildAt(1).findViewById(R.id.iv_image).performClick();
        // the preview gets its own copy of the list, as the system hands an intent across
        android.os.Parcel parcel = android.os.Parcel.obtain();
        org.robolectric.Shadows.shadowOf(note).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BroadcastImagePreviewActivity preview = open(BroadcastImagePreviewActivity.class, Intent.CREATOR.createFromParcel(parcel));
        androidx.viewpager.widget.ViewPager pager = preview.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        await(() -> shows(preview, "2/2"));

        preview.findViewById(R.id.right).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        await(() -> shows(preview, "1/1"));
        assertEquals(java.util.Collections.singletonList(first), note.getImageList());
    }

    @Test
    public void theFeedShowsTheNotesOfFollowedMembersOnly() throws Exception {
        call(NURSE, "/broadcast/send/", "{\"mode\":0,\"content\":\"Flu shots this week\"}");
        call(PATIENT, "/broadcast/send/", "{\"mode\":0,\"content\":\"Thanks for the help\"}");
        call(DOCTOR, "/member/follower/?memberId=" + id(NURSE), "{}");

        RouterManager.getInstance().navigation(RuntimeEnvironment.getApplication(), "medidoctor://broadcastMessage");
        Intent route = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BroadcastMessageActivity.class.getName(), route.getComponent().getClassName());
        BroadcastMessageActivity feed = open(BroadcastMessageActivity.class, route);
        await(() -> shows(feed, "Flu shots this week"));
        assertFalse(texts(feed).contains("Thanks for the help"));
    }

    @Test
    public void aPictureOfANoteInTheFeedOpensThePreviewAtIt() throws Exception {
        call(NURSE, "/broadcast/send/", "{\"mode\":0,\"content\":\"Ward photos\",\"attachs\":[\"" + server.url()
                + "/files/a.png\",\"" + server.url() + "/files/b.png\"]}");
        call(DOCTOR, "/member/follower/?memberId=" + id(NURSE), "{}");
        BroadcastMessageActivity feed = open(BroadcastMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BroadcastMessageActivity.class));
        await(() -> shows(feed, "Ward photos"));
        android.view.ViewGroup pictures = feed.findViewById(R.id.xRecyclerView).findViewById(R.id.ll_pictures);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        android.view.View watcher = feed.findViewById(R.id.iv_image_watcher);
        await(() -> watcher.isShown() && shows(feed, "2/2"));
        // back closes the preview first, not the feed
        feed.onBackPressed();
        assertFalse(watcher.isShown());
        assertFalse(feed.isFinishing());
    }

    /** A call of another client of the account (signed in on its own), with a JSON body. */
    private void call(String phone, String path, String json) throws Exception {
        OkHttpClient http = new OkHttpClient();
        try (Response login = http.newCall(new Request.Builder()
                .url(server.url() + "/user/login/?username=" + phone + "&password=pw").build()).execute()) {
            String token = JsonParser.parseString(login.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
            http.newCall(new Request.Builder().url(server.url() + path).header("token", token)
                    .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().close();
        }
    }

    /** The note screen, its grid's add cell tapped: the picker is open (its result callback takes the pictures chosen). */
    private NoteBroadcastActivity noteAtItsPicker() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoteBroadcastActivity note = open(NoteBroadcastActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteBroadcastActivity.class));
        androidx.recyclerview.widget.RecyclerView grid = note.findViewById(R.id.xRecyclerView);
        await(() -> shows(note) && grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.iv_image).performClick();
        return note;
    }
}
