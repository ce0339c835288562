/*
 * Defines a result contract: createIntent builds the launch Intent, parseResult turns the returned
 * code and Intent into O, and getSynchronousResult defaults to null.
 */
package activity.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<in I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O


    class SynchronousResult<T>(val value: T)
}
