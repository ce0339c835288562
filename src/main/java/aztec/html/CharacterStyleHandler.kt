package aztec.html

import android.annotation.SuppressLint
import android.text.style.CharacterStyle
import plugin.HtmlPlugin

@SuppressLint("NewApi")
interface CharacterStyleHandler : HtmlPlugin {
    /**
     * Defaults to true, so an implementer is active unless it overrides this.
     */
    fun isEnabled(): Boolean {
        return true
    }

    fun appendOpenTag(output: StringBuilder, span: CharacterStyle)
    fun appendCloseTag(output: StringBuilder, span: CharacterStyle)
    fun matches(span: CharacterStyle): Boolean
}
