/*
 * Registers EnumTypeAdapter with Gson for every enum type and leaves all other types to the other
 * registered factories.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Factory for creating EnumTypeAdapter for any enum class.
 */
internal class EnumTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // Returning null tells Gson that this factory does not handle the type, so it keeps
        // searching.
        if (!rawType.isEnum) return null
        @Suppress("UNCHECKED_CAST")
        return EnumTypeAdapter(rawType as Class<out Enum<*>>) as TypeAdapter<T>
    }
}
