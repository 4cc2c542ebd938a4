/*
 * Reads and writes IMShareMessage as a JSON object whose only required field is the string
 * nick_name, mapped to nickName. Other keys are skipped, a repeated nick_name keeps its last
 * value, and the object is constructed only after endObject. An absent nick_name raises
 * missingProperty and a JSON null raises unexpectedNull. toJson emits just the nick_name key.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMShareMessageJsonAdapter(moshi: Moshi) : JsonAdapter<IMShareMessage>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("nick_name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nickName")

    override fun fromJson(reader: JsonReader): IMShareMessage {
        var nickName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nickName", "nick_name", reader
                )

                -1 -> {
                    // The unknown key and all of its value are consumed before the loop checks
                    // hasNext again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IMShareMessage(
            nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMShareMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nick_name")
        stringAdapter.toJson(writer, value.nickName)
        writer.endObject()
    }

    /**
     * 36 = 21 for the prefix, 14 for IMShareMessage and 1 for ')'.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IMShareMessage").append(')')
    }
}
