package stats

/**
 * Mutable holder for stream statistics values.
 */
class StreamStats {
    /**
     * All counters start at zero. The fields are plain vars with no synchronization.
     */
    var frameCount: Long = 0
    var bitrate: Long = 0
    var lostPackets: Long = 0
    var jitter: Long = 0
    var delay: Long = 0
    var rtt: Long = 0
}
