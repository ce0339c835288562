/*
 * Mutable data holder of two Int fields and a templateID defaulting to 600.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class LiveCanvas(
    var w: Int = 0,
    var h: Int = 0,
    var templateID: Int = 600
)
