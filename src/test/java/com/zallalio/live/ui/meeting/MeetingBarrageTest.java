package com.zallalio.live.ui.meeting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;
import com.zallalio.live.R;
import com.zallalio.live.ui.LiveTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A meeting's message stream: the doctor's words and likes reach another member's device, and theirs the doctor's screen. */
public class MeetingBarrageTest extends LiveTestBase {

    @Override
    protected String seedRecords() {
        return "\"face/meeting/app\":{\"appId\":\"1400000001\",\"userSig\":\"sig-li\"},"
                + "\"face/meeting/admin/member/a1/current/user/role\":[{\"roleList\":[\"会议创建者\"]}],"
                + "\"face/v1/meeting/organizer\":[{\"id\":\"A1\"}]";
    }

    /** The first view of the type under the view. */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void wordsAndLikesPassBetweenTheDoctorAndAnotherMember() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        NewMeetingAnchorActivity meeting = Robolectric.buildActivity(NewMeetingAnchorActivity.class, NewMeetingNavigator.buildCreateIntent(
                RuntimeEnvironment.getApplication(), "A1", "Heart seminar", null, null, null, doctorId)).setup().get();
        // in the room once its joining is reported
        await(() -> server.records("face/v1/meeting/organizer").get(0).has("lastAction"));
        String self = TUIRoomEngine.getSelfInfo().userId;

        // a nurse's device in the same room, which writes down what reaches it
        List<String> heard = new CopyOnWriteArrayList<>();
        TUIRoomEngine nurse = TUIRoomEngine.member("nurse");
        nurse.addObserver(new TUIRoomObserver() {
            @Override
            public void onReceiveTextMessage(TUIRoomDefine.RoomTextMessage message) {
                heard.add(message.sender.userId + ": " + message.textContent);
            }

            @Override
            public void onReceiveCustomMessage(TUIRoomDefine.RoomCustomMessage message) {
                heard.add(message.sender.userId + ": " + message.data);
            }
        });
        try {
            nurse.call("roomStore.joinRoom", "{\"roomID\":\"meeting_A1\"}", null);
            await(() -> nurse.currentRoom() != null);

            // an empty text is refused; a text is sent and the field cleared
            View input = meeting.findViewById(R.id.new_meeting_input_view);
            EditText field = first(input, EditText.class);
            View send = ((ViewGroup) field.getParent()).getChildAt(1);
            send.performClick();
            assertEquals(meeting.getString(com.callanex.uikit.roomkitlocal.R.string.seltario_input_can_not_empty),
                    ShadowToast.getTextOfLatestToast());
            field.setText("Welcome all");
            send.performClick();
            await(() -> heard.contains(self + ": Welcome all"));
            assertEquals("", field.getText().toString());

            // the doctor's like is counted and told to the room
            meeting.findViewById(R.id.btn_new_like).performClick();
            await(() -> heard.stream().anyMatch(h -> h.startsWith(self + ": {\"type\":\"like\"")));

            // the nurse's words show in the doctor's stream; the nurse's like total on the doctor's counter
            TUIRoomDefine.RoomTextMessage text = new TUIRoomDefine.RoomTextMessage();
            text.textContent = "Question from the ward";
            nurse.sendTextMessage(text, null);
            View stream = meeting.findViewById(R.id.new_meeting_stream_view);
            await(() -> texts(stream).stream().anyMatch(t -> t.endsWith("Question from the ward")));
            TUIRoomDefine.RoomCustomMessage like = new TUIRoomDefine.RoomCustomMessage();
            like.businessId = "medicine_order";
            like.data = "{\"type\":\"like\",\"senderId\":\"nurse\",\"count\":\"5\"}";
            nurse.sendCustomMessage(like, null);
            await(() -> "5".equals(((TextView) meeting.findViewById(R.id.tv_new_like_count)).getText().toString()));
            assertEquals(1, first(stream, androidx.recyclerview.widget.RecyclerView.class).getAdapter().getItemCount());
        } finally {
            nurse.exitLocalRoom();
        }
    }
}
