package com.callanex.uikit.roomkitlocal

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.callanex.uikit.roomkitlocal.barrage.BarrageInputView
import com.callanex.uikit.roomkitlocal.barrage.BarrageStreamView
import com.callanex.uikit.roomkitlocal.view.main.RoomView
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.AudioRoute
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.api.room.RoomType

/**
 * The meeting room, opened by the join screen with the room id and the microphone, camera and
 * speaker switches as extras: it creates or joins the room, turns the devices on as asked, shows
 * the video grid with the message stream and input, and leaves the room (ending it when this
 * screen created it) when closed.
 */
class RoomMainActivity : AppCompatActivity() {

    private lateinit var roomId: String
    private var isCreate = false
    private var joined = false
    private lateinit var roomView: RoomView
    private lateinit var barrageStreamView: BarrageStreamView
    private lateinit var barrageInputView: BarrageInputView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = intent.getStringExtra(EXTRA_ROOM_ID).orEmpty()
        isCreate = intent.getBooleanExtra(EXTRA_IS_CREATE, false)
        setContentView(buildContent())
        if (roomId.isEmpty()) {
            Toast.makeText(this, R.string.seltario_input_can_not_empty, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val completion = object : CompletionHandler {
            override fun onSuccess() {
                if (this@RoomMainActivity.isDestroyed) {
                    val done = object : CompletionHandler {
                        override fun onSuccess() {}

                        override fun onFailure(code: Int, desc: String) {}
                    }
                    if (isCreate) RoomStore.shared().endRoom(done) else RoomStore.shared().leaveRoom(done)
                    return
                }
                joined = true
                onJoined()
            }

            override fun onFailure(code: Int, desc: String) {
                Toast.makeText(this@RoomMainActivity, desc, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        if (isCreate) {
            RoomStore.shared().createAndJoinRoom(roomId, RoomType.STANDARD, CreateRoomOptions(), completion)
        } else {
            RoomStore.shared().joinRoom(roomId, RoomType.STANDARD, "", completion)
        }
    }

    private fun buildContent(): FrameLayout {
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        roomView = RoomView(this)
        root.addView(roomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val bottom = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        barrageStreamView = BarrageStreamView(this)
        bottom.addView(barrageStreamView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(160)))
        barrageInputView = BarrageInputView(this)
        bottom.addView(barrageInputView)
        root.addView(bottom, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        val leave = TextView(this).apply {
            setText(if (isCreate) R.string.seltario_room_end else R.string.seltario_room_leave)
            setTextColor(Color.WHITE)
            setBackgroundColor(getColor(R.color.seltario_color_end_room))
            setPadding(dp(12), dp(6), dp(12), dp(6))
            setOnClickListener { finish() }
        }
        root.addView(leave, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return root
    }

    private fun onJoined() {
        val deviceStore = DeviceStore.shared()
        deviceStore.setAudioRoute(
            if (intent.getBooleanExtra(EXTRA_AUTO_ENABLE_SPEAKER, true)) AudioRoute.SPEAKERPHONE else AudioRoute.EARPIECE
        )
        val ignore = object : CompletionHandler {
            override fun onSuccess() {}

            override fun onFailure(code: Int, desc: String) {
                Toast.makeText(this@RoomMainActivity, desc, Toast.LENGTH_SHORT).show()
            }
        }
        if (intent.getBooleanExtra(EXTRA_AUTO_ENABLE_MICROPHONE, true)) deviceStore.openLocalMicrophone(ignore)
        if (intent.getBooleanExtra(EXTRA_AUTO_ENABLE_CAMERA, true)) deviceStore.openLocalCamera(true, ignore)
        roomView.loadRoom(roomId, RoomType.STANDARD)
        barrageStreamView.bindRoom(roomId)
        barrageInputView.bindRoom(roomId)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!joined) return
        joined = false
        val done = object : CompletionHandler {
            override fun onSuccess() {}

            override fun onFailure(code: Int, desc: String) {}
        }
        if (isCreate) RoomStore.shared().endRoom(done) else RoomStore.shared().leaveRoom(done)
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    companion object {
        const val EXTRA_ROOM_ID = "room_id"
        const val EXTRA_IS_CREATE = "is_create"
        const val EXTRA_AUTO_ENABLE_MICROPHONE = "auto_enable_microphone"
        const val EXTRA_AUTO_ENABLE_CAMERA = "auto_enable_camera"
        const val EXTRA_AUTO_ENABLE_SPEAKER = "auto_enable_speaker"
    }
}
