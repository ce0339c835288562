/*
 * Wraps a collector so each participant list is reduced to the first participant sharing a screen,
 * or null when no one is, and passes that on.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenShareParticipantFlow(
    private val upstream: FlowCollector<RoomParticipant?>,
) : FlowCollector<List<RoomParticipant>> {
    override suspend fun emit(value: List<RoomParticipant>) {
        upstream.emit(value.firstOrNull { it.screenShareStatus == DeviceStatus.ON })
    }
}
