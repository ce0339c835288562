package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.device.DeviceError;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate;
import io.trtc.tuikit.atomicxcore.api.message.SystemMessageInfo;
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus;
import io.trtc.tuikit.atomicxcore.hybridapi.json.JsonParserKt;
import io.trtc.tuikit.atomicxcore.impl.device.DeviceMappers;
import io.trtc.tuikit.atomicxcore.impl.live.LiveInfoConverter;
import io.trtc.tuikit.atomicxcore.impl.room.RoomMappersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** The rules the stores' mappers rest on: live templates, room roles and states, device errors, bridge JSON. */
@RunWith(RobolectricTestRunner.class)
public class AtomicxMappersTest {

    private static TUILiveListManager.LiveInfo engineLive(int templateId, int maxSeatCount) {
        TUILiveListManager.LiveInfo live = new TUILiveListManager.LiveInfo();
        live.roomId = "live_9";
        live.name = "Night clinic";
        live.seatLayoutTemplateId = templateId;
        live.maxSeatCount = maxSeatCount;
        return live;
    }

    @Test
    public void liveTemplatesFollowTheEngineTemplateIdAndSurviveTheWayBack() {
        LiveInfo karaoke = LiveInfoConverter.toLiveInfo(engineLive(50, 8));
        assertEquals(new SeatLayoutTemplate.Karaoke(8), karaoke.getSeatTemplate());
        assertTrue(LiveInfoConverter.isAudioSeatTemplate(karaoke.getSeatTemplate()));
        assertSame(SeatLayoutTemplate.VideoLandscape4Seats.INSTANCE, LiveInfoConverter.toLiveInfo(engineLive(200, 4)).getSeatTemplate());
        // an id the app does not know falls back to the dynamic grid, and keeps its number
        LiveInfo unknown = LiveInfoConverter.toLiveInfo(engineLive(123, 9));
        assertSame(SeatLayoutTemplate.VideoDynamicGrid9Seats.INSTANCE, unknown.getSeatTemplate());
        assertEquals(123, unknown.getSeatLayoutTemplateID());
        assertFalse(LiveInfoConverter.isAudioSeatTemplate(unknown.getSeatTemplate()));

        TUILiveListManager.LiveInfo back = LiveInfoConverter.toTuiLiveInfo(karaoke);
        assertEquals("live_9", back.roomId);
        assertEquals("Night clinic", back.name);
        assertEquals(LiveInfoConverter.toLiveInfo(back).getSeatTemplate(), karaoke.getSeatTemplate());
    }

    @Test
    public void roomParticipantsTakeRoleStatusDevicesAndDecodedMetaData() {
        TUIRoomDefine.UserInfo user = new TUIRoomDefine.UserInfo();
        user.userId = "doc1";
        user.userRole = TUIRoomDefine.Role.MANAGER;
        user.hasAudioStream = true;
        user.roomCustomInfo = new HashMap<>();
        user.roomCustomInfo.put("ward", "B2".getBytes(StandardCharsets.UTF_8));
        RoomParticipant pending = RoomMappersKt.toRoomParticipant(user, TUIConferenceInvitationManager.InvitationStatus.PENDING);
        assertEquals(ParticipantRole.ADMIN, pending.getRole());
        assertEquals(RoomParticipantStatus.IN_CALLING, pending.getRoomStatus());
        assertEquals(DeviceStatus.ON, pending.getMicrophoneStatus());
        assertEquals(DeviceStatus.OFF, pending.getCameraStatus());
        assertEquals("B2", pending.getMetaData().get("ward"));

        user.userRole = TUIRoomDefine.Role.ROOM_OWNER;
        user.roomCustomInfo = null;
        RoomParticipant accepted = RoomMappersKt.toRoomParticipant(user, TUIConferenceInvitationManager.InvitationStatus.ACCEPTED);
        assertEquals(ParticipantRole.OWNER, accepted.getRole());
        assertEquals(RoomParticipantStatus.IN_ROOM, accepted.getRoomStatus());
        assertTrue(accepted.getMetaData().isEmpty());
    }

    @Test
    public void engineErrorsBecomeDeviceErrors() {
        assertEquals(DeviceError.NO_DEVICE_DETECTED, DeviceMappers.toDeviceError(TUICommonDefine.Error.CAMERA_DEVICE_EMPTY));
        assertEquals(DeviceError.OCCUPIED_ERROR, DeviceMappers.toDeviceError(TUICommonDefine.Error.CAMERA_OCCUPIED));
        assertEquals(DeviceError.NO_SYSTEM_PERMISSION,
                DeviceMappers.toDeviceError(TUICommonDefine.Error.OPEN_MICROPHONE_NEED_PERMISSION_FROM_ADMIN));
        assertEquals(DeviceError.UNKNOWN_ERROR, DeviceMappers.toDeviceError(TUICommonDefine.Error.FAILED));
    }

    @Test
    public void systemMessagesCrossTheBridgeAsTypedJson() {
        Gson gson = JsonParserKt.getSharedGson();
        SystemMessageInfo kicked = new SystemMessageInfo.KickedFromGroup("g1", "Dr. Li", "Ann、Bo");
        JsonObject json = gson.toJsonTree(kicked, SystemMessageInfo.class).getAsJsonObject();
        assertEquals("KickedFromGroup", json.get("type").getAsString());
        assertEquals("Dr. Li", json.get("kickOperator").getAsString());
        assertEquals(kicked, gson.fromJson(json, SystemMessageInfo.class));
        assertSame(SystemMessageInfo.Unknown.INSTANCE, gson.fromJson("{\"type\":\"Moved\"}", SystemMessageInfo.class));
    }
}
