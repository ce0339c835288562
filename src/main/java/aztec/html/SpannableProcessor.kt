/*
 * Aztec plugin that edits a SpannableStringBuilder in place through process.
 */
package aztec.html

import android.text.SpannableStringBuilder
import org.wordpress.aztec.plugins.IAztecPlugin

interface SpannableProcessor : IAztecPlugin {
    fun process(sb: SpannableStringBuilder)
}
