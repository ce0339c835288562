package listeners

import app.live.api.RoomEventListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The room's view listeners; notifyListeners calls each one in the order they were added.
 */
class ViewListenerList {
    private val listeners = CopyOnWriteArrayList<RoomEventListener>()

    fun addListener(listener: RoomEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: RoomEventListener) {
        listeners.remove(listener)
    }

    fun notifyListeners(action: (RoomEventListener) -> Unit) {
        for (listener in listeners) action(listener)
    }
}
