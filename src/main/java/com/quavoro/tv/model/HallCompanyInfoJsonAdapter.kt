/*
 * Converts HallCompanyInfo to and from JSON with Moshi, using one string adapter for all three
 * fields. fromJson fills local variables key by key and skips unknown keys, then builds the object
 * once the reader has left it. toJson writes the three keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HallCompanyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HallCompanyInfo>() {
    /**
     * Indexes 0 to 2 here are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("law_name", "name", "uuid")

    /**
     * Reused for name and uuid as well, since all three properties are plain Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lawName")

    override fun fromJson(reader: JsonReader): HallCompanyInfo {
        var lawName: String? = null
        var name: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected as soon as it is read, so "law_name": null fails here
                // rather than as a missing property.
                0 -> lawName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lawName", "law_name", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and throws missingProperty; input holding only
        // uuid fails on law_name first, because the arguments run in the order written.
        return HallCompanyInfo(
            lawName = lawName ?: throw Util.missingProperty("lawName", "law_name", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HallCompanyInfo?) {
        if (value_ == null) {
            // Writing requires a value; callers that may pass null need nullSafe(), as the message
            // says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("law_name")
        stringAdapter.toJson(writer, value_.lawName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HallCompanyInfo").append(')')
    }
}
