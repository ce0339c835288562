package store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUISongListManager
import com.tencent.trtc.TXChorusMusicPlayer
import model.SongItem
import playback.PlaybackState

/**
 * The karaoke room's song state: the song browser's list, the ordered queue (its first song is
 * the one playing), the playback state and the current song's lyrics. Only the room owner may
 * manage the queue.
 */
class KaraokeStore(isOwner: Boolean = true) {
    private val songList = MutableLiveData<List<SongItem>>(emptyList())
    private val orderedSongs = MutableLiveData<List<TUISongListManager.SongInfo>>(emptyList())
    private val songRequesting = MutableLiveData(false)
    private val shouldHidePanel = MutableLiveData(false)
    private val exitRequestEnabled = MutableLiveData(true)
    private val playbackState = MutableLiveData(PlaybackState.STOP)
    private val canManageQueue = MutableLiveData(isOwner)
    val lyrics = MutableLiveData<List<TXChorusMusicPlayer.TXLyricLine>>()

    fun getSongList(): LiveData<List<SongItem>> = songList
    fun getOrderedSongs(): LiveData<List<TUISongListManager.SongInfo>> = orderedSongs
    fun getSongRequesting(): LiveData<Boolean> = songRequesting
    fun getShouldHidePanel(): LiveData<Boolean> = shouldHidePanel
    fun getExitRequestEnabled(): LiveData<Boolean> = exitRequestEnabled
    fun playbackState(): LiveData<PlaybackState> = playbackState
    fun canManageQueue(): LiveData<Boolean> = canManageQueue

    fun setSongRequesting(requesting: Boolean) {
        songRequesting.value = requesting
    }

    fun setPaused(paused: Boolean) {
        if (paused) pausePlayback() else resumePlayback()
    }

    /** Takes the browser's songs, each marked by whether the queue holds it. */
    fun updateSongList(items: List<SongItem>) {
        val orderedIds = orderedSongs.value.orEmpty().map { it.songId }.toSet()
        songList.value = items.map { it.copy(isOrdered = it.info.songId in orderedIds) }
    }

    /** Adds the song to the end of the queue; the first song of an empty queue starts playing. */
    fun requestSong(song: TUISongListManager.SongInfo) {
        val queue = orderedSongs.value.orEmpty()
        if (queue.any { it.songId == song.songId }) return
        setQueue(queue + song)
        if (queue.isEmpty()) playbackState.value = PlaybackState.PLAY
    }

    /** Moves the song right after the one playing, so it is sung next. */
    fun pinSong(songId: String) {
        val queue = orderedSongs.value.orEmpty().toMutableList()
        val index = queue.indexOfFirst { it.songId == songId }
        if (index <= 1) return
        queue.add(1, queue.removeAt(index))
        setQueue(queue)
    }

    fun removeSong(song: TUISongListManager.SongInfo) {
        setQueue(orderedSongs.value.orEmpty().filter { it.songId != song.songId })
    }

    /** Drops the song playing; the next one plays, or playback stops when none is left. */
    fun playNextSong() {
        val rest = orderedSongs.value.orEmpty().drop(1)
        setQueue(rest)
        lyrics.value = null
        playbackState.value = if (rest.isEmpty()) PlaybackState.STOP else PlaybackState.PLAY
    }

    fun pausePlayback() {
        if (playbackState.value == PlaybackState.PLAY) playbackState.value = PlaybackState.PAUSE
    }

    fun resumePlayback() {
        if (playbackState.value == PlaybackState.PAUSE) playbackState.value = PlaybackState.PLAY
    }

    private fun setQueue(queue: List<TUISongListManager.SongInfo>) {
        orderedSongs.value = queue
        updateSongList(songList.value.orEmpty())
    }
}
