/*
 * Singleton empty case of BooleanExt, which the Nothing type lets fit any BooleanExt<T>.
 */
package com.fentedor.mediclientcbd.extensions

object OtherWise : BooleanExt<Nothing>()
