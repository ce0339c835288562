package io.trtc.tuikit.atomicxlocal.widget.basicwidget.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import button.ButtonStyle
import button.ButtonVariant

/**
 * Rounded text button. [variant] picks how it is drawn (filled, outlined or text only) and
 * [colorType] its colour; a disabled button is drawn at half opacity.
 */
class AtomicButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var variant: ButtonStyle = ButtonStyle.FILLED
        set(value) {
            field = value
            applyStyle()
        }

    var colorType: ButtonVariant = ButtonVariant.PRIMARY
        set(value) {
            field = value
            applyStyle()
        }

    init {
        gravity = Gravity.CENTER
        val horizontal = dp(12f)
        setPadding(horizontal, dp(4f), horizontal, dp(4f))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        isClickable = true
        applyStyle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }

    private fun applyStyle() {
        val color = when (colorType) {
            ButtonVariant.PRIMARY -> PRIMARY_COLOR
            ButtonVariant.SECONDARY -> SECONDARY_COLOR
            ButtonVariant.DANGER -> DANGER_COLOR
        }
        val shape = GradientDrawable().apply { cornerRadius = dp(16f).toFloat() }
        when (variant) {
            ButtonStyle.FILLED -> {
                shape.setColor(color)
                setTextColor(Color.WHITE)
            }
            ButtonStyle.OUTLINED -> {
                shape.setColor(Color.TRANSPARENT)
                shape.setStroke(dp(1f), color)
                setTextColor(color)
            }
            ButtonStyle.TEXT -> {
                shape.setColor(Color.TRANSPARENT)
                setTextColor(color)
            }
        }
        background = shape
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private companion object {
        const val PRIMARY_COLOR = 0xFF1C66E5.toInt()
        const val SECONDARY_COLOR = 0xFF8F9AB2.toInt()
        const val DANGER_COLOR = 0xFFE5395C.toInt()
    }
}
