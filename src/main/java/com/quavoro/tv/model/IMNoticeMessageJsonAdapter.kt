/*
 * Reads and writes IMNoticeMessage as a JSON object with one required string, content. Unknown
 * keys are skipped, and a repeated content key keeps its last value. The message is created only
 * after endObject, so a missing key raises missingProperty while an explicit null raises
 * unexpectedNull at the point it is read. toJson writes the single content key back.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMNoticeMessageJsonAdapter(moshi: Moshi) : JsonAdapter<IMNoticeMessage>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("content")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): IMNoticeMessage {
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content", "content", reader
                )

                -1 -> {
                    // Consumes both the unmatched name and its entire value, so nested structures
                    // under unknown keys are ignored too.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IMNoticeMessage(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMNoticeMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * 37 = 21 for the prefix, 15 for IMNoticeMessage and 1 for ')'.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("IMNoticeMessage").append(')')
    }
}
