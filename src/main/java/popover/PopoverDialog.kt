/*
 * Shows a view as a panel inside a dialog, either slid up from the bottom or centered on screen,
 * and themes its background and dim from the current theme. Callers hand in content with
 * setPanelView and tune it with the setters, which apply at once while the dialog is showing. In
 * BOTTOM mode, show hides the panel and posts a measure, then a slide-in animation, and dismiss
 * slides it out before the real dismissal. While started, the dialog follows theme changes and a
 * global close-all flag on coroutines that onStop cancels. Dismissal only stops those coroutines
 * when the host activity is already destroyed.
 */
package popover

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import androidx.core.animation.doOnEnd
import app.font.ThemeStyle
import io.trtc.tuikit.atomicxlocal.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import store.UiStore
import theme.ThemeManager

/**
 * Generic bottom panel dialog. The hosted panel view determines how much the
 * dialog needs to expand. Use [setPanelHeight] to control height
 * behavior.
 */
open class PopoverDialog(
    context: Context,
    private val panelGravity: PanelGravity = PanelGravity.BOTTOM,
) : Dialog(context,
    when (panelGravity) {
        /**
         * The window style follows the gravity, and the gravity cannot change after construction.
         */
        PanelGravity.BOTTOM -> R.style.dialogStyleFromBottom
        PanelGravity.CENTER -> R.style.dialogStyleCenter
    }
) {
    // This scope runs on the main thread, so the collectors can touch views directly;
    // SupervisorJob keeps one failed collector from cancelling the other.
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    // Parent job of both collectors launched in onStart; cancelling it stops both.
    private var startJob: Job? = null
    /**
     * Configurable panel height behavior.
     * - WrapContent: panel wraps its content, constrained by max height.
     * - Ratio: panel height is a fixed ratio of screen height (0~1).
     */
    sealed class PanelHeight {
        object WrapContent : PanelHeight()
        data class Ratio(val value: Float) : PanelHeight()
    }

    /** Panel gravity: BOTTOM (slide from below) or CENTER (shown in the middle of the screen). */
    enum class PanelGravity { BOTTOM, CENTER }

    // Only BOTTOM mode gets the height cap, remeasuring and the slide animations.
    private val bottomPanel = panelGravity == PanelGravity.BOTTOM

    private var dimBackground = true
    private var panelHeight: PanelHeight = PanelHeight.WrapContent
    // True while the slide-out runs, so repeated dismiss calls don't start a second animation.
    private var dismissing = false

    /** When true, no background color is drawn on the panel; the panel view's own background shows through. */
    private var transparentBackground = false

    /** Width ratio for CENTER mode (0~1, default 0.8 = 80% of screen width). */
    private val widthRatio = 0.8

    // --- Layout structure ---
    // container.setOnClickListener — tap anywhere outside panel to dismiss.
    // panel.isClickable = true     — intercept clicks on panel itself.
    private class MaxHeightFrameLayout(context: Context) : FrameLayout(context) {
        /**
         * Zero or less means no cap.
         */
        private var maxHeight = 0
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The incoming height limit is tightened to maxHeight. For example, a cap of 1800 with
            // AT_MOST 2200 becomes AT_MOST 1800, and an UNSPECIFIED spec becomes AT_MOST 1800.
            if (maxHeight > 0) {
                val heightMode = MeasureSpec.getMode(heightMeasureSpec)
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)
                val newHeightSpec = when (heightMode) {
                    MeasureSpec.AT_MOST -> {
                        MeasureSpec.makeMeasureSpec(minOf(heightSize, maxHeight), MeasureSpec.AT_MOST)
                    }
                    MeasureSpec.EXACTLY -> {
                        MeasureSpec.makeMeasureSpec(minOf(heightSize, maxHeight), MeasureSpec.EXACTLY)
                    }
                    else -> {
                        MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                    }
                }
                super.onMeasure(widthMeasureSpec, newHeightSpec)
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }

            // A child can still report more than the spec allowed, so the measured height is
            // clamped a second time.
            if (maxHeight > 0 && measuredHeight > maxHeight) {
                setMeasuredDimension(measuredWidth, maxHeight)
            }
        }
        fun setMaxHeight(h: Int) { maxHeight = h }
    }

    private val panel = MaxHeightFrameLayout(context).apply {
        // The cap is 90% of screen height for BOTTOM, e.g. a 2000 px screen gives 1800 px. CENTER
        // passes 0, which means no cap.
        setMaxHeight(if (bottomPanel) (context.resources.displayMetrics.heightPixels * 0.9f).toInt() else 0)
        layoutParams = when (panelGravity) {
            PanelGravity.BOTTOM -> LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM
            )
            // CENTER width is fixed at widthRatio of the screen width, e.g. 1080 px gives 864 px.
            PanelGravity.CENTER -> LayoutParams(
                (context.resources.displayMetrics.widthPixels * widthRatio).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER
            )
        }
        // Being clickable, the panel consumes its own taps, so they never reach the container's
        // dismiss listener.
        isClickable = true
    }

    private val container = FrameLayout(context).apply {
        layoutParams = when (panelGravity) {
            PanelGravity.BOTTOM -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            PanelGravity.CENTER -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Any tap on the container outside the panel dismisses, through the animated dismiss
        // below.
        setOnClickListener { dismiss() }
        setBackgroundColor(Color.TRANSPARENT)
        addView(panel)
    }

    // --- Configuration ---
    fun setPanelHeight(height: PanelHeight) {
        // In CENTER mode measurePanel returns early, so the value is stored but never applied.
        this.panelHeight = height
        if (isShowing) {
            measurePanel()
        }
    }

    fun setDimBackground(enabled: Boolean) {
        dimBackground = enabled
        if (isShowing) updateDimAmount()
    }

    /**
     * When true, the panel view's own background is preserved;
     * no background color is drawn on the panel container.
     */
    fun setTransparentBackground(transparent: Boolean) {
        transparentBackground = transparent
        if (isShowing) updateBackground()
    }

    // --- Window lifecycle ---
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature has to come before super.onCreate and setContentView, because Android
        // rejects feature requests once content has been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(container)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            // Window animations are turned off so the panel's own translation animation is the
            // only entry and exit motion.
            setWindowAnimations(0)
            setGravity(panelGravity.toWindowGravity())
            when (panelGravity) {
                PanelGravity.BOTTOM -> setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                PanelGravity.CENTER -> setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            if (dimBackground) {
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        }
        // Colors are applied here because setters called before the dialog exists skip their
        // update while not showing.
        updateBackground()
        updateDimAmount()
    }

    override fun onStart() {
        super.onStart()
        // A started dialog can be stopped and started again; cancelling first keeps only one pair
        // of collectors alive.
        startJob?.cancel()
        startJob = scope.launch {
            launch {
                // collectLatest also receives the current theme first, so colors are refreshed on
                // every start.
                ThemeManager.getInstance(context).themeFlow.collectLatest {
                    updateBackground()
                    updateDimAmount()
                }
            }
            launch {
                // Dismiss when a global close request is raised
                UiStore.getInstance().dialogState.closeAll.collectLatest { enable ->
                    if (enable) dismiss()
                }
            }
        }
    }

    override fun onStop() {
        // Collectors run only between onStart and onStop.
        startJob?.cancel()
        startJob = null
        super.onStop()
    }

    override fun show() {
        super.show()
        if (bottomPanel) {
            // On first show the panel may not be laid out yet, with a height of 0, so INVISIBLE
            // hides it until animateIn can read a real height.
            panel.translationY = panel.height.toFloat()
            panel.visibility = View.INVISIBLE
            // Posting defers measuring until after the first layout pass of the new window.
            panel.post { postLayout() }
        } else {
            panel.visibility = View.VISIBLE
        }
    }

    // The 16 ms delay, about one frame, lets the layout requested by measurePanel land before
    // animateIn reads panel.height.
    private fun postLayout() {
        // 1. Measure panel
        measurePanel()
        // 2. Animate panel in
        panel.postDelayed({ animateIn() }, 16)
    }

    // --- Panel measurement ---
    private fun measurePanel() {
        // CENTER panels keep their fixed-width, wrap-content params, so no height logic applies.
        if (panelGravity == PanelGravity.CENTER) return

        val screenHeight = context.resources.displayMetrics.heightPixels
        val screenWidth = context.resources.displayMetrics.widthPixels
        val maxPanelHeight = (screenHeight * 0.9f).toInt()

        val params = panel.layoutParams as LayoutParams
        params.width = LayoutParams.MATCH_PARENT
        panel.setMaxHeight(maxPanelHeight)

        when (val ph = panelHeight) {
            is PanelHeight.Ratio -> {
                // The ratio is clamped to 0..1 and taken of the screen height, e.g. 0.5 on a 2000
                // px screen gives 1000 px. Only the max-height layout can lower this.
                params.height = (screenHeight * ph.value.coerceIn(0f, 1f)).roundToInt()
            }
            is PanelHeight.WrapContent -> {
                params.height = LayoutParams.WRAP_CONTENT
                val widthSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(maxPanelHeight, MeasureSpec.AT_MOST)
                // An explicit measure against the screen width and the 90% cap; the real size
                // still comes from the requestLayout below.
                panel.measure(widthSpec, heightSpec)
            }
        }
        panel.requestLayout()
    }

    // --- Animation ---
    private fun animateIn() {
        panel.visibility = View.VISIBLE
        // The panel slides from one full panel height below its resting spot up to 0, e.g. from
        // 900 px to 0 over 250 ms.
        ValueAnimator.ofFloat(panel.height.toFloat(), 0f).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener { updateTranslation(it) }
            start()
        }
    }

    override fun dismiss() {
        // Ignored while a slide-out is already running.
        if (dismissing) return
        // While the host activity is finishing, this dismisses at once without animating; once it is
        // destroyed, only the collectors are stopped.
        if (!isActivityAlive()) {
            // super.dismiss is skipped on a destroyed activity, so in that case only the
            // collectors are stopped and the window is left as is.
            if (isActivityDestroyed()) stopCollectors() else super.dismiss()
            return
        }
        if (bottomPanel) {
            // Only BOTTOM panels animate out; CENTER dismisses at once.
            animateOut()
        } else {
            super.dismiss()
        }
    }

    private fun animateOut() {
        dismissing = true
        // The slide starts from the current translationY, so a dismiss during the slide-in
        // continues from wherever the panel is.
        ValueAnimator.ofFloat(panel.translationY, panel.height.toFloat()).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { updateTranslation(it) }
            doOnEnd {
                // The flag is cleared before the real dismissal, so the dialog can be shown and
                // dismissed again later.
                dismissing = false
                // Checked again because the activity may have been destroyed during the 200 ms animation.
                if (isActivityDestroyed()) stopCollectors() else super.dismiss()
            }
            start()
        }
    }

    private fun updateTranslation(animator: ValueAnimator) {
        // The animators run on floats, so the cast matches their values.
        panel.translationY = animator.animatedValue as Float
    }

    // --- Background ---
    private fun updateBackground() {
        // Transparency wins over the theme color; theme changes then leave the panel without a
        // background.
        if (transparentBackground) {
            // Don't draw any background — panel view's own background shows through
            panel.background = null
            return
        }
        val colors = resolveColors(context).colors
        val bgColor = colors.dialogBackground
        panel.background = GradientDrawable().apply {
            setColor(bgColor)
            cornerRadii = when (panelGravity) {
                // GradientDrawable radii come in x,y pairs for top-left, top-right, bottom-right
                // and bottom-left, so only the top corners of a bottom sheet are rounded.
                PanelGravity.BOTTOM -> floatArrayOf(
                    context.resources.getDimension(io.trtc.tuikit.atomicxlocal.R.dimen.radius_20),
                    context.resources.getDimension(io.trtc.tuikit.atomicxlocal.R.dimen.radius_20),
                    context.resources.getDimension(io.trtc.tuikit.atomicxlocal.R.dimen.radius_20),
                    context.resources.getDimension(io.trtc.tuikit.atomicxlocal.R.dimen.radius_20),
                    0f, 0f, 0f, 0f
                )
                PanelGravity.CENTER -> {
                    val radius = context.resources.getDimension(io.trtc.tuikit.atomicxlocal.R.dimen.radius_12)
                    // A centered panel rounds all four corners with the smaller radius.
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                }
            }
        }
    }

    private fun updateDimAmount() {
        if (!dimBackground) {
            // Clearing the flag alone is not enough if a dim amount was set earlier, so the amount
            // is also zeroed.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setDimAmount(0f)
            return
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val colors = resolveColors(context).colors
        // Only the alpha of the mask color is used, as a 0..1 dim amount; e.g. alpha 128 gives
        // about 0.50. Its RGB part is ignored.
        val alpha = android.graphics.Color.alpha(colors.dialogMask) / 255f
        window?.setDimAmount(alpha)
    }

    /**
     * Replace the panel's content view.
     * The provided view is added directly to the panel.
     * If the dialog is showing, the panel is re-measured after replacement.
     */
    fun setPanelView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        // The panel holds a single content view; any earlier one is dropped.
        panel.removeAllViews()
        // The content fills the panel width and decides its own height, within the panel's cap.
        panel.addView(
            view,
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        if (isShowing) {
            // Posted, so the new child is in place before the panel is remeasured.
            panel.post { measurePanel() }
        }
    }

    private fun PanelGravity.toWindowGravity(): Int = when (this) {
        PanelGravity.BOTTOM -> android.view.Gravity.BOTTOM
        PanelGravity.CENTER -> android.view.Gravity.CENTER
    }

    private fun resolveColors(context: Context): ThemeStyle {
        // Reads the current theme value synchronously rather than waiting for the flow.
        return ThemeManager.getInstance(context).themeFlow.value.theme.tokens
    }

    private fun isActivityDestroyed(): Boolean {
        // Only a ContextThemeWrapper directly around an Activity is checked; any other context
        // counts as not destroyed.
        val activity = (context as? ContextThemeWrapper)?.baseContext
        return activity is Activity && activity.isDestroyed
    }

    private fun stopCollectors() {
        startJob?.cancel()
        startJob = null
    }

    private fun isActivityAlive(): Boolean {
        val ctx = context
        if (ctx is ContextThemeWrapper) {
            val activity = ctx.baseContext
            // A finishing activity also counts as not alive, so dismiss skips the animation then.
            if (activity is Activity && (activity.isFinishing || activity.isDestroyed)) {
                return false
            }
        }
        return true
    }
}
