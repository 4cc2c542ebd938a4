/*
 * Converts AdContent.AdIntern to and from a JSON object with the keys "content" and "id". content
 * is an InternResponse handled by whatever adapter the Moshi instance supplies for that type.
 * fromJson accepts the keys in any order, skips unknown ones, and builds the result only after the
 * object is closed. Both keys are required and must be non-null. toJson writes "content" then "id"
 * and throws on a null value.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdContent_AdInternJsonAdapter(moshi: Moshi): JsonAdapter<AdContent.AdIntern>() {
    /**
     * The index selectName returns follows this list, "content" being 0 and "id" 1, and the when
     * branches below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "id")

    private val contentAdapter: JsonAdapter<InternResponse> =
        moshi.adapter(InternResponse::class.java, emptySet(), "content")
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AdContent.AdIntern {
        reader.beginObject()
        var content: InternResponse? = null
        var id: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "content" throws at this point, before the missing-key
                // checks further down run.
                0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content", "content", reader)
                1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching here with content or id still null means that key was absent; for example,
        // {"id":3} fails with missingProperty for content.
        return AdContent.AdIntern(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdContent.AdIntern?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)

        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdContent.AdIntern)"
}
