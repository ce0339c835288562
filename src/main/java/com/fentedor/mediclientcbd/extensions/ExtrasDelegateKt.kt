/*
 * Factories for ExtrasDelegate; the one-argument form uses null as the default and is typed Any?.
 */
package com.fentedor.mediclientcbd.extensions

fun <T> extraDelegate(
    extraName: String,
    defaultValue: T
): ExtrasDelegate<T> =
    ExtrasDelegate(extraName, defaultValue)

fun extraDelegate(
    extraName: String,
): ExtrasDelegate<Any?> =
    extraDelegate<Any?>(extraName, null)
