/*
 * Converts between a JSON object holding the strings "s_host" and "v_host" and H5PackInfo.SVHost.
 * fromJson accepts the keys in any order and skips unknown ones. It throws if either key is null
 * or missing. toJson always writes s_host first, then v_host.
 */
package com.quavoro.baselibrary.h5

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class H5PackInfo_SVHostJsonAdapter(moshi: Moshi) : JsonAdapter<H5PackInfo.SVHost>() {
    /**
     * Index 0 maps to sHost and index 1 to vHost in the when below, so reordering these keys would
     * swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("s_host", "v_host")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sHost")

    /**
     * The capacity 39 equals 21 + 17 + 1, the exact length of the string built.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("H5PackInfo.SVHost").append(')')
    }

    override fun fromJson(reader: JsonReader): H5PackInfo.SVHost {
        var sHost: String? = null
        var vHost: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sHost",
                        "s_host", reader)

                1 -> vHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vHost",
                        "v_host", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"s_host":"a"} on its own fails here, with missingProperty naming vHost and
        // v_host.
        return H5PackInfo.SVHost(sHost ?: throw Util.missingProperty("sHost", "s_host", reader),
                vHost ?: throw Util.missingProperty("vHost", "v_host", reader))
    }

    override fun toJson(writer: JsonWriter, value: H5PackInfo.SVHost?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("s_host")
        stringAdapter.toJson(writer, value.sHost)
        writer.name("v_host")
        stringAdapter.toJson(writer, value.vHost)
        writer.endObject()
    }
}
