/*
 * Shows the karaoke song queue in a RecyclerView, one row per SongInfo, and sends row button taps
 * to KaraokeStore. ListAdapter diffs each submitted list through diffCallback, and each bind uses
 * the row's position to choose its controls. Row 0 is the current song and gets play/pause and
 * next, later rows get delete, and rows from index 2 onward also get pin. Playback state and the
 * canManageQueue flag are read from the store only at bind time, so a row shows a change only
 * after it is bound again.
 */
package karaoke.queue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.cloud.tuikit.engine.extension.TUISongListManager
import app.gift.ImageLoader2
import io.trtc.tuikit.atomicxlocal.R
import io.trtc.tuikit.atomicxlocal.widget.basicwidget.avatar.AtomicAvatar
import playback.PlaybackState
import store.KaraokeStore

class SongQueueAdapter(private val store: KaraokeStore) :
    ListAdapter<TUISongListManager.SongInfo, SongQueueAdapter.SongViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.karaoke_music_requested_item, parent, false)
        return SongViewHolder(view)
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playingIcon: ImageView = itemView.findViewById(R.id.iv_playing)
        private val orderIndex: TextView = itemView.findViewById(R.id.tv_order_index)
        private val cover: ImageView = itemView.findViewById(R.id.iv_cover)
        private val songName: TextView = itemView.findViewById(R.id.tv_song_name)
        private val userAvatar: AtomicAvatar = itemView.findViewById(R.id.iv_user_avatar)
        private val requesterName: TextView = itemView.findViewById(R.id.tv_requester_name)
        private val pauseButton: ImageView = itemView.findViewById(R.id.iv_pause)
        private val nextButton: ImageView = itemView.findViewById(R.id.iv_next)
        private val pinButton: ImageView = itemView.findViewById(R.id.iv_pin)
        private val deleteButton: ImageView = itemView.findViewById(R.id.iv_delete)

        fun bind(song: TUISongListManager.SongInfo, position: Int) {
            songName.text = song.songName
            bindOrderIndex(position)
            bindPlayPauseButton(position)
            bindNextButton(position)
            bindDeleteButton(song, position)
            bindPinButton(song, position)
            bindRequesterName(song)
            bindAvatar(song)
            loadCover(song)
            // Must stay the last step: it only ever hides buttons, so the position-based steps
            // above would show them again if it ran earlier.
            hideActionsWhenDisabled()
        }

        private fun bindOrderIndex(position: Int) {
            // Row 0 shows the playing icon in place of a number, and other rows show a 1-based
            // index, so position 3 displays "4".
            playingIcon.visibility = if (position == 0) View.VISIBLE else View.GONE
            orderIndex.visibility = if (position == 0) View.GONE else View.VISIBLE
            orderIndex.text = (position + 1).toString()
        }

        private fun bindPlayPauseButton(position: Int) {
            if (position == 0) {
                pauseButton.visibility = View.VISIBLE
                // Any state other than STOP or PAUSE counts as playing and picks
                // karaoke_music_resume.
                val playbackState = store.playbackState().value
                val shouldPlay =
                    playbackState != PlaybackState.STOP && playbackState != PlaybackState.PAUSE
                pauseButton.setImageResource(
                    if (shouldPlay) R.drawable.karaoke_music_resume else R.drawable.karaoke_music_pause
                )
                pauseButton.setOnClickListener {
                    // Reads the state again at click time instead of reusing shouldPlay, so a
                    // state change since bind is honored, and it swaps the icon right away without
                    // waiting for a rebind.
                    if (store.playbackState().value != PlaybackState.STOP && store.playbackState().value != PlaybackState.PAUSE) {
                        store.pausePlayback()
                        pauseButton.setImageResource(R.drawable.karaoke_music_pause)
                    } else {
                        store.resumePlayback()
                        pauseButton.setImageResource(R.drawable.karaoke_music_resume)
                    }
                }
            } else {
                pauseButton.visibility = View.GONE
                // Holders are recycled, so a holder that was once row 0 would keep its pause
                // handler unless the listener is cleared here.
                pauseButton.setOnClickListener(null)
            }
        }

        private fun bindNextButton(position: Int) {
            nextButton.visibility = if (position == 0) View.VISIBLE else View.GONE
            // The listener is set at every position, but the button is only visible on row 0.
            // After skipping, the paused flag is set back to false.
            nextButton.setOnClickListener {
                store.playNextSong()
                store.setPaused(false)
            }
        }

        private fun bindDeleteButton(song: TUISongListManager.SongInfo, position: Int) {
            deleteButton.visibility = if (position == 0) View.GONE else View.VISIBLE
            deleteButton.setOnClickListener { view ->
                handleDeleteClick(song, view)
            }
        }

        private fun bindPinButton(song: TUISongListManager.SongInfo, position: Int) {
            // Only rows past index 1 can be pinned, so position 2, the third song, is the first
            // row that shows the button.
            pinButton.visibility = if (position > 1) View.VISIBLE else View.GONE
            pinButton.setOnClickListener { view ->
                handlePinClick(song, view)
            }
        }

        // Falls back to the user id when the requester has no display name
        private fun bindRequesterName(song: TUISongListManager.SongInfo) {
            if (song.requester.userName.isNullOrEmpty()) {
                requesterName.text = song.requester.userId
            } else {
                requesterName.text = song.requester.userName
            }
        }

        private fun bindAvatar(song: TUISongListManager.SongInfo) {
            userAvatar.setContent(
                AtomicAvatar.AvatarContent.Url(song.requester.avatarUrl, R.drawable.karaoke_song_cover)
            )
        }

        private fun loadCover(song: TUISongListManager.SongInfo) {
            ImageLoader2.loadImage(cover.context, cover, song.coverUrl, R.drawable.karaoke_song_cover)
        }

        private fun hideActionsWhenDisabled() {
            // Comparing with false means a null flag is treated like true, so the buttons keep
            // their position-based visibility until the store reports false.
            if (store.canManageQueue().value == false) {
                pauseButton.visibility = View.GONE
                nextButton.visibility = View.GONE
                pinButton.visibility = View.GONE
                deleteButton.visibility = View.GONE
            }
        }
    }

    /**
     * Pinning gives the store only the songId, while deletion below hands it the whole SongInfo.
     */
    private fun handlePinClick(song: TUISongListManager.SongInfo, view: View) {
        store.pinSong(song.songId)
    }

    private fun handleDeleteClick(music: TUISongListManager.SongInfo, view: View) {
        store.removeSong(music)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TUISongListManager.SongInfo>() {
            // Returning false for every pair makes DiffUtil treat each new list as a full
            // replacement, so every row is rebound and picks up fresh store state. DiffUtil asks
            // areContentsTheSame only about items it judges to be the same, so that method is
            // never reached here.
            override fun areItemsTheSame(
                oldItem: TUISongListManager.SongInfo, newItem: TUISongListManager.SongInfo
            ): Boolean = false

            override fun areContentsTheSame(
                oldItem: TUISongListManager.SongInfo, newItem: TUISongListManager.SongInfo
            ): Boolean = oldItem == newItem
        }
    }
}
