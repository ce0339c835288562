/*
 * A reusable bottom-sheet shell that hosts a view supplied by the caller inside its own container.
 * setContent works before or after creation: before, the view is stored and added in onCreate;
 * after, it replaces whatever the container holds. onStart reapplies the window layout on every
 * start. In landscape the dialog is a half-width panel at the end side; in portrait it is a
 * full-width bottom sheet. In both cases the sheet is expanded and cannot be hidden by dragging.
 */
package com.callanex.uikit.roomkitlocal.base.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callanex.uikit.roomkitlocal.R

open class PopupBaseDialog(context: Context) : BottomSheetDialog(context, R.style.SeltaRioBottomDialog) {
    private var contentView: View? = null
    private var dragIndicator: View? = null
    private var contentContainer: FrameLayout? = null
    private var bottomSheet: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and then set as the dialog's content.
        val rootView = LayoutInflater.from(context).inflate(R.layout.seltario_dialog_popup_base, null)
        setContentView(rootView)

        // design_bottom_sheet is the material sheet view that wraps this content;
        // BottomSheetBehavior is taken from it in onStart.
        bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet)
        dragIndicator = rootView.findViewById(R.id.view_drag_indicator)
        contentContainer = rootView.findViewById(R.id.content_container)

        // Attaches a view that setContent stored before the container existed.
        contentContainer?.let { container ->
            contentView?.let { container.addView(it) }
        }

        // The sheet's background is cleared once the dialog is shown, leaving only the layout's
        // own background visible.
        setOnShowListener {
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }

        bindDragIndicator()
    }

    override fun onStart() {
        super.onStart()
        val win = window ?: return
        applyWindowLayout(win)
        win.setWindowAnimations(R.style.SeltaRioBottomDialogAnimation)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With isHideable false, dragging cannot hide the sheet.
            behavior.isHideable = false
        }
    }

    protected fun applyWindowLayout(window: Window) {
        val config = context.resources.configuration
        val displayMetrics = context.resources.displayMetrics
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        // For example, a display 2400 px wide in landscape gives a 1200 px panel anchored to the
        // end side.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.gravity = Gravity.END
            params.width = displayMetrics.widthPixels / 2
        } else {
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // The height is the full display height in both orientations.
        params.height = displayMetrics.heightPixels
        window.attributes = params
    }

    private fun bindDragIndicator() {
        dragIndicator?.setOnClickListener { dismiss() }
    }

    fun setContent(contentView: View): PopupBaseDialog {
        // The view is stored so that onCreate can add it if the container has not been inflated
        // yet.
        this.contentView = contentView
        contentContainer?.let { container ->
            container.removeAllViews()
            container.addView(contentView)
        }
        return this
    }
}
