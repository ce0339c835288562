package common

/**
 * A callable whose result is of type R (base of the functions.* interfaces).
 */
interface ResultFunction<out R>
