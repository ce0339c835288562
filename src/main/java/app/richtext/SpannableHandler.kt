/*
 * Rich-text handler contract that processes a Spannable and returns nothing.
 */
package app.richtext

import android.text.Spannable
import app.handler.RichTextHandler

interface SpannableHandler : RichTextHandler {
    fun process(spannable: Spannable)
}
