package aztec.html

import android.annotation.SuppressLint
import org.wordpress.aztec.spans.x_2
import org.wordpress.aztec.plugins.IAztecPlugin

@SuppressLint("NewApi")
interface SpanTagHandler : IAztecPlugin {
    /**
     * Open and close tags go into one shared builder, so they must pair.
     */
    fun matches(span: x_2): Boolean
    fun appendOpenTag(output: StringBuilder, span: x_2)
    fun appendCloseTag(output: StringBuilder, span: x_2)
}
