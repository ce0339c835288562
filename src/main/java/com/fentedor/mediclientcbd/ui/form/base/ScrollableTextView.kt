/*
 * A text view whose overflowing text scrolls by dragging, even inside a scrolling parent. Each
 * constructor sets a scrolling movement method and a touch listener. While the text is taller than
 * the padded view, the listener asks the parent not to intercept touches until the finger lifts.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class ScrollableTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        // A plain TextView does not scroll its text on drags without this.
        movementMethod = ScrollingMovementMethod.getInstance()
        setOnTouchListener { v, event ->
            if (v.id == id && canVerticalScroll()) {
                // Stops the enclosing scroll container from claiming the vertical drag meant for
                // the text.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // False lets the movement method still receive the event and scroll the text.
            false
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        movementMethod = ScrollingMovementMethod.getInstance()
        setOnTouchListener { v, event ->
            if (v.id == id && canVerticalScroll()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        movementMethod = ScrollingMovementMethod.getInstance()
        setOnTouchListener { v, event ->
            if (v.id == id && canVerticalScroll()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
    }

    private fun canVerticalScroll(): Boolean {
        //滚动的距离
        val scrollY = scrollY
        //控件内容的总高度
        val scrollRange = layout.height
        //控件实际显示的高度
        val scrollExtent = height - compoundPaddingTop - compoundPaddingBottom
        //控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent

        // Equal heights mean there is nothing to scroll. For example, text 400 tall in a 200 view
        // with no padding gives a difference of 200, and scrollY 0 passes as 0 < 199.
        return if (scrollDifference == 0) {
            false
        } else scrollY > 0 || scrollY < scrollDifference - 1

    }


    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyPreIme(keyCode, event)
    }
}
