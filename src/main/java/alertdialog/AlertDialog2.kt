package alertdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import io.trtc.tuikit.atomicxlocal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popover.PopoverDialog
import app.font.ColorPalette
import app.font.ThemeStyle
import theme.ThemeManager

/**
 * An AlertDialog2 class that provides a simple, callback-based API.
 * This dialog supports a header (icon, title, content text) and a body
 * (either an item list or a row of cancel and confirm buttons).
 */
class AlertDialog2(
    private val context: Context,
    private val gravity: PopoverDialog.PanelGravity = PopoverDialog.PanelGravity.CENTER
) {

    /**
     * Represents the semantic type of the button.
     */
    enum class ButtonType { PRIMARY, GREY, BLUE, RED }

    /**
     * Configuration for a button.
     */
    class ButtonConfig(
        var text: String,
        var type: ButtonType,
        var callback: ((Dialog) -> Unit)?,
        var isBold: Boolean
    )

    /**
     * Holds all the configuration properties for the Dialog.
     */
    data class DialogConfig(
        var title: String = "",
        var content: String? = null,
        var iconView: View? = null,
        var autoDismiss: Boolean = false,
        var countdownDuration: Long = 0, // in seconds
        var confirmConfig: ButtonConfig? = null,
        var cancelConfig: ButtonConfig? = null,
        val itemList: MutableList<ButtonConfig> = mutableListOf()
    )

    private lateinit var config: DialogConfig
    private var dialog: PopoverDialog? = null

    private var scope: CoroutineScope? = null
    private var countdownJob: Job? = null
    private var countdownView: TextView? = null // Reference to the TextView with countdown
    private var baseText: String = "" // The base text to display countdown

    /**
     * This is in pixels, because LinearLayout.LayoutParams takes pixel sizes.
     */
    private val dividerSize = 1
    private lateinit var rootLayout: LinearLayout

    /**
     * Dynamically generates and populates the dialog's content based on the configuration.
     */
    private fun refreshContent(root: LinearLayout, config: DialogConfig, dialog: Dialog?, themeStyle: ThemeStyle) {
        // The views are rebuilt from config each time, so any text the countdown wrote is lost
        // until the next tick.
        root.removeAllViews()
        addHeader(root, config, themeStyle)
        addBody(root, config, dialog, themeStyle)
    }

    /**
     * Adds the header component to the root layout.
     */
    private fun addHeader(root: LinearLayout, config: DialogConfig, themeStyle: ThemeStyle) {
        val contentLayout = createContentLayout().also { root.addView(it) }
        val titleRowLayout = createTitleRow().also { contentLayout.addView(it) }

        addIconView(titleRowLayout, config)
        addTitleView(titleRowLayout, config, themeStyle)
        addContentView(contentLayout, config, themeStyle)
    }

    /**
     * Adds the body component to the root layout.
     * The body displays either an item list or a button row, based on priority.
     */
    private fun addBody(root: LinearLayout, config: DialogConfig, dialog: Dialog?, themeStyle: ThemeStyle) {
        // A non-empty item list takes priority, so the confirm and cancel buttons are ignored
        // whenever items are present. With neither, only the header is shown.
        when {
            config.itemList.isNotEmpty() -> addItemList(root, config, dialog, themeStyle)
            config.confirmConfig != null || config.cancelConfig != null -> addButtonRow(
                root,
                config,
                dialog,
                themeStyle
            )
        }
    }

    /**
     * Creates the root LinearLayout container for the dialog's content.
     */
    private fun createRootLayout(themeStyle: ThemeStyle) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Creates and configures the main container for the content area (header and content text).
     */
    private fun createContentLayout() = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_24)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Creates a horizontal LinearLayout to hold the icon and title.
     */
    private fun createTitleRow() = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Adds the icon to the provided title row container.
     */
    private fun addIconView(titleRow: ViewGroup, config: DialogConfig) {
        config.iconView?.apply {
            val iconSize = this@AlertDialog2.context.resources.getDimensionPixelSize(R.dimen.spacing_20)
            layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                marginEnd = this@AlertDialog2.context.resources.getDimensionPixelSize(R.dimen.spacing_8)
            }
            (parent as? ViewGroup)?.removeView(this)
            titleRow.addView(this)
        }
    }

    /**
     * Adds the title text to the provided title row container.
     */
    private fun addTitleView(titleRow: ViewGroup, config: DialogConfig, themeStyle: ThemeStyle) {
        val textColor = themeStyle.colors.textPrimary
        val fontSize = themeStyle.fonts.body.size
        TextView(context).also {
            it.text = config.title
            it.textSize = fontSize
            it.typeface = Typeface.DEFAULT
            it.setTextColor(textColor)
            it.gravity = Gravity.CENTER
            titleRow.addView(it)
        }
    }

    /**
     * Adds the content text view to the provided parent container.
     */
    private fun addContentView(parent: ViewGroup, config: DialogConfig, themeStyle: ThemeStyle) {
        val content = config.content
        if (content.isNullOrEmpty()) {
            return
        }

        val textColor = themeStyle.colors.textSecondary
        val fontSize = themeStyle.fonts.body.size
        TextView(context).also {
            it.text = config.content
            it.textSize = fontSize
            it.setTextColor(textColor)
            it.gravity = Gravity.CENTER
            it.setPadding(0, it.context.resources.getDimensionPixelSize(R.dimen.spacing_16), 0, 0)
            parent.addView(it)
        }
    }

    /**
     * Adds a horizontal row of buttons (Cancel and Confirm) to the dialog body.
     */
    private fun addButtonRow(parent: LinearLayout, config: DialogConfig, dialog: Dialog?, themeStyle: ThemeStyle) {
        addDivider(parent, themeStyle.colors)

        val buttonHeight = context.resources.getDimensionPixelSize(R.dimen.spacing_56)
        val buttonRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                buttonHeight
            )
        }
        parent.addView(buttonRow)

        val hasCancel = config.cancelConfig != null
        val hasConfirm = config.confirmConfig != null
        val isCenter = gravity == PopoverDialog.PanelGravity.CENTER

        // Only the cancel button carries the countdown, so countdownView stays null when there is
        // no cancel button and no countdown starts.
        config.cancelConfig?.let { btnConfig ->
            val isSingleButton = !hasConfirm
            baseText = btnConfig.text
            // With a duration of 5, a "Cancel" button first reads "Cancel (5)".
            val text =if (config.countdownDuration > 0)  baseText + " (${config.countdownDuration})" else btnConfig.text
            val view = createButtonView(
                ButtonConfig(text, btnConfig.type, btnConfig.callback, btnConfig.isBold),
                themeStyle,
                cornerLeft = isCenter,
                cornerRight = isSingleButton && isCenter
            )
            countdownView = view
            view.setOnClickListener { onCancelClick(btnConfig, dialog, it) }
            // A zero width with weight 1f splits the row evenly between one or two buttons.
            buttonRow.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }

        if (hasCancel && hasConfirm) {
            addVerticalDivider(buttonRow, themeStyle.colors)
        }

        config.confirmConfig?.let { btnConfig ->
            val view = createButtonView(btnConfig, themeStyle, cornerLeft = !hasCancel && isCenter, cornerRight = isCenter)
            view.setOnClickListener { onConfirmClick(btnConfig, dialog, it) }
            buttonRow.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /**
     * Adds a vertical list of item buttons to the dialog body.
     */
    private fun addItemList(parent: LinearLayout, config: DialogConfig, dialog: Dialog?, themeStyle: ThemeStyle) {
        // This divider separates the header from the first item. Later items each get a divider
        // above them.
        if (config.itemList.isNotEmpty()) {
            addDivider(parent, themeStyle.colors)
        }
        config.itemList.forEachIndexed { index, btnConfig ->
            if (index > 0) {
                addDivider(parent, themeStyle.colors)
            }
            val isLast = index == config.itemList.lastIndex
            val isCenter = gravity == PopoverDialog.PanelGravity.CENTER
            // Only the last item sits on the panel's bottom edge, so only it gets rounded corners,
            // and only when the panel is centred.
            createButtonView(btnConfig, themeStyle, cornerLeft = isLast && isCenter, cornerRight = isLast && isCenter ).also { button ->
                val height = context.resources.getDimensionPixelSize(R.dimen.spacing_56)
                button.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    height
                )
                button.setOnClickListener { onItemClick(btnConfig, dialog, it) }
                parent.addView(button)
            }
        }
    }

    /**
     * Handles the click event for an item in the item list.
     */
    private fun onItemClick(btnConfig: ButtonConfig, dialog: Dialog?, it: View) {
        btnConfig.callback?.invoke(dialog!!)
        dialog?.dismiss()
    }

    private fun onCancelClick(btnConfig: ButtonConfig, dialog: Dialog?, it: View) {
        // When dialog is null, as with views built by configure, this returns before the callback
        // runs or anything is dismissed.
        btnConfig.callback?.invoke(dialog ?: return)
        dialog?.dismiss()
    }

    private fun onConfirmClick(btnConfig: ButtonConfig, dialog: Dialog?, it: View) {
        btnConfig.callback?.invoke(dialog ?: return)
        dialog?.dismiss()

    }

    /**
     * Resolves the appropriate color from the palette based on the button type.
     */
    private fun resolveButtonColor(type: ButtonType, colorPalette: ColorPalette): Int {
        return when (type) {
            ButtonType.RED -> colorPalette.textRed
            ButtonType.BLUE -> colorPalette.textBlue
            ButtonType.PRIMARY -> colorPalette.textPrimary
            ButtonType.GREY -> colorPalette.textSecondary
        }
    }

    /**
     * Adds a horizontal divider line to the parent container.
     */
    private fun addDivider(parent: ViewGroup, colorPalette: ColorPalette) {
        View(context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dividerSize
            )
            it.setBackgroundColor(colorPalette.divider)
            parent.addView(it)
        }
    }

    /**
     * Adds a vertical divider line to the parent container.
     */
    private fun addVerticalDivider(parent: ViewGroup, colorPalette: ColorPalette) {
        View(context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                dividerSize,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            it.setBackgroundColor(colorPalette.divider)
            parent.addView(it)
        }
    }

    /**
     * Creates a single button view with the specified configuration.
     * cornerLeft and cornerRight round the bottom-left and bottom-right corners.
     */
    private fun createButtonView(btnConfig: ButtonConfig, themeStyle: ThemeStyle, cornerLeft: Boolean, cornerRight: Boolean): TextView {
        val fontSize = themeStyle.fonts.body.size
        return TextView(context).apply {
            text = btnConfig.text
            textSize = fontSize
            gravity = Gravity.CENTER
            val color = resolveButtonColor(btnConfig.type, themeStyle.colors)
            setTextColor(color)
            typeface = if (btnConfig.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setBackgroundColor(Color.TRANSPARENT)
            
            if (cornerLeft || cornerRight) {
                val radius = context.resources.getDimension(R.dimen.radius_20)
                val bottomLeftRadius = if (cornerLeft) radius else 0f
                val bottomRightRadius = if (cornerRight) radius else 0f

                // GradientDrawable expects x,y radius pairs in the order top-left, top-right,
                // bottom-right, bottom-left, so the top stays square.
                val radii = floatArrayOf(
                    0f, 0f, // top-left
                    0f, 0f, // top-right
                    bottomRightRadius, bottomRightRadius, // bottom-right
                    bottomLeftRadius, bottomLeftRadius // bottom-left
                )

                val shape = GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    cornerRadii = radii
                }
                // This replaces the transparent colour background set above.
                background = shape
            }
        }
    }

    /**
     * Shows the dialog. If a dialog is already showing, it will be dismissed first.
     */
    fun show(): Dialog {
        dialog?.dismiss()
        // The previous scope and countdown are cancelled before the new scope is made, so an older
        // theme collector or countdown cannot touch the new dialog.
        scope?.cancel() // Cancel any previous scope to avoid leaks and conflicts
        countdownJob?.cancel() // cancel old countdown
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val dialog = PopoverDialog(context, gravity).also {
            it.setPanelView(rootLayout)
            // autoDismiss controls both back-press cancelling and cancelling by a touch outside
            // the panel.
            it.setCancelable(config.autoDismiss)
            it.setCanceledOnTouchOutside(config.autoDismiss)
            it.setOnDismissListener { onDismiss(it) }
        }
        this.dialog = dialog

        // Each theme emission received while this dialog is showing rebuilds every view. That also
        // rebinds the click handlers to this dialog rather than the null that configure passes.
        scope?.launch {
            ThemeManager.getInstance(context).themeFlow.collect {
                // The check uses the local dialog captured by this show call, so emissions that
                // arrive after it closes change nothing until the scope is cancelled.
                if (dialog.isShowing) {
                    val themeStyle = resolveStyle(context)
                    rebuildContent(rootLayout, config, dialog, themeStyle)
                }
            }
        }

        this.dialog?.show()

        // Start countdown only if a countdown is set and the view has been created.
        if (config.countdownDuration > 0 && countdownView != null ) {
            startCountdown(config.countdownDuration)
        }
        return this.dialog!!

    }

    /**
     * Dismisses the dialog if it is currently showing and cleans up resources.
     */
    fun dismiss() {
        // The scope is cancelled first so the theme collector and countdown stop before the dialog
        // closes.
        scope?.cancel()
        scope = null // Clear the reference
        countdownJob?.cancel()
        countdownJob = null
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Configures the dialog's appearance and behavior using a DSL block.
     */
    fun configure(block: DialogConfig.() -> Unit) {
        // configure must run before show(), because show() reads config and rootLayout. A new
        // config replaces the old one entirely rather than merging with it.
        val config = DialogConfig()
        block.invoke(config)
        this.config = config

        val themeStyle = resolveStyle(context)
        rootLayout = createRootLayout(themeStyle)
        // No dialog exists yet, so these first click handlers get null.
        refreshContent(rootLayout, config, null, themeStyle)
    }

    /**
     * Called when the dialog is dismissed.
     */
    private fun onDismiss(it: DialogInterface) {
        // Only the dismissal of the current dialog clears state, and it also cancels the scope.
        if (it !== dialog) return
        scope?.cancel()
        scope = null
        dialog = null
        countdownJob?.cancel() // Also cancel countdown on dismiss
    }


    /**
     * Starts a coroutine-based countdown that updates the cancel button's text.
     */
    private fun startCountdown(duration: Long) {
        countdownJob?.cancel()
        countdownJob = scope?.launch {
            var currentDuration = duration
            // The loop runs while at least one second remains and the dialog is still up, so a
            // duration of 3 shows "(3)", "(2)" and "(1)" for about a second each and then
            // dismisses. A dialog closed earlier ends the loop without a second dismiss.
            while (currentDuration >= 1 && dialog?.isShowing == true) {
                // The text goes through countdownView on each tick, so after a theme rebuild swaps
                // in a new cancel button, the next tick updates the new view.
                countdownView?.text = "$baseText ($currentDuration)"
                delay(1000)
                currentDuration--
            }
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }

    }
    
    /**
     * Rebuilds the dialog content with updated theme styling.
     */
    private fun rebuildContent(root: LinearLayout, config: DialogConfig, dialog: Dialog?, themeStyle: ThemeStyle) {
        root.removeAllViews()
        
        addHeader(root, config, themeStyle)
        addBody(root, config, dialog, themeStyle)
    }
    
    /**
     * Resolves the current theme style.
     */
    private fun resolveStyle(context: Context): ThemeStyle {
        val themeState = ThemeManager.getInstance(context).themeFlow.value
        return themeState.theme.tokens
    }
    
    /**
     * Checks if the dialog is currently showing.
     */
    fun isShowing(): Boolean {
        // dialog becomes null once the dialog is dismissed, so this reports false afterwards even
        // before dismiss() is called.
        return dialog != null && dialog?.isShowing == true
    }
}
