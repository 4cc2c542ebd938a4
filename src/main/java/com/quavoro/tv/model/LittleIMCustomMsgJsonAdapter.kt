/*
 * Reads and writes LittleIMCustomMsg<T> as an object with an integer msg_type and a data payload
 * of type T. The constructor takes the concrete type for T and builds the payload adapter from it,
 * so one adapter instance handles a single payload type. Parsing fills two locals in a loop over
 * keys and builds the message at the end, and writing emits msg_type then data.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class LittleIMCustomMsgJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<LittleIMCustomMsg<T>>() {
    init {
        // Exactly one type argument is needed because types[0] picks the adapter for data; any
        // other count fails construction.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("msg_type", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "msgType")

    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): LittleIMCustomMsg<T> {
        var msgType: Int? = null
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> msgType = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("msgType", "msg_type", reader)
                // A JSON null for data throws even when T itself is a nullable type.
                1 -> data = dataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LittleIMCustomMsg<T>(
            msgType = msgType ?: throw Util.missingProperty("msgType", "msg_type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LittleIMCustomMsg<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_type")
        intAdapter.toJson(writer, value.msgType)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("LittleIMCustomMsg")
            append(')')
        }
}
