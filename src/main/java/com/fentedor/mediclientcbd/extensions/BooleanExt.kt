/*
 * Sealed result type for yes/no, where WhitData carries a value and OtherWise carries none.
 */
package com.fentedor.mediclientcbd.extensions

sealed class BooleanExt<out T>
