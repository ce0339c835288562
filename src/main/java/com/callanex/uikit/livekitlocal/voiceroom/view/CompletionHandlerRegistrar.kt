/*
 * Points a completion handler's error callback at ErrorCodeLogger.reportCode, so failures are
 * reported by code.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import common.CompletionHandlerBuilder

object CompletionHandlerRegistrar {
    fun registerHandler(completionHandler: CompletionHandlerBuilder) {
        completionHandler.setErrorHandler(ErrorCodeLogger::reportCode)
    }
}
