/*
 * Builds the grid of anchor settings shortcuts and sends each tap to its action. The entries are
 * built once, when the adapter is created, from string and drawable resources, and each entry
 * carries a type constant. onBindViewHolder stores that type as a tag on the row's root layout,
 * and handleItemClick reads it back to open a panel, switch the camera or pick a mirror mode. Each
 * action that opens a panel first dismisses the settings sheet passed in the constructor, so only
 * one popover is on screen at a time.
 */
package settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callanex.uikit.livekitlocal.R
import com.callanex.uikit.livekitlocal.component.audioeffect.AudioEffectPanel

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.MirrorType
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

import mirror.MirrorMenuDialog

import debug.DebugPanelDialog

import livestream.LiveStreamManager
import livestream.VideoExistCheck

import beauty.BeautyPanel

import popover.PopoverDialog

import dashboard.DashboardDialog

class SettingsAdapter(
    private val context: Context, 
    private val liveStreamManager: LiveStreamManager, 
    private val liveCoreView: LiveCoreView,
    private val settingsDialog: SettingsSheet
) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {
    /**
     * The list is filled only in init and never changed later, so its order is the order of cells
     * in the grid.
     */
    private val items: ArrayList<SettingsItem> = ArrayList()
    /**
     * Created on the first audio effect tap and reused after that, so the panel, its stream source
     * and its back listener are set up only once for each adapter.
     */
    private var audioEffectDialog: PopoverDialog? = null
    
    /**
     * These values are written as view tags and matched in handleItemClick, so each one must stay
     * distinct.
     */
    companion object {
        private const val BEAUTY_TYPE = 0
        private const val AUDIO_EFFECT_TYPE = 1
        private const val FLIP_TYPE = 2
        private const val MIRROR_TYPE = 3
        private const val DASHBOARD_TYPE = 4
        private const val DEBUG_TYPE = 5
    }

    init {
        initItems()
    }

    /**
     * The audio effect entry is added only if VideoExistCheck.videoExists is false at the moment
     * the adapter is built. The list is not rebuilt, so a later change to that flag does not add
     * or remove the entry.
     */
    private fun initItems() {
        items.add(SettingsItem(context.getString(R.string.common_video_settings_item_beauty), R.drawable.livekit_settings_item_beauty, BEAUTY_TYPE))
        if (!VideoExistCheck.videoExists.value) {
            items.add(SettingsItem(context.getString(R.string.common_audio_effect), R.drawable.livekit_settings_audio_effect, AUDIO_EFFECT_TYPE))
        }
        items.add(SettingsItem(context.getString(R.string.common_video_settings_item_flip), R.drawable.livekit_settings_item_flip, FLIP_TYPE))
        items.add(SettingsItem(context.getString(R.string.common_video_settings_item_mirror), R.drawable.livekit_settings_item_mirror, MIRROR_TYPE))
        items.add(SettingsItem(context.getString(R.string.common_dashboard_title), R.drawable.livekit_settings_dashboard, DASHBOARD_TYPE))
    }

    /**
     * The cast expects the Int tag set in onBindViewHolder and throws if the view carries no Int
     * tag. A type that matches no branch does nothing.
     */
    private fun handleItemClick(view: View) {
        val type = view.tag as Int
        when (type) {
            BEAUTY_TYPE -> showBeautyPanel()
            AUDIO_EFFECT_TYPE -> showAudioEffectPanel()
            FLIP_TYPE -> toggleCamera()
            MIRROR_TYPE -> showMirrorMenu()
            DASHBOARD_TYPE -> showDashboard()
            DEBUG_TYPE -> showDebugPanel()
        }
    }

    /**
     * Reads the current facing from the shared device state and asks for the opposite one. For
     * example, if the front camera is active, it calls switchCamera(false).
     */
    private fun toggleCamera() {
        val deviceStore = DeviceStore.shared()
        val isFront = deviceStore.deviceState.isFrontCamera.value
        deviceStore.switchCamera(!isFront)
    }

    private fun showBeautyPanel() {
        settingsDialog.dismiss()
        BeautyPanel.show(context)
    }

    /**
     * The room id is read only when the dialog is first created, so later taps show the same panel
     * with the same stream source. The back button hides only this popover and does not reopen the
     * settings sheet.
     */
    private fun showAudioEffectPanel() {
        settingsDialog.dismiss()
        if (audioEffectDialog == null) {
            audioEffectDialog = PopoverDialog(context)
            val view = AudioEffectPanel(context)
            view.setStreamSource(liveStreamManager.roomState.roomId)
            view.setOnBackButtonClickListener(object : AudioEffectPanel.OnBackButtonClickListener {
                override fun onClick() {
                    audioEffectDialog?.dismiss()
                }
            })
            audioEffectDialog?.setPanelView(view)
        }
        audioEffectDialog?.show()
    }

    /**
     * Builds a new dashboard dialog on every tap, using the room id at that moment.
     */
    private fun showDashboard() {
        settingsDialog.dismiss()
        DashboardDialog(context, liveStreamManager.roomState.roomId).show()
    }

    private fun showDebugPanel() {
        settingsDialog.dismiss()
        val debugPanel = DebugPanelDialog(context, liveStreamManager.roomState.roomId)
        debugPanel.show()
    }

    /**
     * The three modes are offered in this order, and the choice goes to MirrorMenuListener.
     */
    private fun showMirrorMenu() {
        settingsDialog.dismiss()
        val mirrorTypes = listOf(MirrorType.AUTO, MirrorType.ENABLE, MirrorType.DISABLE)
        val mirrorMenu = MirrorMenuDialog(context, mirrorTypes)
        mirrorMenu.setOnMirrorSelectedListener(MirrorMenuListener())
        mirrorMenu.show()
    }

    /**
     * Holds no state and no reference to the adapter. It applies the chosen mode straight through
     * the shared DeviceStore.
     */
    class MirrorMenuListener : MirrorMenuDialog.OnMirrorSelectedListener {
        override fun onMirrorSelected(mirrorType: MirrorType) {
            DeviceStore.shared().switchMirror(mirrorType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.livekit_anchor_settings_panel_item, parent, false)
        return SettingsViewHolder(view)
    }

    /**
     * Holders are recycled, so the tag and the click listener are set again on every bind to keep
     * each row tied to the type of its current item.
     */
    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = items[position]
        holder.titleText.text = item.title
        holder.iconView.setImageResource(item.icon)
        holder.rootLayout.setTag(item.type)
        holder.rootLayout.setOnClickListener(View.OnClickListener { view -> handleItemClick(view) })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * icon is a drawable resource id, and type is one of the companion constants.
     */
    data class SettingsItem(val title: String, val icon: Int, val type: Int)

    /**
     * The child views are looked up once per holder and reused on each bind.
     */
    class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_root)
        val titleText: TextView = itemView.findViewById<TextView>(R.id.tv_title)
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.iv_icon)
    }
}
