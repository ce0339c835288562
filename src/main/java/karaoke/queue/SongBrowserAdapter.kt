package karaoke.queue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gift.ImageLoader2
import io.trtc.tuikit.atomicxlocal.R
import model.SongItem
import store.KaraokeStore

/**
 * The song browser tab: every song with its singer and a request button, which adds the song to
 * the store's queue; a song already in the queue shows as requested.
 */
class SongBrowserAdapter(private val store: KaraokeStore) :
    ListAdapter<SongItem, SongBrowserAdapter.SongViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.karaoke_song_browser_item, parent, false)
        return SongViewHolder(view)
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cover: ImageView = itemView.findViewById(R.id.iv_cover)
        private val songName: TextView = itemView.findViewById(R.id.tv_song_name)
        private val singer: TextView = itemView.findViewById(R.id.tv_singer)
        private val request: TextView = itemView.findViewById(R.id.tv_request)

        fun bind(item: SongItem) {
            songName.text = item.info.songName
            singer.text = item.info.singer
            ImageLoader2.loadImage(cover.context, cover, item.info.coverUrl, R.drawable.karaoke_song_cover)
            request.setText(if (item.isOrdered) R.string.karaoke_song_requested else R.string.karaoke_request_song)
            request.isEnabled = !item.isOrdered
            request.setOnClickListener { store.requestSong(item.info) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SongItem>() {
            override fun areItemsTheSame(oldItem: SongItem, newItem: SongItem): Boolean =
                oldItem.info.songId == newItem.info.songId

            override fun areContentsTheSame(oldItem: SongItem, newItem: SongItem): Boolean =
                oldItem == newItem
        }
    }
}
