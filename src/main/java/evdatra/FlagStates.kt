/*
 * Holds five process-wide boolean state flows, all starting false; nothing here keeps them
 * consistent with one another.
 */
package evdatra

import kotlinx.coroutines.flow.MutableStateFlow

object FlagStates {
    val loadingFlow = MutableStateFlow(false)
    val errorFlow = MutableStateFlow(false)
    val refreshingFlow = MutableStateFlow(false)
    val emptyFlow = MutableStateFlow(false)
    val readyFlow = MutableStateFlow(false)
}
