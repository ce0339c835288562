package com.fentedor.mediclientcbd.ui.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalbebex.video.player.manager.VideoPlayerBuilder;
import com.dalbebex.video.player.player.IjkVideoView;
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.im.ChatMessageCallback;
import com.fentedor.mediclientcbd.im.IMMessageManager;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The academic meetings that a learning session's row opens (its route names the kind): the
 * meetings of that kind, and a tap opening one's room with its profile.
 */
@Config(qualifiers = "w360dp-h800dp")
public class LearningMeetingTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        return "\"academic/conference\":[{\"id\":\"m1\",\"type\":\"Learning\",\"title\":\"Cardiology update\",\"realname\":\"Prof. Sun\","
                + "\"description\":\"New guidelines for heart failure\",\"sessionId\":\"s-m1\",\"isShowChat\":true,\"currentStatus\":\"normal\","
                + "\"videoSubtitleUrl\":\"http://127.0.0.1:9/talk.mp4\"},"
                + "{\"id\":\"m2\",\"type\":\"Learning\",\"title\":\"Diabetes care\",\"realname\":\"Dr. Zhao\",\"sessionId\":\"s-m2\","
                + "\"isShowChat\":true,\"currentStatus\":\"banned\"},"
                + "{\"id\":\"m3\",\"type\":\"Forum\",\"title\":\"Open forum\",\"realname\":\"Dr. Qian\"}]";
    }

    @Test
    public void theMeetingsOfTheKindShowAndATapOpensTheRoomWithItsProfile() {
        RouterManager.getInstance().navigation(RuntimeEnvironment.getApplication(), "medidoctor://learningMeetingList?title=Learning");
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LearningMeetingListActivity.class.getName(), route.getComponent().getClassName());
        LearningMeetingListActivity list = open(LearningMeetingListActivity.class, route);
        await(() -> shows(list, "Cardiology update", "Diabetes care", "Prof. Sun"));
        assertFalse(texts(list).contains("Open forum"));

        com.fentedor.mediclientcbd.ui.contacts.ContactsTest.row(list.getWindow().getDecorView(), "Cardiology update").performClick();
        LearningMeetingRoomActivity room = follow(list, LearningMeetingRoomActivity.class);
        assertEquals("m1", room.getIntent().getStringExtra("id"));
        await(() -> shows(room, "New guidelines for heart failure"));
    }

    @Test
    public void aClosedRoomsPlayerAndCallbacksAreNotKeptForTheNextVideo() throws Exception {
        room().pause().stop().destroy();
        for (String held : new String[] {"mVideoView", "mOnClickBack"}) {
            java.lang.reflect.Field kept = VideoPlayerBuilder.class.getDeclaredField(held);
            kept.setAccessible(true);
            assertNull(held, kept.get(VideoPlayerBuilder.build()));
        }
    }

    @Test
    public void aTalkTheDoctorPausedStaysPausedWhenTheRoomComesBack() {
        ActivityController<LearningMeetingRoomActivity> room = room();
        IjkVideoView talk = room.get().findViewById(com.fentedor.mediclientcbd.R.id.video_view);
        talk.findViewById(com.dalbebex.video.player.R.id.iv_play).performClick();
        room.pause().resume();
        assertFalse(talk.isPlaying());
        room.pause().stop().destroy();
    }

    /** The meeting's room as its row opens it, its talk playing. */
    private static ActivityController<LearningMeetingRoomActivity> room() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<LearningMeetingRoomActivity> room = Robolectric.buildActivity(LearningMeetingRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LearningMeetingRoomActivity.class).putExtra("id", "m1")).setup();
        await(() -> ((IjkVideoView) room.get().findViewById(com.fentedor.mediclientcbd.R.id.video_view)).isPlaying());
        return room;
    }

    @Test
    public void theDiscussTabSendsToTheMeetingsChatUnlessTheDoctorIsBanned() {
        discuss("Cardiology update", "Ready for questions");
        await(() -> stored("s-m1").contains("Ready for questions"));
        // the doctor is banned in the other meeting: the words are refused with the ban's text and go nowhere
        discuss("Diabetes care", "Hello");
        assertEquals(RuntimeEnvironment.getApplication().getString(com.fentedor.mediclientcbd.R.string.alone_no_speaking),
                com.fentedor.mediclientcbd.Screens.toast());
        org.junit.Assert.assertTrue(stored("s-m2").isEmpty());
    }

    /** Opens the meeting from its list and sends the words on its discuss tab. */
    private void discuss(String meeting, String words) {
        RouterManager.getInstance().navigation(RuntimeEnvironment.getApplication(), "medidoctor://learningMeetingList?title=Learning");
        LearningMeetingListActivity list = open(LearningMeetingListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> shows(list, meeting));
        com.fentedor.mediclientcbd.ui.contacts.ContactsTest.row(list.getWindow().getDecorView(), meeting).performClick();
        LearningMeetingRoomActivity room = follow(list, LearningMeetingRoomActivity.class);
        await(() -> room.getViewPager().getAdapter() != null && room.getViewPager().getAdapter().getCount() == 2);
        room.getViewPager().setCurrentItem(1);
        android.view.View tab = ((androidx.fragment.app.Fragment) room.getViewPager().getAdapter().instantiateItem(room.getViewPager(), 1)).getView();
        ((android.widget.EditText) tab.findViewById(com.fentedor.mediclientcbd.R.id.edt_content)).setText(words);
        tab.findViewById(com.fentedor.mediclientcbd.R.id.btn_send).performClick();
    }

    /** The texts that the chat session holds. */
    private static List<String> stored(String session) {
        List<String> stored = new java.util.ArrayList<>();
        boolean[] read = {false};
        IMMessageManager.getInstance().getChatMessageList(session, -1, new ChatMessageCallback() {
            @Override
            public void onMessageList(String id, List<ChatMessageData> messages) {
                for (int i = 0; messages != null && i < messages.size(); i++) stored.add(messages.get(i).getText());
                read[0] = true;
            }
        });
        await(() -> read[0]);
        return stored;
    }
}
