package io.trtc.tuikit.atomicxcore.api.live

/**
 * Seat layout template.
 *
 * - Video-type templates: VideoLandscape4Seats, VideoDynamicGrid9Seats, VideoFixedGrid9Seats,
 *   VideoDynamicFloat7Seats, VideoFixedFloat7Seats.
 * - Audio-type templates: Karaoke, AudioSalon.
 */
sealed class SeatLayoutTemplate {
    // Video-type templates
    data object VideoLandscape4Seats : SeatLayoutTemplate()
    /**
     * Video templates are data objects without parameters, so each has exactly one instance.
     */
    data object VideoDynamicGrid9Seats : SeatLayoutTemplate()
    data object VideoFixedGrid9Seats : SeatLayoutTemplate()
    data object VideoDynamicFloat7Seats : SeatLayoutTemplate()
    data object VideoFixedFloat7Seats : SeatLayoutTemplate()

    // Audio type
    data class Karaoke(val seatCount: Int) : SeatLayoutTemplate()
    /**
     * Equality includes seatCount, so AudioSalon(8) differs from AudioSalon(10); seatCount is not
     * range-checked here.
     */
    data class AudioSalon(val seatCount: Int) : SeatLayoutTemplate()
}
