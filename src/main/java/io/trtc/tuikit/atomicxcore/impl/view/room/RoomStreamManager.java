package io.trtc.tuikit.atomicxcore.impl.view.room;

import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Plays the remote camera and screen streams of the room into participant views. Each user's
 * camera plays in one view at a time, on the big stream or, when five or more cameras play and the
 * view is small, on the low one.
 */
public final class RoomStreamManager {
    /** Views this wide or narrower take the low camera stream once enough cameras play. */
    private static final int LOW_STREAM_MAX_WIDTH = 960;
    private static final int LOW_STREAM_MIN_ACTIVE = 5;

    public final TuikitLogger logger = new TuikitLogger("AtomicXCore-Room", "RoomStreamManager");
    public final TUIRoomEngine roomEngine = TUIRoomEngine.sharedInstance();
    /** The camera stream each user plays, with the view it plays in. */
    public final Map<String, VideoStreamInfo> streamInfoMap = new LinkedHashMap<>();
    /** Users whose camera is playing. */
    public final Set<String> activeStreams = new LinkedHashSet<>();
    /** The last screen stream started, so a repeated start for the same view is skipped. */
    public VideoStreamInfo lastStreamInfo;

    /** Starts the user's camera in the view, unless it already plays there on the right stream. */
    public void playCameraStream(String userId, TUIVideoView view) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        activeStreams.add(userId);
        TUIRoomDefine.VideoStreamType type = streamTypeFor(view);
        VideoStreamInfo info = new VideoStreamInfo(userId, type, view.hashCode());
        VideoStreamInfo current = streamInfoMap.get(userId);
        if (info.equals(current)) {
            logger.logWithLevel(0, "same user operation, ignore");
            return;
        }
        if (current != null && current.streamType != type) {
            roomEngine.stopPlayRemoteVideo(userId, current.streamType);
        }
        logger.logWithLevel(0, "startPlayCameraStream,userId:" + userId + " ,view:" + view.hashCode() + " ,type:" + type);
        roomEngine.setRemoteVideoView(userId, type, view);
        roomEngine.startPlayRemoteVideo(userId, type, new CameraPlayCallback(this));
        streamInfoMap.put(userId, info);
    }

    /** Plays the user's camera again on the stream the view's width now calls for. */
    public void switchStreamType(String userId, TUIVideoView view) {
        VideoStreamInfo current = streamInfoMap.get(userId);
        if (current == null) {
            return;
        }
        playCameraStream(userId, view);
    }

    /**
     * The view no longer shows the user's camera: it was released (detached or inactive) or the
     * camera went off. A released view that no longer holds the stream leaves it playing elsewhere.
     */
    public void updateCameraStream(String userId, TUIVideoView view, boolean released) {
        VideoStreamInfo current = streamInfoMap.get(userId);
        if (current == null || (released && current.viewId != view.hashCode())) {
            return;
        }
        roomEngine.stopPlayRemoteVideo(userId, current.streamType);
        streamInfoMap.remove(userId);
        activeStreams.remove(userId);
    }

    /** The same for the user's screen share. */
    public void updateScreenStream(String userId, TUIVideoView view, boolean released) {
        VideoStreamInfo current = lastStreamInfo;
        if (current == null || !Objects.equals(current.userId, userId)
                || (released && current.viewId != view.hashCode())) {
            return;
        }
        roomEngine.stopPlayRemoteVideo(userId, TUIRoomDefine.VideoStreamType.SCREEN_STREAM);
        lastStreamInfo = null;
    }

    private TUIRoomDefine.VideoStreamType streamTypeFor(TUIVideoView view) {
        return activeStreams.size() >= LOW_STREAM_MIN_ACTIVE && view.getWidth() <= LOW_STREAM_MAX_WIDTH
                ? TUIRoomDefine.VideoStreamType.CAMERA_STREAM_LOW : TUIRoomDefine.VideoStreamType.CAMERA_STREAM;
    }
}
