package common

/**
 * Collects what to do when an engine call ends: a success action and an error handler that gets
 * the error code and message.
 */
class CompletionHandlerBuilder {
    private var successAction: (() -> Unit)? = null
    private var errorAction: ((Int, String) -> Unit)? = null

    fun setSuccessHandler(handler: () -> Unit): CompletionHandlerBuilder {
        successAction = handler
        return this
    }

    fun setErrorHandler(handler: (Int, String) -> Unit): CompletionHandlerBuilder {
        errorAction = handler
        return this
    }

    fun onSuccess() {
        successAction?.invoke()
    }

    fun onError(code: Int, message: String) {
        errorAction?.invoke(code, message)
    }
}
