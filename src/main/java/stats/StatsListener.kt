/*
 * Callback contract receiving StreamStats updates and a separate statistics-reset signal.
 */
package stats

interface StatsListener {
    fun onStreamStatsUpdated(stats: StreamStats)
    fun onStatsReset()
}
