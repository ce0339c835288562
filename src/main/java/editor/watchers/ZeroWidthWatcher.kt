/*
 * Keeps a trailing marker character at the end of an Editable only where it belongs: after a
 * markerAnchor, or on empty text inside an IAztecBlockSpan. The Editable is normalized once when
 * the watcher is built and again after every change. onTextChanged records whether characters were
 * removed, and afterTextChanged passes that flag on, so a lone marker is dropped only after a
 * deletion. The companion helpers measure or strip that marker.
 */
package editor.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import markers.TextMarkers
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.spans.IAztecBlockSpan

class ZeroWidthWatcher(
    editable: Editable
) : TextWatcher {
    init {
        normalizeZeroWidth(editable)
    }

    private var textDeleted = false

    override fun afterTextChanged(s: Editable) {
        normalizeZeroWidth(s, textDeleted)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // A value above zero means characters were deleted or replaced, such as when a selection
        // is typed over.
        textDeleted = lengthBefore > 0
    }

    companion object {
        fun attach(aztecText: AztecText) {
            // `!!` throws if the AztecText has no Editable yet.
            aztecText.addTextChangedListener(ZeroWidthWatcher(aztecText.text!!))
        }

        fun textViewVisibleLength(textView: TextView): Int {
            return if (textView.length() == 0) {
                0
            } else {
                // Same rule as visibleLength, applied to the TextView's text.
                if (textView.text[textView.length() - 1] == TextMarkers.trailingMarker) {
                    textView.length() - 1
                } else {
                    textView.length()
                }
            }
        }

        fun visibleLength(text: CharSequence): Int {
            return if (text.isEmpty()) {
                0
            } else {
                // For example, "abc" followed by the marker gives 3, while plain "abc" also gives
                // 3.
                if (text[text.length - 1] == TextMarkers.trailingMarker) {
                    text.length - 1
                } else {
                    text.length
                }
            }
        }

        // Keeps the trailing marker only where it is needed and removes it everywhere else
        fun normalizeZeroWidth(text: Editable, textDeleted: Boolean = false): Editable {
            // Empty text gains a marker only when an IAztecBlockSpan sits at offset 0.
            if (text.isEmpty()) {
                val spans = text.getSpans(0, 0, IAztecBlockSpan::class.java)
                if (spans.isNotEmpty()) {
                    // The append re-enters afterTextChanged; on that pass the text ends in the
                    // marker with fewer than 2 characters, so it returns unchanged.
                    text.append(TextMarkers.trailingMarker)
                }
                return text
            }

            // After a deletion, a lone marker is removed unless an IAztecBlockSpan covers it.
            if (text.length == 1 && text[0] == TextMarkers.trailingMarker && textDeleted) {
                val spans = text.getSpans(0, 1, IAztecBlockSpan::class.java)
                if (spans.isEmpty()) {
                    text.delete(0, 1)
                }
                return text
            }

            val lastChar = text[text.length - 1]

            if (lastChar == TextMarkers.markerAnchor) {
                text.append(TextMarkers.trailingMarker)
            } else if (lastChar == TextMarkers.trailingMarker) {
                // This is reached only by a lone marker when nothing was deleted, and that marker
                // is kept.
                if (text.length < 2) {
                    return text
                }
                // For example, "ab" followed by the marker loses the marker, while a markerAnchor
                // followed by the marker keeps it.
                if (text[text.length - 2] != TextMarkers.markerAnchor) {
                    text.delete(text.length - 1, text.length)
                }
            } else {
                // When the text ends in neither character, every marker anywhere in the text is
                // removed, one at a time, searching again after each delete.
                var index = text.indexOf(TextMarkers.trailingMarker)
                while (index != -1) {
                    text.delete(index, index + 1)
                    index = text.indexOf(TextMarkers.trailingMarker)
                }
            }

            return text
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : CharSequence> stripTrailingPlaceholder(text: T): T {
            if (text.isNotEmpty() && text[text.length - 1] == TextMarkers.trailingMarker) {
                // The unchecked cast relies on subSequence returning the same type as the
                // argument.
                return text.subSequence(0, text.length - 1) as T
            }
            return text
        }
    }
}
