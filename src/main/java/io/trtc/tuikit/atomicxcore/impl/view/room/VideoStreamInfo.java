/*
 * Immutable value identifying a played remote stream by user ID, engine stream type and view
 * identity. RoomParticipantViewHelper compares it with the last request to skip repeats. Equality
 * checks all three fields, and the user ID comparison tolerates null.
 */
package io.trtc.tuikit.atomicxcore.impl.view.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.Objects;

public final class VideoStreamInfo {

    public final String userId;
    public final TUIRoomDefine.VideoStreamType streamType;
    public final int viewId;

    public VideoStreamInfo(String userId, TUIRoomDefine.VideoStreamType streamType, int viewId) {
        this.userId = userId;
        this.streamType = streamType;
        this.viewId = viewId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoStreamInfo)) {
            return false;
        }
        VideoStreamInfo info = (VideoStreamInfo) other;

        if (!Objects.equals(this.userId, info.userId)) {
            return false;
        }
        if (this.streamType != info.streamType) {
            return false;
        }
        return this.viewId == info.viewId;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this needs a non-null userId. It combines all three fields with the usual
        // multiplier of 31, so equal values hash alike.
        int result = this.userId.hashCode();
        return (((result * 31) + this.streamType.hashCode()) * 31) + this.viewId;
    }

    @Override
    public String toString() {
        return "VideoStreamInfo(userID=" + this.userId + ", streamType=" + this.streamType + ", viewID=" + this.viewId + ")";
    }
}
