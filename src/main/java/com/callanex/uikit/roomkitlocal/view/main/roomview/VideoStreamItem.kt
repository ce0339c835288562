/*
 * Pairs a room participant with one video stream type, camera or screen, so each stream can be a
 * separate list entry.
 */
package com.callanex.uikit.roomkitlocal.view.main.roomview

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.view.VideoStreamType

data class VideoStreamItem(
    val participant: RoomParticipant,
    val streamType: VideoStreamType,
) {
    /**
     * Joins userID and type name, e.g. "u1_CAMERA" versus "u1_SCREEN", so one participant's two
     * streams get different keys.
     */
    val key: String = participant.userID + "_" + streamType.name

    companion object {
        fun cameraItem(participant: RoomParticipant): VideoStreamItem {
            return VideoStreamItem(participant, VideoStreamType.CAMERA)
        }


        fun screenItem(participant: RoomParticipant): VideoStreamItem {
            return VideoStreamItem(participant, VideoStreamType.SCREEN)
        }
    }
}
