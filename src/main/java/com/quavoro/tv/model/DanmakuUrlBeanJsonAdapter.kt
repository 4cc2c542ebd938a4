/*
 * Converts DanmakuUrlBean to and from a JSON object with a single required path key. fromJson
 * skips every other key, rejects a null path, and throws if path never appears. toJson writes only
 * path.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DanmakuUrlBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DanmakuUrlBean>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "path"
    )

    private val pathAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "path"
    )


    override fun fromJson(reader: JsonReader): DanmakuUrlBean {
        reader.beginObject()

        var path: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If path repeats, the last value wins.
                    path = pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                }

                -1 -> {
                    // The name must be consumed before its value can be skipped.
                    reader.skipName();
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without a path throws missingProperty.
        return DanmakuUrlBean(path ?: throw Util.missingProperty("path", "path", reader))
    }

    /**
     * A null bean throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DanmakuUrlBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        pathAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    /**
     * The capacity 36 is exactly the length of the finished string.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append('(')
        append("DanmakuUrlBean")
        append(')')
    }
}
