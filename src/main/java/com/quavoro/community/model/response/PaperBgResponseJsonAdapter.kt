/*
 * Converts PaperBgResponse to and from a JSON object with two required string keys, color and
 * link. fromJson skips unknown keys and throws on an explicit null while reading. Once the object
 * ends, it throws if either key never appeared. No mask or cached constructor is needed, because
 * both properties must be present.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaperBgResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaperBgResponse>() {
    /**
     * Index 0 is color and index 1 is link, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "color")

    override fun fromJson(reader: JsonReader): PaperBgResponse {
        var color: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means a key outside the options list, whose name and value are both
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that was absent leaves its variable null and raises missingProperty; an explicit
        // JSON null has already been rejected above as unexpectedNull.
        return PaperBgResponse(
                color = color ?: throw Util.missingProperty("color", "color", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaperBgResponse?) {
        // Null values are refused; callers must wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaperBgResponse)"
}
