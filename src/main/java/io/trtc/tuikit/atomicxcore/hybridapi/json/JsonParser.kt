/*
 * Builds the single Gson instance used for JSON on this layer, and adds String.fromJson and toJson
 * extensions that use it by default. The instance combines null-field output with custom adapters
 * for byte arrays, enums, message elements and several message and search types.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.trtc.tuikit.atomicxcore.api.message.CustomMessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType
import io.trtc.tuikit.atomicxcore.api.search.SearchType

/**
 * serializeNulls makes null properties appear as explicit nulls in the output instead of being
 * left out.
 */
internal val sharedGson: Gson = GsonBuilder()
    .serializeNulls()
    .registerTypeHierarchyAdapter(ByteArray::class.java, ByteArrayTypeAdapter())
    .registerTypeAdapterFactory(EnumTypeAdapterFactory())
    .registerTypeAdapterFactory(SystemMessageInfoTypeAdapterFactory())
    .registerTypeAdapterFactory(MessageBaseElementTypeAdapter())
    .registerTypeAdapter(CustomMessageInfo::class.java, CustomMessageInfoTypeAdapter())
    .registerTypeAdapter(MessageFilterType::class.java, MessageFilterTypeTypeAdapter())
    .registerTypeAdapter(SearchType::class.java, SearchTypeTypeAdapter())
    .create()

/**
 * Only T's erased class reaches Gson, so type arguments of T are not used. Any exception during
 * parsing, such as malformed JSON or a type mismatch, turns into a null result.
 */
internal inline fun <reified T> String.fromJson(gson: Gson = sharedGson): T? = try{
    gson.fromJson(this, T::class.java)
} catch (e: Exception) {
    null
}

internal fun <T> T.toJson(gson: Gson = sharedGson): String = gson.toJson(this)
