/*
 * Calls onMediaDeleted right away on every AztecMediaSpan overlapping the text about to be
 * replaced. It does this from beforeTextChanged, before the edit happens, so it has no way to
 * cancel the call afterwards.
 */
package editor.watchers

import android.text.Editable
import android.text.TextWatcher
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.spans.AztecMediaSpan
import java.lang.ref.WeakReference

/**
 * Calls onMediaDeleted at once on every AztecMediaSpan span in the range being replaced, with no delay or cancellation.
 */
class ImmediateSpanRemovalWatcher(
    aztecText: AztecText
) : TextWatcher {
    /**
     * If the AztecText has been collected, get() returns null and the `?: true` checks treat that
     * as disabled.
     */
    private val aztecRef = WeakReference(aztecText)

    companion object {
        fun attach(aztecText: AztecText) {
            aztecText.addTextChangedListener(ImmediateSpanRemovalWatcher(aztecText))
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (aztecRef.get()?.isTextChangedListenerDisabled() ?: true || aztecRef.get()?.isMediaDeletedListenerDisabled() ?: true) return
        // Pure insertions (count 0) remove no characters, so there are no spans to report.
        if (count <= 0) return
        aztecRef.get()?.let { aztecText ->
            aztecText.text?.let { editable ->
                val end = start + count
                // getSpans returns every span overlapping [start, start + count), so a span
                // touched only partly is reported too.
                editable.getSpans(start, end, AztecMediaSpan::class.java)?.let { spans ->
                    for (span in spans) {
                        span.onMediaDeleted()
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
