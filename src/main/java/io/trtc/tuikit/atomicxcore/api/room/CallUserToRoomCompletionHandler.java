/*
 * Receives either a map of RoomCallResult values or an error code with its description.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import java.util.Map;

public interface CallUserToRoomCompletionHandler {
    void onSuccess(Map<String, ? extends RoomCallResult> successDict);
    void onFailure(int code, String desc);
}
