/*
 * Converts IMCustomMessage<T>, a JSON object with an integer msg_type and a data field whose type
 * is fixed when the adapter is created. The constructor checks that exactly one type argument was
 * supplied and asks Moshi for an adapter for it, so the shape of data depends on the type the
 * caller requests. Both fields are required and must not be null when reading. The message is
 * built only after the object closes.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class IMCustomMessageJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) :
    JsonAdapter<IMCustomMessage<T>>() {

    init {
        // Throws IllegalArgumentException when zero or several types are passed, because only
        // types[0] is used below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("msg_type", "data")

    /**
     * Uses the primitive int adapter, so a non-integer msg_type makes reading throw instead of
     * being converted.
     */
    private val msgTypeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "msgType")

    /**
     * Resolved once here from types[0], so one adapter instance handles only one concrete T.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): IMCustomMessage<T> {
        var msgType: Int? = null
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> msgType = msgTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "msgType", "msg_type", reader
                )

                // A JSON null for data is rejected here even if T itself is a nullable type.
                1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IMCustomMessage<T>(
            msgType = msgType ?: throw Util.missingProperty("msgType", "msg_type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMCustomMessage<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_type")
        msgTypeAdapter.toJson(writer, value.msgType)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 37 = 21 for the prefix, 15 for IMCustomMessage and 1 for ')'; the type argument is not part
     * of the label.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("IMCustomMessage").append(')')
    }
}
