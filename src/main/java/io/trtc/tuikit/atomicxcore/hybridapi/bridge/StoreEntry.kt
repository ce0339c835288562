/*
 * Pairs any store object with an optional dispatcher, which defaults to null.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.Dispatcher

internal data class StoreEntry(
    val store: Any,
    val dispatcher: Dispatcher? = null,
)
