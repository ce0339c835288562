package model

import com.tencent.cloud.tuikit.engine.extension.TUISongListManager

/** A song of the song browser, and whether it is already in the ordered queue. */
data class SongItem(val info: TUISongListManager.SongInfo, val isOrdered: Boolean = false)
