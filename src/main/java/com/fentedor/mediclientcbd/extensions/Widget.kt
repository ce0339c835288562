/*
 * Helpers for Android views: trimmed text, thousands-separated numbers, colors parsed from
 * strings, Glide loading, text-change callbacks, throttled clicks, phone masking, hit-testing,
 * visibility and a confirm dialog. Throttling keeps its state in view tags: clickWithTrigger
 * stores the delay, and clickEnable reads it and records each click time.
 */
package com.fentedor.mediclientcbd.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.zallalio.common.widget.dialog.CommonDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.util.CommonUtil
import java.text.DecimalFormat

fun TextView.content(): String {
    return text.toString().trim()
}

fun EditText.content(): String {
    return text.toString().trim()
}

/**
 * 待千分位的数字
 */
fun formatDecimal(value: String): String {
    // Groups integers by thousands and keeps at most two decimals, so "1234567.891" gives
    // "1,234,567.89"; text that is not a number formats as "0".
    val df = DecimalFormat("#,###.##")
    return df.format(value.toDoubleOrNull() ?: 0)
}

fun View.setCircleBackgroundColor(color: String) {
    visibility = View.VISIBLE
    // Throws ClassCastException unless the background is already a GradientDrawable.
    val mDrawable = background as GradientDrawable
    mDrawable.setColor(Color.parseColor(color))
}

fun ImageView.loadNetImage(context: Context,url: String?, defaultImage: Int) {
    // One resource serves as both the placeholder and the error image.
    val options = RequestOptions().centerCrop().placeholder(defaultImage).error(defaultImage)
    Glide.with(context).load(url).apply(options).into(this)
}

fun TextView.setBackgroundStringColor(color: String?) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = 10f
    drawable.setColor(Color.parseColor(color))
    background = drawable
}

fun RoundedImageView.setBackgroundColor(color: String?) {
    setBackgroundColor(Color.parseColor(color))
}

fun TextView.setTextContentColor(content:String?){
    this.setTextColor(Color.parseColor(content))
}



fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}


private fun <T : View> setTriggerLastTime(view: T, time: Long) {
    view.setTag(R.id.triggerLastTime, time)
}

/**
 * Without a delay tag the delay is -1, so every click passes clickEnable.
 */
private fun <T : View> getTriggerDelay(view: T): Long {
    return if (view.getTag(R.id.triggerDelay) != null) view.getTag(R.id.triggerDelay) as Long else -1
}

private fun <T : View> setTriggerDelay(view: T, delay: Long) {
    view.setTag(R.id.triggerDelay, delay)
}

private fun <T : View> getTriggerLastTime(view: T): Long {
    return if (view.getTag(R.id.triggerLastTime) != null) view.getTag(R.id.triggerLastTime) as Long else 0
}

private fun <T : View> clickEnable(view: T): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastTime = getTriggerLastTime(view)
    val delay = getTriggerDelay(view)
    // A click passes once delay ms have elapsed since the last click: with 600, clicks at 1000 and
    // 1400 differ by 400, so the second is dropped. The time is stored even for dropped clicks, so
    // steady fast tapping stays blocked.
    val result = currentTime - lastTime >= delay
    setTriggerLastTime(view, currentTime)
    return result
}


/**
 * Replaces any existing click listener; block runs only for clicks that clickEnable lets through.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    setTriggerDelay(this, delay)
    setOnClickListener {
        if (clickEnable(this)) {
            block(it as T)
        }
    }
}

fun View.setPhoneName(textView: TextView, phone: String) {
    var name = ""
    // Numbers shorter than seven characters clear the text; otherwise the first three and last
    // four characters stay, e.g. "13812345678" becomes "138****5678".
    if (phone.isNullOrEmpty()||phone.length<7){
        textView.text=""
        return
    }
    if (phone.length>3){
        val head = phone.substring(0, 3)
        val foot = phone.substring(phone.length - 4, phone.length)
        name="$head****$foot"
        textView.text=name
    }
}

fun View.isTouchNsv(rx: Float, ry: Float): Boolean {
    val localtion = IntArray(2)
    // Bounds are inclusive and use the measured size against raw screen coordinates.
    getLocationOnScreen(localtion)
    val x = localtion[0]
    val y = localtion[1]
    return (rx >= x && rx <= x + measuredWidth && ry >= y && ry <= y + measuredHeight)
}

fun setVisible(v: View?) {
    // Writes only on change, and null is ignored; the two setters below follow the same rule.
    if (v != null && v.visibility != View.VISIBLE) {
        v.visibility = View.VISIBLE
    }
}

fun setInvisible(v: View?) {
    if (v != null && v.visibility != View.INVISIBLE) {
        v.visibility = View.INVISIBLE
    }
}

fun setGone(v: View?) {
    if (v != null && v.visibility != View.GONE) {
        v.visibility = View.GONE
    }
}
fun showDeleteDialog(
    context: Context,
    @StringRes deleteContent: Int,
    l: View.OnClickListener?
) {
    // Only the confirm button gets l.
    val delDialog = CommonDialog(context)
    delDialog.setTitle(deleteContent)
    delDialog.setPositiveButton(CommonUtil.getString(R.string.confirm), l)
    delDialog.setNegativeButton(CommonUtil.getString(R.string.cancel), null)
    delDialog.show()
}
