/*
 * Receives either the resulting LiveInfo or an error code and description.
 */
package io.trtc.tuikit.atomicxcore.api.live;

public interface LiveInfoCompletionHandler {
      void onSuccess(LiveInfo liveInfo);
      void onFailure(int code, String desc);
}
