/*
 * Converts SaveImageModel to and from a JSON object with the string keys content and type, using
 * one String adapter for both. Reading walks the object once and records in a bitmask which keys
 * were seen. If both were seen, it builds the model through the two-argument constructor;
 * otherwise it uses a reflectively found constructor that also takes the mask. Writing emits both
 * keys in a fixed order.
 */
package com.quavoro.activity.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class SaveImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<SaveImageModel>() {
    /**
     * selectName returns 0 for content and 1 for type, so this order must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    @Volatile
    private var constructorRef: Constructor<SaveImageModel>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SaveImageModel").append(')') }

    override fun fromJson(reader: JsonReader): SaveImageModel {
        var content: String? = null
        var type: String? = null
        // Starts with every bit set: bit 0 is cleared when content is read and bit 1 when type is
        // read, so reading both gives -1 & ~1 & ~2 = -4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of being stored, because content is only
                    // ever held as a non-null String.
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask == -4) {
            // every property was read, so the primary constructor can be used
            return SaveImageModel(content as String, type as String)
        }
        // otherwise fall back to the defaults-mask constructor, looked up once and cached
        var constructor = constructorRef
        if (constructor == null) {
            constructor = SaveImageModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = constructor
        }
        // Bits still set in the mask tell this constructor which arguments were absent; with only
        // content read the mask is -2, and type is passed as null with bit 1 set.
        return constructor.newInstance(
            content, type, mask, /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveImageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
