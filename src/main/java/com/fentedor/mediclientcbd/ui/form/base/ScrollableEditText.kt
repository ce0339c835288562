/*
 * An EditText that scrolls its own text when placed inside a scrolling parent. Every constructor
 * installs the same touch listener. While the text overflows, the listener asks the parent not to
 * intercept touches until the finger lifts. canVerticalScroll makes that decision from the text
 * height, the padded view height and the scroll offset.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.EditText

class ScrollableEditText : EditText {
    constructor(context: Context?) : super(context){
        setOnTouchListener { v, event ->
            if (v.id == id && canVerticalScroll()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    // Hands touch control back to the parent once the gesture ends.
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event to EditText's own handling, so cursor placement and
            // text scrolling still run.
            false
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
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

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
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

        // Example: text 500 tall in a 300 view with 20 padding on each side gives a difference of
        // 240, so any scrollY yields true. Text shorter than the box gives a negative difference,
        // and scrollY 0 yields false.
        return if (scrollDifference == 0) {
            false
        } else scrollY > 0 || scrollY < scrollDifference - 1

    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyPreIme(keyCode, event)
    }
}
