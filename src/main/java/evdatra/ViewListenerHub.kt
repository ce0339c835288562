/*
 * Owns one ViewListenerList and adds or removes RoomEventListener entries on it. The list is
 * public, so callers can notify it directly.
 */
package evdatra

import app.live.api.RoomEventListener
import listeners.ViewListenerList

class ViewListenerHub {
    val listenerList = ViewListenerList()

    fun addListener(listener: RoomEventListener) {
        listenerList.addListener(listener)
    }

    fun removeListener(listener: RoomEventListener) {
        listenerList.removeListener(listener)
    }

    companion object {

    }
}
