package listeners

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners of any kind; notifyListeners calls those of the lambda's listener type, in the order
 * they were added.
 */
class ListenerDispatcher {
    val listeners = CopyOnWriteArrayList<Any>()

    fun addListener(listener: Any) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Any) {
        listeners.remove(listener)
    }

    fun clear() {
        listeners.clear()
    }

    inline fun <reified T> notifyListeners(action: (T) -> Unit) {
        for (listener in listeners) {
            if (listener is T) action(listener)
        }
    }
}
