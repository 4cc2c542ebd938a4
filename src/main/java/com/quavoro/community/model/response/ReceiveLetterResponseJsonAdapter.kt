/*
 * Converts ReceiveLetterResponse to and from JSON with Moshi's streaming API. It uses a nested
 * PostData adapter, plus an Int adapter and a String adapter. On reading, data is optional, while
 * type and tips must be present and non-null. On writing, all three keys are emitted in the order
 * data, type, tips.
 */
package com.quavoro.community.model.response

import com.quavoro.community.model.response.ReceiveLetterResponse.PostData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiveLetterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiveLetterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type", "tips")

    /**
     * The declared type is nullable so that data can be left null when the key holds JSON null.
     */
    private val postDataAdapter: JsonAdapter<PostData?> =
        moshi.adapter(PostData::class.java,
            emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tips")

    override fun fromJson(reader: JsonReader): ReceiveLetterResponse {
        var data: PostData? = null
        var type: Int? = null
        var tips: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike the other branches, this one has no null check, so "data": null or a
                // missing data key both leave data null.
                0 -> data = postDataAdapter.fromJson(reader)
                1 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    tips = stringAdapter.fromJson(reader)
                    if (tips == null) {
                        throw Util.unexpectedNull("tips", "tips", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only type and tips can raise a missing-property error; data passes through as whatever
        // was read, or null.
        return ReceiveLetterResponse(
            data = data,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            tips = tips ?: throw Util.missingProperty("tips", "tips", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReceiveLetterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // value.data may be null here; what is written then depends on the adapter Moshi supplied
        // for PostData.
        postDataAdapter.toJson(writer, value.data)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("tips")
        stringAdapter.toJson(writer, value.tips)
        writer.endObject()
    }

    /**
     * 43 is 21 for "GeneratedJsonAdapter(", 21 for "ReceiveLetterResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReceiveLetterResponse").append(')')
    }
}
