/*
 * Converts PostOperationRequest to and from a one-key JSON object, where the JSON key puuid is
 * read into and written from the type property. Any other keys are skipped on read, and a missing
 * or null puuid throws rather than yielding an object.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostOperationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostOperationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("puuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    /**
     * 42 = 21 for the prefix + 20 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PostOperationRequest").append(')') }

    public override fun fromJson(reader: JsonReader): PostOperationRequest {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "puuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given {"puuid":"a","x":1}, x is skipped and the result has type "a"; given {}, the
        // missingProperty error names both type and puuid.
        return PostOperationRequest(
            type = type ?: throw Util.missingProperty("type", "puuid", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PostOperationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("puuid")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
