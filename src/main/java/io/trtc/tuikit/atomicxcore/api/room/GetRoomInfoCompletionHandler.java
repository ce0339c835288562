/*
 * Receives either the fetched RoomInfo or a failure code with its description.
 */
package io.trtc.tuikit.atomicxcore.api.room;

public interface GetRoomInfoCompletionHandler {
    void onSuccess(RoomInfo roomInfo);
    void onFailure(int code, String desc);
}
