/*
 * Holds change listeners through weak references, so registering does not keep a listener
 * reachable, and runs an action on each listener still alive. References whose listener was
 * collected are pruned during dispatch, and remove drops every entry equal to the given listener.
 */
package app.state

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import listener.ChangeListener

class WeakListenerRegistry {
    fun interface ListenerAction {
        fun invoke(listener: ChangeListener)
    }

    /**
     * Iteration works on a snapshot, so a callback may add or remove listeners during dispatch
     * without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<WeakReference<ChangeListener>>()

    fun add(listener: ChangeListener) {
        // Duplicates are kept, so a listener added twice is called twice per dispatch.
        listeners.add(WeakReference(listener))
    }

    fun remove(listener: ChangeListener) {
        val matchingRefs = ArrayList<WeakReference<ChangeListener>>()
        for (ref in listeners) {
            if (ref.get() == listener) {
                matchingRefs.add(ref)
            }
        }
        listeners.removeAll(matchingRefs)
    }

    fun dispatch(callback: ListenerAction) {
        val staleRefs = ArrayList<WeakReference<ChangeListener>>()
        for (ref in listeners) {
            val listener = ref.get()
            if (listener == null) {
                staleRefs.add(ref)
                continue
            }
            callback.invoke(listener)
        }
        listeners.removeAll(staleRefs)
    }
}
