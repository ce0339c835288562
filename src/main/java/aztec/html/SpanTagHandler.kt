/*
 * Aztec plugin contract for inline spans: matches picks a span, then appendOpenTag and
 * appendCloseTag write its tags into output.
 */
package aztec.html

import android.annotation.SuppressLint
import org.wordpress.aztec.spans.IAztecInlineSpan
import org.wordpress.aztec.plugins.IAztecPlugin

@SuppressLint("NewApi")
interface SpanTagHandler : IAztecPlugin {
    fun matches(span: IAztecInlineSpan): Boolean
    fun appendOpenTag(output: StringBuilder, span: IAztecInlineSpan)
    fun appendCloseTag(output: StringBuilder, span: IAztecInlineSpan)
}
