/*
 * Converts CreateResumeRequest to and from a JSON object whose single key "stype" maps to the
 * required non-null property type. fromJson skips any other keys. It fails with unexpectedNull
 * when "stype" is explicitly null and with missingProperty when the key is absent. toJson writes
 * only that one key, and it rejects a null request instead of writing JSON null.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateResumeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateResumeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stype"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CreateResumeRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): CreateResumeRequest {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Explicit null is rejected here, so after the loop a null type can only mean that
                // the key never appeared.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "stype", reader)
            }
        }
        reader.endObject()
        // There is no defaults path, so a missing "stype" always throws instead of falling back to
        // a value.
        return when {
            type != null -> {
                CreateResumeRequest(
                    type = type
                )
            }
            else -> throw Util.missingProperty("type", "stype", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateResumeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stype")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
