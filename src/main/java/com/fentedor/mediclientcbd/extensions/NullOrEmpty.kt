@file:JvmName("NullOrEmptyKt")
@file:OptIn(ExperimentalContracts::class)

package com.fentedor.mediclientcbd.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when the list is null or has no items; a false answer smart-casts it to non-null. */
fun <T> Collection<T>?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.isEmpty()
}

/** True when the map is null or has no entries. */
fun <K, V> Map<out K, V>?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.isEmpty()
}

/** True when the text is null or has no characters. */
fun CharSequence?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.length == 0
}
