package function

/**
 * Executes a call with any number of arguments.
 *
 * @param <R> Type of the return value of the call
 */
fun interface Invoker<R> {
    /**
     * Execute callback logic
     *
     * @param args Arguments of the call
     * @return Result of the call
     */
    fun call(vararg args: Any?): R
}
