package editor.watchers

import android.text.Editable
import android.text.TextWatcher
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.spans.AztecMediaSpan
import java.lang.ref.WeakReference

/**
 * Collects AztecMediaSpan spans in the range about to change and, 500 ms later, calls onMediaDeleted on them unless
 * afterTextChanged flagged a change in between.
 */
class DelayedSpanRemovalWatcher(
    aztecText: AztecText
) : TextWatcher {
    private val aztecRef = WeakReference(aztecText)
    private val trackedSpans = mutableListOf<AztecMediaSpan>()
    private var spanEditPending = false
    private var textChangedSinceEdit = false

    companion object {
        fun attach(aztecText: AztecText) {
            aztecText.addTextChangedListener(DelayedSpanRemovalWatcher(aztecText))
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // A cleared reference counts as true, so the watcher does nothing once the view is gone.
        if (aztecRef.get()?.isTextChangedListenerDisabled() ?: true || aztecRef.get()?.isMediaDeletedListenerDisabled() ?: true) return
        // Pure insertions replace nothing, so there are no spans to track.
        if (count <= 0) return

        spanEditPending = true
        aztecRef.get()?.text?.getSpans(start, start + count, AztecMediaSpan::class.java)?.let {
            trackedSpans.addAll(it)
        }
        // Deferred so that afterTextChanged can still cancel the span notification
        aztecRef.get()?.postDelayed(object : Runnable {
            override fun run() {
                if (!textChangedSinceEdit) {
                    trackedSpans.forEach { it.onMediaDeleted() }
                }
                // The span list and flag reset after every run, whether or not onMediaDeleted was called.
                trackedSpans.clear()
                textChangedSinceEdit = false
            }
        }, 500)
    }

    override fun afterTextChanged(s: Editable) {
        if (!spanEditPending) return
        if (aztecRef.get()?.isTextChangedListenerDisabled() ?: true) {
            textChangedSinceEdit = true
        }
    }
}
