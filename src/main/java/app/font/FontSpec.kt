/*
 * Holds a font size and weight; the weight is private yet still printed by toString.
 */
package app.font

data class FontSpec(val size: Float, private val weight: Int) {
    override fun toString(): String = "Font(size=$size, weight=$weight)"
}
