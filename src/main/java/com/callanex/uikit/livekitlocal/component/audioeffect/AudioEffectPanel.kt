package com.callanex.uikit.livekitlocal.component.audioeffect

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import com.callanex.uikit.livekitlocal.R
import io.trtc.tuikit.atomicxcore.api.device.AudioChangerType
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.AudioReverbType

/**
 * Audio effects of the anchor's stream: ear monitor on/off and its volume, voice changer and
 * reverb. Every control writes to AudioEffectStore and shows the store's current values when
 * opened.
 */
class AudioEffectPanel(context: Context) : LinearLayout(context) {

    fun interface OnBackButtonClickListener {
        fun onClick()
    }

    private val store = AudioEffectStore.shared()
    private var backListener: OnBackButtonClickListener? = null
    private var streamSource: String? = null
    private val earMonitorSwitch = Switch(context)
    private val volumeBar = SeekBar(context)
    private val changerRow = LinearLayout(context)
    private val reverbRow = LinearLayout(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.parseColor("#22262E"))
        val padding = dp(16f)
        setPadding(padding, padding, padding, padding)

        val title = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        val back = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_media_previous)
            setOnClickListener { backListener?.onClick() }
        }
        title.addView(back, LayoutParams(dp(32f), dp(32f)))
        title.addView(label(context.getString(R.string.common_audio_effect), 18f))
        addView(title)

        earMonitorSwitch.text = context.getString(R.string.livekit_audio_effect_ear_monitor)
        earMonitorSwitch.setTextColor(Color.WHITE)
        earMonitorSwitch.setOnCheckedChangeListener { _, checked ->
            store.setVoiceEarMonitorEnable(checked)
            volumeBar.isEnabled = checked
        }
        addView(earMonitorSwitch, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(12f) })

        addView(label(context.getString(R.string.livekit_audio_effect_ear_volume), 14f))
        volumeBar.max = 100
        volumeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) store.setVoiceEarMonitorVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        addView(volumeBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        addView(label(context.getString(R.string.livekit_audio_effect_changer), 14f))
        addView(scroll(changerRow))
        addView(label(context.getString(R.string.livekit_audio_effect_reverb), 14f))
        addView(scroll(reverbRow))
        showStoreValues()
    }

    /** The room whose stream the effects apply to; a new room shows the store's values again. */
    fun setStreamSource(roomId: String?) {
        if (streamSource != roomId) {
            streamSource = roomId
            showStoreValues()
        }
    }

    fun setOnBackButtonClickListener(listener: OnBackButtonClickListener?) {
        backListener = listener
    }

    private fun showStoreValues() {
        val state = store.audioEffectState
        earMonitorSwitch.isChecked = state.isEarMonitorOpened.value
        volumeBar.isEnabled = state.isEarMonitorOpened.value
        volumeBar.progress = state.earMonitorVolume.value
        val changerNames = resources.getStringArray(R.array.livekit_audio_effect_changer_names)
        fillOptions(changerRow, AudioChangerType.values().toList(), changerNames, state.audioChangerType.value) {
            store.setAudioChangerType(it)
        }
        val reverbNames = resources.getStringArray(R.array.livekit_audio_effect_reverb_names)
        fillOptions(reverbRow, AudioReverbType.values().toList(), reverbNames, state.audioReverbType.value) {
            store.setAudioReverbType(it)
        }
    }

    /** One chip per option; the chosen one is highlighted and sent to the store. */
    private fun <T> fillOptions(row: LinearLayout, options: List<T>, names: Array<String>, selected: T, choose: (T) -> Unit) {
        row.removeAllViews()
        options.forEachIndexed { index, option ->
            val chip = label(names.getOrElse(index) { option.toString() }, 13f)
            chip.setPadding(dp(12f), dp(6f), dp(12f), dp(6f))
            chip.isSelected = option == selected
            chip.setBackgroundColor(if (chip.isSelected) SELECTED_COLOR else OPTION_COLOR)
            chip.setOnClickListener {
                choose(option)
                for (i in 0 until row.childCount) {
                    val other = row.getChildAt(i)
                    other.isSelected = other === chip
                    other.setBackgroundColor(if (other.isSelected) SELECTED_COLOR else OPTION_COLOR)
                }
            }
            row.addView(chip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginEnd = dp(8f) })
        }
    }

    private fun scroll(row: LinearLayout) = HorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    private fun label(text: String, sizeSp: Float) = TextView(context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setPadding(0, dp(8f), 0, dp(4f))
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private companion object {
        const val OPTION_COLOR = 0xFF3A3F4A.toInt()
        const val SELECTED_COLOR = 0xFF1C66E5.toInt()
    }
}
