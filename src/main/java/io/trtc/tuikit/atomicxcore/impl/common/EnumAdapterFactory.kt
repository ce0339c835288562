/*
 * Gson factory that hands every enum type to EnumValueTypeAdapter and returns null for any other
 * type, so Gson falls through to its next registered factory or its built-in adapters.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * TypeAdapterFactory that applies EnumValueTypeAdapter to any enum type.
 */
class EnumAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType: Class<in T> = type.rawType
        if (!rawType.isEnum) return null
        @Suppress("UNCHECKED_CAST")
        val enumClass = rawType as Class<out Enum<*>>
        return EnumValueTypeAdapter(enumClass) as TypeAdapter<T>
    }
}
