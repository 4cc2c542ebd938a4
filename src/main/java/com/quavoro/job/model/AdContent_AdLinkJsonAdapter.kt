/*
 * Converts AdContent.AdLink to and from a JSON object holding "content" and "id". content goes to
 * whatever adapter the Moshi instance resolves for AdContent.AdLink.LinkContent, so the nested
 * link fields are read and checked there rather than here. fromJson takes keys in any order,
 * discards unknown keys together with their values, and constructs the result after endObject.
 * Both keys must be present and non-null, and toJson emits "content" then "id" and throws on null
 * input.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdContent_AdLinkJsonAdapter(moshi: Moshi):
        JsonAdapter<AdContent.AdLink>() {
    /**
     * selectName returns 0 for "content" and 1 for "id" according to this list; the when branches
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "id")

    private val contentAdapter: JsonAdapter<AdContent.AdLink.LinkContent> = moshi.adapter(AdContent.AdLink.LinkContent::class.java,
        emptySet(), "content")
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AdContent.AdLink {
        reader.beginObject()
        var content: AdContent.AdLink.LinkContent? = null
        var id: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "content" is rejected here, while a missing "content" key is
                // caught only after the loop.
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

        // An object such as {"content":{}} without "id" reaches here with id null and fails with
        // missingProperty for id.
        return AdContent.AdLink(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdContent.AdLink?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(AdContent.AdLink)"
}
