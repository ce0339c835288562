/*
 * Rich-text handler contract that converts one content string into another.
 */
package app.richtext

import app.handler.RichTextHandler

interface StringTagHandler : RichTextHandler {
    fun convert(content: String): String
}
