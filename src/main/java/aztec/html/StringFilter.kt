package aztec.html

import plugin.HtmlPlugin

interface StringFilter : HtmlPlugin {
    /**
     * Returns a new string, since String is immutable and the input stays unchanged.
     */
    fun transform(input: String): String
}
