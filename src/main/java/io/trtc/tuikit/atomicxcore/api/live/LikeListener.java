/*
 * Receives like messages carrying a total like count and the sender; overriding is optional.
 */
package io.trtc.tuikit.atomicxcore.api.live;

public abstract class LikeListener {

    public void onReceiveLikesMessage(String liveID, long totalLikeCount, LiveUserInfo sender) {
    }
}
