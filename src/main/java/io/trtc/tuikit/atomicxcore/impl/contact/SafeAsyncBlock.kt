/*
 * Runs a suspend block and returns its result, or logs the error and returns the given fallback
 * when the block throws ErrorCodeException; any other exception still propagates.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.common.IMLog

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

import kotlinx.coroutines.coroutineScope

internal suspend fun<T> safeAsyncBlock(
    block: suspend () -> T,
    onError: T
): T = coroutineScope {
    try {
        block.invoke()
    } catch (e: ErrorCodeException) {
        IMLog.e("ContactStoreImpl", "safeAsync error: $e")
        onError
    }
}
