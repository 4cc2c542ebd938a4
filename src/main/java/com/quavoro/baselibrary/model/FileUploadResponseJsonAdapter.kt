/*
 * Converts FileUploadResponse to and from a JSON object with url and uuid string fields, using one
 * shared String adapter for both. fromJson keeps each field in a nullable local while it walks the
 * object and builds the response only after endObject, so both fields must be present and
 * non-null. toJson always writes url first and then uuid.
 */
package com.quavoro.baselibrary.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun fromJson(reader: JsonReader): FileUploadResponse {
        var url: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for url, 1 for uuid and -1 for any other name; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field missing from the object throws here, after the whole object has been read,
        // whereas an explicit null throws above as soon as it is read.
        return FileUploadResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FileUploadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FileUploadResponse").append(')')
    }
}
