package logging

import android.util.Log

/**
 * App log: plain messages, messages of a module, and named loggers (getLogger) whose lines carry
 * their name.
 */
object Logger {

    private const val TAG = "App"

    enum class LogModule { EDITOR, MEDIA, LIVE, CALL, ROOM }

    /** This logger, for callers that reach it as Logger.LOGGER. */
    @JvmField
    val LOGGER: Logger = this

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message ?: "null")
    }

    @JvmStatic
    fun log(module: LogModule, message: String?) {
        Log.w(TAG, "[" + module.name + "] " + (message ?: "null"))
    }

    @JvmStatic
    fun getLogger(name: String): NamedLogger = NamedLogger(name)

    class NamedLogger(private val name: String) {
        fun info(message: String?) {
            Log.i(TAG, "[$name] ${message ?: "null"}")
        }

        fun warn(message: String?) {
            Log.w(TAG, "[$name] ${message ?: "null"}")
        }

        fun error(message: String?) {
            Log.e(TAG, "[$name] ${message ?: "null"}")
        }
    }
}
