/*
 * Wraps a collector so each participant list is passed on holding only the participants whose
 * camera status is ON; an empty result is still emitted.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import kotlinx.coroutines.flow.FlowCollector

internal class CameraOnParticipantsFlow(
    private val upstream: FlowCollector<List<RoomParticipant>>,
) : FlowCollector<List<RoomParticipant>> {
    override suspend fun emit(value: List<RoomParticipant>) {
        upstream.emit(value.filter { it.cameraStatus == DeviceStatus.ON })
    }
}
