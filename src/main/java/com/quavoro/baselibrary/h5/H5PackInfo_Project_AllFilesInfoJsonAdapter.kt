/*
 * Converts between a JSON object with the string keys "name" and "url" and
 * H5PackInfo.Project.AllFilesInfo. Both keys are required, unknown keys are skipped, and toJson
 * writes name first, then url.
 */
package com.quavoro.baselibrary.h5

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class H5PackInfo_Project_AllFilesInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<H5PackInfo.Project.AllFilesInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The capacity 53 equals the length of
     * "GeneratedJsonAdapter(H5PackInfo.Project.AllFilesInfo)": 21 + 31 + 1.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("H5PackInfo.Project.AllFilesInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): H5PackInfo.Project.AllFilesInfo {
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once instead of waiting for the missing-key
                // check after the loop.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)

                -1 -> {
                    // Skips the key and its whole value, so an extra field such as "size" does not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "url" never appeared, missingProperty throws here even when "name" was read.
        return H5PackInfo.Project.AllFilesInfo(name ?: throw Util.missingProperty("name",
                "name", reader), url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: H5PackInfo.Project.AllFilesInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
