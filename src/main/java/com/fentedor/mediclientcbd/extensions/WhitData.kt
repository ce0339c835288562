/*
 * Carries the yes/no block's result for otherWise to return.
 */
package com.fentedor.mediclientcbd.extensions

class WhitData<T>(val data: T) : BooleanExt<T>()
