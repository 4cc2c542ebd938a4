/*
 * Converts SaveImageModel to and from a JSON object with string keys "content" and "type", and
 * throws on an explicit null for either. fromJson marks each key it reads by clearing one bit in a
 * mask. If both keys are present it calls the constructor directly. Otherwise a reflectively found
 * defaults constructor, cached after first use, fills in the missing ones. toJson writes both keys
 * in a fixed order.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SaveImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<SaveImageModel>() {

    /**
     * selectName returns the position of a key in this list, so the when branches 0 and 1 must
     * follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
        "type",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "content",
    )

    @Volatile
    private var cachedConstructor: Constructor<SaveImageModel>? = null

    override fun fromJson(reader: JsonReader): SaveImageModel {
        var content: String? = null
        var type: String? = null
        // Starts with every bit set; bit 0 is cleared once content is read and bit 1 once type is
        // read.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "content",
                            "content",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()

        // With both keys read, -1 minus bits 0 and 1 equals 0xfffffffc. With only content present
        // the mask stays 0xfffffffe, so the else branch runs with bit 1 still set and type takes
        // its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            SaveImageModel(
                content = content as String,
                type = type as String,
            )
        } else {
            val constructor = cachedConstructor
                ?: SaveImageModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }

            constructor.newInstance(
                /* content = */ content,
                /* type = */ type,
                /* mask0 = */ mask0,
                /* constructorMarker = */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaveImageModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    /**
     * 36 is exactly the length of GeneratedJsonAdapter(SaveImageModel): 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("SaveImageModel")
        append(')')
    }
}
