/*
 * Contract for rendering tags into an Editable, gated by a canRender check.
 */
package app.richtext

import android.text.Editable

interface TagRenderer {

    fun canRender(tag: String): Boolean

    fun render(tag: String, output: Editable, parsePosition: Int)
}
