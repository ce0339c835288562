/*
 * Reads and writes MessageBaseElement and its subclasses. On read, the JSON is first loaded as a
 * tree, its "elementType" number picks a concrete class, and the tree is decoded with the next
 * adapter Gson has for that class. On write, the value's runtime class picks the delegate, so
 * subclass fields are written even when the declared type is the base class. Both paths use
 * getDelegateAdapter with this factory as the skip point, which stops the adapter from calling
 * itself.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.imsdk.message.CustomElement
import com.tencent.imsdk.message.FaceElement
import com.tencent.imsdk.message.FileElement
import com.tencent.imsdk.message.GroupTipsElement
import com.tencent.imsdk.message.ImageElement
import com.tencent.imsdk.message.LocationElement
import com.tencent.imsdk.message.MergerElement
import com.tencent.imsdk.message.MessageBaseElement
import com.tencent.imsdk.message.SoundElement
import com.tencent.imsdk.message.TextElement
import com.tencent.imsdk.message.VideoElement

/**
 * Polymorphic TypeAdapterFactory for MessageBaseElement hierarchy.
 * Routes to the correct concrete type based on the "elementType" JSON field.
 */
internal class MessageBaseElementTypeAdapter : TypeAdapterFactory {
    /**
     * Maps the numbers 1 to 10 to concrete element classes. Any other number, including the 0
     * returned for a missing field, falls back to the MessageBaseElement base class.
     */
    private fun getElementClass(elementType: Int): Class<out MessageBaseElement> = when (elementType) {
        1 -> TextElement::class.java
        2 -> CustomElement::class.java
        3 -> ImageElement::class.java
        4 -> SoundElement::class.java
        5 -> VideoElement::class.java
        6 -> FileElement::class.java
        7 -> LocationElement::class.java
        8 -> FaceElement::class.java
        9 -> GroupTipsElement::class.java
        10 -> MergerElement::class.java
        else -> MessageBaseElement::class.java
    }

    /**
     * A missing or JSON-null "elementType" gives 0. A value that is not a number makes asInt
     * throw, which the fromJson helper turns into null.
     */
    private fun getElementType(obj: JsonObject): Int {
        val typeElement = obj.get("elementType")
        return if (typeElement != null && !typeElement.isJsonNull) {
            typeElement.asInt
        } else {
            0
        }
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // This check also matches subclasses, so a field declared as TextElement is still routed
        // through elementType.
        if (!MessageBaseElement::class.java.isAssignableFrom(type.rawType)) return null
        @Suppress("UNCHECKED_CAST")
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<Any>() {
            override fun read(reader: JsonReader): Any? {
                // The whole value has to be buffered as a tree because elementType can appear
                // anywhere in the object, and the class has to be known before decoding. A JSON
                // value that is not an object makes asJsonObject throw.
                val jsonElement = jsonElementAdapter.read(reader)
                if (jsonElement == null || jsonElement.isJsonNull) return null
                val obj = jsonElement.asJsonObject
                val elementType = getElementType(obj)
                val subtype = getElementClass(elementType)
                // The delegate is looked up once per value because each value can resolve to a
                // different subtype.
                @Suppress("UNCHECKED_CAST")
                val delegateAdapter = gson.getDelegateAdapter(
                    this@MessageBaseElementTypeAdapter,
                    TypeToken.get(subtype)
                ) as TypeAdapter<Any?>
                return delegateAdapter.fromJsonTree(jsonElement)
            }

            override fun write(out: JsonWriter, value: Any?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // value.javaClass is used instead of the declared type, so, for example, an
                // ImageElement held as MessageBaseElement is written with its ImageElement fields.
                @Suppress("UNCHECKED_CAST")
                val delegateAdapter = gson.getDelegateAdapter(
                    this@MessageBaseElementTypeAdapter,
                    TypeToken.get(value.javaClass)
                ) as TypeAdapter<Any?>
                val jsonElement = delegateAdapter.toJsonTree(value)
                @Suppress("UNCHECKED_CAST")
                jsonElementAdapter.write(out, jsonElement)
            }
        } as TypeAdapter<T>
    }
}
