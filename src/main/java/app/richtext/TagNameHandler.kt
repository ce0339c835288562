/*
 * Rich-text handler bound to one tag name that handles tags into an Editable.
 */
package app.richtext

import android.text.Editable
import app.handler.RichTextHandler

interface TagNameHandler : RichTextHandler {
    fun tagName(): String
    fun handle(tag: String, output: Editable, parsePosition: Int): Boolean
}
