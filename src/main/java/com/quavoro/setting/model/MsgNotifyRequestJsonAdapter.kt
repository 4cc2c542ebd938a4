/*
 * Reads and writes MsgNotifyRequest as a JSON object with "key" (string) and "status" (boolean).
 * fromJson gathers both into nullable locals while walking the object and ignores other keys. It
 * then requires both before it builds the request. toJson emits key, then status.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsgNotifyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MsgNotifyRequest>() {
    /**
     * Index 0 maps to "key" and index 1 to "status" in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "status")

    override fun fromJson(reader: JsonReader): MsgNotifyRequest {
        reader.beginObject()
        var key: String? = null
        var status: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a known key fails at once instead of leaving the local unset.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing field is reported after the whole
        // object has been consumed; input {"key":"a"} throws here for "status".
        return MsgNotifyRequest(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MsgNotifyRequest?) {
        // Input must be non-null; to write nullable values, callers wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MsgNotifyRequest)"
}
