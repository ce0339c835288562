/*
 * Positions seat video views inside a frame by mapping each seat's region from a template canvas
 * onto this view's pixel size. onMeasure records the measured size as the destination canvas and
 * sizes each child from its region times the scale from computeScale. onLayout reuses that scale
 * to place the children, so it relies on measure having run first. Each child must carry its
 * SeatInfo as its tag. The portrait PK template fills the view and crops the template, other
 * templates fit inside it, and PK places small seats differently depending on whether the local
 * user holds a seat.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live.layer

import android.content.Context
import android.graphics.Point
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout

internal class TemplateView(context: Context,
                                                 roomId: String) : FrameLayout(context) {

    private val logger: TuikitLogger =
        LogFactory.createLogger("TemplateView", "file", "AtomicXCore-Live", "TemplateView")
    var template: SeatLayout? = null
    private var canvasWidth = 0 // device px
    private var canvasHeight = 0 // device px
    /**
     * Identity hash, used only to tell instances apart in log lines.
     */
    private val oid = hashCode()
    private var backgroundTransparent = false

    init {
        logger.logWithLevel(0, "TemplateView new OID:" + oid + ", roomId:" + roomId)
        // Defaults assume a 720x1280 dp canvas, rounded to px; onMeasure replaces them with the
        // measured size.
        canvasWidth = (720f * context.resources.displayMetrics.density + 0.5f).toInt()
        canvasHeight = (1280f * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Picks one uniform scale from template units to view px. Non-PK templates fit, so the
     * template's relatively wider axis matches the view. Portrait PK fills instead:
     * textureCanvasWidth / w reduces to canvasHeight / h, so the other axis overflows. Example: a
     * 1280x720 template in a 720x1280 view gives 0.5625 normally and about 1.78 for PK.
     */
    private fun computeScale(template: SeatLayout): Float {
        val ratioCanvasSrc = template.canvas.w.toFloat() / template.canvas.h.toFloat()
        val ratioCanvasDst = canvasWidth.toFloat() / canvasHeight.toFloat()
        var scale: Float
        var textureCanvasWidth: Float
        if (ratioCanvasSrc >= ratioCanvasDst) {
            textureCanvasWidth = (template.canvas.w * canvasHeight).toFloat() / template.canvas.h.toFloat()
            scale = canvasWidth.toFloat() / template.canvas.w.toFloat()
            if (ROOM_TEMPLATE_PORTRAIT_PK == template.canvas.templateID) {
                scale = textureCanvasWidth / template.canvas.w
            }
        } else {
            textureCanvasWidth = (template.canvas.h * canvasWidth).toFloat() / template.canvas.w.toFloat()
            scale = canvasHeight.toFloat() / template.canvas.h.toFloat()
            if (ROOM_TEMPLATE_PORTRAIT_PK == template.canvas.templateID) {
                scale = textureCanvasWidth / template.canvas.h
            }
        }
        return scale
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (template == null || template!!.seatList.isNullOrEmpty()) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        val childCount = childCount
        if (childCount <= 0) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }

        val template = template!!
        // True when the local user's id matches any seat's user; this changes how small PK seats
        // are placed.
        var selfOnMic = false
        for (seatInfo in template.seatList.orEmpty()) {
            if (seatInfo != null && TUIRoomEngine.getSelfInfo().userId == seatInfo.userInfo.userID) {
                selfOnMic = true
                break
            }
        }

        val scale = computeScale(template)

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Every child must be tagged with its SeatInfo, otherwise this cast throws.
            val seatInfo = child.tag as SeatInfo
            val l: Int
            var t: Int
            val offsetInCanvas = Point(0, 0)

            // Viewer side of PK: because the scaled template overflows the view, small seats shift
            // by half the overflow to centre the crop. The expression reduces to
            // (textureCanvasWidth - canvasWidth) / 2; for a 1280x720 template in a 720x1280 view
            // that is about (2275 - 720) / 2 = 777 px.
            if (ROOM_TEMPLATE_PORTRAIT_PK == template.canvas.templateID
                && !selfOnMic
                && seatInfo.region.h < template.canvas.h
                && seatInfo.region.w < template.canvas.w
            ) {
                val ratioCanvasSrc = template.canvas.w.toFloat() / template.canvas.h.toFloat()
                val ratioCanvasDst = canvasWidth.toFloat() / canvasHeight.toFloat()
                val textureCanvasWidth = (template.canvas.w * canvasHeight).toFloat() / template.canvas.h.toFloat()
                val textureCanvasHeight = (template.canvas.h * canvasWidth).toFloat() / template.canvas.w.toFloat()
                if (ratioCanvasSrc >= ratioCanvasDst) {
                    offsetInCanvas.x = (textureCanvasWidth / 2 * (1 - ratioCanvasDst / ratioCanvasSrc)).toInt()
                } else {
                    offsetInCanvas.y = (textureCanvasHeight / 2 * (1 - ratioCanvasSrc / ratioCanvasDst)).toInt()
                }
            }

            // When the local user is on a seat, small PK seats are pinned to the right edge with a
            // 12 dp margin instead of using their scaled x. offsetInCanvas is still zero in this
            // case, so y is not shifted.
            if (ROOM_TEMPLATE_PORTRAIT_PK == template.canvas.templateID
                && selfOnMic
                && seatInfo.region.h < template.canvas.h
                && seatInfo.region.w < template.canvas.w
            ) {
                l = canvasWidth - child.measuredWidth - (12f * context.resources.displayMetrics.density + 0.5f).toInt()
            } else {
                l = (seatInfo.region.x * scale - offsetInCanvas.x).toInt()
            }
            t = (seatInfo.region.y * scale - offsetInCanvas.y).toInt()
            child.layout(l, t, l + child.measuredWidth, t + child.measuredHeight)
        }

    }

    /**
     * With no seats or a single seat, every seat counts as full; otherwise only a seat whose
     * region equals the whole canvas does. A null seat therefore tests the seat count alone.
     */
    private fun isFullRegion(template: SeatLayout, seatInfo: SeatInfo?) : Boolean {
        if (template.seatList.isNullOrEmpty() || template.seatList.size <= 1) {
            return true
        } else if (seatInfo != null && seatInfo.region.w == template.canvas.w && seatInfo.region.h == template.canvas.h) {
            return true
        } else {
            return false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Super runs first so measuredWidth and measuredHeight exist; the view's own size then
        // becomes the destination canvas for this pass and for onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (template == null || template!!.seatList.isNullOrEmpty()) {
            return
        }
        canvasWidth = measuredWidth
        canvasHeight = measuredHeight

        val template = template!!

        // The flag is only read here, so a change takes effect at the next measure pass.
        if (backgroundTransparent) {
            setBackgroundResource(android.R.color.transparent)
        }

        val childCount = childCount
        if (childCount <= 0) return

        // Single-seat layout: only the first child is measured, at the full canvas size.
        if (isFullRegion(template, null)) {
            val child = getChildAt(0) // occupies the whole canvas
            val childWidthSpec = MeasureSpec.makeMeasureSpec(canvasWidth, MeasureSpec.EXACTLY)
            val childHeightSpec = MeasureSpec.makeMeasureSpec(canvasHeight, MeasureSpec.EXACTLY)
            child.measure(childWidthSpec, childHeightSpec)
            return
        }

        val scale = computeScale(template)

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val seatInfo = child.tag as SeatInfo
            if (child.visibility != GONE) {
                val isFullRegion = isFullRegion(template, seatInfo)
                // Truncates toward zero, e.g. a 640-wide region at scale 0.5625 gives 360 px.
                // Full-canvas seats use the exact view size instead, so rounding leaves no gaps.
                var childWidth: Int = (seatInfo.region.w * scale).toInt()
                var childHeight: Int  = (seatInfo.region.h * scale).toInt()
                if (isFullRegion) {
                    childWidth = canvasWidth
                    childHeight = canvasHeight
                }
                val childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
                val childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
                child.measure(childWidthSpec, childHeightSpec)
            }
        }
    }

    fun setBackgroundTransparent(transparent: Boolean) {
        if (transparent != backgroundTransparent) {
            backgroundTransparent = transparent
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // visibilityNames holds only the three standard values, so any other value logs as null.
        logger.logWithLevel(0, "setVisibility OID:" + oid + " visibility:" + visibilityNames[visibility])
    }

    companion object {
        // template id of the portrait PK layout
        private const val ROOM_TEMPLATE_PORTRAIT_PK = 601

        // a cache in order to print the log
        private val visibilityNames: SparseArray<String?> = SparseArray<String?>()
            .apply {
                put(VISIBLE, "VISIBLE")
                put(INVISIBLE, "INVISIBLE")
                put(GONE, "GONE")
            }
    }
}
