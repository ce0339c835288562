/*
 * Decides the mirror flag from a mirror mode and whether the front camera is in use.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.MirrorType

internal class MirrorEnabledCombiner {
    operator fun invoke(
        mode: MirrorType, isFront: Boolean
    ): Boolean {
        // AUTO follows the camera, so front gives true and back gives false; with no else branch,
        // every MirrorType value must be listed.
        return when (mode) {
            MirrorType.AUTO -> isFront
            MirrorType.DISABLE -> false
            MirrorType.ENABLE -> true
        }
    }
}
