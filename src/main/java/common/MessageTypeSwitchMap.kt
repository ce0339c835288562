package common

import android.util.Log

/**
 * Reports an engine error code to the log.
 */
object MessageTypeSwitchMap {
    private const val TAG = "ErrorCode"

    fun report(code: Int) {
        Log.e(TAG, "error code $code")
    }
}
