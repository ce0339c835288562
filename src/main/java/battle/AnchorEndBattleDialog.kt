/*
 * Shows a confirmation popover with a cancel action and an end-battle action. The panel layout is
 * inflated and installed when the dialog is constructed. In onCreate the two buttons are given
 * their labels and click handlers. Choosing end dismisses the dialog and then notifies whichever
 * listener is registered.
 */
package battle

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.callanex.uikit.livekitlocal.R
import logging.Logger
import popover.PopoverDialog

class AnchorEndBattleDialog(context: Context) : PopoverDialog(context) {
    interface EndBattleListener {
        fun onEndBattle()
    }

    private var listener: EndBattleListener? = null

    init {
        val rootView: View = layoutInflater.inflate(
            R.layout.livekit_anchor_end_battle_panel,
            null
        )
        // Installed in init so the panel is already in place when onCreate searches it for the
        // buttons.
        setPanelView(rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCancelButton()
        initEndButton()
    }

    private fun initCancelButton() {
        // If the layout has no such view, the safe-call chain skips labelling and wiring instead
        // of throwing.
        findViewById<TextView>(R.id.tv_cancel)?.apply {
            text = this@AnchorEndBattleDialog.context.getString(R.string.common_cancel)
        }?.also {
            it.setOnClickListener { v -> onCancelClicked(v) }
        }
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun initEndButton() {
        findViewById<TextView>(R.id.tv_end_live)?.apply {
            text = this@AnchorEndBattleDialog.context.getString(R.string.common_battle_end_pk)
        }?.also {
            it.setOnClickListener { v -> onEndClicked(v) }
        }
    }

    /**
     * Dismisses first, then notifies; with no listener set, the click only closes the dialog.
     */
    private fun onEndClicked(v: View) {
        dismiss();
        listener?.let {
            it.onEndBattle();
        }
    }

    /**
     * Passing null clears the listener, so a later end click only dismisses.
     */
    fun setListener(listener: EndBattleListener?) {
        this.listener = listener;
    }

    companion object {
        private val logger = Logger.getLogger("AnchorEndBattleDialog")
    }
}
