/*
 * Property delegate that reads a named value from an Activity's intent extras or a Fragment's
 * arguments, with the overload chosen by the type of the delegating object. defaultValue is
 * returned whenever the host, the bundle or the key is missing, or the stored value is null. Each
 * read goes back to the bundle, so a later change to the extras shows up on the next access.
 */
package com.fentedor.mediclientcbd.extensions

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ExtrasDelegate<T>(private val extraName: String, private val defaultValue: T) {
     operator fun getValue(
        activity: AppCompatActivity?,
        property: KProperty<*>
    ): T = getValue(extraName, activity) ?: defaultValue

     operator fun setValue(
        activity: AppCompatActivity?,
        property: KProperty<*>,
        value: T?
    ) {
        Log.i("Tag","ExtrasDelegate  AppCompatActivity setValue")
    }

    operator fun getValue(
        fragment: Fragment?,
        property: KProperty<*>
    ) = getValue(extraName, fragment) ?: defaultValue

    operator fun setValue(
        fragment: Fragment?,
        property: KProperty<*>,
        value: T?
    ) {
        Log.i("Tag","ExtrasDelegate  Fragment setValue")
    }

    /**
     * The safe-call chain yields null on any missing link, so the public getter falls back to
     * defaultValue.
     */
    private fun getValue(name: String, activity: AppCompatActivity?): T? =
        activity?.intent?.extras?.get(name) as T
    private fun getValue(name: String, fragment: Fragment?): T? =
        fragment?.arguments?.get(name) as T
}
