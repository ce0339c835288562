/*
 * Shows one row of audio and video statistics for each stream entry. The adapter keeps the mutable
 * list it is given, and updateStatistics replaces that list's contents in place and then redraws
 * every row. A row with an empty userID is labelled as the local user, and any other row is
 * labelled as a remote user followed by the ID.
 */
package stats2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callanex.uikit.livekitlocal.R

import io.trtc.tuikit.atomicxcore.api.live.AVStatistics

/**
 * statistics is the caller's own list, kept by reference, so updateStatistics changes it for the
 * caller too.
 */
class StatisticsAdapter(
    private val context: Context,
    private val statistics: MutableList<AVStatistics>
) : RecyclerView.Adapter<StatisticsAdapter.StatisticsViewHolder>() {

    class StatisticsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userInfoLayout: LinearLayout = itemView.findViewById(R.id.ll_user_info)
        val userIdText: TextView = itemView.findViewById(R.id.tv_user_id)
        val resolutionText: TextView = itemView.findViewById(R.id.tv_video_resolution)
        val bitrateText: TextView = itemView.findViewById(R.id.tv_video_bitrate)
        val fpsText: TextView = itemView.findViewById(R.id.tv_video_fps)
        val sampleRateText: TextView = itemView.findViewById(R.id.tv_audio_sample_rate)
        val audioBitrateText: TextView = itemView.findViewById(R.id.tv_audio_bitrate)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StatisticsViewHolder, position: Int) {
        val statistics = statistics[position]

        // 用户 ID
        val userId = if (statistics.userID.isEmpty()) {
            // An empty userID marks the local stream. Its user info row is hidden only when it is
            // the sole entry. Visibility is set in both branches because a recycled holder may
            // still carry the previous state.
            holder.userInfoLayout.visibility = if (itemCount == 1) View.GONE else View.VISIBLE
            context.getString(R.string.common_dashboard_local_user)
        } else {
            holder.userInfoLayout.visibility = View.VISIBLE
            context.getString(R.string.common_dashboard_remote_user) + " : " + statistics.userID
        }
        holder.userIdText.text = userId

        // 视频指标
        holder.resolutionText.text = "${statistics.videoWidth}*${statistics.videoHeight}"
        holder.bitrateText.text = "${statistics.videoBitrate} kbps"
        holder.fpsText.text = "${statistics.frameRate} FPS"

        // 音频指标
        holder.sampleRateText.text = "${statistics.audioSampleRate} HZ"
        holder.audioBitrateText.text = "${statistics.audioBitrate} kbps"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.livekit_adapter_item_stream_info, parent, false)
        return StatisticsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return statistics.size
    }

    /**
     * Clears and refills the shared list and then refreshes every row. A full refresh is used
     * because no per-item changes are tracked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateStatistics(statisticsList: List<AVStatistics>) {
        statistics.clear()
        for (item in statisticsList) {
            statistics.add(item)
        }
        notifyDataSetChanged()
    }
}
