package function

import kotlin.jvm.functions.Function1

/** Property of a receiver of type T whose value is of type V. */
interface Property2<T, V> : Getter<V>, Function1<T, V> {
    // -----------------------
    //          About Reader
    // -----------------------
    interface Reader<T, V> : Readable, Function1<T, V>

    /**
     * Returns a Reader for this property, itself a Function1 over receiver and value types.
     */
    fun reader(): Reader<T, V>

    // -----------------------
    //           About Get
    // -----------------------
    /**
     * Get the property value.
     *
     * @param t receiver
     * @return V value
     */
    operator fun get(t: T): V
}
