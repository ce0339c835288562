/*
 * Aztec plugin that maps one String to another through transform.
 */
package aztec.html

import org.wordpress.aztec.plugins.IAztecPlugin

interface StringFilter : IAztecPlugin {
    fun transform(input: String): String
}
