/*
 * Converts ServiceResponse to and from JSON with Moshi, reading and writing both img and link as
 * strings through one shared string adapter. fromJson accepts the keys in any order and skips
 * unknown ones, while toJson writes img then link.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("img", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "img")

    override fun fromJson(reader: JsonReader): ServiceResponse {
        var img: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key whose value is JSON null throws at once here, before the
                // missing-key check is reached.
                0 -> img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img",
                        "img", reader)
                1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "link", reader)
            }
        }
        reader.endObject()
        // Both properties are required: a key absent from the object leaves its local null and
        // throws missingProperty, so no default is applied and no mask is tracked.
        return ServiceResponse(
                img = img ?: throw Util.missingProperty("img", "img", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("img")
        stringAdapter.toJson(writer, value_.img)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of GeneratedJsonAdapter(ServiceResponse): 20 + 1 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("ServiceResponse").append(')')
    }
}
