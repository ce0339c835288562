package com.callanex.uikit.roomkitlocal.barrage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.callanex.uikit.roomkitlocal.R
import com.callanex.uikit.roomkitlocal.base.ui.BaseView
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore

/**
 * Text input of the room's message stream: the typed text is sent to the room on the send key or
 * button; an empty text is refused with a notice, a sent one clears the field.
 */
class BarrageInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val input = EditText(context)
    private val sendButton = TextView(context)
    private var store: BarrageStore? = null

    init {
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        input.setSingleLine()
        input.imeOptions = EditorInfo.IME_ACTION_SEND
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send()
                true
            } else {
                false
            }
        }
        row.addView(input, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        sendButton.text = context.getString(android.R.string.ok)
        sendButton.setTextColor(Color.WHITE)
        sendButton.setBackgroundColor(context.getColor(R.color.seltario_color_primary))
        sendButton.gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        sendButton.setPadding(padding, padding / 2, padding, padding / 2)
        sendButton.setOnClickListener { send() }
        row.addView(sendButton)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    public override fun bindRoom(roomID: String) {
        super.bindRoom(roomID)
    }

    override fun onRoomBound(roomID: String) {
        store = BarrageStore.create(roomID)
    }

    override fun onLoaded() {}

    override fun onUnload() {}

    private fun send() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(context, R.string.seltario_input_can_not_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val barrageStore = store ?: return
        barrageStore.sendTextMessage(text, emptyMap(), object : CompletionHandler {
            override fun onSuccess() {
                input.setText("")
            }

            override fun onFailure(code: Int, desc: String) {
                Toast.makeText(context, desc, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
