/*
 * Reports an error code through MessageTypeSwitchMap; the message text is not used.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import common.MessageTypeSwitchMap

object ErrorCodeLogger {
    fun reportCode(code: Int, message: String) {
        MessageTypeSwitchMap.report(code)
    }
}
