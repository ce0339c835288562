package markers

/**
 * Characters the editor keeps at the end of its text: the zero-width trailing marker, kept only
 * right after the anchor (a line break) so that the last empty line stays editable.
 */
object TextMarkers {
    const val trailingMarker: Char = '\u200B'
    const val markerAnchor: Char = '\n'
}
