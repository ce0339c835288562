package store

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * UI state shared by the live screens; dialogState.closeAll asks every open panel to close.
 */
class UiStore private constructor() {
    class DialogState {
        val closeAll = MutableStateFlow(false)
    }

    val dialogState = DialogState()

    companion object {
        private val instance = UiStore()

        fun getInstance(): UiStore = instance
    }
}
