/*
 * An action menu shown as a bottom sheet and built through the nested builder. The builder turns
 * string resources into a tip line and an ordered list of ActionItem entries, and showDialog
 * creates the dialog with that builder and shows it. On creation the dialog inflates its layout
 * and binds its views. populate then adds one text row per action, with dividers between them, and
 * setupWindow sizes the window to the screen and expands the sheet. Tapping any row runs its
 * callback and then dismisses the dialog.
 */
package com.callanex.uikit.roomkitlocal.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callanex.uikit.roomkitlocal.R

/**
 * Only the nested builder can construct this dialog. The dialog reads its tips and actions from
 * that builder.
 */
class ActionSheetDialog private constructor(
    context: Context,
    private val builder: ActionSheetBuilder
) : BottomSheetDialog(context, R.style.SeltaRioBottomDialog) {

    private lateinit var tvTips: TextView
    private lateinit var llActions: LinearLayout
    private lateinit var dragIndicator: View

    data class ActionItem(
        val text: String,
        val isWarning: Boolean,
        val onClick: (() -> Unit)?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seltario_dialog_action_sheet)
        tvTips = findViewById<TextView>(R.id.tv_tips)!!
        llActions = findViewById<LinearLayout>(R.id.ll_actions)!!
        dragIndicator = findViewById<View>(R.id.drag_indicator)!!
        /**
         * The rows are added before the window and sheet are laid out, so the sheet wraps content
         * that already exists.
         */
        populate()
        setupWindow()
    }

    private fun populate() {
        // The builder's tips default to an empty string, so the tip row stays hidden unless
        // setTips was called.
        if (builder.tips.isNotEmpty()) {
            tvTips.text = builder.tips
            tvTips.visibility = View.VISIBLE
        } else {
            tvTips.visibility = View.GONE
        }
        // Dividers go only between rows. Three actions give row, divider, row, divider, row: two
        // dividers, none at either end.
        builder.actions.forEachIndexed { index, action ->
            if (index > 0) addDivider()
            addActionItem(action)
        }
        // Tapping the drag indicator closes the sheet.
        dragIndicator.setOnClickListener { dismiss() }
    }

    private fun setupWindow() {
        window?.apply {
            // bottom sheet background
            val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.drawable.seltario_bg_bottom_sheet_dialog)
            //clear background
            setBackgroundDrawableResource(android.R.color.transparent)
            //apply animation
            setWindowAnimations(R.style.SeltaRioBottomDialogAnimation)
            //full screen setting
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The window spans the full display height, while the sheet inside it is set to wrap
            // its content below. The visible sheet therefore stays content-sized at the bottom.
            layoutParams.height = this@ActionSheetDialog.context.resources.displayMetrics.heightPixels
            layoutParams.gravity = android.view.Gravity.BOTTOM
            // This assignment replaces any flags already set on the window rather than adding to
            // them.
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            attributes = layoutParams
            // Let the bottom sheet wrap its content
            bottomSheet?.let {
                it.layoutParams = it.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // Allow dragging
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.isDraggable = true
            // Expand fully
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // maximum height limit
            behavior.maxHeight = this@ActionSheetDialog.context.resources.displayMetrics.heightPixels
        }
    }

    private fun addActionItem(item: ActionItem) {
        val inflater = LayoutInflater.from(context)
        // The row is inflated against llActions to get matching layout params, but it is not
        // attached; it is added explicitly at the end.
        val TextView = inflater.inflate(R.layout.seltario_item_action_sheet, llActions, false) as TextView
        TextView.text = item.text
        // Warning actions use the end-room colour; all others use the primary colour.
        TextView.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.isWarning) R.color.seltario_color_end_room
                else R.color.seltario_color_primary
            )
        )
        // The callback runs first, then the dialog dismisses. A null callback still dismisses.
        TextView.setOnClickListener { item.onClick?.invoke()
            dismiss() }
        llActions.addView(TextView)
    }

    private fun addDivider() {
        val divider = View(context)
        // Each divider fills the width, and its height comes from the divider dimension resource.
        divider.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            divider.context.resources.getDimensionPixelSize(R.dimen.seltario_divider_height)
        )
        divider.setBackgroundResource(R.color.seltario_color_action_sheet_divider)
        llActions.addView(divider)
    }

    /**
     * Collects the tip and the actions that the dialog reads when it is created.
     */
    class ActionSheetBuilder(private val context: Context) {
        private val items: MutableList<ActionItem> = mutableListOf()
        var tips: String = ""
            private set

        /**
         * Exposes the backing list typed as read-only.
         */
        val actions: List<ActionItem> get() = items

        /**
         * The string is resolved when the action is added. The order of calls sets the order of
         * the rows.
         */
        fun addAction(textResId: Int, isWarning: Boolean, onClick: (() -> Unit)?): ActionSheetBuilder {
            val text = context.getString(textResId)
            items.add(ActionItem(text, isWarning, onClick))
            return this
        }

        /**
         * A later call overwrites the earlier tip.
         */
        fun setTips(resId: Int): ActionSheetBuilder {
            this.tips = context.getString(resId)
            return this
        }

        /**
         * The dialog is shown at once. It is returned so the caller can dismiss it.
         */
        fun showDialog(): ActionSheetDialog {
            val dialog = ActionSheetDialog(context, this)
            dialog.show()
            return dialog
        }
    }
}
