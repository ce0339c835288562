package app.richtext

import android.annotation.SuppressLint
import android.text.Editable

/**
 * NewApi lint is suppressed for this whole interface declaration.
 */
@SuppressLint("NewApi")
interface TagHandler {
    /**
     * Handle the tag.
     *
     * @param tag tag name
     * @param output editable
     * @param parsePosition parsePosition
     * @param afterParserCallback afterParserCallback
     */
    fun handleTag(tag: String, output: Editable, parsePosition: Int, afterParserCallback: (Int) -> Unit): Boolean
}
