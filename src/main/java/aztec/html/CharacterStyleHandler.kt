/*
 * Aztec plugin that writes HTML for CharacterStyle spans: matches selects spans, appendOpenTag and
 * appendCloseTag write the tags, and isEnabled defaults to true.
 */
package aztec.html

import android.annotation.SuppressLint
import android.text.style.CharacterStyle
import org.wordpress.aztec.plugins.IAztecPlugin

@SuppressLint("NewApi")
interface CharacterStyleHandler : IAztecPlugin {
    fun isEnabled(): Boolean {
        return true
    }

    fun appendOpenTag(output: StringBuilder, span: CharacterStyle)
    fun appendCloseTag(output: StringBuilder, span: CharacterStyle)
    fun matches(span: CharacterStyle): Boolean
}
