package aztec.html

import android.text.SpannableStringBuilder
import plugin.HtmlPlugin

interface SpannableProcessor : HtmlPlugin {
    /**
     * Works in place: the builder is mutable and nothing is returned.
     */
    fun process(sb: SpannableStringBuilder)
}
