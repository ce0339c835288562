package app.richtext

import android.text.Editable
import app.handler.RichTextHandler
import org.xml.sax.Attributes

/**
 * opening separates start from end tags; attributes are that tag's SAX Attributes.
 */
interface XmlTagHandler : RichTextHandler {
    /**
     * Check if this handler can handle the tag
     */
    fun canHandle(tag: String): Boolean

    /**
     * Handle the tag.
     */
    fun handle(
        opening: Boolean, tag: String, output: Editable, attributes: Attributes, parsePosition: Int
    ): Boolean
}
